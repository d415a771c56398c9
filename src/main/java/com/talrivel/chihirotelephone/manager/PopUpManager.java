/*
 * Builds popup windows from a layout resource with CommonPopupWindow.Builder and shows them,
 * keeping the latest one in the shared static field so dismiss() can close it. Every show method
 * follows the same order: build with a size, optional animation style, background level and a
 * child-view callback, then show it under an anchor view or on the activity's decor view at a
 * gravity. Callers fill in the inflated content through onGetViewListener, and one overload also
 * reports dismissal through onDismissListener. setNoCancelSate acts on any PopupWindow passed to
 * it and only changes how touches or keys are handled.
 */
package com.talrivel.chihirotelephone.manager;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.talrivel.chihirotelephone.R;
import com.talrivel.chihirotelephone.view.CommonPopupWindow;

public class PopUpManager {

    /**
     * Shared by all show methods: each one replaces it, so dismiss() can only reach the popup
     * created most recently.
     */
    public static CommonPopupWindow popupWindow;

    /**
     * 弹出一般用这个方法
     *
     * @param context  activity
     * @param layoutId 布局文件
     * @param layer    透明度  如 0.3f
     */
    public static void showPop(Context context, int layoutId, float layer, View v, onGetViewListener listener) {
        // Only the stored reference changes in this step; an earlier popup that may still be
        // showing is not dismissed by it.
        if (popupWindow != null)
            popupWindow = null;
        // Full width and wrap height with outside touch enabled, then shown as a drop-down under
        // v, shifted 4 pixels up by the -4 y offset.
        popupWindow = new CommonPopupWindow.Builder(context)
                .setView(layoutId)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.common_popwindow_anim_style)//弹出动画，可以不要
                .setBackGroundLevel(layer)//设置透明度，可不要
                .setViewOnclickListener(new CommonPopupWindow.ViewInterface() {
                    // The caller's listener is wrapped so the builder always gets a non-null
                    // callback, even when listener is null.
                    @Override
                    public void getChildView(View view, int layoutResId) {
                        // A null listener is allowed; the content is then left as inflated.
                        if (listener != null) {
                            listener.getChildView(view, layoutResId);
                        }
                    }
                })
                .setOutsideTouchable(true)
                .create();

        //弹出的位置
        popupWindow.showAsDropDown(v, 0, -4);
    }

    /**
     * 弹框，上下Wrap Parent
     *
     * @param context  activity
     * @param layoutId 布局文件
     * @param layer    透明度  如 0.3f
     */
    public static void showPop(Context context, int layoutId, float layer, Activity activity, onGetViewListener listener) {
        if (popupWindow != null)
            popupWindow = null;
        // Wraps both width and height and centers the popup on the activity's decor view, so
        // activity must be non-null and have a window.
        popupWindow = new CommonPopupWindow.Builder(context)
                .setView(layoutId)
                .setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.common_pop_anim_style)//弹出动画，可以不要
                .setBackGroundLevel(layer)//设置透明度，可不要
                .setViewOnclickListener(new CommonPopupWindow.ViewInterface() {
                    @Override
                    public void getChildView(View view, int layoutResId) {
                        if (listener != null) {
                            listener.getChildView(view, layoutResId);
                        }
                    }
                })
                .setOutsideTouchable(true)
                .create();

        //在屏幕中间弹出
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * 弹框 左右 Parent Wrap
     *
     * @param context  activity
     * @param layoutId 布局文件
     * @param layer    透明度  如 0.3f
     */
    public static void showPopByMatchParent(Context context, int layoutId, float layer, Activity activity, onGetViewListener listener) {
        if (popupWindow != null)
            popupWindow = null;
        // Same as the centered overload above, except the width is MATCH_PARENT, so the content
        // spans the screen width while its height still wraps.
        popupWindow = new CommonPopupWindow.Builder(context)
                .setView(layoutId)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.common_pop_anim_style)//弹出动画，可以不要
                .setBackGroundLevel(layer)//设置透明度，可不要
                .setViewOnclickListener(new CommonPopupWindow.ViewInterface() {
                    @Override
                    public void getChildView(View view, int layoutResId) {
                        if (listener != null) {
                            listener.getChildView(view, layoutResId);
                        }
                    }
                })
                .setOutsideTouchable(true)
                .create();

        //在屏幕中间弹出
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * @param context  activity
     * @param layoutId 布局文件
     * @param layer    透明度  如 0.3f
     */
    public static void showPop(Context context, int layoutId, float layer, Activity activity, onGetViewListener listener, onDismissListener onDismissListener) {
        // Centered and wrap-sized like the overload above, with the one addition of a dismiss
        // callback.
        if (popupWindow != null)
            popupWindow = null;
        //创建并显示popWindow
        popupWindow = new CommonPopupWindow.Builder(context)
                .setView(layoutId)
                .setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.common_pop_anim_style)//弹出动画，可以不要
                .setBackGroundLevel(layer)//设置透明度，可不要
                .setViewOnclickListener(new CommonPopupWindow.ViewInterface() {
                    @Override
                    public void getChildView(View view, int layoutResId) {
                        if (listener != null) {
                            listener.getChildView(view, layoutResId);
                        }
                    }
                })
                .setOutsideTouchable(true)
                .create();
        // Set after create() but before the popup is shown, so the callback is already in place
        // for any dismissal, including an outside touch.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // A null onDismissListener is allowed; the dismissal is then simply not reported.
                if (onDismissListener != null) {
                    onDismissListener.onDismiss();
                }
            }
        });
        //在屏幕中间弹出
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * show for 不能取消
     *
     * @param context  activity
     * @param layoutId 布局文件
     * @param layer    透明度  如 0.3f
     */
    public static void showPopWithNoCancel(Context context, int layoutId, float layer, Activity activity, onGetViewListener listener) {
        if (popupWindow != null)
            popupWindow = null;
        // Outside touch is turned off here, so a tap outside the content does not close it through
        // that setting; closing it is left to dismiss() or the content's own handling.
        popupWindow = new CommonPopupWindow.Builder(context)
                .setView(layoutId)
                .setOutsideTouchable(false)
                .setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.common_pop_anim_style)//弹出动画，可以不要
                .setBackGroundLevel(layer)//设置透明度，可不要
                .setViewOnclickListener(new CommonPopupWindow.ViewInterface() {
                    @Override
                    public void getChildView(View view, int layoutResId) {
                        if (listener != null) {
                            listener.getChildView(view, layoutResId);
                        }
                    }
                })
                .setOutsideTouchable(false)
                .create();

        //在屏幕中间弹出
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }


    /**
     * 弹出一般用这个方法
     *
     * @param context  activity
     * @param layoutId 布局文件
     * @param layer    透明度  如 0.3f
     */
    public static void showPopWithMatch(Context context, int layoutId, float layer, Activity activity, onGetViewListener listener) {
        if (popupWindow != null)
            popupWindow = null;
        // Fills the whole screen with MATCH_PARENT in both directions, and outside touch is off.
        popupWindow = new CommonPopupWindow.Builder(context)
                .setView(layoutId)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .setAnimationStyle(R.style.common_pop_anim_style)//弹出动画，可以不要
                .setBackGroundLevel(layer)//设置透明度，可不要
                .setViewOnclickListener(new CommonPopupWindow.ViewInterface() {
                    @Override
                    public void getChildView(View view, int layoutResId) {
                        if (listener != null) {
                            listener.getChildView(view, layoutResId);
                        }
                    }
                })
                .setOutsideTouchable(false)
                .create();

        //在屏幕中间弹出
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * 显示在屏幕的正下方
     *
     * @param activity activity
     * @param layoutId 布局文件
     * @param layer    透明度  如 0.3f
     */
    public static void showPop(Activity activity, int layoutId, float layer, onGetViewListener listener) {
        if (popupWindow != null)
            popupWindow = null;
        // The activity doubles as the builder context; the popup spans the full width and is
        // pinned to the bottom of the decor view with its own bottom animation style.
        popupWindow = new CommonPopupWindow.Builder(activity)
                .setView(layoutId)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.common_bottompopwindow_anim_style)//弹出动画，可以不要
                .setBackGroundLevel(layer)//设置透明度，可不要
                .setViewOnclickListener(new CommonPopupWindow.ViewInterface() {
                    @Override
                    public void getChildView(View view, int layoutResId) {
                        if (listener != null) {
                            listener.getChildView(view, layoutResId);
                        }
                    }
                })
                .setOutsideTouchable(true)
                .create();
        //弹出的位置
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }


    /**
     * Like the first drop-down overload, but it sets no animation style and shows directly under v
     * with no offset.
     */
    public static void showPopsort(Context context, int layoutId, float layer, View v, onGetViewListener listener) {
        if (popupWindow != null)
            popupWindow = null;
        popupWindow = new CommonPopupWindow.Builder(context)
                .setView(layoutId)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setBackGroundLevel(layer)//设置透明度，可不要
                .setViewOnclickListener(new CommonPopupWindow.ViewInterface() {
                    @Override
                    public void getChildView(View view, int layoutResId) {
                        if (listener != null) {
                            listener.getChildView(view, layoutResId);
                        }
                    }
                })
                .setOutsideTouchable(true)
                .create();

        //弹出的位置
        popupWindow.showAsDropDown(v);
    }

    /**
     * 关闭popWindow
     */
    public static void dismiss() {
        // Both checks are needed: the field may never have been set, and it still holds the popup
        // after it closes, so a second call sees isShowing() false and does nothing.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * 控制 popWindow 触摸无效
     *
     * @param popupWindow 要控制的弹窗
     * @param mWidth      弹窗区域宽度
     * @param mHeight     弹窗区域高度
     */
    public static void setNoCancelSate(PopupWindow popupWindow, final int mWidth, final int mHeight) {
        // On API 23 and up a touch interceptor filters events by type and position; older versions
        // only get a key listener below.
        if (Build.VERSION.SDK_INT >= 23) {
            // 通过触摸点区域和触摸类型过滤事件
            popupWindow.setTouchInterceptor(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Coordinates are relative to the view given to the interceptor and are
                    // truncated to int, so a value below 0 or at or past the size lies outside the
                    // popup area.
                    int x = (int) event.getX();
                    int y = (int) event.getY();
                    // 在弹窗区域外按下时拦截；ACTION_OUTSIDE 事件也被拦截
                    if (event.getAction() == MotionEvent.ACTION_DOWN && (x < 0
                            || x >= mWidth
                            || y < 0
                            || y >= mHeight)) {
                        // Consuming the press keeps the window from dismissing itself.
                        return true;
                    } else if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                        // Outside events are logged and consumed as well, so they are not handled
                        // further by the popup.
                        Log.e("test", "out side ...");
                        return true;
                    }
                    // Presses inside the area and every other action return false, so the content
                    // gets normal touch handling; with mWidth 600 and mHeight 400, a press at
                    // (300, 200) passes through while one at (650, 100) is consumed because x >=
                    // 600.
                    return false;
                }
            });
        } else {
            // 低版本只设置一个不消费任何按键的监听
            popupWindow.getContentView().setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Returns false for every key, so this listener leaves key handling, including
                    // back, unchanged.
                    return false;
                }
            });
        }
    }


    /**
     * Receives the inflated content view and its layout id so the caller can look up and bind
     * child views.
     */
    public interface onGetViewListener {
        void getChildView(View view, int layoutResId);
    }

    /**
     * Only the overload that takes both listeners uses this callback, through the PopupWindow
     * dismiss listener.
     */
    public interface onDismissListener {
        void onDismiss();
    }
}

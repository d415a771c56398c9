// Replacement of library XPopup (com.lxj.xpopup), written from the app's callers: a popup is a view
// that show() puts in a dialog, after inflating its layout and running initPopupContent() once.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.FrameLayout;

public abstract class BasePopupView extends FrameLayout {
    private Dialog dialog;
    private boolean dismissOnBackPressed = true;
    private boolean dismissOnTouchOutside = true;

    public BasePopupView(Context context) {
        super(context);
    }

    protected abstract int getImplLayoutId();

    /** The layout put into the popup; subclasses may pick another than getImplLayoutId(). */
    int layoutToInflate() {
        return getImplLayoutId();
    }

    /** Called once, after the layout is inflated, so that subclasses can find their views. */
    protected void initPopupContent() {
    }

    protected void applyDarkTheme() {
    }

    public void setDismissOn(boolean backPressed, boolean touchOutside) {
        dismissOnBackPressed = backPressed;
        dismissOnTouchOutside = touchOutside;
        if (dialog != null) {
            dialog.setCancelable(backPressed);
            dialog.setCanceledOnTouchOutside(touchOutside);
        }
    }

    public BasePopupView show() {
        if (dialog == null) {
            LayoutInflater.from(getContext()).inflate(layoutToInflate(), this, true);
            dialog = new Dialog(getContext());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(this);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            setDismissOn(dismissOnBackPressed, dismissOnTouchOutside);
            initPopupContent();
        }
        dialog.show();
        return this;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}

/*
 * Builds the app's pop-up pickers with the Android-PickerView builders, all sharing one look: a
 * white background and title bar, light grey dividers, content text size 20, and orange title,
 * buttons and centre text. The five option pickers differ only in their title. No option lists are
 * given to them here, and the listener passed in receives the selected indices when the user
 * confirms. initDatePicker instead builds a year-month-day picker whose range runs from a fixed
 * start date to the moment of the call. Each call creates and returns a new view, and nothing is
 * cached.
 */
package com.talrivel.chihirotelephone.utils;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

/**
 * @instructions: pickView工具类
 */
public class PickerViewUtils {

    /**
     * 初始化 条件选择器 视图
     *
     * @param context
     * @param onItemClickListener
     * @return
     */
    public static OptionsPickerView initOptionPicker(Context context, OnOptionsSelectListener onItemClickListener) {

        // setSelectOptions(0, 1) preselects index 0 in the first column and index 1 in the second.
        // isRestoreItem(true) sends the user back to the first item when an earlier column
        // changes.
        OptionsPickerView pickerBuilder = new OptionsPickerBuilder(context, onItemClickListener)
                .setTitleText("请选择车牌类型")
                .setContentTextSize(20)
                .setDividerColor(Color.LTGRAY)
                .setSelectOptions(0, 1)
                .setBgColor(Color.WHITE)
                .setTitleBgColor(Color.WHITE)
                .setTitleColor(Color.parseColor("#FF8136"))
                .setCancelColor(Color.parseColor("#FF8136"))
                .setSubmitColor(Color.parseColor("#FF8136"))
                .setTextColorCenter(Color.parseColor("#FF8136"))
                .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                .setOutSideColor(Color.WHITE)
                .build();

        // The picker is returned without being shown, so showing it is left to the caller.
        return pickerBuilder;
    }

    /**
     * 初始化 邀请选择器 视图
     *
     * @param context
     * @param onItemClickListener
     * @return
     */
    public static OptionsPickerView initShareInviteOptionPicker(Context context, OnOptionsSelectListener onItemClickListener) {

        // Uses the same style as initOptionPicker with only the title changed. A style change has
        // to be copied into all five option builders to keep them looking alike.
        OptionsPickerView pickerBuilder = new OptionsPickerBuilder(context, onItemClickListener)
                .setTitleText("请选择受邀类型")
                .setContentTextSize(20)
                .setDividerColor(Color.LTGRAY)
                .setSelectOptions(0, 1)
                .setBgColor(Color.WHITE)
                .setTitleBgColor(Color.WHITE)
                .setTitleColor(Color.parseColor("#FF8136"))
                .setCancelColor(Color.parseColor("#FF8136"))
                .setSubmitColor(Color.parseColor("#FF8136"))
                .setTextColorCenter(Color.parseColor("#FF8136"))
                .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                .setOutSideColor(Color.WHITE)
                .build();

        return pickerBuilder;
    }

    /**
     * 初始化 选择车辆弹出选择框
     *
     * @param context
     * @param onItemClickListener
     * @return
     */
    public static OptionsPickerView initOptionPickerMyCar(Context context, OnOptionsSelectListener onItemClickListener) {

        // Uses the same style and preselection as the other option pickers, titled for choosing a
        // car.
        OptionsPickerView pickerBuilder = new OptionsPickerBuilder(context, onItemClickListener)
                .setTitleText("请选择车辆")
                .setContentTextSize(20)
                .setDividerColor(Color.LTGRAY)
                .setSelectOptions(0, 1)
                .setBgColor(Color.WHITE)
                .setTitleBgColor(Color.WHITE)
                .setTitleColor(Color.parseColor("#FF8136"))
                .setCancelColor(Color.parseColor("#FF8136"))
                .setSubmitColor(Color.parseColor("#FF8136"))
                .setTextColorCenter(Color.parseColor("#FF8136"))
                .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                .setOutSideColor(Color.WHITE)
                .build();

        return pickerBuilder;
    }

    /**
     * 初始化 选择车辆品牌弹出选择框
     *
     * @param context
     * @param onItemClickListener
     * @return
     */
    public static OptionsPickerView initOptionPickerCarBrand(Context context, OnOptionsSelectListener onItemClickListener) {

            // Uses the same style and preselection as the other option pickers, titled for
            // choosing a car brand.
            OptionsPickerView pickerBuilder = new OptionsPickerBuilder(context, onItemClickListener)
                    .setTitleText("请选择车辆品牌")
                    .setContentTextSize(20)
                    .setDividerColor(Color.LTGRAY)
                    .setSelectOptions(0, 1)
                    .setBgColor(Color.WHITE)
                    .setTitleBgColor(Color.WHITE)
                    .setTitleColor(Color.parseColor("#FF8136"))
                    .setCancelColor(Color.parseColor("#FF8136"))
                    .setSubmitColor(Color.parseColor("#FF8136"))
                    .setTextColorCenter(Color.parseColor("#FF8136"))
                    .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                    .setOutSideColor(Color.WHITE)
                    .build();

            return pickerBuilder;
    }

    /**
     * 初始化 选择车辆型号弹出选择框
     *
     * @param context
     * @param onItemClickListener
     * @return
     */
    public static OptionsPickerView initOptionPickerCarBrandDetail(Context context, OnOptionsSelectListener onItemClickListener) {

        // Uses the same style and preselection as the other option pickers, titled for choosing a
        // car model.
        OptionsPickerView pickerBuilder = new OptionsPickerBuilder(context, onItemClickListener)
                .setTitleText("请选择车辆型号")
                .setContentTextSize(20)
                .setDividerColor(Color.LTGRAY)
                .setSelectOptions(0, 1)
                .setBgColor(Color.WHITE)
                .setTitleBgColor(Color.WHITE)
                .setTitleColor(Color.parseColor("#FF8136"))
                .setCancelColor(Color.parseColor("#FF8136"))
                .setSubmitColor(Color.parseColor("#FF8136"))
                .setTextColorCenter(Color.parseColor("#FF8136"))
                .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                .setOutSideColor(Color.WHITE)  //设置外部遮罩颜色
                .build();

        return pickerBuilder;
    }

    /**
     * 初始化 出厂日期 视图
     *
     * @param context
     * @param onItemClickListener
     * @return
     */
    public static TimePickerView initDatePicker(Context context, OnTimeSelectListener onItemClickListener) {
        // The upper bound is captured when this method is called, so a picker kept alive into a
        // later day still stops at the old date.
        Calendar endDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();//起始时间
        // Only year, month and day are set here, so the time-of-day fields keep the values taken
        // from getInstance.
        startDate.set(1970, 1, 1);

        // setRangDate keeps scrolling between the two Calendars. The type array lists year, month,
        // day, hour, minute and second in that order, so only the date columns are shown.
        TimePickerView pickerBuilder = new TimePickerBuilder(context, onItemClickListener)
                .setRangDate(startDate, endDate)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setTitleText("出厂日期选择")
                .setContentTextSize(20)
                .setDividerColor(Color.LTGRAY)
                .setBgColor(Color.WHITE)
                .setTitleBgColor(Color.WHITE)
                .setTitleColor(Color.parseColor("#FF8136"))
                .setCancelColor(Color.parseColor("#FF8136"))
                .setSubmitColor(Color.parseColor("#FF8136"))
                .setTextColorCenter(Color.parseColor("#FF8136"))
                .setOutSideColor(Color.WHITE)
                .build();
        // Like the option pickers, this one is returned without being shown.
        return pickerBuilder;
    }
}

/*
 * Drives a TextView as a countdown button through CountDownTimer callbacks: each tick disables it,
 * applies the timing colour and shows the remaining whole seconds. On finish it restores the
 * normal colour, shows the end string resource, re-enables it and optionally swaps its background.
 * Unless colours are passed, the constructors use the button's current text colour for both.
 */
package com.talrivel.chihirotelephone.view;

import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.talrivel.chihirotelephone.R;

public class MessageCountTimer extends CountDownTimer {
    public static final int TIME_COUNT = 60000;//总时长  单位：ms
    private TextView btn;//倒计时的按钮
    private int normalColor;//正常颜色
    private int timingColor;//倒计时的颜色
    private int endStrRid;//停止计时时候显示的文字
    private Drawable endBg;

    /***
     * 参数countDownInterval：自定义每间隔多少毫秒回调一次onTick()方法
     */
    public MessageCountTimer(long millisInFuture, long countDownInterval, TextView btn, int endStrRid) {
        // Without given colours both callbacks keep the button's own text colour.
        super(millisInFuture, countDownInterval);
        this.btn = btn;
        this.endStrRid = endStrRid;
        // The colour is read once here, so a text colour set on the button after construction is
        // not restored by onFinish.
        this.normalColor = this.timingColor = btn.getCurrentTextColor();
    }

    /***
     * 采用默认的总时长和间隔时间的构造方法
     */
    public MessageCountTimer(TextView btn, int endStrRid) {
        super(TIME_COUNT, 1000);
        this.btn = btn;
        this.endStrRid = endStrRid;
        this.normalColor = this.timingColor = btn.getCurrentTextColor();
    }

    public MessageCountTimer(TextView btn) {
        super(TIME_COUNT, 1000);
        this.btn = btn;
        this.endStrRid = R.string.endStr;
        this.normalColor = this.timingColor = btn.getCurrentTextColor();
    }

    public MessageCountTimer(TextView btn, int normalColor, int timingColor) {
        // Chaining to the one-argument constructor sets the end text to R.string.endStr and keeps
        // the default duration and interval.
        this(btn);
        this.normalColor = normalColor;
        this.timingColor = timingColor;
    }

    public MessageCountTimer(TextView btn, int normalColor, int timingColor, Drawable endBg) {
        this(btn);
        this.normalColor = normalColor;
        this.timingColor = timingColor;
        this.endBg = endBg;
    }

    /***
     * 计时完毕时触发
     */
    @Override
    public void onFinish() {
        btn.setTextColor(normalColor);
        btn.setText(endStrRid);
        btn.setEnabled(true);
        // With no end background given, the button keeps its current background.
        if (endBg != null) {
            btn.setBackground(endBg);
        }
    }

    /***
     * 计时过程显示
     */
    @Override
    public void onTick(long millisUntilFinished) {
        btn.setTextColor(timingColor);
        btn.setEnabled(false);
        // Integer division floors the seconds, so 59,500 ms remaining displays as (59).
        btn.setText("重新获取" + "(" + millisUntilFinished / 1000 + ")");
    }

}

/*
 * Counts down on a send-verification-code button. The caller builds it with a duration and tick
 * interval and calls start(). Each tick disables the button, shows the seconds left in grey, and
 * onFinish restores the original text, background and clickability.
 */
package com.zallabex.aiiagephone.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.widget.Button;

import com.zallabex.aiiagephone.R;

public class TimeCountUtil extends CountDownTimer {
    private Activity mActivity;
    private Button btn;


    public TimeCountUtil(Activity activity, long millisInFuture, long countDownInterval, final Button btn) {
        super(millisInFuture, countDownInterval);
        this.mActivity = activity;
        this.btn = btn;
    }

    /**
     * setBackground needs API 16, hence the lint suppression.
     */
    @SuppressLint("NewApi")
    @Override
    public void onTick(long millisUntilFinished) {
        btn.setClickable(false);
        // Integer division truncates; for example, 59500 ms left shows 59.
        btn.setText("已发送(" + millisUntilFinished / 1000 + ")");
        btn.setTextColor(mActivity.getResources().getColor(R.color.white));
        btn.setBackground(mActivity.getResources().getDrawable(R.color.vetify_bt_gray_030));
        Spannable span = new SpannableString(btn.getText().toString());
        btn.setText(span);
    }

    @SuppressLint("NewApi")
    @Override
    public void onFinish() {
        btn.setText("发送验证码");
        btn.setClickable(true);
        btn.setBackground(mActivity.getResources().getDrawable(R.drawable.sendverificationcode_background_030));
        btn.setTextColor(mActivity.getResources().getColor(R.color.text_btn));

    }
}

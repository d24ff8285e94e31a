/*
 * Inflates the dialog_delete_member layout into a dialog styled as CustomDialog and hands out its
 * question view and hooks for the two buttons. Callers set the question text and both listeners
 * before show(); closing is left to the listeners.
 */
package com.zallabex.aiiagephone.widgets;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zallabex.aiiagephone.R;
import com.zallabex.aiiagephone.utils.DensityUtil;

/**
 * Confirmation before a family member is removed: one question text (set through getTextView)
 * and positive and negative buttons, which never dismiss the dialog themselves.
 */
public class DeleteMemberDialog extends Dialog {

    /**
     * The dialog puts no text here itself; callers fill it through getTextView.
     */
    private TextView textView;
    private TextView positiveTxv;
    private TextView negativeTxv;

    public DeleteMemberDialog(Context context) {
        super(context, R.style.CustomDialog);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_delete_member, null);
        textView = (TextView) view.findViewById(R.id.dialog_text);
        positiveTxv = (TextView) view.findViewById(R.id.positiveButton);
        negativeTxv = (TextView) view.findViewById(R.id.negativeButton);
        // The content is 280 dp wide, converted to pixels for this screen, and as tall as its
        // content.
        setContentView(view, new ViewGroup.LayoutParams(DensityUtil.dip2px(context, 280),
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public TextView getTextView() {
        return textView;
    }

    /**
     * Each call replaces the listener set before on the positive button.
     */
    public void setOnPositiveListener(View.OnClickListener listener) {
        positiveTxv.setOnClickListener(listener);
    }

    public void setOnNegativeListener(View.OnClickListener listener) {
        negativeTxv.setOnClickListener(listener);
    }
}

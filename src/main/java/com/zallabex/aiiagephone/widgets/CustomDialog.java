package com.zallabex.aiiagephone.widgets;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.zallabex.aiiagephone.R;
import com.zallabex.aiiagephone.utils.DensityUtil;

/**
 * Dialog with a title, one edit field and positive and negative buttons (used to rename the
 * robot). The buttons never dismiss the dialog themselves: the listeners call dismiss() when it
 * should close.
 */
public class CustomDialog extends Dialog {

    private TextView positiveTxv;
    private TextView negativeTxv;
    private EditText editText;

    public CustomDialog(Context context) {
        super(context, R.style.CustomDialog);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_custom_edit, null);
        editText = (EditText) view.findViewById(R.id.dialog_et);
        positiveTxv = (TextView) view.findViewById(R.id.positiveButton);
        negativeTxv = (TextView) view.findViewById(R.id.negativeButton);
        setContentView(view, new ViewGroup.LayoutParams(DensityUtil.dip2px(context, 280),
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * The field whose text callers set before show() and read in the positive listener.
     */
    public EditText getEditText() {
        return editText;
    }

    public void setPositiveText(CharSequence text) {
        positiveTxv.setText(text);
    }

    public void setNegativeText(CharSequence text) {
        negativeTxv.setText(text);
    }

    public void setOnPositiveListener(View.OnClickListener listener) {
        positiveTxv.setOnClickListener(listener);
    }

    public void setOnNegativeListener(View.OnClickListener listener) {
        negativeTxv.setOnClickListener(listener);
    }
}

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
 * Confirmation dialog with a title (getTextView), a message (getTextView1) and positive and
 * negative buttons, which never dismiss the dialog themselves. Used for deleting pictures, ending
 * a collection, logging out and deleting the account.
 */
public class DeletePictureDialog extends Dialog {

    private TextView titleTxv;
    private TextView messageTxv;
    private TextView positiveTxv;
    private TextView negativeTxv;

    public DeletePictureDialog(Context context) {
        super(context, R.style.CustomDialog);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_delete_picture, null);
        titleTxv = (TextView) view.findViewById(R.id.title);
        messageTxv = (TextView) view.findViewById(R.id.message);
        positiveTxv = (TextView) view.findViewById(R.id.positiveButton);
        negativeTxv = (TextView) view.findViewById(R.id.negativeButton);
        setContentView(view, new ViewGroup.LayoutParams(DensityUtil.dip2px(context, 280),
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * The title line.
     */
    public TextView getTextView() {
        return titleTxv;
    }

    /**
     * The message below the title.
     */
    public TextView getTextView1() {
        return messageTxv;
    }

    public void setOnPositiveListener(View.OnClickListener listener) {
        positiveTxv.setOnClickListener(listener);
    }

    public void setOnNegativeListener(View.OnClickListener listener) {
        negativeTxv.setOnClickListener(listener);
    }
}

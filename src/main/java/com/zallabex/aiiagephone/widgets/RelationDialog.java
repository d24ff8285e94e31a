/*
 * Builds a dialog from a fixed layout with a title, an edit field, positive and negative buttons
 * and six preset labels. Tapping a preset label copies that label's text into the edit field.
 * Callers read the input through getEditText and set the button texts and listeners through the
 * setters. The buttons have no built-in behaviour: the dialog does not close itself, so the
 * caller's listener must dismiss it.
 */
package com.zallabex.aiiagephone.widgets;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zallabex.aiiagephone.R;

public class RelationDialog extends Dialog {

    private TextView titleTxv;
    private TextView positiveTxv;
    private TextView negativeTxv;
    private EditText editText;
    private TextView tv_select1;
    private TextView tv_select2;
    private TextView tv_select3;
    private TextView tv_select4;
    private TextView tv_select5;
    private TextView tv_select6;
    /**
     * Every constructor applies R.style.CustomDialog and builds the view at once, so the setters
     * below can be used right after construction.
     */
    public RelationDialog(Context context) {
        super(context, R.style.CustomDialog);
        setCustomView();
    }

    /**
     * Sets cancelability and the cancel listener before building the view, using the same layout
     * as the other constructors.
     */
    public RelationDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, R.style.CustomDialog);
        setCancelable(cancelable);
        setOnCancelListener(cancelListener);
        setCustomView();
    }

    public RelationDialog(Context context, int theme) {
        super(context, R.style.CustomDialog);
        setCustomView();
    }

    /**
     * The inflated view has no parent, so layout parameters from its root element are not applied.
     * The labels must be looked up before onClick() wires them.
     */
    private void setCustomView() {

        View mView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_relation, null);

        titleTxv = (TextView) mView.findViewById(R.id.title);
        editText = (EditText) mView.findViewById(R.id.dialog_et);

        positiveTxv = (TextView) mView.findViewById(R.id.positiveButton);
        negativeTxv = (TextView) mView.findViewById(R.id.negativeButton);

        tv_select1 = (TextView)mView.findViewById(R.id.tv_select1);
        tv_select2 = (TextView)mView.findViewById(R.id.tv_select2);
        tv_select3 = (TextView)mView.findViewById(R.id.tv_select3);
        tv_select4 = (TextView)mView.findViewById(R.id.tv_select4);
        tv_select5 = (TextView)mView.findViewById(R.id.tv_select5);
        tv_select6 = (TextView)mView.findViewById(R.id.tv_select6);
        onClick();
        // Calls the superclass directly because this class's own setContentView(View) does
        // nothing. Without the super call the dialog would show no content.
        super.setContentView(mView);

    }

    /**
     * Each of the six labels replaces the whole edit-field text with its own current text. Tapping
     * one label and then another leaves only the second label's text.
     */
    private void onClick(){
        tv_select1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.setText(tv_select1.getText());
            }
        });
        tv_select2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.setText(tv_select2.getText());
            }
        });
        tv_select3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.setText(tv_select3.getText());
            }
        });
        tv_select4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.setText(tv_select4.getText());
            }
        });
        tv_select5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.setText(tv_select5.getText());
            }
        });

        tv_select6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.setText(tv_select6.getText());
            }
        });

    }
    /**
     * Left empty so outside callers cannot swap the layout that every field and setter here
     * depends on.
     */
    @Override
    public void setContentView(View view) {

    }

    @Override
    public void setTitle(CharSequence title) {
        titleTxv.setText(title);
    }

    @Override
    public void setTitle(int titleId) {
        // Turns the resource id into a string and passes it to setTitle(CharSequence), so both
        // overloads write to the same title view.
        setTitle(getContext().getString(titleId));
    }


    public EditText getEditText() {
        return editText;
    }

    public void setPositiveText(CharSequence text) {
        positiveTxv.setText(text);
    }

    public void setNegativeText(CharSequence text) {
        negativeTxv.setText(text);
    }

    /**
     * Replaces any earlier listener on the positive button. The dialog is not dismissed unless the
     * listener does it.
     */
    public void setOnPositiveListener(android.view.View.OnClickListener listener) {
        positiveTxv.setOnClickListener(listener);
    }

    public void setOnNegativeListener(android.view.View.OnClickListener listener) {
        negativeTxv.setOnClickListener(listener);
    }

}

/*
 * Lets the user enter an invite code and submits it to the injected InvitePresenter. Results come
 * back through the InviteView callbacks: createHintInfoDialog shows a message in a one-button
 * dialog, and inviteCodeChecked confirms success and closes the screen. A TextWatcher removes
 * spaces as they are typed and enables the next button only while the field holds text. There is
 * only one hint dialog at a time: it lives in hintInfoDialog, which is set back to null on
 * dismissal and dismissed in onDestroy if it is still showing.
 */
package com.zallabex.aiiagephone.views.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zallabex.aiiagephone.R;
import com.zallabex.aiiagephone.di.components.DaggerInviteComponent;
import com.zallabex.aiiagephone.di.components.InviteComponent;
import com.zallabex.aiiagephone.di.modules.InviteModule;
import com.zallabex.aiiagephone.presenters.InvitePresenter;
import com.zallabex.aiiagephone.views.viewinterface.InviteView;

import javax.inject.Inject;

public class InviteActivity extends BaseActivity implements InviteView {
    private Context context;
    /**
     * Null whenever no hint dialog exists; createHintInfoDialog relies on this to avoid opening a
     * second one.
     */
    private MaterialDialog hintInfoDialog;

    @BindView(R.id.main_back)
    ImageButton mainBack;
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.input_invite_code)
    EditText inputInviteCode;
    @BindView(R.id.input_next)
    Button inputNext;

    @Inject
    InvitePresenter mPresenter;

    private InviteComponent userComponent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite);
        ButterKnife.bind(this);
        InitInjector();
        mainTitle.setText(R.string.title_invite);
        context = this;
        // The presenter gets the view and the context only after injection has filled mPresenter.
        mPresenter.initPresent(this, context);
        // Setting a click listener during bind makes the button clickable, so disabling it must
        // come after bind; the watcher enables it again once text is entered.
        inputNext.setClickable(false);

        TextWatcher mTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence cs, int start, int before, int count) {
                // Strip any spaces typed into the invite code
                if (cs.toString().contains(" ")) {
                    // Splitting on single spaces and joining the pieces removes every space. For
                    // example, "ab cd" with the space typed at start 2 becomes "abcd", and the
                    // cursor returns to index 2, between b and c.
                    String[] str = cs.toString().split(" ");
                    String str1 = "";
                    for (int i = 0; i < str.length; i++) {
                        str1 += str[i];
                    }
                    // setText fires this watcher again, but the new text has no spaces, so the
                    // nested call stops at the check above.
                    inputInviteCode.setText(str1);
                    inputInviteCode.setSelection(start);
                }
            }

            @Override
            public void afterTextChanged(Editable edt) {
                // Spaces are ignored here, so a field holding only spaces leaves the button
                // disabled.
                if (edt.toString().replace(" ", "").length() > 0) {
                    inputNext.setClickable(true);
                    inputNext.setBackgroundResource(R.drawable.button_login_background);
                } else {
                    inputNext.setClickable(false);
                    inputNext.setBackgroundResource(R.mipmap.anniu_default);
                }
            }
        };
        inputInviteCode.addTextChangedListener(mTextWatcher);
    }

    private void InitInjector() {
        userComponent = DaggerInviteComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .inviteModule(new InviteModule())
                .build();
        userComponent.inject(this);
    }

    @Override
    protected void onDestroy() {
        // Dismissing a dialog that is still showing before super.onDestroy stops it from outliving
        // the activity's window.
        if (hintInfoDialog != null && hintInfoDialog.isShowing()) {
            hintInfoDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick({R.id.input_next, R.id.main_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.input_next:
                // An empty code is refused with a toast and never reaches the presenter; a
                // non-empty one is sent exactly as typed.
                if (inputInviteCode.getText() == null || inputInviteCode.getText().toString().equals("")) {
                    Toast.makeText(this, "邀请码不能为空！", Toast.LENGTH_SHORT).show();
                } else {
                    mPresenter.checkInviteCode(inputInviteCode.getText().toString());
                }
                break;
            case R.id.main_back:
                finish();
                break;
        }
    }

    @Override
    public void createHintInfoDialog(final String info) {
        // The outer check avoids posting any work while a dialog exists. The check is repeated on
        // the UI thread because two calls can both pass it before either runnable runs.
        if (hintInfoDialog == null) {
            // runOnUiThread lets callers use this method from any thread, since the dialog has to
            // be built and shown on the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A finishing activity gets no dialog, because showing one on a closing window
                    // can fail.
                    if(!isFinishing() && hintInfoDialog == null) {
                        hintInfoDialog = new MaterialDialog.Builder(InviteActivity.this)
                                .customView(R.layout.dialog_only_confirm_hint, false)
                                .build();
                        hintInfoDialog.show();
                        // Clearing the field on any dismissal, by the button or otherwise, lets
                        // the next message open a fresh dialog.
                        hintInfoDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                hintInfoDialog = null;
                            }
                        });
                        final View customView = hintInfoDialog.getCustomView();
                        TextView tvInfo = (TextView) customView.findViewById(R.id.et_show);
                        tvInfo.setText(info);
                        customView.findViewById(R.id.button_confirm).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                hintInfoDialog.dismiss();
                            }
                        });
                    }
                }
            });
        }
    }

    @Override
    public void inviteCodeChecked() {
        // Shows a success toast, then closes the screen.
        Toast.makeText(this, "成功激活市场版功能，请去“发现”中使用", Toast.LENGTH_SHORT).show();
        finish();
    }
}

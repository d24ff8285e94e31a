/*
 * Screen where the user writes a message asking to join a robot's group and sends it. onCreate
 * binds the views, injects the presenter, reads the robot id, portrait URL, name, number, admin
 * phone and group id from the Intent extras, then fills the header and attaches a filter to the
 * message box. Tapping next sends the message through the presenter when it is not blank and
 * finishes with RESULT_OK; back finishes with RESULT_CANCELED.
 */
package com.zallabex.aiiagephone.views.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zallabex.aiiagephone.R;
import com.zallabex.aiiagephone.di.components.AddRobotIDComponent;
import com.zallabex.aiiagephone.di.components.DaggerAddRobotIDComponent;
import com.zallabex.aiiagephone.di.modules.AddRobotIModule;
import com.zallabex.aiiagephone.presenters.im.AddRobotIDPresent;
import com.zallabex.aiiagephone.views.viewinterface.AddRobotView;
import com.zallabex.aiiagephone.widgets.RoundImageView;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;
import javax.inject.Named;

public class AddRobotidActivity extends BaseActivity implements AddRobotView {

    @BindView(R.id.add_robot_next)
    Button robotNext;
    @BindView(R.id.add_robotportrait)
    RoundImageView roundImageView;
    @BindView(R.id.add_robotname)
    TextView textViewRobotname;
    @BindView(R.id.add_robotnum)
    TextView textViewRobotnum;
    @BindView(R.id.add_robotmessage)
    EditText editTextMessage;
    @BindView(R.id.main_title)
    TextView mainTitle;
    /**
     * The NETBASE_IM qualifier selects which AddRobotIDPresent binding the component provides.
     */
    @Inject
    @Named("NETBASE_IM")
    AddRobotIDPresent addRobotIDPresent;
    private String mRid;
    private String mPortrait;
    private String mRobotname;
    private String mRobotNumber;
    private String mPhone;
    private String robotGroupID;


    private Context mContext;

    private AddRobotIDComponent addRobotIDComponent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_robotid);
        ButterKnife.bind(this);
        // getExtras returns null if the Intent has no extras, and the bundle.getString calls below
        // would then throw.
        Bundle bundle = getIntent().getExtras();
        initializeInjector();
        mainTitle.setText(R.string.input_message);
        // initPresent has to come after initializeInjector, because addRobotIDPresent is null
        // until inject runs.
        addRobotIDPresent.initPresent(this);
        mRid = bundle.getString("robot_id");
        mPortrait = bundle.getString("robot_face_url");
        mRobotname = bundle.getString("robot_name");
        mRobotNumber = bundle.getString("robot_num");
        mPhone = bundle.getString("admin_phone");
        robotGroupID = bundle.getString("robot_group_id");
        mContext = this;
        initview();
    }

    private void initview() {
        // The memory and network policy calls each add their flag, so the image skips both caches
        // and is not stored. It is then fetched again every time and decoded at 360 by 360, with
        // the placeholder also used on error.
        Picasso
                .with(this)
                .load("".equals(mPortrait) ? null : mPortrait) // Picasso refuses an empty path
                .placeholder(R.mipmap.mtouxiang_030)
                .memoryPolicy(MemoryPolicy.NO_CACHE)
                .memoryPolicy(MemoryPolicy.NO_STORE)
                .networkPolicy(NetworkPolicy.NO_CACHE)
                .networkPolicy(NetworkPolicy.NO_STORE)
                .resize(360, 360)
                .error(R.mipmap.mtouxiang_030)
                .noFade()
                .into(roundImageView);
        textViewRobotname.setText(mRobotname);
        // %6s left-pads the number with spaces to a width of six, and replaceAll then turns every
        // whitespace character into 0. For example, "42" becomes "    42" and then "000042"; a
        // value of six or more characters is not padded.
        mRobotNumber = String.format("%6s", mRobotNumber);
        mRobotNumber = mRobotNumber.replaceAll("\\s", "0");
        textViewRobotnum.setText(mRobotNumber);
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.d("keyboard", "beforeTextChanged " + s + start + count + after);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.d("keyboard", "onTextChanged " + s + start + before + count);
                String inputO = s.toString();
                //去除非字符数字
                String reg = "[^a-zA-Z0-9\\u4e00-\\u9fa5!@#$^&|*\\-_+=.?,，。！？、]";
                String input = inputO.replaceAll(reg, "");
                // setText is called only when something was stripped. It fires this watcher again,
                // but that second pass finds nothing to remove, so it stops; the cursor is then
                // moved to the end.
                if (!input.equals(inputO)) {
                    editTextMessage.setText(input);
                    editTextMessage.setSelection(editTextMessage.getText().length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.d("keyboard", "afterTextChanged " + s);
                // The button background follows the same trimmed-empty test that onClick uses to
                // decide whether to send.
                if (s.toString().trim().length() == 0) {
                    robotNext.setBackgroundResource(R.mipmap.anniu_default);
                } else {
                    robotNext.setBackgroundResource(R.drawable.button_login_background);
                }
            }
        };
        editTextMessage.addTextChangedListener(textWatcher);

    }

    @OnClick({R.id.add_robot_next, R.id.main_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_robot_next:
                String strMessage = editTextMessage.getText().toString();
                // A blank message does nothing, and the screen stays open; otherwise the message
                // is sent and the caller gets RESULT_OK.
                if (!strMessage.trim().isEmpty()) {
                    sendJoinMessage();
                    setResult(RESULT_OK);
                    finish();
                }
                break;
            case R.id.main_back:
                setResult(RESULT_CANCELED);
                finish();
                break;
        }
    }


    private void sendJoinMessage() {
        String strMessage = editTextMessage.getText().toString();
        // The message is read again from the EditText and passed with the robot id, admin phone
        // and group id from the extras.
        addRobotIDPresent.sendReqJoinRobotMsg(mRid, mPhone, robotGroupID, strMessage);
    }

    /**
     * The returned Intent has no extras, so the caller must add the bundle keys that onCreate
     * reads.
     */
    public static Intent getCallingIntent(Context context) {
        return new Intent(context, AddRobotidActivity.class);
    }

    /**
     * Builds this screen's component from the application component and activity module, then
     * inject sets addRobotIDPresent and the inherited fields.
     */
    private void initializeInjector() {
        this.addRobotIDComponent = DaggerAddRobotIDComponent.builder()
                .applicationComponent((getApplicationComponent()))
                .activityModule(getActivityModule())
                .addRobotIModule(new AddRobotIModule())
                .build();
        this.addRobotIDComponent.inject(this);
    }

}

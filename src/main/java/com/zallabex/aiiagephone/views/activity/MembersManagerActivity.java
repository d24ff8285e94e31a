/*
 * Shows one family member's profile for a robot and lets the user edit that member's relation to
 * the baby. onCreate binds the views, builds the injection component that supplies the repository
 * client, self info and presenter, hands this view to the presenter, and then copies the member's
 * details from the launching intent into fields and widgets. When isA is "1", tapping the relation
 * label opens a dialog. A non-empty relation that is not already taken is shown and sent to the
 * presenter, and the presenter's success callback updates the stored relation and the taken list.
 * Back returns that list, the list position and the current relation to the caller.
 */
package com.zallabex.aiiagephone.views.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zallabex.aiiagephone.R;
import com.zallabex.aiiagephone.di.components.DaggerMembersManagerComponent;
import com.zallabex.aiiagephone.di.components.MembersManagerComponent;
import com.zallabex.aiiagephone.di.modules.MembersManagerModule;
import com.zallabex.aiiagephone.presenters.MembersManagerPresenter;
import com.zallabex.aiiagephone.views.viewinterface.MembersManagerView;
import com.zallabex.aiiagephone.widgets.RelationDialog;
import com.zallabex.data.entities.MySelfInfo;
import com.zallabex.data.repository.repository.DataRepositoryClient;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import javax.inject.Inject;

public class MembersManagerActivity extends BaseActivity implements View.OnClickListener, MembersManagerView {

    private String potrait;

    private String username;
    private String phone;
    private String relationship;
    private String birthday;

    /**
     * userID and robotID are parsed from the intent's uid and rid strings, and they are the ids
     * passed to updateRelation.
     */
    private int userID;
    private String isA;
    private int position;
    boolean remoteOperate, care, videoCall;
    private  int robotID;
    @BindView(R.id.tv_membername)
    TextView tv_membername;
    @BindView(R.id.tv_phonenumber)
    TextView tv_phonenumber;
    @BindView(R.id.tv_birthdate)
    TextView tv_birthdate;
    @BindView(R.id.tv_babyrelation)
    TextView tv_babyrelation;
    @BindView(R.id.ll_singleperson)
    LinearLayout linearLayout;
    @BindView(R.id.iv_bigheadpic)
    ImageView iv_bigheadpic;
    @BindView(R.id.main_title)
    TextView mainTitle;

  /**
   * Relations already in use. The dialog rejects any entry equal to one of them, the success
   * callback swaps the old relation for the new one, and back returns the whole list to the
   * caller.
   */
  private ArrayList<String> isExistRelation = new ArrayList<>();

    @Inject
    DataRepositoryClient dataRepositoryClient;

    @Inject
    MySelfInfo mySelfInfo;

    @Inject
    MembersManagerPresenter membersManagerPresenter;

    private MembersManagerComponent userComponent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_members_manager);
        // bind must follow setContentView so the ids resolve. Injection must come before
        // initPresenter because membersManagerPresenter is null until inject runs.
        ButterKnife.bind(this);
        initializeInjector();
        membersManagerPresenter.initPresenter(this);
        initEvents();
        initData();
    }

    private void initData() {

        Intent intent = getIntent();
        // The caller must supply the "userinfo" bundle with non-null isA, rid and uid strings, and
        // rid and uid must be decimal integers. It must also supply a "relations" list. Otherwise
        // this method throws a NullPointerException or a NumberFormatException. remote_operate,
        // care and video_call come only with a member's user info; missing, they count as off.
        Bundle bundle =intent.getBundleExtra("userinfo");
        username = bundle.getString("username");
        phone = bundle.getString("phone");
        relationship = bundle.getString("relationship");
        birthday = bundle.getString("birthday");
        isA = bundle.getString("isA");
        potrait = bundle.getString("potrait");
        // getInt returns 0 when position is absent, so a missing position is reported back as
        // index 0.
        position = bundle.getInt("position");
        // The list is cleared first so it holds only the caller's relations, even if initData runs
        // again.
        isExistRelation.clear();
        isExistRelation.addAll(intent.<String>getStringArrayListExtra("relations"));
        //是否遥操作
        remoteOperate =  "1".equals(bundle.getString("remote_operate")) ? true : false;
        // 是否关爱模式
        care = "1".equals(bundle.getString("care")) ? true : false;
        // 是否视频对话
        videoCall = "1".equals(bundle.getString("video_call")) ? true : false;
        // 机器人ID
        robotID = Integer.parseInt(bundle.getString("rid"));
        // 亲友ID
        userID = Integer.parseInt(bundle.getString("uid"));

        // A null portrait sets the default as the background and leaves the image drawable
        // untouched. An empty string sets the default as the image. Any other value is loaded by
        // Picasso as a URL and falls back to the default on error.
        if (potrait == null) {
            iv_bigheadpic.setBackgroundResource(R.mipmap.portrait_default);
        } else if(potrait.isEmpty()) {
            iv_bigheadpic.setImageResource(R.mipmap.portrait_default);
        } else {
            // Repeated policy calls add up, so both the memory and the network cache are skipped
            // for reading and writing, and every open fetches the portrait fresh. noFade shows it
            // without the crossfade.
            Picasso.with(this).load(potrait)
                    .error(R.mipmap.portrait_default)
                    .memoryPolicy(MemoryPolicy.NO_CACHE)
                    .memoryPolicy(MemoryPolicy.NO_STORE)
                    .networkPolicy(NetworkPolicy.NO_CACHE)
                    .networkPolicy(NetworkPolicy.NO_STORE)
                    .noFade()
                    .into(iv_bigheadpic);
        }
        if (isA.equals("1")){
        }
        // The single-person layout is hidden regardless of what the intent contains.
        linearLayout.setVisibility(View.GONE);
        mainTitle.setText(username);
        tv_membername.setText(username);
        tv_babyrelation.setText(relationship);
        tv_birthdate.setText(birthday);
        tv_phonenumber.setText(phone);
    }

    private void initializeInjector() {
        // The component takes the application component and activity module from the base
        // activity, and inject then fills the three @Inject fields.
        userComponent = DaggerMembersManagerComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .membersManagerModule(new MembersManagerModule())
                .build();
        userComponent.inject(this);
    }

    private void initEvents() {
    }

    @OnClick(value = {R.id.tv_babyrelation,R.id.main_back})
    @Override
    public void onClick(View view) {
        // Handles the two ids wired in the view binder; any other id does nothing.
        switch (view.getId()) {
            case R.id.main_back:
                Intent in = new Intent();
                // relationship changes only when the presenter confirms an update, so the value
                // returned here can differ from what the label shows if confirmation has not
                // arrived.
                in.putExtra("relationships", isExistRelation);
                in.putExtra("pos", position);
                in.putExtra("relation", relationship);
                setResult(RESULT_OK, in);
                finish();
                break;
            case R.id.tv_babyrelation:
                // The relation can be edited only when isA is "1"; for any other value the tap
                // does nothing.
                if (isA.equals("1")){
                    SetRelationship();
                }
                break;
        }
    }

    private void SetRelationship() {
        //弹出编辑框
        RelationDialog dialog = new RelationDialog(this);
        dialog.setOnPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // trim makes whitespace-only input count as empty. Example: with taken relations
                // [Dad, Mom], the input " Mom " trims to "Mom", matches an entry, shows the toast,
                // and leaves the dialog open.
                String babyRelation = dialog.getEditText().getText().toString().trim();
                boolean isExist = false;

                if (!babyRelation.isEmpty()){
                    // The match is exact and case-sensitive. If the list holds this member's own
                    // current relation, as the callback's removal expects, re-entering it
                    // unchanged is rejected as taken.
                    for (String existRelation : isExistRelation) {
                        if (babyRelation.equals(existRelation)) {
                            isExist = true;
                            break;
                        }
                    }
                    if (!isExist){
                        // The label updates and the dialog closes before the presenter answers.
                        // The field and the taken list wait for
                        // resultOf_AII_UPDATE_RELATIONSHIP_OK.
                        tv_babyrelation.setText(babyRelation);
                        membersManagerPresenter.updateRelation(userID, robotID, babyRelation);
                        dialog.dismiss();
                    } else {
                        Toast.makeText(dialog.getContext(), "宝宝已经有" + babyRelation + "啦", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(dialog.getContext(), "与宝宝的关系不能为空", Toast.LENGTH_SHORT).show();
                }

            }
        });
        dialog.setOnNegativeListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    @Override
    public void resultOf_AII_UPDATE_RELATIONSHIP_OK(String relationship) {
        // remove drops only the first entry equal to the old relation and does nothing if that
        // relation is absent. Example: with [A, B] and relationship B, a callback with C gives [A,
        // C] and sets relationship to C.
        isExistRelation.remove(this.relationship);
        this.relationship = relationship;
        isExistRelation.add(relationship);
    }
}

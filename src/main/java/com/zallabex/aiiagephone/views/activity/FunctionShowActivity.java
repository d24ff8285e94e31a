/*
 * Screen for managing a set of robots shown in a three-column grid and sending motion and show
 * commands to the selected ones. Robot ids come from two sources: the repository's robot info
 * list, which onCreate decrypts and filters by relationship, and QR scans handled in
 * onActivityResult and passed to the presenter, with new ids arriving through goNext.
 * robotShowEntityList backs the adapter, while robotShowSelectList holds the selected ids. Every
 * selection change is copied into myRobotInfo and written to its cache, and onResume rebuilds the
 * selected flags from that cache. While a ContinuedButton is pressed, the text buttons and
 * conflicting motion buttons are made unclickable until it is released.
 */
package com.zallabex.aiiagephone.views.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zallabex.aiiagephone.R;
import com.zallabex.aiiagephone.di.components.DaggerFunctionShowComponent;
import com.zallabex.aiiagephone.di.components.FunctionShowComponent;
import com.zallabex.aiiagephone.di.modules.FunctionShowModule;
import com.zallabex.aiiagephone.presenters.FunctionShowPresenter;
import com.zallabex.aiiagephone.utils.Navigator;
import com.zallabex.aiiagephone.views.adapters.RobotShowListAdapter;
import com.zallabex.aiiagephone.views.viewinterface.FunctionShowView;
import com.zallabex.aiiagephone.widgets.ContinuedButton;
import com.zallabex.data.crypto.CryptAES;
import com.zallabex.data.entities.MyRobotInfo;
import com.zallabex.data.jsonodata.bean.ReturnBean;
import com.zallabex.data.jsonodata.bean.RobotInfoBean;
import com.zallabex.data.jsonodata.bean.RobotShowEntity;
import com.zallabex.data.repository.HandleDataRepositoryCode;
import com.zallabex.data.repository.repository.DataRepositoryClient;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.tencent.open.utils.Util;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class FunctionShowActivity extends BaseActivity implements FunctionShowView {
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.text_del)
    TextView tvDel;
    @BindView(R.id.text_add_robot)
    TextView addRobot;
    @BindView(R.id.text_clear_up)
    TextView clearUp;
    @BindView(R.id.text_recycler_talk)
    TextView recyclerTalk;
    @BindView(R.id.text_dance)
    TextView dance;
    @BindView(R.id.text_follow)
    TextView follow;
    @BindView(R.id.text_head_reset)
    TextView headReset;
    @BindView(R.id.text_play_video)
    TextView playVideo;
    @BindView(R.id.text_algorithm_show)
    TextView algorithmShow;
    @BindView(R.id.tv_stop_current_order)
    TextView stopCurrentOrder;
    @BindView(R.id.cb_turn_left_body)
    ContinuedButton turnLeftBody;
    @BindView(R.id.cb_turn_right_body)
    ContinuedButton turnRightBody;
    @BindView(R.id.cb_turn_left_head)
    ContinuedButton turnLeftHead;
    @BindView(R.id.cb_turn_right_head)
    ContinuedButton turnRightHead;
    @BindView(R.id.cb_go_ahead)
    ContinuedButton goAhead;
    @BindView(R.id.cb_go_back)
    ContinuedButton goBack;
    @BindView(R.id.cb_head_up)
    ContinuedButton headUp;
    @BindView(R.id.cb_head_down)
    ContinuedButton headDown;
    @BindView(R.id.text_body_light)
    TextView bodyLight;
    @BindView(R.id.text_see_to_talk)
    TextView seeToTalk;

    /**
     * Backing list shared with the adapter. Each add, remove or clear here is followed by
     * notifyDataSetChanged so the grid matches it.
     */
    private List<RobotShowEntity> robotShowEntityList = new ArrayList<>();
    /**
     * Ids that commands go to. It is passed as-is to every sendEvent call, and each change is
     * copied into myRobotInfo and written to its cache.
     */
    private List<String> robotShowSelectList = new ArrayList<>();
    private RobotShowListAdapter robotShowListAdapter;

    @Inject
    DataRepositoryClient dataRepositoryClient;
    @Inject
    FunctionShowPresenter functionShowPresenter;
    @Inject
    MyRobotInfo myRobotInfo;

    /**
     * Request code for the QR scan activity; onActivityResult handles only results carrying this
     * value.
     */
    private int SCANQR_RESULT_CODE = 101;
    private MaterialDialog hintInfoDialog;
    private FunctionShowComponent userComponent;
    /**
     * Kept so onDestroy can unsubscribe from the robot info request if it is still pending.
     */
    private Subscription robotInfoSubscription;

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, FunctionShowActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acitivity_function_show);

        // Injection must come first because functionShowPresenter, dataRepositoryClient and
        // myRobotInfo are injected fields. ButterKnife.bind must run before the first use of
        // mainTitle.
        initInjector();
        ButterKnife.bind(this);
        mainTitle.setText(R.string.function_show);
        functionShowPresenter.initPresenter(this);

        // The subscription starts before robotShowListAdapter and robotShowSelectList are set up
        // below. Results are delivered through the main-thread scheduler, so the callback runs
        // after onCreate returns, when both exist. The adapter null check covers the case where it
        // does not.
        robotInfoSubscription = dataRepositoryClient.getRobotInfoList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ReturnBean>() {
                    @Override
                    public void call(ReturnBean returnBean) {
                        // Only response code "600" takes the data path. Any other code shows the
                        // message HandleDataRepositoryCode maps it to.
                        if (returnBean.getCode().equals("600")){
                            String robotData = returnBean.getData();
                            String time = returnBean.getTime();
                            if (robotData!=null){
                                // The payload is decrypted with a key made of "00" followed by the
                                // response time, then parsed into robot entries.
                                List<RobotInfoBean> robotInfoBeen = RobotInfoBean.arrayRobotInfoBeanFromData(CryptAES.AES_Decrypt("00" + time, robotData));
                                for (RobotInfoBean robot : robotInfoBeen) {
                                    // Only robots whose relationship text contains the fixed label
                                    // are listed. Each one starts selected if its id is already in
                                    // robotShowSelectList.
                                    if (robot.getRelationship().contains("展示控制人")){
                                        RobotShowEntity robotShowEntity = new RobotShowEntity(robot.getRID());
                                        robotShowEntity.setSelected(robotShowSelectList.contains(robot.getRID()));
                                        robotShowEntityList.add(robotShowEntity);
                                        if (robotShowListAdapter!=null){
                                            robotShowListAdapter.notifyDataSetChanged();
                                        }
                                    }
                                }
                            }
                        }else {
                            Toast.makeText(FunctionShowActivity.this, HandleDataRepositoryCode.getErrorMessagerFromCode(returnBean.getCode()), Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Failures are only printed, and the grid keeps whatever entries it
                        // already had.
                        throwable.printStackTrace();
                    }
                });

        // The adapter wraps this same list instance, so later edits to robotShowEntityList appear
        // after a notify without creating a new adapter.
        robotShowListAdapter = new RobotShowListAdapter(FunctionShowActivity.this, R.layout.item_robot_show_list, robotShowEntityList);
        robotShowSelectList.clear();
        // The selection starts from myRobotInfo's in-memory list. onResume, which runs after this,
        // also reloads it from the cache.
        robotShowSelectList.addAll(myRobotInfo.getRobotShowSelectList());

        // Three columns. Click positions are adapter positions, which initListener converts to
        // child indexes when it needs the item's view.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(robotShowListAdapter);

        initListener();
    }

    private void initListener() {
        // What a tap does depends on the adapter's delete state: it either deletes that robot or
        // toggles its selection.
        robotShowListAdapter.setOnItemClickListener(new RobotShowListAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                if (robotShowListAdapter.isDeleteState()) {
                    // In delete state, the id is removed from the selection and the cache before
                    // deleteRobot is called with the id and the tapped position. The delete call
                    // is made even when the id was not selected.
                    if (!robotShowSelectList.isEmpty()) {
                        if (robotShowSelectList.contains(robotShowEntityList.get(position).getrId())) {
                            robotShowSelectList.remove(robotShowEntityList.get(position).getrId());
                            myRobotInfo.setRobotShowSelectList(robotShowSelectList);
                            myRobotInfo.writeRobotShowSelectListToCache();
                        }
                    }
                    functionShowPresenter.deleteRobot(robotShowEntityList.get(position).getrId(), position);
                } else {
                    RobotShowEntity robotShowEntity = robotShowEntityList.get(position);
                    if (robotShowEntity.isSelected()) {
                        // getChildAt takes an index among the laid-out children, so the adapter
                        // position is offset by the first visible one. For example, with item 6
                        // first visible, tapping position 8 reads child 2. The checkbox image
                        // changes at once, and the entity flag is updated for later redraws.
                        View item_robot = recyclerView.getChildAt(position - ((GridLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition());
                        View checkbox_image = item_robot.findViewById(R.id.show_robot_select);
                        checkbox_image.setBackgroundResource(R.mipmap.checkbox_default);
                        robotShowEntity.setSelected(false);
                        robotShowSelectList.remove(robotShowEntity.getrId());
                        myRobotInfo.setRobotShowSelectList(robotShowSelectList);
                        myRobotInfo.writeRobotShowSelectListToCache();
                        robotShowListAdapter.notifyDataSetChanged();
                    } else {
                        View item_robot = recyclerView.getChildAt(position - ((GridLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition());
                        View checkbox_image = item_robot.findViewById(R.id.show_robot_select);
                        checkbox_image.setBackgroundResource(R.mipmap.checkbox_selected);
                        robotShowEntity.setSelected(true);
                        robotShowSelectList.add(robotShowEntity.getrId());
                        myRobotInfo.setRobotShowSelectList(robotShowSelectList);
                        myRobotInfo.writeRobotShowSelectListToCache();
                        robotShowListAdapter.notifyDataSetChanged();
                    }
                }
            }
        });

        // Pressing a body-motion button makes the other three body buttons unclickable along with
        // the text buttons. Releasing it restores the same set. Each press sends its command name,
        // with no argument, to every selected robot.
        turnLeftBody.setOnContinuedClickListener(new ContinuedButton.OnContinuedClickListener() {
            @Override
            public void onContinuedClick() {
                disenableButton();
                turnRightBody.setClickable(false);
                goAhead.setClickable(false);
                goBack.setClickable(false);
                functionShowPresenter.sendEvent(robotShowSelectList, "bodyleft", null);
            }

            @Override
            public void onClickUp() {
                enableButton();
                turnRightBody.setClickable(true);
                goAhead.setClickable(true);
                goBack.setClickable(true);
            }
        });

        turnRightBody.setOnContinuedClickListener(new ContinuedButton.OnContinuedClickListener() {
            @Override
            public void onContinuedClick() {
                disenableButton();
                turnLeftBody.setClickable(false);
                goAhead.setClickable(false);
                goBack.setClickable(false);
                functionShowPresenter.sendEvent(robotShowSelectList, "bodyright", null);
            }

            @Override
            public void onClickUp() {
                enableButton();
                turnLeftBody.setClickable(true);
                goAhead.setClickable(true);
                goBack.setClickable(true);
            }
        });

        // The head turn buttons lock only each other, leaving the body buttons and the head
        // up/down buttons clickable.
        turnLeftHead.setOnContinuedClickListener(new ContinuedButton.OnContinuedClickListener() {
            @Override
            public void onContinuedClick() {
                disenableButton();
                turnRightHead.setClickable(false);
                functionShowPresenter.sendEvent(robotShowSelectList, "headleft", null);
            }

            @Override
            public void onClickUp() {
                enableButton();
                turnRightHead.setClickable(true);
            }
        });

        turnRightHead.setOnContinuedClickListener(new ContinuedButton.OnContinuedClickListener() {
            @Override
            public void onContinuedClick() {
                disenableButton();
                turnLeftHead.setClickable(false);
                functionShowPresenter.sendEvent(robotShowSelectList, "headright", null);
            }

            @Override
            public void onClickUp() {
                turnLeftHead.setClickable(true);
                enableButton();
            }
        });

        goAhead.setOnContinuedClickListener(new ContinuedButton.OnContinuedClickListener() {
            @Override
            public void onContinuedClick() {
                disenableButton();
                turnLeftBody.setClickable(false);
                turnRightBody.setClickable(false);
                goBack.setClickable(false);
                functionShowPresenter.sendEvent(robotShowSelectList, "forward", null);
            }

            @Override
            public void onClickUp() {
                enableButton();
                turnLeftBody.setClickable(true);
                turnRightBody.setClickable(true);
                goBack.setClickable(true);
            }
        });

        goBack.setOnContinuedClickListener(new ContinuedButton.OnContinuedClickListener() {
            @Override
            public void onContinuedClick() {
                disenableButton();
                turnLeftBody.setClickable(false);
                turnRightBody.setClickable(false);
                goAhead.setClickable(false);
                functionShowPresenter.sendEvent(robotShowSelectList, "back", null);
            }

            @Override
            public void onClickUp() {
                enableButton();
                turnLeftBody.setClickable(true);
                turnRightBody.setClickable(true);
                goAhead.setClickable(true);
            }
        });

        // Head up and head down likewise lock only each other.
        headUp.setOnContinuedClickListener(new ContinuedButton.OnContinuedClickListener() {
            @Override
            public void onContinuedClick() {
                disenableButton();
                headDown.setClickable(false);
                functionShowPresenter.sendEvent(robotShowSelectList, "headrise", null);
            }

            @Override
            public void onClickUp() {
                enableButton();
                headDown.setClickable(true);
            }
        });

        headDown.setOnContinuedClickListener(new ContinuedButton.OnContinuedClickListener() {
            @Override
            public void onContinuedClick() {
                disenableButton();
                headUp.setClickable(false);
                functionShowPresenter.sendEvent(robotShowSelectList, "headdown", null);
            }

            @Override
            public void onClickUp() {
                enableButton();
                headUp.setClickable(true);
            }
        });
    }

    //隐藏键盘
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Activity.onTouchEvent receives only touches that no view consumed, and only ACTION_DOWN
        // is acted on. The focus and window token checks make sure there is a focused, attached
        // view to pass to hideSoftInputFromWindow.
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDestroy() {
        // The robot info request may still be pending. Unsubscribing stops its callback from
        // changing this destroyed activity's lists and adapter.
        if (robotInfoSubscription != null) {
            robotInfoSubscription.unsubscribe();
        }
        // An empty selection is written to the cache, so selected robots do not carry over to the
        // next time this screen is created.
        robotShowEntityList.clear();
        robotShowSelectList.clear();
        myRobotInfo.setRobotShowSelectList(robotShowSelectList);
        myRobotInfo.writeRobotShowSelectListToCache();
        functionShowPresenter.onDestroy();

        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onResume() {
        // Returning to the screen always leaves delete mode. The cache is reloaded, the selection
        // is rebuilt from it, and every flag is cleared before the cached ids are marked. For
        // example, with entities A, B and C and a cache of [C], only C ends up selected.
        robotShowListAdapter.setDeleteState(false);
        myRobotInfo.getRobotShowSelectListCache();
        robotShowSelectList.clear();
        robotShowSelectList.addAll(myRobotInfo.getRobotShowSelectList());
        for (int j = 0; j < robotShowEntityList.size(); j++) {
            RobotShowEntity robotShowEntity = robotShowEntityList.get(j);
            robotShowEntity.setSelected(false);
        }
        if (!robotShowSelectList.isEmpty()) {
            for (String rId : robotShowSelectList) {
                for (int j = 0; j < robotShowEntityList.size(); j++) {
                    RobotShowEntity robotShowEntity = robotShowEntityList.get(j);
                    if (robotShowEntity.getrId().equals(rId)) {
                        robotShowEntity.setSelected(true);
                    }
                }
            }
        }
        if (robotShowListAdapter != null) {
            robotShowListAdapter.notifyDataSetChanged();
        }
        super.onResume();
    }

    @OnClick({R.id.text_del, R.id.text_add_robot, R.id.text_clear_up, R.id.text_recycler_talk, R.id.text_dance, R.id.text_follow, R.id.text_head_reset,
            R.id.text_play_video, R.id.text_algorithm_show, R.id.text_body_light, R.id.text_see_to_talk, R.id.tv_stop_current_order, R.id.main_back})
    public void onClick(View view) {
        // Used only by the dance case.
        String danceNum;
        switch (view.getId()) {
            // Starts the QR scanner with an empty "result" extra. onActivityResult reads the
            // scanned text back from the "result" key.
            case R.id.text_add_robot:
                Bundle bundle = new Bundle();
                bundle.putString("result", "");
                Navigator.navigateToCaptureQRActivityForResult(this, SCANQR_RESULT_CODE, bundle);
                break;
            case R.id.text_del:
                // Toggles delete mode, then notifies the adapter so items reflect the new state.
                if (robotShowListAdapter.isDeleteState()) {
                    robotShowListAdapter.setDeleteState(false);
                    robotShowListAdapter.notifyDataSetChanged();
                } else {
                    robotShowListAdapter.setDeleteState(true);
                    robotShowListAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.text_clear_up:
                // Clearing requires the NIM client to be logged in. Otherwise nothing is deleted
                // and an error toast is shown.
                if (NIMClient.getStatus() != StatusCode.LOGINED) {
                    showError("网络连接错误");
                } else {
                    // Each robot is sent a delete with position -1 instead of a row index. The
                    // local lists are then emptied right away and the empty selection is cached.
                    for (int i = 0; i < robotShowEntityList.size(); i++) {
                        functionShowPresenter.deleteRobot(robotShowEntityList.get(i).getrId(), -1);
                    }
                    robotShowSelectList.clear();
                    robotShowEntityList.clear();
                    robotShowListAdapter.notifyDataSetChanged();
                    myRobotInfo.setRobotShowSelectList(robotShowSelectList);
                    myRobotInfo.writeRobotShowSelectListToCache();
                }
                break;
            case R.id.text_recycler_talk:
                Intent intent = RecyclerTalkActivity.getCallingIntent(this);
                // The current robot list is written to myRobotInfo's cache before the next
                // activity starts.
                myRobotInfo.writeRobotShowListToCache(robotShowEntityList);
                this.startActivity(intent);
                break;
            case R.id.text_dance:
                // Math.random() is in [0,1), so the cast gives 0 to 13. For example, 0.73 × 14 =
                // 10.22 becomes "10".
                danceNum = String.valueOf((int) (Math.random() * 14));
                Log.d("dance","danceNum is "+danceNum);
                functionShowPresenter.sendEvent(robotShowSelectList, "dance", danceNum);
                break;
            case R.id.text_follow:
                // Each of the remaining text buttons, including stop, sends one fixed command name
                // with no argument to every selected robot.
                functionShowPresenter.sendEvent(robotShowSelectList, "follow", null);
                break;
            case R.id.text_body_light:
                functionShowPresenter.sendEvent(robotShowSelectList, "bodylight", null);
                break;
            case R.id.text_head_reset:
                functionShowPresenter.sendEvent(robotShowSelectList, "headreset", null);
                break;
            case R.id.text_algorithm_show:
                functionShowPresenter.sendEvent(robotShowSelectList, "algorithmshow", null);
                break;
            case R.id.text_play_video:
                functionShowPresenter.sendEvent(robotShowSelectList, "playvideo", null);
                break;
            case R.id.text_see_to_talk:
                functionShowPresenter.sendEvent(robotShowSelectList, "seetotalk", null);
                break;
            case R.id.tv_stop_current_order:
                functionShowPresenter.sendEvent(robotShowSelectList, "stop", null);
                break;
            case R.id.main_back:
                finish();
                break;
        }
    }

    private void initInjector() {
        // The component is built from the base activity's application component and activity
        // module. inject fills the @Inject fields, so it must run before any of them is read.
        userComponent = DaggerFunctionShowComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .functionShowModule(new FunctionShowModule())
                .build();
        userComponent.inject(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result for the scan request code is handled; other results are
        // ignored.
        if (requestCode == SCANQR_RESULT_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                Bundle bundle = data.getExtras();
                String scanResult = bundle.getString("result");
                // Text containing any character other than digits and ASCII letters is rejected
                // with a toast.
                if (!scanResult.matches("^[\\da-zA-Z]*$")) {
                    Toast.makeText(getApplicationContext(), "无效二维码", Toast.LENGTH_SHORT).show();
                } else {
                    // Text that is not numeric has every lowercase "a" removed; both branches then
                    // left-pad to six characters with zeros. For example, "12a34" becomes "1234"
                    // and then "001234", and "42" becomes "000042". Text already six or more
                    // characters long keeps its length.
                    if (!Util.isNumeric(scanResult)) {
                        scanResult = scanResult.replaceAll("a", "");
                        scanResult = String.format("%6s", scanResult).replaceAll("\\s", "0");
                    } else {
                        //位数不足六位在前面补0
                        scanResult = String.format("%6s", scanResult).replaceAll("\\s", "0");
                    }
                    // This toast is shown before getRobotInfo is called and does not depend on its
                    // outcome.
                    Toast.makeText(this, "已发送申请，请在机器人端同意", Toast.LENGTH_SHORT).show();
                    functionShowPresenter.getRobotInfo(scanResult);
                }
            }
        }
    }

    @Override
    public void showError(String errorMsg) {
        // Re-enables the add button, then posts the toast through runOnUiThread so it is shown on
        // the UI thread whichever thread reports the error.
        addRobot.setClickable(true);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getApplicationContext(), errorMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void deleteNext(int position) {
        // position is an index into robotShowEntityList as it stands when this runs.
        robotShowEntityList.remove(robotShowEntityList.get(position));
        robotShowListAdapter.notifyDataSetChanged();
    }

    @Override
    public void goNext(String rId) {
        // An id already in the grid is ignored, so scanning the same robot again adds no duplicate
        // entry.
        boolean isExist = false;
        for (int i = 0; i < robotShowEntityList.size(); i++) {
            if (rId.equals(robotShowEntityList.get(i).getrId())) {
                isExist = true;
            }
        }
        if (!isExist) {
            // The selection is reloaded from the cache before the new id is appended, so the
            // written list keeps earlier cached choices. A newly added robot always starts
            // selected.
            myRobotInfo.getRobotShowSelectListCache();
            robotShowSelectList.clear();
            robotShowSelectList.addAll(myRobotInfo.getRobotShowSelectList());
            robotShowEntityList.add(new RobotShowEntity(rId));
            robotShowSelectList.add(rId);
            myRobotInfo.setRobotShowSelectList(robotShowSelectList);
            myRobotInfo.writeRobotShowSelectListToCache();
            // Marks every entity whose id is in the selection, which includes the new one.
            for (String rrId : robotShowSelectList) {
                for (int j = 0; j < robotShowEntityList.size(); j++) {
                    RobotShowEntity robotShowEntity = robotShowEntityList.get(j);
                    if (robotShowEntity.getrId().equals(rrId)) {
                        robotShowEntity.setSelected(true);
                    }
                }
            }
            robotShowListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Restores clickability of the eleven text buttons that disenableButton turns off.
     * stopCurrentOrder and main_back are not touched by either method, so they stay clickable
     * while a motion button is held.
     */
    private void enableButton() {
        tvDel.setClickable(true);
        addRobot.setClickable(true);
        clearUp.setClickable(true);
        recyclerTalk.setClickable(true);
        dance.setClickable(true);
        follow.setClickable(true);
        headReset.setClickable(true);
        playVideo.setClickable(true);
        algorithmShow.setClickable(true);
        bodyLight.setClickable(true);
        seeToTalk.setClickable(true);
    }

    private void disenableButton() {
        tvDel.setClickable(false);
        addRobot.setClickable(false);
        clearUp.setClickable(false);
        recyclerTalk.setClickable(false);
        dance.setClickable(false);
        follow.setClickable(false);
        headReset.setClickable(false);
        playVideo.setClickable(false);
        algorithmShow.setClickable(false);
        bodyLight.setClickable(false);
        seeToTalk.setClickable(false);
    }
}

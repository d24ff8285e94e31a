/*
 * Hosts the main screen: a bottom bar of four tabs over a pager whose paging is turned off, plus a
 * container that shows a conversation fragment over it. onCreate binds views, builds the Dagger
 * user component and injects into itself, forwards pending reminders to the presenter, then sets
 * up the pager and fragment. A tab click moves the pager, then clears every tab (which ends the
 * last collection event), then styles one tab and begins its event. A scanned QR result is
 * normalised to a six-character robot number and looked up through the presenter. goNext opens the
 * add-robot screen for a returned robot record.
 */
package com.zallabex.aiiagephone.views.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zallabex.aiiagephone.R;
import com.zallabex.aiiagephone.collect.CollectEvent;
import com.zallabex.aiiagephone.collect.IEventCode;
import com.zallabex.aiiagephone.collect.MultiPageCollector;
import com.zallabex.aiiagephone.di.HasComponent;
import com.zallabex.aiiagephone.di.components.DaggerUserComponent;
import com.zallabex.aiiagephone.di.components.UserComponent;
import com.zallabex.aiiagephone.di.modules.UserModule;
import com.zallabex.aiiagephone.presenters.MainPresenter;
import com.zallabex.aiiagephone.utils.Navigator;
import com.zallabex.aiiagephone.views.adapters.MyPagerAdapter;
import com.zallabex.aiiagephone.views.adapters.MyViewPager;
import com.zallabex.aiiagephone.views.fragment.AlbumFragment;
import com.zallabex.aiiagephone.views.fragment.ConversationFragment;
import com.zallabex.aiiagephone.views.viewinterface.IMainView;
import com.zallabex.common.utils.events.im.EventAlarmRemind;
import com.zallabex.common.utils.events.im.EventScheduleRemind;
import com.zallabex.data.communication.CommunicateMsgRecvCenter;
import com.zallabex.data.communication.CommunicateMsgSendCenter;
import com.zallabex.data.entities.MyRobotInfo;
import com.zallabex.data.entities.MySelfInfo;
import com.zallabex.data.jsonodata.bean.RobotByNumBean;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.tencent.open.utils.Util;

import javax.inject.Inject;

public class MainActivity extends BaseCanKickedActivity
        implements HasComponent<UserComponent>, IMainView, AlbumFragment.setbottomListener {
    private static final String TAG = "MainUI";
    /**
     * Bundle key under which onSaveInstanceState stores currentindex.
     */
    private static final String key = "Index";
    private boolean mIsPlural = true;
    @BindView(R.id.id_tab_bottom_shipin)
    LinearLayout mTabBtnVideo;
    @BindView(R.id.id_tab_bottom_album)
    LinearLayout mTabBtnAlbum;
    @BindView(R.id.id_tab_bottom_discovery)
    LinearLayout mTabBtnDiscovery;
    @BindView(R.id.id_tab_bottom_me)
    LinearLayout mTabBtnMe;
    @BindView(R.id.pager)
    MyViewPager pager;
    /**
     * Static, so it is shared by every instance. onKeyDown reads it and clears it: while it is
     * true, Back hides the conversation container instead of sending the task to the background.
     */
    public static boolean mbshowfragment = false;
    @BindView(R.id.main_tab_bottom)
    RelativeLayout mbottom;
    /**
     * Index of the selected page, kept up to date by the page-change listener and saved across
     * state saves.
     */
    private int currentindex = 0;
    private ConversationFragment conversationFragment;
    /**
     * Set by setlayout. While it is false, Back is handed to the pager adapter's handelback.
     */
    private boolean albumIscheck = true;
    /**
     * Static reference to the latest created or resumed instance, reassigned in both onCreate and
     * onResume.
     */
    public static Activity activity;
    private MyPagerAdapter myPagerAdapter;
    /**
     * SCANQR_RESULT_CODE and the two codes below are matched in onActivityResult; SEND_ADDROBOT is
     * also the request code used by goNext.
     */
    private int SCANQR_RESULT_CODE = 101;
    private int ADD_ROBOT_CODE = 102;
    private int SEND_ADDROBOT = 103;
    private UserComponent userComponent;
    @Inject
    MainPresenter mPresenter;
    @Inject
    MySelfInfo mySelfInfo;
    @Inject
    MyRobotInfo myRobotInfo;

    @Inject
    CommunicateMsgSendCenter communicateMsgSendCenter;

    @Inject
    CommunicateMsgRecvCenter msgRecvCenter;

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, MainActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("run", "MainA onCreate start  savedInstanceState is" + savedInstanceState);
        setContentView(R.layout.activity_main);
        // bind must follow setContentView so the views exist. Injection must come before
        // initPresenter, because mPresenter stays null until inject runs.
        ButterKnife.bind(this);
        initializeInjector();
        mPresenter.initPresenter(this, this);

        // Reminders held on mySelfInfo are handed to the presenter once the screen is created; a
        // null value means nothing is pending.
        EventAlarmRemind eventAlarmRemind = mySelfInfo.getEventAlarmRemind();
        if (null != eventAlarmRemind) {
            mPresenter.handleEventAlarmRemind(eventAlarmRemind);
        }

        EventScheduleRemind scheduleRemind = mySelfInfo.getPendingScheduleRemind();
        if (null != scheduleRemind) {
            mPresenter.handleEventScheduleRemind(scheduleRemind);
        }

        // Paging is turned off on the custom pager; pages change only through setCurrentItem calls
        // such as those in onClick.
        pager.setPagingEnabled(false);
        myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        pager.setAdapter(myPagerAdapter);
        // ViewPager keeps this many pages alive on each side of the current one. With four tabs
        // the farthest page is three away, so every page stays created.
        pager.setOffscreenPageLimit(4);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentindex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // A fragment already in the container, for example one restored by the FragmentManager, is
        // reused. A new one is added only when none is found, so the container never holds a
        // duplicate.
        conversationFragment = (ConversationFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_contain);
        activity = this;
        if (conversationFragment == null) {
            conversationFragment = new ConversationFragment();
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.fragment_contain, conversationFragment).commit();
        }
        changeMessageIcon();
        pager.setCurrentItem(currentindex, false);
        // Starts the VIDEO collection event to match page 0, the page shown at first.
        MultiPageCollector.sendBeginEvent(this, new CollectEvent(0, IEventCode.ZallabexEvent.VIDEO));
    }

    /**
     * Order matters: the page is switched first, then resetTabBtn ends the previous collection
     * event, then the chosen setXxxSelect begins the new one.
     */
    @OnClick({R.id.id_tab_bottom_shipin, R.id.id_tab_bottom_album, R.id.id_tab_bottom_discovery, R.id.id_tab_bottom_me})
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.id_tab_bottom_shipin:
                pager.setCurrentItem(0, false);
                resetTabBtn();
                setVideoSelect(true);
                // The video tab refreshes the adapter only while the NIM client reports LOGINED.
                if(NIMClient.getStatus() == StatusCode.LOGINED) {
                    myPagerAdapter.pressRefresh();
                }
                break;
            case R.id.id_tab_bottom_album:
                pager.setCurrentItem(1, false);
                resetTabBtn();
                setAlbumSelect(true);
                break;
            case R.id.id_tab_bottom_discovery:
                pager.setCurrentItem(2, false);
                resetTabBtn();
                setDiscoverySelect(true);
                break;
            case R.id.id_tab_bottom_me:
                pager.setCurrentItem(3, false);
                resetTabBtn();
                setMeSelect(true);
                break;
            default:
                break;
        }

    }

    /**
     * Styles every tab as unselected and ends the last collection event. Callers must select a tab
     * afterwards, or no event is running.
     */
    protected void resetTabBtn() {
        setVideoSelect(false);
        setAlbumSelect(false);
        setDiscoverySelect(false);
        setMeSelect(false);
        MultiPageCollector.sendEndLastEvent(this);
    }

    /**
     * Looks up the tab's icon and label by their own IDs on each call. Selecting swaps in the
     * highlighted icon and marker color, prepares the adapter's video item, and begins the VIDEO
     * event. Deselecting only restores the normal icon and color.
     */
    private void setVideoSelect(boolean ischeck) {
        ImageButton mTabBtnVideo = (ImageButton) findViewById(R.id.btn_tab_bottom_shipin);
        TextView mTvTabBtnVideo = (TextView) findViewById(R.id.text_tab_bottom_shipin);
        if (ischeck) {
            mTabBtnVideo.setImageResource(R.mipmap.tabbar_video_down);
            mTvTabBtnVideo.setTextColor(getResources().getColor(R.color.marker_color));
            myPagerAdapter.initVideoItem();
            MultiPageCollector.sendBeginEvent(this, new CollectEvent(0, IEventCode.ZallabexEvent.VIDEO));
        } else {
            mTabBtnVideo.setImageResource(R.mipmap.tabbar_video_normal);
            mTvTabBtnVideo.setTextColor(getResources().getColor(R.color.divier));
        }
    }

    /**
     * Same steps as setVideoSelect for the album tab, with the ALBUM event.
     */
    private void setAlbumSelect(boolean ischeck) {
        ImageButton mTabBtnAlbum = (ImageButton) findViewById(R.id.btn_tab_bottom_album);
        TextView mTvTabBtnAlbum = (TextView) findViewById(R.id.text_tab_bottom_album);
        if (ischeck) {
            mTabBtnAlbum.setImageResource(R.mipmap.tabbar_photo_down);
            mTvTabBtnAlbum.setTextColor(getResources().getColor(R.color.marker_color));
            myPagerAdapter.initAlbumItem();
            MultiPageCollector.sendBeginEvent(this, new CollectEvent(0, IEventCode.ZallabexEvent.ALBUM));
        } else {
            mTabBtnAlbum.setImageResource(R.mipmap.tabbar_photo_normal);
            mTvTabBtnAlbum.setTextColor(getResources().getColor(R.color.divier));
        }
    }

    /**
     * Same steps as setVideoSelect for the discovery tab, with the DISCOVER event.
     */
    private void setDiscoverySelect(boolean ischeck) {
        ImageButton mTabBtnDiscovery = (ImageButton) findViewById(R.id.btn_tab_bottom_discovery);
        TextView mTvTabBtnDiscovery = (TextView) findViewById(R.id.text_tab_bottom_discovery);
        if (ischeck) {
            mTabBtnDiscovery.setImageResource(R.mipmap.tabbar_discovery_down);
            mTvTabBtnDiscovery.setTextColor(getResources().getColor(R.color.marker_color));
            myPagerAdapter.initDiscoveryItem();
            MultiPageCollector.sendBeginEvent(this, new CollectEvent(0, IEventCode.ZallabexEvent.DISCOVER));
        } else {
            mTabBtnDiscovery.setImageResource(R.mipmap.tabbar_discovery_normal);
            mTvTabBtnDiscovery.setTextColor(getResources().getColor(R.color.divier));
        }
    }

    /**
     * Same steps as setVideoSelect for the me tab, with the MY event.
     */
    private void setMeSelect(boolean ischeck) {
        ImageButton mTabBtnMe = (ImageButton) findViewById(R.id.btn_tab_bottom_me);
        TextView mTvTabBtnMe = (TextView) findViewById(R.id.text_tab_bottom_me);
        if (ischeck) {
            mTabBtnMe.setImageResource(R.mipmap.tabbar_me_down);
            mTvTabBtnMe.setTextColor(getResources().getColor(R.color.marker_color));
            myPagerAdapter.initMeItem();
            MultiPageCollector.sendBeginEvent(this, new CollectEvent(0, IEventCode.ZallabexEvent.MY));
        } else {
            mTabBtnMe.setImageResource(R.mipmap.tabbar_me_normal);
            mTvTabBtnMe.setTextColor(getResources().getColor(R.color.divier));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        Log.d("run", "MainA onSaveInstanceState");
        // The index is written before super so it is in the bundle when the framework saves state.
        outState.putInt(key, currentindex);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        Log.d("run", "MainA onRestoreInstanceState");

        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        Log.d("run", "MainA onDestroy");
        // The presenter is torn down before super.onDestroy, and the receive center stops
        // listening after it.
        mPresenter.onDestroy();
        super.onDestroy();
        msgRecvCenter.stopListen();
    }

    @Override
    protected void onStop() {
        Log.d("run", "MainA onStop");
        mPresenter.onStop();
        super.onStop();
    }

    /**
     * Handles results from the QR scan and the add-robot screens. A scan result must contain only
     * ASCII letters and digits, or an error toast is shown.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SCANQR_RESULT_CODE) {
            if (resultCode == RESULT_OK) {
                Bundle bundle = data.getExtras();
                String sresult = bundle.getString("result");
                final String pattern = "^[\\da-zA-Z]*$";
                if (!sresult.matches(pattern)) {
                    Toast.makeText(getApplicationContext(), "无效二维码", Toast.LENGTH_SHORT).show();
                } else {
                    // Non-numeric codes lose every lowercase 'a' and numeric ones keep their
                    // value; both are then left-padded with '0' to six characters. For example
                    // "a12b" becomes "12b" and then "00012b", "123" becomes "000123", and
                    // "1234567" stays as it is.
                    if(!Util.isNumeric(sresult)) {
                        sresult = sresult.replaceAll("a","");
                        sresult = String.format("%6s", sresult).replaceAll("\\s", "0");
                    }
                    else{
                        sresult = String.format("%6s", sresult).replaceAll("\\s", "0");
                    }
                    Toast.makeText(this, sresult, Toast.LENGTH_SHORT).show();
                    // A number already known to myRobotInfo only shows a toast; otherwise the
                    // presenter looks the robot up.
                    if (myRobotInfo.isExistRobot(sresult)) {
                        Toast.makeText(getApplicationContext(), "机器人已存在", Toast.LENGTH_SHORT).show();
                    } else {
                        mPresenter.getRobotInfo(sresult);
                    }
                }
            }
        }else if(requestCode == SEND_ADDROBOT || requestCode == ADD_ROBOT_CODE) {
            // Both add-robot request codes share this branch and show a waiting toast only on
            // RESULT_OK.
            if(resultCode == RESULT_OK){
                Toast.makeText(this, "等待对方验证通过", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onResume() {
        Log.d("run", "MainA onResume");
        mPresenter.onResume();
        super.onResume();
        activity = this;
    }

    /**
     * Back is always consumed, since flage stays true. It goes to the adapter when album mode is
     * off. Otherwise it hides a visible conversation container, or moves the task to the
     * background. Other keys go to super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flage = true;
        Log.d(TAG, "keyDown" + keyCode);
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            if (!albumIscheck) {
                myPagerAdapter.handelback();
            } else {
                if (mbshowfragment) {
                    mbshowfragment = !mbshowfragment;
                    // mbshowfragment has just been flipped to false, so this always sets the
                    // container INVISIBLE.
                    findViewById(R.id.fragment_contain).setVisibility(mbshowfragment ? View.VISIBLE : View.INVISIBLE);
                } else {
                    moveTaskToBack(true);
                }
            }
        } else {
            flage = super.onKeyDown(keyCode, event);
        }
        return flage;
    }


    /**
     * Returns null until onCreate has run initializeInjector.
     */
    @Override
    public UserComponent getComponent() {
        return userComponent;
    }

    /**
     * Initializes the injector
     */
    private void initializeInjector() {
        // The component is built from the application component and the activity module, is kept
        // for getComponent, and injects this activity's @Inject fields.
        this.userComponent = DaggerUserComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .userModule(new UserModule(-1))
                .build();
        this.userComponent.inject(this);
    }

    @Override
    public void showError(String err) {
        Toast.makeText(this, err, Toast.LENGTH_SHORT).show();

    }

    @Override
    public void goNext(RobotByNumBean.DataBean robotinfo) {
        Bundle bundle = new Bundle();
        bundle.putString("robot_id", robotinfo.getRID());
        bundle.putString("robot_face_url", robotinfo.getPortrait());
        bundle.putString("robot_name", robotinfo.getRobotname());
        bundle.putString("robot_num", robotinfo.getRID());
        bundle.putString("admin_phone", robotinfo.getPhone());
        bundle.putString("robot_group_id", robotinfo.getTid());
        Navigator.navigateToCaptureAddRobotidActivityForResult(this, SEND_ADDROBOT, bundle);
    }

    @Override
    public void changeMessageIcon() {

    }

    /**
     * Delegates to the pager adapter.
     */
    @Override
    public void refresh() {
        myPagerAdapter.refresh();
    }

    /**
     * Stores the flag used by onKeyDown and shows or hides the bottom bar and its divider
     * together; GONE also frees their layout space.
     */
    @Override
    public void setlayout(boolean ischecked) {
        this.albumIscheck = ischecked;
        if (ischecked) {
            findViewById(R.id.main_divier).setVisibility(View.VISIBLE);
            mbottom.setVisibility(View.VISIBLE);
        } else {
            mbottom.setVisibility(View.GONE);
            findViewById(R.id.main_divier).setVisibility(View.GONE);
        }

    }

    //管理fragment的显示
    @Override
    public void showConversation() {
        // Only visibility changes here; mbshowfragment is not updated.
        findViewById(R.id.fragment_contain).setVisibility(View.VISIBLE);
    }

    @Override
    public void hideConversation() {
        // INVISIBLE hides the container but keeps its layout space.
        findViewById(R.id.fragment_contain).setVisibility(View.INVISIBLE);
    }
}

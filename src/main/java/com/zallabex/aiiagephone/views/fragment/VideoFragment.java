/*
 * Shows the user's robots as pages in a ViewPager, with a row of dot buttons marking the selected
 * page, and starts a call or a look session with the selected robot. The presenter receives this
 * view and answers through showRobotList. That method rebuilds the dots, restores the page stored
 * in MyRobotInfo and sets mrobotInfoJson, the robot the call buttons use. onPageSelected keeps
 * that field, the stored position and the highlighted dot in step as the user swipes. An
 * online-status observer, registered in onCreate and removed in onDestroy, updates the title and
 * status label and asks the presenter to log in again.
 */
package com.zallabex.aiiagephone.views.fragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zallabex.aiiagephone.R;
import com.zallabex.aiiagephone.di.components.UserComponent;
import com.zallabex.aiiagephone.helper.GlobalEventHandlerCenter;
import com.zallabex.aiiagephone.presenters.RobotListViewPresent;
import com.zallabex.aiiagephone.utils.Navigator;
import com.zallabex.aiiagephone.views.activity.MainActivity;
import com.zallabex.aiiagephone.views.adapters.MyRobotViewPagerAdapter;
import com.zallabex.aiiagephone.views.viewinterface.RobotListView;
import com.zallabex.common.utils.events.EventShowConversation;
import com.zallabex.common.utils.rxbus.RxBus;
import com.zallabex.data.communication.CommunicateMsgRecvCenter;
import com.zallabex.data.communication.CommunicateMsgSendCenter;
import com.zallabex.data.entities.MyRobotInfo;
import com.zallabex.data.entities.MySelfInfo;
import com.zallabex.data.entities.RobotStateInfo;
import com.zallabex.data.entities.UpdataInfo;
import com.zallabex.data.jsonodata.bean.RobotInfoBean;
import com.zallabex.data.repository.repository.DataRepositoryClient;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;

public class VideoFragment extends BaseFragment implements RobotListView {

    private View view;
    private boolean unConnectNet = false;
    /**
     * Application context, set in onCreateView; initViewTitle skips the animation while it is
     * still null.
     */
    private Context ctx;
    private Bitmap bitmap;
    private MyRobotViewPagerAdapter mAdapter;
    /**
     * Index of the selected page, copied into myRobotInfo so the same robot can be reselected
     * after the list is reloaded.
     */
    private int position = 0;
    /**
     * Robot of the selected page. It stays null until a non-empty list is shown, and while null
     * the call and look buttons do nothing past the login check.
     */
    private RobotInfoBean mrobotInfoJson;
    private int SCANQR_RESULT_CODE = 101;
    private int ADD_ROBOT_CODE = 102;

    @Inject
    MyRobotInfo myRobotInfo;

    @BindView(R.id.pager_robot)
    ViewPager pager;

    @Inject
    RobotListViewPresent mRobotListViewPresent;

    @BindView(R.id.fragment_call)
    LinearLayout callLayout;

    @BindView(R.id.rl_xiaowu)
    RelativeLayout rlXiaowu;

    @BindView(R.id.pointlayout)
    LinearLayout mNumLayout;
    @Inject
    RxBus mRxBus;

    /**
     * Dot currently drawn as point_in, kept so the next selection can turn it back to point_out.
     */
    ImageButton mPreSelectedBt;

    /**
     * Copy of the last non-empty robot list; a page index is used both as an index into this list
     * and as the child index in mNumLayout.
     */
    private List<RobotInfoBean> mrobotList = new ArrayList<RobotInfoBean>();

    @BindView(R.id.video_new_message)
    Button videoNewMessage;

    @BindView(R.id.robot_title_bar)
    RelativeLayout robotTitleBar;
    @BindView(R.id.status_desc_label)
    TextView statusDescLabel;
    @BindView(R.id.robot_title)
    TextView robotTitle;

    @Inject
    MySelfInfo mySelfInfo;

    @Inject
    UpdataInfo updataInfo;
    @Inject
    CommunicateMsgSendCenter communicateMsgSendCenter;
    @Inject
    CommunicateMsgRecvCenter msgRecvCenter;

    @Inject
    GlobalEventHandlerCenter globalEventHandlerCenter;

    @Inject
    RobotStateInfo robotStateInfo;
    @Inject
    DataRepositoryClient dataRepositoryClient;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.d("run", "VideoF onCreate");
        super.onCreate(savedInstanceState);
        // Registered in onCreate rather than onCreateView, so one observer lives for the whole
        // fragment instance, paired with the removal in onDestroy.
        initAuthStateListen();
    }

    @Override
    public void onResume() {
        Log.d("run", "VideoF onResume");
        super.onResume();
        // The title bar slides in from the top each time the fragment resumes, not only on first
        // creation.
        initViewTitle();
    }

    @Override
    public void onDestroy() {
        Log.d("run", "VideoF onDestroy");
        uninitAuthStateListen();
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_robot, container, false);
        // Binding must come before initViewPager and changeMessageIcon, which use pager,
        // mNumLayout and videoNewMessage.
        ButterKnife.bind(this, view);
        ctx = getActivity().getApplicationContext();
        // Fills the @Inject fields; the presenter, myRobotInfo, mRxBus and the message centers are
        // null before this line.
        getComponent(UserComponent.class).inject(this);

        initViewPager();
        // The view is handed to the presenter before getRobotData, which reports back through
        // showRobotList.
        mRobotListViewPresent.setmRobotListView(this);
        mRobotListViewPresent.getRobotData();

        changeMessageIcon();
        updataInfo.checkVersion();
        return view;
    }

    public void refresh() {
        mRobotListViewPresent.getRobotDataFromNet();
    }

    public void pressRefresh() {
        mRobotListViewPresent.refreshRobotDataFromNet();
    }

    /**
     * Uses the non-short-circuit &, so both null checks are evaluated; the animation runs only
     * when both the title bar and ctx are set.
     */
    public void initViewTitle() {
        if ((robotTitleBar != null) & (ctx != null)) {

            Animation animation = AnimationUtils.loadAnimation(ctx, R.anim.slide_in_top);
            robotTitleBar.startAnimation(animation);
        }


    }

    /**
     * The adapter is created once and handed to each new pager; a listener is added on every call.
     */
    private void initViewPager(){
        // The adapter survives view recreation, so a pager from a later onCreateView gets the same
        // adapter instance.
        if(mAdapter == null){
            mAdapter = new MyRobotViewPagerAdapter(getChildFragmentManager());
        }
        pager.setAdapter(mAdapter);
        // Keeps two pages on each side of the current one alive instead of the default one.
        pager.setOffscreenPageLimit(2);
        pager.addOnPageChangeListener( new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int page) {
                // The page number indexes mrobotList directly; showRobotList gives the adapter
                // this same list, so the counts match.
                mrobotInfoJson = mrobotList.get(page);
                position = page;
                // Stored in myRobotInfo so showRobotList can return to this page after the next
                // reload.
                myRobotInfo.setPosition(position);
                if(mPreSelectedBt != null){
                    mPreSelectedBt.setImageResource(R.mipmap.point_out);
                }
                // Dot i belongs to page i, because showRobotList adds one dot per robot in list
                // order.
                ImageButton currentBt = (ImageButton) mNumLayout.getChildAt(page) ;
                currentBt.setImageResource(R.mipmap.point_in);
                mPreSelectedBt = currentBt;

            }

            @Override
            public void onPageScrolled(int page, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
    }

    @OnClick({R.id.iv_xiaowu, R.id.robot_callout, R.id.robot_look, R.id.video_new_message})
    public void onClick(View v) {
        // One handler serves the four ids bound to onClick; any other id falls through and does
        // nothing.
        switch (v.getId()) {
            case R.id.iv_xiaowu:
                showdialog_er_or_input();
                break;
            case R.id.video_new_message:
                // The static flag is set before changeMessageIcon and before EventShowConversation
                // is posted on the bus.
                MainActivity.mbshowfragment = true;
                changeMessageIcon();
                mRxBus.send(new EventShowConversation());
                break;
            case R.id.robot_callout: {
                // When the chat SDK is not in the LOGINED state, the button only shows a toast and
                // starts nothing.
                if(NIMClient.getStatus() != StatusCode.LOGINED) {
                    Toast.makeText(getActivity(), getString(R.string.net_connect_failed), Toast.LENGTH_SHORT).show();
                }
                else {
                    Bundle bundle = new Bundle();
                    bundle.putString("user_id", mySelfInfo.getId());
                    // If no robot is selected or it has no name, only the user id is put in the
                    // bundle and no screen is opened.
                    if (mrobotInfoJson != null && mrobotInfoJson.getRobotname() != null) {
                        bundle.putString("robot_name", mrobotInfoJson.getRobotname());
                        bundle.putString("robot_face_url", mrobotInfoJson.getPortrait());
                        // The RID string is parsed twice and used as both room number and robot
                        // id; for example "1024" gives 1024 for both. A non-numeric RID throws
                        // NumberFormatException.
                        bundle.putInt("user_room_num", Integer.parseInt((mrobotInfoJson.getRID())));
                        bundle.putInt("robot_id", Integer.parseInt((mrobotInfoJson.getRID())));

                        // This bundle differs from the one for robot_look only in is_callout: 1
                        // here, 0 there.
                        bundle.putInt("is_callout", 1);
                        // The user is marked as calling before the capture screen is opened.
                        mySelfInfo.setIscalling(true);
                        Navigator.navigateToCaptureCalloutActivity(getActivity(), bundle);
                    }
                }
                break;
            }
            case R.id.robot_look: {
                if(NIMClient.getStatus() != StatusCode.LOGINED) {
                    Toast.makeText(getActivity(), getString(R.string.net_connect_failed), Toast.LENGTH_SHORT).show();
                }
                else{
                    Bundle mBundle = new Bundle();
                    mBundle.putString("user_id", mySelfInfo.getId());
                    if (mrobotInfoJson != null && mrobotInfoJson.getRobotname() != null) {
                        mBundle.putString("robot_name", mrobotInfoJson.getRobotname());
                        mBundle.putString("robot_face_url", mrobotInfoJson.getPortrait());
                        mBundle.putInt("user_room_num", Integer.parseInt((mrobotInfoJson.getRID())));
                        mBundle.putInt("robot_id", Integer.parseInt((mrobotInfoJson.getRID())));

                        mBundle.putInt("is_callout", 0);
                        mySelfInfo.setIscalling(true);
                        Navigator.navigateToCaptureCalloutActivity(getActivity(), mBundle);
                    }
                }
                break;
            }
        }
    }

    /**
     * 显示加号跳窗
     */
    private void showdialog_er_or_input() {
        // A bottom-anchored dialog with two choices for adding a robot: scan a QR code or type a
        // robot id.
        final Dialog dialog = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.showdialog_er_or_input, null);
        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // With BOTTOM gravity, y is an offset from the bottom edge, so the sheet sits 20 pixels
        // above it.
        lp.y = 20; // 新位置Y坐标

        dialogWindow.setAttributes(lp);
        dialog.show();
        TextView tv_add_qrcode = (TextView) inflate.findViewById(R.id.tv_add_qrcode);
        tv_add_qrcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("result","");
                // SCANQR_RESULT_CODE (101) is passed as the request code for the scan screen; the
                // input screen below gets ADD_ROBOT_CODE (102).
                Navigator.navigateToCaptureQRActivityForResult(getActivity(), SCANQR_RESULT_CODE, bundle);
                dialog.dismiss();
            }
        });
        TextView tv_add_robotid = (TextView) inflate.findViewById(R.id.tv_add_robotid);
        tv_add_robotid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.navigateToCaptureInputRobotidActivityForResult(getActivity(), ADD_ROBOT_CODE);
                dialog.dismiss();
            }
        });
    }

    /** RobotListView begin **/

    @Override
    public void showRobotList(List<RobotInfoBean> arrrobotlist) {
        // A null list and an empty list both go to the else branch, which shows the empty-state
        // layout.
        if (arrrobotlist != null && !arrrobotlist.isEmpty()) {

            // The entries are copied into the fragment's own list, so the adapter and page indices
            // do not depend on the list the caller passed.
            mrobotList.clear();
            mrobotList.addAll(arrrobotlist);

            Log.w("lost","  setVisibility gone");
            // The dots are rebuilt from scratch, so their count always equals the list size.
            mNumLayout.removeAllViews();
            // 动态添加点
            for(int i=0; i<arrrobotlist.size(); i++)
            {
                Log.w("lost","  mNumLayout  arrrobotlist " + arrrobotlist.size());
            	ImageButton bt = new ImageButton(ctx);
            	// The bitmap is decoded only to size the dot. The button is three times the image
            	// size, so an 8x8 image gives a 24x24 button with the image centered.
            	bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.point_out );
            	bt.setLayoutParams(new ViewGroup.LayoutParams(bitmap.getWidth() * 3, bitmap.getHeight() * 3));
             	bt.setImageResource(R.mipmap.point_out);
             	bt.setScaleType(ImageView.ScaleType.CENTER);
             	// Color 0 is fully transparent, removing the default button background.
             	bt.setBackgroundColor(0);
             	mNumLayout.addView(bt);
            }

            // With a single robot the dot row is hidden, because there is nothing to switch
            // between.
            if (arrrobotlist.size() == 1){
                mNumLayout.setVisibility(View.GONE);
            } else {
                mNumLayout.setVisibility(View.VISIBLE);
            }

            rlXiaowu.setVisibility(View.GONE);
            callLayout.setVisibility(View.VISIBLE);

            // The pages are set first, so that the pager can move to the stored robot's page.
            if(mAdapter != null) {
                mAdapter.setList(mrobotList);
                mAdapter.notifyDataSetChanged();
            }

            // The stored position is clamped: if it was 3 and only 2 robots come back, the last
            // index, 1, is selected instead.
            position = myRobotInfo.getPosition();
            ImageButton currentBt;
            if(position >= mrobotList.size())
            {
                mrobotInfoJson = mrobotList.get(mrobotList.size()-1);
                currentBt = (ImageButton) mNumLayout.getChildAt(mrobotList.size()-1) ;
                pager.setCurrentItem(mrobotList.size()-1);
            } else {
                mrobotInfoJson = mrobotList.get(position);
                currentBt = (ImageButton) mNumLayout.getChildAt(position) ;
                pager.setCurrentItem(position);
            }

            // The highlighted dot is recorded so that onPageSelected can reset it on the next
            // swipe.
            if(currentBt != null){
                currentBt.setImageResource(R.mipmap.point_in);
                mPreSelectedBt = currentBt;
            }

            // After the local list is shown, a refresh from the network is requested.
            mRobotListViewPresent.refreshRobotDataFromNet();


        } else {
              // Empty state: shows rlXiaowu, hides the call controls and clears both the adapter
              // pages and the dots.
              rlXiaowu.setVisibility(View.VISIBLE);
              callLayout.setVisibility(View.GONE);
              mAdapter.setList(null);
              mAdapter.notifyDataSetChanged();
              mNumLayout.removeAllViews();
        }
    }

    @Override
    public void showError(String strError) {
        Toast.makeText(getActivity(), strError, Toast.LENGTH_SHORT).show();
    }
    /** RobotListView end **/

    @Override
    public void changeMessageIcon() {
        // Subscribes to the unread system-message count: the icon becomes message_in for a count
        // above 0 and message otherwise.
        communicateMsgSendCenter.getSysMsgUnreadCount()
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer unReadCount) {
                        if(unReadCount > 0) {
                            videoNewMessage.setBackgroundResource(R.mipmap.message_in);
                        }
                        else
                        {
                            videoNewMessage.setBackgroundResource(R.mipmap.message);
                        }
                    }
                });
        videoNewMessage.invalidate();
    }


    /**
     * 云信状态监听
     */
    private void initAuthStateListen (){
        // true registers the callback and false in uninitAuthStateListen removes it; both use the
        // same field instance, so the removal matches the registration.
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(authStatusCallback,true);
    }

    private void uninitAuthStateListen (){
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(authStatusCallback,false);
    }

    Observer<StatusCode> authStatusCallback = new Observer<StatusCode>() {
        @Override
        public void onEvent(StatusCode status) {
            Log.i("Phone_Robot","User status changed to: " + status);
            // Statuses for which wontAutoLogin is true are ignored, leaving the label and title as
            // they were last set.
            if (!status.wontAutoLogin()) {
                switch (status){
                    // CONNECTING, LOGINING and NET_BROKEN each show the status label with their
                    // own text and switch the title to the offline string.
                    case CONNECTING:
                        statusDescLabel.setVisibility(View.VISIBLE);
                        statusDescLabel.setText(R.string.nim_status_connecting);
                        robotTitle.setText(R.string.remote_video_unnet);
                        break;
                    case LOGINING:
                        statusDescLabel.setVisibility(View.VISIBLE);
                        statusDescLabel.setText(R.string.nim_status_logining);
                        robotTitle.setText(R.string.remote_video_unnet);
                        break;
                    case NET_BROKEN:
                        statusDescLabel.setVisibility(View.VISIBLE);
                        statusDescLabel.setText(R.string.no_net);
                        robotTitle.setText(R.string.remote_video_unnet);

                        // Clears the relogin flag so the next online status triggers
                        // reLoginZallabexServer again.
                        mySelfInfo.setRelogin(false);
                        break;
                    // UNLOGIN leaves the UI alone and only asks the presenter to log in to all
                    // servers again.
                    case UNLOGIN:
                    	mRobotListViewPresent.reLoginAllServer();
                        break;
                    // Any other status, LOGINED for example, hides the label and restores the
                    // title. It logs in to the server again only while the relogin flag is false.
                    default:
                    	statusDescLabel.setVisibility(View.GONE);
                        robotTitle.setText(R.string.remote_video);
                        if (!mySelfInfo.isRelogin()) {
                       	 mRobotListViewPresent.reLoginZallabexServer();
                        }
                        break;
                }
            }
        }
    };

}

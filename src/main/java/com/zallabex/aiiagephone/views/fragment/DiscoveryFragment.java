/*
 * Shows the Discovery screen and sends each tapped entry to the screen that handles it.
 * onCreateView inflates the layout, binds its views and injects the robot info and presenter. It
 * then shows the function-show panel when the market flag says so, and onResume repeats that
 * check. For every robot-bound entry, onClick calls getRobotListCache and then either opens the
 * target screen directly with the single robot, or opens a robot picker that is told by an int
 * flag where to go next. The context field is set in onCreateView, and both onClick and
 * initViewTitle depend on it.
 */
package com.zallabex.aiiagephone.views.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zallabex.aiiagephone.R;
import com.zallabex.aiiagephone.di.components.UserComponent;
import com.zallabex.aiiagephone.presenters.DiscoveryPresenter;
import com.zallabex.aiiagephone.views.activity.AlarmActivity;
import com.zallabex.aiiagephone.views.activity.FunctionShowActivity;
import com.zallabex.aiiagephone.views.activity.GenerateActivity;
import com.zallabex.aiiagephone.views.activity.KnownPeopleAskActivity;
import com.zallabex.aiiagephone.views.activity.MusicControlActivity;
import com.zallabex.aiiagephone.views.activity.RobotSelectActivity;
import com.zallabex.aiiagephone.views.activity.ScheduleMainActivity;
import com.zallabex.aiiagephone.views.activity.StoryControlActivity;
import com.zallabex.aiiagephone.views.viewinterface.DiscoveryView;
import com.zallabex.data.entities.MyRobotInfo;
import com.zallabex.data.jsonodata.bean.RobotInfoBean;

import javax.inject.Inject;

/**
 * Discovery main fragment with entries for remote talk, alarm, schedule, known people ask,
 * music control, story control and function show.
 */
public class DiscoveryFragment extends BaseFragment implements DiscoveryView{

    private final static String TAG=DiscoveryFragment.class.getName();
    @Inject
    MyRobotInfo myRobotInfo;
    @Inject
    DiscoveryPresenter discoveryPresenter;
    @BindView(R.id.anim_container)
    LinearLayout animContainer;
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.ll_main_title)
    LinearLayout llMainTitle;
    @BindView(R.id.fragmentDiscovery_function_show)
    RelativeLayout rLFunctionShow;
    /**
     * Set from getActivity in onCreateView and null until then, so onClick and initViewTitle need
     * the view to have been created first.
     */
    private Context context;

    private View view;

    // "toFlag" values telling RobotSelectActivity which screen to open after selection
    private final int toGenerateActivityFlag = 0;
    private final int toAlarmActivityFlag = 1;
    private final int toKnownPeopleAskActivityFlag = 2;
    private final int toMusicControlActivityFlag = 3;
    private final int toStoryControlActivityFlag = 4;
    private final int toScheduleActivity = 5;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.d("run","DiscoveryF onCreate");
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d("run","DiscoveryF onCreateView");
        // Inflated without a parent, so the root comes back unattached and its own XML layout
        // params are not applied. The framework attaches the returned view to the container.
        view = LayoutInflater.from(this.getActivity()).inflate(R.layout.fragment_discovery, null);

        // Binding must come before the lines below that touch mainTitle and rLFunctionShow.
        // Injection must come before any use of myRobotInfo.
        ButterKnife.bind(this,view);
        getComponent(UserComponent.class).inject(this);

        mainTitle.setText(R.string.discovery);

        context = getActivity();

        // getMarketFlagCache is called before isMarketShowFlag is read. The panel is only ever
        // made visible, here or in onResume, and never hidden, so once shown it stays shown for
        // the life of this view.
        myRobotInfo.getMarketFlagCache();
        if(myRobotInfo.isMarketShowFlag()){
            rLFunctionShow.setVisibility(View.VISIBLE);
        }
        return view;
    }

    @Override
    public void onDestroy() {
        Log.d("run","DiscoveryF onDestroy");
        super.onDestroy();
    }

    /**
     * Plays the entrance animations: the title bar slides in from the top, and the children of
     * animContainer slide in from the left in child order. Uses the context field, so it must run
     * after onCreateView.
     */
    public void initViewTitle() {
        //title part
        Animation animation = AnimationUtils.loadAnimation(context,R.anim.slide_in_top);
        llMainTitle.startAnimation(animation);

        animContainer.setVisibility(View.GONE);
        animContainer.setVisibility(View.VISIBLE);
        LayoutAnimationController lac = new LayoutAnimationController(
                AnimationUtils.loadAnimation(context, R.anim.slide_in_from_left));
        // ORDER_NORMAL animates the children from first to last. With the controller's default
        // delay of half the animation's duration, each child starts midway through the previous
        // child's slide.
        lac.setOrder(LayoutAnimationController.ORDER_NORMAL);
        animContainer.setLayoutAnimation(lac);
    }

    @Override
    public void onResume() {
        Log.d("run","DiscoveryF onResume");
        // Repeats the market flag check from onCreateView so that a flag set while the fragment
        // was away shows the panel on return.
        myRobotInfo.getMarketFlagCache();
        if(myRobotInfo.isMarketShowFlag()){
            rLFunctionShow.setVisibility(View.VISIBLE);
        }

        super.onResume();
    }

    @Override
    public void onStart() {
        Log.d("run","DiscoveryF onStart");
        super.onStart();

    }

    @Override
    public void onStop() {
        Log.d("run","DiscoveryF onStop");
        super.onStop();

    }

    /**
     * One handler serves all seven entries and dispatches on the clicked view's id. Any other id
     * falls to default and does nothing.
     */
    @OnClick({R.id.fragmentDiscovery_remote_talk,R.id.fragmentDiscovery_alarm,R.id.fragmentDiscovery_schedule
            ,R.id.fragmentDiscovery_known_people_ask,R.id.fragmentDiscovery_music_control
            ,R.id.fragmentDiscovery_story_control,R.id.fragmentDiscovery_function_show})
    public void onClick(View view) {
        Intent intent = null;
        Bundle bundle = null;
        switch (view.getId())
        {
            case R.id.fragmentDiscovery_remote_talk:
                // The size check below passes only for exactly one robot. A size of 1 is at most 1
                // and not empty, so that robot goes straight to GenerateActivity. With 0 robots,
                // or with 2 or more, control goes to RobotSelectActivity instead.
                myRobotInfo.getRobotListCache();
                if((myRobotInfo.getArrRobotInfoBean().size()<=1)&&(!myRobotInfo.getArrRobotInfoBean().isEmpty())){
                    RobotInfoBean robotInfo = myRobotInfo.getArrRobotInfoBean().get(0);
                    intent = GenerateActivity.getCallingIntent(context);
                    Bundle args = new Bundle();
                    // The chosen robot travels as a Serializable under the key ROBOT_INFO, the
                    // same key every robot-bound entry uses.
                    args.putSerializable("ROBOT_INFO",robotInfo);
                    intent.putExtras(args);
                    context.startActivity(intent);
                }else{
                    intent = RobotSelectActivity.getCallingIntent(context);
                    bundle = new Bundle();
                    // The picker gets no robot, only flag 0 naming GenerateActivity as the
                    // destination.
                    bundle.putInt("toFlag",toGenerateActivityFlag);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;
            // Same single-robot test as remote talk, with AlarmActivity as the direct target and
            // flag 1 for the picker.
            case R.id.fragmentDiscovery_alarm:
                myRobotInfo.getRobotListCache();
                if((myRobotInfo.getArrRobotInfoBean().size()<=1)&&(!myRobotInfo.getArrRobotInfoBean().isEmpty())){
                    RobotInfoBean robotInfo = myRobotInfo.getArrRobotInfoBean().get(0);
                    intent = AlarmActivity.getCallingIntent(context);
                    Bundle args = new Bundle();
                    args.putSerializable("ROBOT_INFO",robotInfo);
                    intent.putExtras(args);
                    context.startActivity(intent);
                }else{
                    intent = RobotSelectActivity.getCallingIntent(context);
                    bundle = new Bundle();
                    bundle.putInt("toFlag",toAlarmActivityFlag);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;
            // Same pattern, with ScheduleMainActivity as the direct target and flag 5 for the
            // picker.
            case R.id.fragmentDiscovery_schedule:
                myRobotInfo.getRobotListCache();
                if((myRobotInfo.getArrRobotInfoBean().size()<=1)&&(!myRobotInfo.getArrRobotInfoBean().isEmpty())){
                    RobotInfoBean robotInfo = myRobotInfo.getArrRobotInfoBean().get(0);
                    intent = ScheduleMainActivity.getCallingIntent(context);
                    Bundle args = new Bundle();
                    args.putSerializable("ROBOT_INFO",robotInfo);
                    intent.putExtras(args);
                    context.startActivity(intent);
                }else{
                    intent = RobotSelectActivity.getCallingIntent(context);
                    bundle = new Bundle();
                    bundle.putInt("toFlag",toScheduleActivity);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;
            // Same pattern, with KnownPeopleAskActivity as the direct target and flag 2 for the
            // picker.
            case R.id.fragmentDiscovery_known_people_ask:
                myRobotInfo.getRobotListCache();
                if((myRobotInfo.getArrRobotInfoBean().size()<=1)&&(!myRobotInfo.getArrRobotInfoBean().isEmpty())){
                    RobotInfoBean robotInfo = myRobotInfo.getArrRobotInfoBean().get(0);
                    intent = KnownPeopleAskActivity.getCallingIntent(context);
                    Bundle args = new Bundle();
                    args.putSerializable("ROBOT_INFO",robotInfo);
                    intent.putExtras(args);
                    context.startActivity(intent);
                }else{
                    intent = RobotSelectActivity.getCallingIntent(context);
                    bundle = new Bundle();
                    bundle.putInt("toFlag",toKnownPeopleAskActivityFlag);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;
            // Same pattern, with MusicControlActivity as the direct target and flag 3 for the
            // picker.
            case R.id.fragmentDiscovery_music_control:
                myRobotInfo.getRobotListCache();
                if((myRobotInfo.getArrRobotInfoBean().size()<=1)&&(!myRobotInfo.getArrRobotInfoBean().isEmpty())){
                    RobotInfoBean robotInfo = myRobotInfo.getArrRobotInfoBean().get(0);
                    intent = MusicControlActivity.getCallingIntent(context);
                    Bundle args = new Bundle();
                    args.putSerializable("ROBOT_INFO",robotInfo);
                    intent.putExtras(args);
                    context.startActivity(intent);
                }else{
                    intent = RobotSelectActivity.getCallingIntent(context);
                    bundle = new Bundle();
                    bundle.putInt("toFlag",toMusicControlActivityFlag);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;
            // Same pattern with flag 4. Here the direct path launches through the fragment's own
            // startActivity rather than context.startActivity, and both start the same intent.
            case R.id.fragmentDiscovery_story_control:
                myRobotInfo.getRobotListCache();
                if((myRobotInfo.getArrRobotInfoBean().size()<=1)&&(!myRobotInfo.getArrRobotInfoBean().isEmpty())){
                    RobotInfoBean robotInfo = myRobotInfo.getArrRobotInfoBean().get(0);
                    intent = StoryControlActivity.getCallingIntent(context);
                    Bundle args = new Bundle();
                    args.putSerializable("ROBOT_INFO",robotInfo);
                    intent.putExtras(args);
                    startActivity(intent);
                }else{
                    intent = RobotSelectActivity.getCallingIntent(context);
                    bundle = new Bundle();
                    bundle.putInt("toFlag",toStoryControlActivityFlag);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;
            // Function show needs no robot, so it skips the robot list and opens
            // FunctionShowActivity with no extras.
            case R.id.fragmentDiscovery_function_show:
                intent = FunctionShowActivity.getCallingIntent(context);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Only delegates. None of the launches above ask for a result, since they use startActivity
     * rather than startActivityForResult.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

}

/*
 * Shows a nickname and portrait taken from the injected MySelfInfo. onCreateView inflates the
 * layout, binds its views, injects dependencies, hands itself to MePresenter and then fills the
 * name and portrait. onResume repeats that fill, so changes made on another screen appear on
 * return. Four clickable views route through onClick to the personal information, collection,
 * robot management and settings activities. initViewTitle replays the entry animations and relies
 * on ctx, which is only set in onCreateView.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zallabex.aiiagephone.R;
import com.zallabex.aiiagephone.di.components.UserComponent;
import com.zallabex.aiiagephone.presenters.MePresenter;
import com.zallabex.aiiagephone.utils.Navigator;
import com.zallabex.aiiagephone.views.activity.PersonalInformationActivity;
import com.zallabex.aiiagephone.views.activity.RobotManageActivity;
import com.zallabex.aiiagephone.views.activity.SettingActivity;
import com.zallabex.aiiagephone.views.viewinterface.MeView;
import com.zallabex.aiiagephone.widgets.RoundImageView;
import com.zallabex.common.utils.rxbus.RxBus;
import com.zallabex.data.communication.CommunicateMsgSendCenter;
import com.zallabex.data.entities.MySelfInfo;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import javax.inject.Inject;

public class MeFragment extends BaseFragment implements View.OnClickListener, MeView {
    private static final String TAG = MeFragment.class.getName();

    @BindView(R.id.fragmentMe_iv_icon)
    RoundImageView fragmentMe_iv_icon_L;
    @BindView(R.id.fragmentMe_tv_name)
    TextView personalName_L;
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.ll_main_title)
    LinearLayout llMainTitle;

    @BindView(R.id.anim_container)
    LinearLayout animContainer;

    private String strNickName;
    private String strPortrait;

    /**
     * These four fields stay null until the inject call in onCreateView, where
     * MeFragment_MembersInjector fills them.
     */
    @Inject
    MySelfInfo mySelfInfo;
    @Inject
    CommunicateMsgSendCenter communicateMsgSendCenter;
    @Inject
    MePresenter mPresenter;
    @Inject
    RxBus mRxBus;

    // 设置Activity请求码
    private int CODE_RQ_MAIN_TO_PERSONNALINFO = 190;

    private Context ctx;
    private View view;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.d("run", "MeF onCreate");
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        Log.d("run", "MeF onCreateView");
        // Inflated with a null parent, so layout params declared on the root of fragment_me are
        // not applied from a container.
        view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_me, null);
        // Binding comes first because the next lines write to mainTitle. Injection must precede
        // initView, which reads mySelfInfo.
        ButterKnife.bind(this, view);
        getComponent(UserComponent.class).inject(this);
        mainTitle.setText(R.string.me);
        ctx = getActivity();
        mPresenter.initView(this);
        initView();
        return view;
    }

    @Override
    public void onDestroy() {
        Log.d("run", "MeF onDestroy");
        super.onDestroy();
    }

    /**
     * A null nickname falls back to a fixed placeholder label, and a null portrait URL sets the
     * default avatar as background with no load. Otherwise Glide loads the URL with disk caching
     * off but memory caching allowed. It shows the default avatar while loading and on failure.
     */
    private void initView() {
        strNickName = mySelfInfo.getNickName();
        Log.i(TAG, "initView: strNickName" + strNickName);
        if (strNickName != null) {
            Log.i(TAG, "initView: !=====!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!"
                    + strNickName);
            personalName_L.setText(strNickName);
        } else {
            Log.i(TAG, "initView: =====!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!"
                    + strNickName);
            personalName_L.setText("未命名");
        }
        strPortrait = mySelfInfo.getUserPortrait_str();
        if(strPortrait != null) {
            Log.i(TAG, "initView: !=====!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!"
                    + strPortrait);
            Glide
                    .with(getActivity())
                    .load(strPortrait)
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .placeholder(R.mipmap.mtouxiang_030_2)
                    .error(R.mipmap.mtouxiang_030_2)
                    .into(fragmentMe_iv_icon_L);
        } else {
            Log.i(TAG, "initView: =====!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!"
                    + strNickName);
            fragmentMe_iv_icon_L.setBackgroundResource(R.mipmap.mtouxiang_030_2);
        }
    }

    /**
     * The title row slides in from the top, and animContainer gets a layout animation whose
     * children slide in from the left. Order 0 runs them from first child to last.
     */
    public void initViewTitle() {
        Animation animationTitle = AnimationUtils.loadAnimation(ctx, R.anim.slide_in_top);
        llMainTitle.startAnimation(animationTitle);
        animContainer.setVisibility(View.GONE);
        animContainer.setVisibility(View.VISIBLE);
        LayoutAnimationController lacTitle = new LayoutAnimationController(AnimationUtils.loadAnimation(ctx,
                R.anim.slide_in_from_left));
        lacTitle.setOrder(0);
        animContainer.setLayoutAnimation(lacTitle);
    }

    @Override
    public void onResume() {
        Log.d("run", "MeF onResume");
        super.onResume();
        // Refreshes name and portrait each time the fragment returns to the foreground, such as
        // after an activity started from onClick closes.
        initView();
    }

    @Override
    @OnClick({R.id.fragmentMe_lay_info, R.id.fragmentMe_collection,
            R.id.fragmentMe_manage, R.id.fragmentMe_setting})
    public void onClick(View v) {
        // Dispatches on the clicked view id. Only the personal information screen is started for a
        // result, and the collection screen goes through Navigator. Any other id does nothing.
        Intent intent;
        switch (v.getId()) {
            case R.id.fragmentMe_lay_info:
                intent = new Intent(ctx, PersonalInformationActivity.class);
                startActivityForResult(intent, CODE_RQ_MAIN_TO_PERSONNALINFO);
                break;
            case R.id.fragmentMe_collection:
                Navigator.navigateToCollectionActivity(ctx);
                break;
            case R.id.fragmentMe_manage:
                intent = new Intent(ctx, RobotManageActivity.class);
                startActivity(intent);
                break;
            case R.id.fragmentMe_setting:
                intent = new Intent(ctx, SettingActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}

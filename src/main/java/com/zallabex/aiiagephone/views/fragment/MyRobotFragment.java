/*
 * Displays one robot: newInstance stores a RobotInfoBean in the fragment arguments, onCreate reads
 * it back, and onCreateView shows its name and portrait. Tapping the avatar opens
 * RobotManagerViewActivity with the same bean passed along under ROBOT_INFO. onCreateView reads
 * the bean without a null check, so the fragment must be created with arguments carrying it, as
 * newInstance does.
 */
package com.zallabex.aiiagephone.views.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zallabex.aiiagephone.R;
import com.zallabex.aiiagephone.di.components.UserComponent;
import com.zallabex.aiiagephone.views.activity.RobotManagerViewActivity;
import com.zallabex.aiiagephone.views.viewinterface.RobotroomView;
import com.zallabex.data.entities.MySelfInfo;
import com.zallabex.data.jsonodata.bean.RobotInfoBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import javax.inject.Inject;

/**
 * <p class="detail">
 * 外部显示机器人具体信息
 * </p>
 */

public class MyRobotFragment extends BaseFragment implements RobotroomView {

    @BindView(R.id.profile_avatar)
    ImageView iv_head;
    @BindView(R.id.robot_name)
    TextView tv_robot_name;
    private View view;
    private RobotInfoBean mrobotInfoJson;

    /**
     * Arguments key shared by newInstance and onCreate for the serialized robot bean.
     */
    public static final String ARGUMENT = "argument";

    @Inject
    MySelfInfo mySelfInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.d("run", "MyRobotF onCreate");
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            mrobotInfoJson = (RobotInfoBean) arguments.getSerializable(ARGUMENT);
        }
    }

    @Override
    public void onResume() {
        Log.d("run", "MyRobotF onResume");
        super.onResume();
    }

    @Override
    public void onDestroy() {
        Log.d("run", "MyRobotF onDestroy");
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d("run", "MyRobotF onCreateView");
        // Inflated against container without attaching, so the root keeps the container's layout
        // params while the fragment manager adds the view itself.
        view = LayoutInflater.from(getActivity()).inflate(R.layout.video_item, container, false);
        ButterKnife.bind(this, view);
        getComponent(UserComponent.class).inject(this);
        tv_robot_name.setText(mrobotInfoJson.getRobotname());
        loadRobotPhoto();
        return view;
    }

    @OnClick({R.id.profile_avatar})
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.profile_avatar:
                intent = new Intent(getActivity(), RobotManagerViewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("ROBOT_INFO", mrobotInfoJson);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * A null or empty portrait URL shows the bundled default head image without starting a
     * request. Otherwise Glide decodes a bitmap with both memory and disk caching off, so each
     * call fetches the image again. The default image is shown while loading and on error.
     */
    private void loadRobotPhoto() {
        String strPortrait = mrobotInfoJson.getPortrait();
        if (strPortrait == null || strPortrait.isEmpty()) {
            iv_head.setImageResource(R.mipmap.head_);
        } else {
            Glide
                    .with(this)
                    .load(strPortrait)
                    .asBitmap()
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .placeholder(R.mipmap.head_)//默认头像
                    .error(R.mipmap.head_)//加载失败头像
                    .into(iv_head);   //将图片加载到imageview中
        }
    }

    /**
     * Use this rather than the bare constructor, since the bean has to be in the arguments before
     * onCreate runs.
     */
    public static MyRobotFragment newInstance(RobotInfoBean robotInfoJson) {
        Bundle arguments = new Bundle();
        arguments.putSerializable(ARGUMENT, robotInfoJson);
        MyRobotFragment fragment = new MyRobotFragment();
        fragment.setArguments(arguments);
        return fragment;
    }
}

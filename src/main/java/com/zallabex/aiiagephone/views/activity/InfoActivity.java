/*
 * Shows an information screen with a version line and rows that open further screens, start a
 * phone call, check for updates or go back. onCreate sets the layout, builds an InfoComponent that
 * injects the presenter, and binds views with ButterKnife. It then hands the presenter this
 * activity as its InfoView and prepares the version text and entry animation. All six clickable
 * ids route to the single onClick, which switches on the view id, and onDestroy notifies the
 * presenter before teardown.
 */
package com.zallabex.aiiagephone.views.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zallabex.aiiagephone.R;
import com.zallabex.aiiagephone.di.components.DaggerInfoComponent;
import com.zallabex.aiiagephone.di.components.InfoComponent;
import com.zallabex.aiiagephone.di.modules.InfoModule;
import com.zallabex.aiiagephone.presenters.InfoPresenter;
import com.zallabex.aiiagephone.views.viewinterface.InfoView;
import com.zallabex.common.utils.sys.InstallUtil;

import javax.inject.Inject;

public class InfoActivity extends BaseActivity implements View.OnClickListener, InfoView{
	@BindView(R.id.info_function)
	RelativeLayout rl_function;
	@BindView(R.id.info_QNA)
	RelativeLayout rl_QNA;
	@BindView(R.id.info_TEL)
	RelativeLayout rl_tel;
	@BindView(R.id.info_version)
	TextView tv_version;
	@Inject
	InfoPresenter mPresenter;

	@BindView(R.id.main_title)
	TextView mainTitle;

	@BindView(R.id.anim_container)
	LinearLayout animContainer;
	private Context mContext;

	private InfoComponent userComponent;
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_info);
		// Injection must come before mPresenter.initPresent below, which would throw on a null
		// presenter. ButterKnife.bind follows setContentView because its required-view lookups
		// fail on views not yet inflated.
		initInject();
		ButterKnife.bind(this);
		mainTitle.setText(R.string.info_title);
		mContext = this;
		mPresenter.initPresent(this, mContext);
        initView();
	}

	private void initView() {
		// Prefixes a fixed label to the installed version name read through InstallUtil.
		tv_version.setText("小武 "+InstallUtil.getVersionName(this));
        animContainer.setVisibility(View.GONE);
        animContainer.setVisibility(View.VISIBLE);
        // Slides each child of animContainer in from the left, first to last under ORDER_NORMAL,
        // when the container lays out its children.
        LayoutAnimationController lac = new LayoutAnimationController(
                AnimationUtils.loadAnimation(
                        this, R.anim.slide_in_from_left));
        lac.setOrder(LayoutAnimationController.ORDER_NORMAL);
        animContainer.setLayoutAnimation(lac);
	}

	private void initInject()
	{
		userComponent = DaggerInfoComponent.builder()
				.applicationComponent(getApplicationComponent())
				.activityModule(getActivityModule())
				.infoModule(new InfoModule())
				.build();
		userComponent.inject(this);
	}

	@Override
	protected void onDestroy(){
		// The presenter is told first, while the activity is still intact.
		mPresenter.onDestroy();
		super.onDestroy();
	}

	@Override
	protected void onResume(){
		super.onResume();
	}

	/**
	 * The annotation and the switch list the same six ids. An id added to the switch alone is
	 * never bound, and one added to the annotation alone falls through to default and is ignored.
	 */
	@OnClick({R.id.info_function, R.id.info_QNA, R.id.info_TEL, R.id.info_invite, R.id.check_updata, R.id.main_back })
	@Override
	public void onClick(View view){
		switch (view.getId()) {
		case R.id.info_function:
			Intent intent1 = new Intent(this, FunctionActivity.class);
			startActivity(intent1);
			break;
		case R.id.info_QNA:
			Intent intent2 = new Intent(this, QuestionActivity.class);
			startActivity(intent2);
			break;
		case R.id.info_TEL:
			showCallDialog();
			break;
			case R.id.info_invite:
				Intent intent3 = new Intent(this, InviteActivity.class);
				startActivity(intent3);
				break;
		case R.id.check_updata:
			checkUpdata();
			break;
		case R.id.main_back:
			finish();
			break;
		default:
			break;
		}
	}

	private void checkUpdata()
	{
        mPresenter.checkVersion();
	}

	private void showCallDialog()
	{
		// The negative button has no callback, so choosing it only closes the dialog.
		new MaterialDialog.Builder(this)
				.content(R.string.info_call)
				.positiveText("确定")
				.positiveColor(getResources().getColor(R.color.showdialog_ifregister_textcolor))
				.onPositive(new MaterialDialog.SingleButtonCallback() {
					@Override
					public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
						//直接拨打
						Intent intent =
								new Intent(Intent.ACTION_CALL, Uri.parse("tel:4000000000"));
						// ACTION_CALL places the call without opening the dialer, and Android
						// allows it only with the CALL_PHONE permission.
						startActivity(intent);
					}
				})
				.negativeText("取消")
				.negativeColor(getResources().getColor(R.color.showdialog_ifregister_textcolor))
				.show();
	}
}

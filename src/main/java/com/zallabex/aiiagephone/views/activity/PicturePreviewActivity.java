/*
 * Shows the album's pictures in a swipeable pager and lets the user favourite, unfavourite, share,
 * download or delete the picture on screen. onCreate binds views, injects the presenter and shared
 * info objects, reads the list from albumInfo and the start index from the intent, then builds the
 * pager. currentPos is the shared cursor: page changes move it, deletions clamp it, and every
 * action reads mdata at currentPos. The presenter reports back through the picPreviewView methods:
 * setCollectionImage syncs the favourite state, deletePictures removes the shown picture locally,
 * and the resultOf_ methods toast server error codes. Every exit through back sets RESULT_OK.
 */
package com.zallabex.aiiagephone.views.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zallabex.aiiagephone.R;
import com.zallabex.aiiagephone.di.components.DaggerPicturePreviewComponent;
import com.zallabex.aiiagephone.di.components.PicturePreviewComponent;
import com.zallabex.aiiagephone.di.modules.PicturePreviewModule;
import com.zallabex.aiiagephone.presenters.picPreviewPresent;
import com.zallabex.aiiagephone.views.adapters.picPreviewAdapter;
import com.zallabex.aiiagephone.views.viewinterface.picPreviewView;
import com.zallabex.aiiagephone.widgets.DeletePictureDialog;
import com.zallabex.aiiagephone.widgets.HackyViewPager;
import com.zallabex.aiiagephone.widgets.SharPicturesDialog;
import com.zallabex.common.utils.entity.AlbumMemberEnity;
import com.zallabex.common.utils.entity.pictureinfo;
import com.zallabex.data.function.ImageListContent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

/**
 * 图片预览界面
 */

public class PicturePreviewActivity extends BaseActivity implements picPreviewView,OnClickListener,OnPageChangeListener {

	@BindView(R.id.main_title)
	TextView mainTitle;
	@BindView(R.id.photo_view)
	HackyViewPager photoView;
	@BindView(R.id.coll_button)
	RelativeLayout collButton;
	@BindView(R.id.share_button)
	RelativeLayout shareButton;
	@BindView(R.id.download_button)
	RelativeLayout downloadButton;
	@BindView(R.id.dele_button)
	RelativeLayout deleButton;
	@Inject
	picPreviewPresent mPresent;

	private AlbumMemberEnity mbabyinfo;
	private picPreviewAdapter mAdapter;
	/**
	 * Pictures being paged through; deletePictures removes entries from this list in place and the
	 * adapter is built on it.
	 */
	private List<pictureinfo> mdata;
	/**
	 * Index into mdata of the page on screen; it must stay within 0 to size minus one for any
	 * mdata.get call to succeed.
	 */
	private int currentPos = 0;

	/**
	 * Local favourite flag for the shown picture: set at once on tap and overwritten whenever the
	 * presenter calls setCollectionImage.
	 */
	private boolean iscollecte = false;
	@BindView(R.id.coll_image)
	ImageView collImage;

	private PicturePreviewComponent userComponent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pic_look);

		ButterKnife.bind(this);
		// Must run before the next lines, which read albumInfo and mPresent; both are null until
		// the component injects them.
		initializeInjector();
		Bundle bundle = getIntent().getExtras();
		mdata = albumInfo.getmArrayPictures();
		// Extras must be present or bundle is null; the key is spelled "POSTION", and a missing
		// key gives getInt's default of 0.
		currentPos = bundle.getInt("POSTION");
		mbabyinfo = (AlbumMemberEnity) bundle.getSerializable("BID");
		// Runs before initView because initView already asks the presenter for the favourite
		// state.
		mPresent.initPresent(this, this);
		initView();
		setListener();
	}

	private void initializeInjector() {
		userComponent = DaggerPicturePreviewComponent.builder()
				.applicationComponent(getApplicationComponent())
				.activityModule(getActivityModule())
				.picturePreviewModule(new PicturePreviewModule())
				.build();
		userComponent.inject(this);
	}

	private void initView() {

		initTimeView();
		// The adapter is built on the same mdata reference, so removals followed by
		// notifyDataSetChanged show up in the pager.
		mAdapter = new picPreviewAdapter(mdata, this);
		photoView.setAdapter(mAdapter);
		// The page listener is added only later, in setListener, so this jump does not fire
		// onPageSelected; the next line does its state query by hand.
		photoView.setCurrentItem(currentPos);
		// Fails with an index error if mdata is empty or the extra position is out of range.
		mPresent.pictureIsCollection(mdata.get(currentPos).getPicID());

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		// Keeps the shared cursor in step with the pager before the title and favourite state are
		// refreshed for the new page.
		currentPos = position;
		initTimeView();

		mPresent.pictureIsCollection(mdata.get(position).getPicID());
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	private void initTimeView() {
		// Parses the stored date with one pattern, then applyPattern reuses the same formatter to
		// print the year-month-day title; on a ParseException the title keeps its previous text.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		try {
			Date date = sdf.parse(mdata.get(currentPos).getDate());
			sdf.applyPattern("yyyy年MM月dd日");
			mainTitle.setText(sdf.format(date));
		} catch (ParseException e) {
			e.printStackTrace();
		}

	}

	@OnClick({R.id.main_back, R.id.coll_button, R.id.share_button,
			R.id.download_button, R.id.dele_button})
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.main_back:
			setResult(RESULT_OK);
			finish();
			break;
		case R.id.coll_button:
			// The first tap marks the picture as a favourite at once and sends the request; a tap
			// while it is already a favourite asks for confirmation before removing it.
			if (!iscollecte) {
				iscollecte = true;
				mPresent.pictureCollotion(formatTime(), (pictureinfo) mdata.get(currentPos));

			} else {
				final DeletePictureDialog dialog = new DeletePictureDialog(
						PicturePreviewActivity.this);
				dialog.getTextView().setText("取消收藏");
				dialog.getTextView1().setText("确认要取消收藏？");

				dialog.setOnPositiveListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						mPresent.deleteCollection(mdata.get(currentPos)
								.getPicID());
						iscollecte = false;
						dialog.dismiss();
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

			break;
		case R.id.share_button:

			// 获得分享的图片的集合
			List<pictureinfo> list = new ArrayList<>();
			// Shares a one-element list holding a new pictureinfo built from the current picture's
			// id, file and date.
			list.add(new pictureinfo(mdata.get(currentPos).getPicID(), mdata.get(currentPos).getPicFile(),
					mdata.get(currentPos).getDate()));
			SharPicturesDialog sharedialog = new SharPicturesDialog(this, R.style.floag_dialog, list);

			sharedialog.setCanceledOnTouchOutside(true);
			Window window = sharedialog.getWindow();
			window.setWindowAnimations(R.style.AnimBottom);
			WindowManager.LayoutParams wl = window.getAttributes();
			// x of 0 and y equal to the display height push the dialog to the bottom edge, at full
			// width, where the AnimBottom animation plays.
			wl.x = 0;
			wl.y = getWindowManager().getDefaultDisplay().getHeight();
			wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
			wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
			sharedialog.onWindowAttributesChanged(wl);
			sharedialog.show();
			break;
		case R.id.download_button:
			mPresent.saveFile(mdata.get(currentPos).getPicFile());
			break;
		case R.id.dele_button:
			// Only asks the presenter to delete; the local list is changed later, in
			// deletePictures, once the presenter calls back.
			final DeletePictureDialog dialog = new DeletePictureDialog(
					PicturePreviewActivity.this);
			dialog.getTextView().setText("确认删除");
			dialog.getTextView1().setText("确认要删除这张照片么");

			dialog.setOnPositiveListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					mPresent.deletePicture(mdata.get(currentPos).getPicID());
					dialog.dismiss();
				}

			});

			dialog.setOnNegativeListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}

			});

			dialog.show();

			break;
		default:
			break;
		}
	}

	private String formatTime() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		// Server time is in seconds; 1000L makes the product a long, so 1,500,000,000 becomes
		// 1,500,000,000,000 ms instead of overflowing an int.
		return sdf.format(mySelfInfo.getServerTime() * 1000L);
	}

	@Override
	public void setCollectionImage(boolean bool) {
		iscollecte = bool;
		if (bool) {
			collImage.setImageResource(R.mipmap.bar_favourites_down);
		} else {
			collImage.setImageResource(R.mipmap.tool_bar_favourites_normal);
		}
	}

	@Override
	public void showMessage(int msg) {
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void deletePictures() {
		// Called back after a deletion succeeds: removes the remote file and toggles the picture
		// in ImageListContent before it leaves mdata.
		mPresent.deleteOssPicture(mdata.get(currentPos).getPicFile());
		ImageListContent.toggleImageSelected(new pictureinfo(mdata.get(
				currentPos).getPicID(), mdata.get(currentPos).getPicFile(),
				mdata.get(currentPos).getDate()));
		// The list holds only this picture, so nothing is left to show and the screen closes.
		if (mdata.size() == 1 && currentPos == 0) {
			mdata.remove(currentPos);
			setResult(RESULT_OK);
			finish();
		} else {
			// Later pictures shift down by one, so currentPos now points at the next picture; for
			// example, deleting index 1 of 3 leaves index 1 showing the former index 2.
			mdata.remove(currentPos);
			// the removed picture was the last one: step back to the new last picture
			if (currentPos >= mdata.size()) {
				currentPos = mdata.size() - 1;
			}
			mAdapter.notifyDataSetChanged();
			initTimeView();
			mPresent.pictureIsCollection(mdata.get(currentPos).getPicID());
			setResult(RESULT_OK);

		}
	}

	@Override
	public void resultOf_POST_LACK() {
		// Each resultOf_ method logs under the tag "picture" and shows a fixed toast for one
		// server result code.
		Log.e("picture", "resultOf_POST_LACK");
		Toast.makeText(this, "缺少post参数", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void resultOf_DATE_WRONG_FORMAT() {
		Log.e("picture", "resultOf_DATE_WRONG_FORMAT");
		Toast.makeText(this, "日期格式错误", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void resultOf_LOGIN_OVERTIME() {
		Log.e("picture", "resultOf_LOGIN_OVERTIME");
		Toast.makeText(this, "用户登录超时", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void resultOf_IMAGE_GROUP_ZERO() {
		Log.e("picture", "resultOf_IMAGE_GROUP_ZERO");
		Toast.makeText(this, "IMAGE_GROUP_ZERO", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void resultOf_NO_TOKEN() {
		Log.e("picture", "resultOf_NO_TOKEN");
		Toast.makeText(this, "未带身份签名", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void resultOf_SQL_FAIL_UPDATE() {
		Log.e("picture", "resultOf_SQL_FAIL_UPDATE");
		Toast.makeText(this, "sql更新数据失败", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void resultOf_USER_ID_ZERO() {
		Log.e("picture", "resultOf_USER_ID_ZERO");
		Toast.makeText(this, "用户ID不能为0", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void resultOf_IMAGE_ID_ZERO() {
		Log.e("picture", "resultOf_IMAGE_ID_ZERO");
		Toast.makeText(this, "图片ID不能为0", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void resultOf_IMAGE_WRONG_FORMAT() {
		Log.e("picture", "resultOf_IMAGE_WRONG_FORMAT");
		Toast.makeText(this, "图片文件名格式错误", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void resultOf_IMAGE_UNCOLLECT() {
		// Unlike the other result codes, this one is only logged, with no toast.
		Log.e("picture", "resultOf_IMAGE_UNCOLLECT");
	}

	private void setListener() {
		// Attached after initView so that the initial setCurrentItem does not trigger
		// onPageSelected.
		photoView.addOnPageChangeListener(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Catches the back key so leaving reports RESULT_OK, as main_back does; other keys fall
		// through to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			setResult(RESULT_OK);
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}

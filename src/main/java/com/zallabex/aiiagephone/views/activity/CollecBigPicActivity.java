/*
 * Shows a list of collected pictures in a ViewPager and lets the user uncollect, share or download
 * the picture on screen. onCreate binds the views, builds the Dagger component, injects and
 * attaches the presenter, then initView creates the lists and initData fills them from the
 * launching Intent. The page listener and deleteImage keep currentPos, touchUrl, touchPicID and
 * touchCID pointing at the shown picture, and the button handlers act on those fields. The
 * presenter calls back through setCollectionImage, deleteImage and the resultOf_ methods, which
 * toast one message per server error.
 */
package com.zallabex.aiiagephone.views.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zallabex.aiiagephone.R;
import com.zallabex.aiiagephone.di.components.CollectionBigPicComponent;
import com.zallabex.aiiagephone.di.components.DaggerCollectionBigPicComponent;
import com.zallabex.aiiagephone.di.modules.CollectionBigPicModule;
import com.zallabex.aiiagephone.presenters.CollectionBigPicPresenter;
import com.zallabex.aiiagephone.views.adapters.MyCollectPagerAdapter;
import com.zallabex.aiiagephone.views.viewinterface.ICollectionBigPicView;
import com.zallabex.aiiagephone.widgets.MyCollPicImageView;
import com.zallabex.aiiagephone.widgets.SharPicturesDialog;
import com.zallabex.aiiagephone.widgets.rxImageLoader.RxImageLoader;
import com.zallabex.common.utils.entity.pictureinfo;
import com.zallabex.data.jsonodata.bean.MyCollecPicBean;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CollecBigPicActivity extends BaseActivity implements ICollectionBigPicView {
    @BindView(R.id.coll_image)
    ImageView collImage;
    @BindView(R.id.coll_button)
    RelativeLayout collButton;
    @BindView(R.id.share_button)
    RelativeLayout shareButton;
    @BindView(R.id.download_button)
    RelativeLayout downloadButton;
    @BindView(R.id.main_title)
    TextView mainTitle;
    private Intent intent;
    private ViewPager vp_collect;
    private int posLv;
    /**
     * Index of the picture the caller tapped; it becomes the pager's first page and the starting
     * currentPos.
     */
    private int clickPosition;
    private List<ImageView> list;
    private int[] images;
    private MyCollectPagerAdapter adapter;
    /**
     * File names in pager order, parallel to beanList: one pager index reads both lists, so they
     * must keep the same length and order.
     */
    private List<String> urlList;
    private String fileDate;
    private CollectionBigPicComponent userComponent;
    /**
     * Raw holder for the Intent's parcelables before they are copied into beanList.
     */
    private ArrayList arrayList;
    private List<MyCollecPicBean.DataBean.CollinfoBean.PicsBean> beanList;
    /**
     * Pager index of the picture on screen; deleteImage uses it to pick what to remove.
     */
    private int currentPos;
    /**
     * Set only by setCollectionImage; the uncollect dialog calls the presenter only when this is
     * true.
     */
    private boolean isCollected;
    public String touchUrl;
    private String touchPicID;
    private String touchCID;
    @Inject
    CollectionBigPicPresenter mPresenter;
    /**
     * Download folder under external storage; file names are appended directly, which is why it
     * ends with a slash.
     */
    private static final String ALBUM_PATH = Environment.getExternalStorageDirectory() + "/zallabexPhonePictures/";
    private ArrayList<Uri> imageUriList;//存放即将删除的照片。

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collec_big_pic);
        // Views must be bound before initView, which sets mainTitle's text.
        ButterKnife.bind(this);
        // The component must exist before inject, and injection must precede attachView, since
        // mPresenter is null until then.
        initializeInjector();
        userComponent.inject(this);
        mPresenter.attachView(this);
        // initView runs first because initEvents registers on vp_collect, which initView looks up.
        initView();
        initEvents();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the presenter release its work when the activity goes away.
        mPresenter.onDestroy();
    }

    private void initializeInjector() {
        userComponent = DaggerCollectionBigPicComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .collectionBigPicModule(new CollectionBigPicModule())
                .build();
    }

    private void initEvents() {
        // Keeps the selection in step with the visible page; e.g. swiping to page 2 sets touchUrl
        // to urlList's third entry and takes the ID and CID from beanList's third bean.
        vp_collect.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {

                currentPos = position;
                touchUrl = urlList.get(position);
                touchPicID = beanList.get(position).getPicID();
                touchCID = beanList.get(position).getCID();

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initData() {
        intent = getIntent();
        // The lists are cleared before filling so a repeated call does not duplicate entries;
        // initView must already have created them, or clear throws a NullPointerException.
        urlList.clear();
        arrayList.clear();
        beanList.clear();
        arrayList.addAll(intent.getParcelableArrayListExtra("fileList"));
        // The raw copy is unchecked: a "fileList" element that is not a PicsBean fails with a
        // ClassCastException only when later read as one.
        beanList.addAll(arrayList);
        touchUrl = intent.getStringExtra("filename");
        // Both positions arrive as strings; Integer.parseInt throws NumberFormatException when the
        // extra is missing or not a number.
        posLv = Integer.parseInt(intent.getStringExtra("posList"));
        clickPosition = Integer.parseInt(intent.getStringExtra("clickPosition"));

        // Seeds the ID and CID from the first bean whose file matches the "filename" extra; with
        // no match they stay null, and a missing extra makes equals throw.
        for (int i = 0; i < beanList.size(); i++) {
            if (touchUrl.equals(beanList.get(i).getPicFile())) {
                touchPicID  = beanList.get(i).getPicID();
                touchCID = beanList.get(i).getCID();
                break;
            }
        }

        for (int i = 0; i < beanList.size(); i++) {
            urlList.add(beanList.get(i).getPicFile());
        }
        beanList.get(0).getPicFile();
        list = new ArrayList<>();
        images = new int[]{R.drawable.touxiang, R.drawable.addrobot_all, R.drawable.album_it_background,
                R.drawable.button_login_background, R.drawable.permission_close, R.drawable.addrobot_all,
                R.drawable.album_it_background, R.drawable.button_login_background
        };
        for (int i = 0; i < images.length; i++) {
            MyCollPicImageView imageView = new MyCollPicImageView(this);
            list.add(imageView);
        }
        adapter = new MyCollectPagerAdapter(urlList, this, clickPosition);
        vp_collect.setAdapter(adapter);
        vp_collect.setCurrentItem(clickPosition);
        imageUriList = new ArrayList<>();
        // currentPos starts at the tapped index, while the touch fields come from the filename
        // match above.
        currentPos = clickPosition;
        // Everything shown here comes from the collection, so the star starts in the collected
        // state.
        setCollectionImage(true);
    }

    private void initView() {
        arrayList = new ArrayList();
        beanList = new ArrayList<>();
        urlList = new ArrayList<>();
        mainTitle.setText(R.string.my_collect);
        vp_collect = (ViewPager) findViewById(R.id.vp_collect);
        initData();
    }

    //当再次进入 分享夫手机分享后 会删除刚才的图片
    @Override
    protected void onResume() {
        super.onResume();
        // imageUriList is null until initData runs. Each stored URI is deleted through the
        // ContentResolver, then the list is cleared so a later resume does not repeat the deletes.
        if (imageUriList != null) {
            for (int i = 0; i < imageUriList.size(); i++) {
                getContentResolver().delete(imageUriList.get(i), null, null);
            }
            imageUriList.clear();
        }
    }
    private void downloadSingleImage(String url) throws FileNotFoundException {
        Toast.makeText(this, R.string.pic_downloading, Toast.LENGTH_SHORT).show();
        // mkdir creates only the last folder level and its result is not checked.
        File dirFile = new File(ALBUM_PATH);
        if (!dirFile.exists()) {
            dirFile.mkdir();
        }
        File file = new File(ALBUM_PATH + url);
        // A file of the same name already in the folder counts as downloaded: nothing is saved,
        // and the user only sees a toast.
        if (!file.exists()) {
            RxImageLoader.instance.savetofileObservable(CollecBigPicActivity.this, ALBUM_PATH, url, 1280, 963);
        } else {
            Toast.makeText(this, R.string.pic_downloaded, Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick({R.id.main_back, R.id.coll_button, R.id.share_button, R.id.download_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.main_back:
                finish();
                break;
            case R.id.coll_button:
                // Asks for confirmation before uncollecting; the presenter is called with the
                // current picture's ID only when isCollected is true.
                new MaterialDialog.Builder(CollecBigPicActivity.this)
                        .content(R.string.cancel_collect_dialog_content)
                        .positiveText(R.string.del_dialog_agree)
                        .positiveColor(getResources().getColor(R.color.green_text))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                if (isCollected) {
                                    mPresenter.deleteCollection(touchPicID);
                                }
                                dialog.dismiss();
                            }
                        })
                        .negativeText(R.string.del_dialog_cancel)
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                            }
                        })
                        .autoDismiss(true)
                        .show();
                break;
            case R.id.share_button:
                // The share dialog gets a one-element list holding the current picture's ID, file
                // name and CID.
                List<pictureinfo> list = new ArrayList<>();
                list.add(new pictureinfo(touchPicID,touchUrl,touchCID));
                SharPicturesDialog sharedialog = new SharPicturesDialog(CollecBigPicActivity.this, R.style.floag_dialog,list);
                sharedialog.setCanceledOnTouchOutside(true);
                Window window = sharedialog.getWindow();
                window.setWindowAnimations(R.style.AnimBottom);
                WindowManager.LayoutParams wl = window.getAttributes();
                // The window is full width and content height, with y set to the display height,
                // and AnimBottom animates its entry.
                wl.x = 0;
                wl.y = getWindowManager().getDefaultDisplay().getHeight();
                wl.width = WindowManager.LayoutParams.MATCH_PARENT;//宽度占满。。
                wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
                sharedialog.onWindowAttributesChanged(wl);
                sharedialog.show();
                break;
            case R.id.download_button:
                try {
                    // A FileNotFoundException from the download reaches the user as a failure
                    // toast instead of escaping the click handler.
                    downloadSingleImage(touchUrl);
                } catch (FileNotFoundException e) {
                    Toast.makeText(this, R.string.download_failed, Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void setCollectionImage(boolean value) {
        // The flag and the icon change together, so the star always matches the state that gates
        // uncollecting.
        isCollected = value;
        if (value) {
            collImage.setImageResource(R.mipmap.bar_favourites_down);
        } else {
            collImage.setImageResource(R.mipmap.tool_bar_favourites_normal);
        }
    }

    @Override
    public void deleteImage() {

        // Removing the only picture ends the screen with RESULT_OK, telling the caller its list
        // changed.
        if (urlList.size() == 1 && currentPos == 0) {
            urlList.remove(currentPos);
            setResult(RESULT_OK);
            finish();

        } else if (currentPos == urlList.size() - 1) {
            urlList.remove(currentPos);
            beanList.remove(currentPos);
            vp_collect.setCurrentItem(currentPos);
            currentPos = urlList.size() - 1;
            touchUrl = urlList.get(currentPos);
            touchPicID = beanList.get(currentPos).getPicID();
            touchCID = beanList.get(currentPos).getCID();
        } else {
            urlList.remove(currentPos);
            beanList.remove(currentPos);
            vp_collect.setCurrentItem(currentPos);
            touchUrl = urlList.get(currentPos);
            touchPicID = beanList.get(currentPos).getPicID();
            touchCID = beanList.get(currentPos).getCID();
        }
        // Redraws the pager after the list change.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void resultOf_POST_LACK() {
        // Each resultOf_ method logs under tag "collec" and toasts a fixed, hard-coded message for
        // one server error code.
        Log.e("collec","resultOf_POST_LACK");
        Toast.makeText(this,"缺少post参数",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void resultOf_DATE_WRONG_FORMAT() {
        Log.e("collec","resultOf_DATE_WRONG_FORMAT");
        Toast.makeText(this,"日期格式错误",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void resultOf_LOGIN_OVERTIME() {
        Log.e("collec","resultOf_LOGIN_OVERTIME");
        Toast.makeText(this,"用户登录超时",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void resultOf_USER_ID_ZERO() {
        Log.e("collec","resultOf_USER_ID_ZERO");
        Toast.makeText(this,"用户ID不能为0",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void resultOf_SQL_FAIL_UPDATE() {
        Log.e("collec","resultOf_SQL_FAIL_UPDATE");
        Toast.makeText(this,"sql更新数据失败",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void resultOf_NO_TOKEN() {
        Log.e("collec","resultOf_NO_TOKEN");
        Toast.makeText(this,"未带身份签名",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void resultOf_IMAGE_GROUP_ZERO() {
        Log.e("collec","resultOf_IMAGE_GROUP_ZERO");
        Toast.makeText(this,"图片数组不能为空",Toast.LENGTH_SHORT).show();
    }
}

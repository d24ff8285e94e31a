/*
 * Shows the signed-in user's collected pictures grouped by date in a paging list, and lets the
 * user select pictures to uncollect, share or download. At creation the views are bound and
 * dependencies injected, then the list and adapter are built. The first page is then fetched
 * through the presenter when the messaging client is logged in, or read from the album cache
 * otherwise. The presenter answers through getMyCollecPicBean, which merges each page into the
 * shared list and advances the date and CID cursor that onLoad sends for the next page. Whether
 * the adapter is in viewing mode decides what back, load-more and resume do.
 */
package com.zallabex.aiiagephone.views.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zallabex.aiiagephone.R;
import com.zallabex.aiiagephone.di.components.DaggerMyCollectionComponent;
import com.zallabex.aiiagephone.di.components.MyCollectionComponent;
import com.zallabex.aiiagephone.di.modules.MyCollectionModule;
import com.zallabex.aiiagephone.presenters.CollecPresent;
import com.zallabex.aiiagephone.views.adapters.MyCollectionListviewAdapter;
import com.zallabex.aiiagephone.views.viewinterface.IMyCollectionView;
import com.zallabex.aiiagephone.widgets.MyCollectListView;
import com.zallabex.aiiagephone.widgets.SharPicturesDialog;
import com.zallabex.aiiagephone.widgets.rxImageLoader.RxImageLoader;
import com.zallabex.common.utils.entity.pictureinfo;
import com.zallabex.data.entities.AlbumInfo;
import com.zallabex.data.entities.MySelfInfo;
import com.zallabex.data.jsonodata.bean.MyCollecPicBean;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;

import java.io.File;
import java.io.FileNotFoundException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class MyCollectionActivity extends BaseActivity implements MyCollectListView.ILoadMoreListener, IMyCollectionView {
    /**
     * Built once when the class loads; the trailing slash lets file names be appended directly.
     */
    private static final String ALBUM_PATH = Environment.getExternalStorageDirectory() + "/zallabexPhonePictures/";
    @Inject
    AlbumInfo albumInfo;
    @Inject
    MySelfInfo mySelfInfo;
    @Inject
    CollecPresent mPresenter;
    @BindView(R.id.lv_mycollect)
    MyCollectListView listView;
    @BindView(R.id.collection_list_bottom)
    LinearLayout collBottom;
    @BindView(R.id.iv_mycollection_back)
    ImageView ivMycollectionBack;
    @BindView(R.id.tv_choseall)
    TextView tvChoseall;
    @BindView(R.id.coll_button)
    RelativeLayout collButton;
    @BindView(R.id.share_button)
    RelativeLayout shareButton;
    @BindView(R.id.download_button)
    RelativeLayout downloadButton;
    @BindView(R.id.coll_image)
    ImageView collImage;
    @BindView(R.id.rl_no_collection)
    RelativeLayout rlNoColletion;
    private GridView gridView;
    private MyCollectionComponent userComponent;
    private MyCollectionListviewAdapter adapter;
    /**
     * nowDate is today's date in yyyy-MM-dd form and anchors the first fetch and refresh fetches;
     * onDate and nowCID come from the last non-empty page and form the cursor onLoad sends for the
     * next one.
     */
    private String nowDate;
    private String onDate;
    private int nowCID;
    /**
     * Date groups shown by the list; the list is passed to the adapter, and every change to it is
     * followed by notifyDataSetChanged.
     */
    private List<MyCollecPicBean.DataBean.CollinfoBean> list;
    private LayoutInflater inflater;
    /**
     * Content URIs that clear removes; the field stays null until imageUriListInit runs, and while
     * it is null clear does nothing.
     */
    private ArrayList<Uri> imageUriList;
    private String uID;



    public static Intent getCallingIntent(Context context) {
        return new Intent(context, MyCollectionActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collection);
        // Views are bound and the injector run before initView, which uses both the injected
        // presenter and the bound bottom bar.
        ButterKnife.bind(this);
        initInjector();


        initView();
        initData();
        initEvent();
    }

    private void initView() {


        inflater = LayoutInflater.from(this);
        // initView also runs again from refresh, so each call re-attaches the presenter and
        // replaces list and adapter with fresh empty ones.
        mPresenter.attachView(this, this);
        list = new ArrayList<>();
        adapter = new MyCollectionListviewAdapter(list, this);

        //底部栏隐藏
        collBottom.setVisibility(View.GONE);
        // Formatted on each initView run, so nowDate holds the date of the latest run.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        nowDate = df.format(new Date());//获取当前的系统日期
        collImage.setImageResource(R.mipmap.bar_favourites_down);
    }

    private void initData() {
        // When logged in, the first page is requested from CID 0 with 15 items for nowDate;
        // parseInt throws NumberFormatException if the user ID is not numeric. Otherwise the
        // cached groups are used.
        if (NIMClient.getStatus() == StatusCode.LOGINED) {
            mPresenter.getNetData(Integer.parseInt(mySelfInfo.getUserID()), 0, 15, nowDate);
        } else {
            getMyCollecPicBeanFromCache();
        }
        // The adapter is attached to the list after the request has been made.
        listView.setAdapter(adapter);

    }


    private void initEvent() {

        // Registers this activity as the list's load-more listener, so the list calls onLoad.
        listView.setInterface(this);
    }

    private void initInjector() {
        // Builds the component from the application component, the activity module and a new
        // collection module, then fills the @Inject fields.
        userComponent = DaggerMyCollectionComponent.builder().
                applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .myCollectionModule(new MyCollectionModule())
                .build();
        userComponent.inject(this);
    }


    @Override
    public void onLoad() {
        // In viewing mode no page is requested and the footer is simply closed; otherwise the next
        // 15 items after the last CID and date are requested.
        if (!adapter.isViewing()) {
            mPresenter.getNetData(Integer.parseInt(mySelfInfo.getUserID()), nowCID, 15, onDate);
        } else {
            listView.loadComplete();
        }
    }

    @Override
    public void getMyCollecPicBean(MyCollecPicBean.DataBean dataBean) {

        // A null or empty page only ends loading; the cursor and cache stay unchanged, and the
        // empty-view check below still runs.
        if (dataBean == null || dataBean.getCollinfo().isEmpty()) {
            listView.loadComplete();

        } else {
            onDate = dataBean.getDate();
            nowCID = Integer.parseInt(dataBean.getCID());
            // Reverses the response's own group list in place before copying it, so temList holds
            // the groups in reversed order.
            Collections.reverse(dataBean.getCollinfo());
            List<MyCollecPicBean.DataBean.CollinfoBean> temList = new ArrayList();
            temList.addAll(dataBean.getCollinfo());
            // First non-empty page: the cached album list is cleared and the groups are shown as
            // they are.
            if (list.isEmpty()) {
                albumInfo.clearMyCollecPicslist();
                list.addAll(temList);
                adapter.notifyDataSetChanged();
                listView.loadComplete();
            } else {

                /*temList.get(0).getDate() ： 拉取下来的第一条数据的日期  list.get(list.size() - 1).getDate(): 当前展示数据的最后一条数据的日期*/
                if (temList.get(0).getDate().equals((list.get(list.size() - 1).getDate()))) {
                    // One date can be split across two pages, so when the new first group has the
                    // last shown group's date, its pictures join that group and the group is
                    // dropped from temList. Example: a last shown group D with 3 pictures plus a
                    // new page [D with 2, E with 4] gives D with 5, followed by E.
                    if (temList.size() == 1) {

                        list.get(list.size() - 1).getPics().addAll(temList.get(0).getPics());
                        temList.remove(0);
                        adapter.notifyDataSetChanged();
                        listView.loadComplete();
                    } else {

                        list.get(list.size() - 1).getPics().addAll(temList.get(0).getPics());
                        temList.remove(0);
                        list.addAll(temList);
                        adapter.notifyDataSetChanged();
                        listView.loadComplete();
                    }
                } else {

                    // The dates differ, so the new groups are appended as they are.
                    list.addAll(temList);
                    adapter.notifyDataSetChanged();
                    listView.loadComplete();
                }
            }

            // temList is cached as it stands here, so a group merged above is not part of it.
            albumInfo.setMyCollecPicslist(temList);
            albumInfo.writeMyCollectPicslistToCache();
        }
        // Shows the empty placeholder whenever no groups are shown, including after a null or
        // empty first page.
        if(list.isEmpty()){
            rlNoColletion.setVisibility(View.VISIBLE);
        }else {
            rlNoColletion.setVisibility(View.GONE);
        }
    }

    public void getMyCollecPicBeanFromCache() {
        // Loads the cached groups into albumInfo before they are read back; the local list hides
        // the field, hence this.list below.
        albumInfo.getMyCollectPicslistCache();
        List<MyCollecPicBean.DataBean.CollinfoBean> list = albumInfo.getMyCollecPicslist();
        if (list == null || list.isEmpty()) {
            rlNoColletion.setVisibility(View.VISIBLE);
        } else {
            this.list.addAll(list);
            adapter.notifyDataSetChanged();
            listView.loadComplete();
            rlNoColletion.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean rt;
        // Only the first press of back is handled, not auto-repeats; in viewing mode it leaves
        // selection instead of closing, and in both cases the event is consumed.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            if (!adapter.isViewing()) {
                finish();
            } else {
                cancelView();
            }
            rt = true;
        } else {
            rt = super.onKeyDown(keyCode, event);
        }
        return rt;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Deletes any URIs recorded earlier, then reloads unless the adapter is in viewing mode.
        clear();
        if(!adapter.isViewing()){
            refresh();
        }
    }


    public void imageUriListInit() {

        imageUriList = new ArrayList<Uri>();
    }


    private void downloadMultipleImage(ArrayList arrayList) throws FileNotFoundException {
        Toast.makeText(this, R.string.pic_downloading, Toast.LENGTH_SHORT).show();
        // mkdir creates only the last directory level.
        File dir = new File(ALBUM_PATH);
        if (!dir.exists()) {
            dir.mkdir();
        }

        // Each element's toString is used as the file name; names already present in the album
        // folder are skipped.
        for (int i = 0; i < arrayList.size(); i++) {
            File file = new File(ALBUM_PATH + arrayList.get(i).toString());
            if (!file.exists()) {
                // Passes the folder, the name and fixed size arguments to the loader.
                RxImageLoader.instance.savetofileObservable(this, ALBUM_PATH, arrayList.get(i).toString()
                        , 1280, 963);
            }
        }
        Toast.makeText(this, R.string.pic_all_downloaded, Toast.LENGTH_SHORT).show();

    }



    private void cancelMultipleImage(List<Integer> pidList) {

        mPresenter.cancelMultipleImage(pidList);
    }


    /**
     * Deletes each recorded URI through the content resolver, then empties the list so that a
     * later call does not repeat the deletes.
     */
    private void clear() {
        if (imageUriList != null) {
            int i = 0;
            for (i = 0; i < imageUriList.size(); i++) {
                getContentResolver().delete(imageUriList.get(i), null, null);
            }
            imageUriList.clear();
        }
    }


    @Override
    public void refresh() {
        // Nothing is reloaded while adapter.getTransList() is empty.
        if (adapter.getTransList().size() == 0) {
            return;
        } else {
            // Read before initView replaces the adapter with an empty one.
            int num = adapter.getTransList().size();
            // The UI leaves selection, the list and adapter are rebuilt, and the same number of
            // items is requested again from CID 0 for nowDate; for example, 3 entries in
            // getTransList give a request for 3 items.
            revertToPictures();
            initView();
            mPresenter.getNetData(Integer.parseInt(mySelfInfo.getUserID()), 0, num, nowDate);
            // The fresh adapter from initView must be set on the list, or the list keeps the
            // previous adapter.
            listView.setAdapter(adapter);
        }
    }

    /**
     * Each resultOf_ callback reports one error result from the presenter by logging its name and
     * showing a short toast.
     */
    @Override
    public void resultOf_POST_LACK() {
        Log.e("mycollec", "resultOf_POST_LACK");

        Toast.makeText(this, "缺少post参数", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void resultOf_DATE_WRONG_FORMAT() {
        Log.e("mycollec", "resultOf_DATE_WRONG_FORMAT");

        Toast.makeText(this, "日期格式错误", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void resultOf_IMAGE_GROUP_ZERO() {
        Log.e("mycollec", "resultOf_IMAGE_GROUP_ZERO");

        Toast.makeText(this, "图片数组不能为空", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void resultOf_LOGIN_OVERTIME() {
        Log.e("mycollec", "resultOf_LOGIN_OVERTIME");
        Toast.makeText(this, "用户登录超时", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void resultOf_USER_ID_ZERO() {
        Log.e("mycollec", "resultOf_USER_ID_ZERO");

        Toast.makeText(this, "用户ID不能为0", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void resultOf_SQL_FAIL_UPDATE() {
        Log.e("mycollec", "resultOf_SQL_FAIL_UPDATE");

        Toast.makeText(this, "sql更新数据失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void resultOf_NO_TOKEN() {
        Log.e("mycollec", "resultOf_NO_TOKEN");

        Toast.makeText(this, "未带身份签名", Toast.LENGTH_SHORT).show();
    }
    /**
     * Returns to the plain view by hiding the select-all label and the bottom bar.
     */
    private void revertToPictures() {
        tvChoseall.setVisibility(View.INVISIBLE);
        setBottomVisible(false);
    }
    /**
     * Enters selection by showing the label and the bottom bar, and resets the label text to the
     * choseall string.
     */
    public void convertToSelect() {
        tvChoseall.setVisibility(View.VISIBLE);
        setBottomVisible(true);
        tvChoseall.setText(R.string.choseall);
    }

    /**
     * The adapter leaves viewing mode first, then the selection controls are hidden.
     */
    private void cancelView() {
        adapter.cancelViewing();
        revertToPictures();
    }


    @OnClick({R.id.iv_mycollection_back, R.id.tv_choseall, R.id.coll_button, R.id.share_button, R.id.download_button})
    public void onClick(View view) {
        // All five bound views share this handler and are told apart by id.
        switch (view.getId()) {
            case R.id.iv_mycollection_back:
                if (!adapter.isViewing()) {
                    finish();
                } else {
                    cancelView();
                }
                break;
            case R.id.tv_choseall:
                // The adapter's selecting-all flag decides the toggle, and the label then shows
                // the opposite action.
                if (!adapter.isSelectingAll()) {
                    adapter.selectAll();
                    adapter.setSelectingAll(true);
                    tvChoseall.setText(R.string.cancelall);
                } else {
                    adapter.deselectAll();
                    adapter.setSelectingAll(false);
                    tvChoseall.setText(R.string.choseall);
                }
                break;
            case R.id.coll_button: {
                // Nothing is removed until the positive button is pressed; only then does the
                // adapter's pid list go to the presenter.
                MaterialDialog.Builder cancelDialog = new MaterialDialog.Builder(this);
                cancelDialog.content(R.string.cancel_collect_dialog_content)
                        .positiveText(R.string.del_dialog_agree)
                        .positiveColor(getResources().getColor(R.color.green_text))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                cancelMultipleImage(adapter.getPidList());
                                dialog.dismiss();
                            }
                        }).negativeText(R.string.del_dialog_cancel)
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                            }
                        }).autoDismiss(true).show();
            }
            break;
            case R.id.share_button: {
                List<pictureinfo> list = new ArrayList<>();
                // The share list is built from getTransList, while the limits below check
                // getArrayList: more than 9 entries, or none, shows a toast instead of the dialog.
                for (int i = 0; i < adapter.getTransList().size(); i++) {
                    list.add(new pictureinfo(adapter.getTransList().get(i).getPicID(), adapter.getTransList().get(i).getPicFile(), adapter.getTransList().get(i).getCID()));
                }
                if (adapter.getArrayList().size() > 9) {
                    Toast.makeText(this, getResources().getString(R.string.warn_picnum), Toast.LENGTH_SHORT).show();
                } else if (adapter.getArrayList().size() == 0) {
                    Toast.makeText(this, getResources().getString(R.string.nocheckpic), Toast.LENGTH_SHORT).show();
                } else {
                    SharPicturesDialog sharedialog = new SharPicturesDialog(MyCollectionActivity.this, R.style.floag_dialog, list);
                    sharedialog.setCanceledOnTouchOutside(true);
                    Window window = sharedialog.getWindow();
                    window.setWindowAnimations(R.style.AnimBottom); //添加动画
                    //调整dialog背景大小
                    WindowManager.LayoutParams wl = window.getAttributes();
                    // Setting y to the display height, with full width and wrap-content height,
                    // places the dialog along the bottom edge.
                    wl.x = 0;
                    wl.y = getWindowManager().getDefaultDisplay().getHeight();
                    // 宽度全屏
                    wl.width = WindowManager.LayoutParams.MATCH_PARENT;
                    wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    sharedialog.onWindowAttributesChanged(wl);
                    sharedialog.show();
                }
            }
            break;
            case R.id.download_button:
                try {
                    // Same limits as sharing: getArrayList must hold at least 1 and at most 9
                    // entries.
                    if (adapter.getArrayList().size() > 9) {
                        Toast.makeText(this, getResources().getString(R.string.warn_picnum), Toast.LENGTH_SHORT).show();
                    } else if (adapter.getArrayList().size() == 0) {
                        Toast.makeText(this, getResources().getString(R.string.nocheckpic), Toast.LENGTH_SHORT).show();
                    } else {
                        downloadMultipleImage(adapter.getArrayList());
                    }

                } catch (FileNotFoundException e) {
                    // On failure the recorded URIs are also deleted through clear.
                    Toast.makeText(this, R.string.download_failed, Toast.LENGTH_SHORT).show();
                    clear();
                    e.printStackTrace();
                }
                break;
        }
    }

    public void setBottomVisible(boolean value) {
        // GONE takes the bar out of the layout, unlike the INVISIBLE used for the select-all
        // label.
        if (value) {
            collBottom.setVisibility(View.VISIBLE);
        } else {
            collBottom.setVisibility(View.GONE);
        }
    }
}

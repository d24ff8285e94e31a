/*
 * Shows one album member's pictures as a list of date header rows, each followed by rows of up to
 * three pictures, and lets the user select up to nine pictures to share, save or delete.
 * onCreateView binds views, injects dependencies, attaches the presenter and calls getData.
 * getData either sends a presenter request whose results return through the resultOf_ callbacks,
 * or builds the member list from cached data and calls initfragment at once. resultOf_GetPicPost
 * fills mdatelist, mPicMap and mArrayPictures, and setPicRowlist turns them into mPicRowlist, the
 * list the adapter shows. Selection lives in the shared ImageListContent.SELECTED_IMAGES, which
 * selection mode, the bottom actions and canleOperation read and clear.
 */
package com.zallabex.aiiagephone.views.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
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
import com.zallabex.aiiagephone.presenters.AlbumFragmentPresenter;
import com.zallabex.aiiagephone.utils.DensityUtil;
import com.zallabex.aiiagephone.views.activity.PicturePreviewActivity;
import com.zallabex.aiiagephone.views.adapters.AlbumAdapter;
import com.zallabex.aiiagephone.views.viewinterface.IAlubmListView;
import com.zallabex.aiiagephone.widgets.DeletePictureDialog;
import com.zallabex.aiiagephone.widgets.SharPicturesDialog;
import com.zallabex.aiiagephone.widgets.switchDialog;
import com.zallabex.common.utils.entity.AlbumMemberEnity;
import com.zallabex.common.utils.entity.pictureinfo;
import com.zallabex.data.entities.AlbumInfo;
import com.zallabex.data.entities.MySelfInfo;
import com.zallabex.data.function.ImageListContent;
import com.zallabex.data.jsonodata.bean.AlbumRobotBean;
import com.zallabex.data.jsonodata.bean.AlbumRowEntity;
import com.zallabex.data.jsonodata.bean.AlubmListBean;
import com.zallabex.data.jsonodata.bean.AlubmPicBean;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

public class AlbumFragment extends BaseFragment implements IAlubmListView, View.OnClickListener {

    /**
     * These are the load modes passed to getPicPost and echoed back to resultOf_GetPicPost. Mode 1
     * rebuilds everything and mode 2 appends an older page. Any other value, such as the literal 3
     * that initfragment passes, replaces the data only when a list came back.
     */
    private static final int Type_First = 0X1;
    private static final int Type_Seconde = 0X2;
    private static final int Type_Thrid = 0X3;
    @Inject
    AlbumFragmentPresenter mAlubmPresenter;

    @BindView(R.id.title_newbar)
    RelativeLayout titleNewbar;
    @BindView(R.id.checkname)
    TextView checkname;
    @BindView(R.id.center_name)
    TextView centerName;
    @BindView(R.id.switch_name)
    ImageView switchName;
    @BindView(R.id.pic_blank)
    ImageView picBlank;
    @BindView(R.id.rec_piclist)
    RecyclerView recPiclist;
    @BindView(R.id.txt_canle)
    TextView txtCanle;
    @BindView(R.id.share_image)
    ImageView shareImage;
    @BindView(R.id.del_image)
    ImageView delImage;
    @BindView(R.id.download_image)
    ImageView downloadImage;
    @BindView(R.id.swiplayout)
    SwipeRefreshLayout swiplayout;
    @BindView(R.id.album_bottom)
    LinearLayout albumBottom;
    @BindView(R.id.selected_number_tip)
    TextView selectedNumberTip;
    @BindView(R.id.rl_tip)
    RelativeLayout rlTip;

    @Inject
    MySelfInfo mySelfInfo;
    @Inject
    AlbumInfo albumInfo;

    /**
     * Rows shown by the adapter. setPicRowlist rebuilds this list wholesale from mdatelist and
     * mPicMap.
     */
    private List<AlbumRowEntity> mPicRowlist = new ArrayList<AlbumRowEntity>();
    /**
     * Album members filled by the presenter's getAbumMembers. An empty list shows the no-picture
     * view, and a single entry makes the switch icon unclickable.
     */
    private List<AlbumMemberEnity> mMemberlist = new ArrayList<AlbumMemberEnity>();
    /**
     * Loaded dates in the order the rows show them. getNextPictures treats the last entry as the
     * oldest and pages backwards from it.
     */
    private List<String> mdatelist = new ArrayList<String>();

    //定位到最后的位置
    private int lastVisibleItem;
    private LinearLayoutManager mLayoutManager;
    private View rootView = null;
    private RelativeLayout nopic;

    private AlbumMemberEnity mEntity;
    private AlbumAdapter recyclerAdapter;
    private setbottomListener mbottomListener;
    private switchDialog dialog;
    /**
     * Pictures of each loaded date, keyed by the same date strings held in mdatelist.
     */
    private HashMap<String, List<AlubmPicBean.DataBean.PicsBean>> mPicMap = new HashMap<String, List<AlubmPicBean.DataBean.PicsBean>>();
    /**
     * Flat list of every loaded picture. It is handed to the preview screen through albumInfo so
     * the preview can page through all of them.
     */
    private List<pictureinfo> mArrayPictures = new ArrayList<pictureinfo>();
    private List<AlubmListBean.DataBean> mRobotInfos = new ArrayList<AlubmListBean.DataBean>();
    private List<AlbumRobotBean.DataBean> robotinfo = new ArrayList<AlbumRobotBean.DataBean>();
    private Context context;
    /**
     * uID stays 0 unless onCreateView finds a non-empty user ID.
     */
    private int uID;
    /**
     * Set while a next-page request is pending, so the scroll listener does not start another one.
     * It is cleared when a page arrives or when the date fails to parse.
     */
    private boolean isloading = false;
    /**
     * True while in selection mode. It blocks paging and pull-to-refresh reloads.
     */
    private boolean ischeck = false;
    private int START_PICPREV = 110;
    /**
     * refresh is set by the presenter through setRefresh. againInit is set by reloads. Together
     * they choose initfragment's loading branch.
     */
    private boolean refresh = false;
    private boolean againInit = false;

    public static AlbumFragment newInstance() {
        return new AlbumFragment();
    }


    @Override
    public void resultOf_GetListPost() {
        // Takes the babies list from albumInfo and then requests the robot list. Its result
        // arrives in resultOf_GetAblumRobot.
        mRobotInfos.clear();
        mRobotInfos = albumInfo.getBabiesInRobotInfoList();
        mAlubmPresenter.getAlubmRobot(uID);
    }

    @Override
    public void resultOf_GetAblumRobot() {
        robotinfo.clear();
        robotinfo = albumInfo.getFamilyInRobotInfoList();
        // With both lists in hand, the presenter merges them into mMemberlist, and initfragment
        // redraws from that list.
        mAlubmPresenter.getAbumMembers(mRobotInfos, robotinfo, mMemberlist);

        initfragment();

    }

    /**
     * Consumes pictures that albumInfo holds for the request. A non-null bId other than "0"
     * selects that baby's list, and any other bId selects the family list of rId. bId is then
     * reused as the header value stored in every date row: the member's birthday in the baby case,
     * null in the family case.
     */
    @Override
    public void resultOf_GetPicPost(String rId, String bId, final int type) {


        List<AlubmPicBean.DataBean> mPIcList = new ArrayList<AlubmPicBean.DataBean>();

        if (bId != null && !bId.equals("0")) {
            centerName.setText(getString(R.string.my_album));
            mPIcList = albumInfo.getBabyPicList(bId);
            bId = mEntity.getBirthday();

        } else {
            centerName.setText("我的相册");
            mPIcList = albumInfo.getFamilyPicList(rId);
            bId = null;
        }

        isloading = false;
        // Mode 1 clears all three stores and installs a new adapter. It must run before any mode 2
        // or 3 result, because those only notify the existing adapter.
        if (type == Type_First) {
            mdatelist.clear();
            mPicMap.clear();
            mArrayPictures.clear();
            mAlubmPresenter.AddDateList(mPIcList, mdatelist);
            mAlubmPresenter.AddPicsMap(mPIcList, mPicMap);
            mAlubmPresenter.AddArrayList(mPIcList, mArrayPictures);
            setPicRowlist(bId);
            recyclerAdapter = new AlbumAdapter(getActivity(), mPicRowlist, mEntity);
            recPiclist.setAdapter(recyclerAdapter);
        } else if (type == Type_Seconde) {
            mAlubmPresenter.AddDateList(mPIcList, mdatelist);
            mAlubmPresenter.AddPicsMap(mPIcList, mPicMap);
            mAlubmPresenter.AddArrayList(mPIcList, mArrayPictures);
            setPicRowlist(bId);
            recyclerAdapter.notifyDataSetChanged();
        } else {
            // Other modes replace all stores but leave the current rows untouched when no list
            // came back.
            if (mPIcList != null) {
                mdatelist.clear();
                mAlubmPresenter.AddDateList(mPIcList, mdatelist);
                mPicMap.clear();
                mAlubmPresenter.AddPicsMap(mPIcList, mPicMap);
                mArrayPictures.clear();
                mAlubmPresenter.AddArrayList(mPIcList, mArrayPictures);
                setPicRowlist(bId);
                recyclerAdapter.notifyDataSetChanged();
            }
        }


        // The listener is set again on every result, so it always belongs to the current adapter.
        // In selection mode a click only updates the selection tip. Otherwise it opens the preview
        // at this picture's index in mArrayPictures, which is -1 when no equal pictureinfo is
        // found.
        recyclerAdapter.setOnItemClickListener(new AlbumAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position, AlubmPicBean.DataBean.PicsBean picsBean) {

                if (recyclerAdapter.isViewing()) {
                    checkImageListSize();

                } else {
                    pictureinfo mpictureinfo = new pictureinfo(picsBean.getPicID(), picsBean.getPicFile(), mPicRowlist.get(position).getFileDate());

                    // The full list travels through albumInfo rather than the Intent. Only the
                    // index and the member go into the bundle.
                    albumInfo.setmArrayPictures(mArrayPictures);
                    Intent intent = new Intent(getActivity(), PicturePreviewActivity.class);
                    //传入坐标
                    Bundle bundle = new Bundle();
                    bundle.putInt("POSTION", mArrayPictures.indexOf(mpictureinfo));
                    bundle.putSerializable("BID", mEntity);
                    intent.putExtras(bundle);
                    // The preview's result returns to onActivityResult under START_PICPREV.
                    startActivityForResult(intent, START_PICPREV);
                }
            }
        });


    }

    // a date header row, then the pictures of that date in rows of up to three
    private void setPicRowlist(String bId) {
        // Each date adds one header row, with bId and date set and no pictures, followed by
        // picture rows. Example: 7 pictures take the loop below with n = 0, 1, 2. Rows n=0 and n=1
        // take three pictures each (indexes 0 to 5). At n=2, 3*2+1 equals 7, so the last row holds
        // picture 6 alone.
        mPicRowlist.clear();
        for (String date : mdatelist) {
            AlbumRowEntity entity = new AlbumRowEntity(bId, date, null, null, null, date);
            mPicRowlist.add(entity);
            List<AlubmPicBean.DataBean.PicsBean> picList = mPicMap.get(date);
            if (picList.size() == 1) {
                AlbumRowEntity albumRowEntity = new AlbumRowEntity(null, null, picList.get(0), null, null, date);
                mPicRowlist.add(albumRowEntity);
            } else if (picList.size() == 2) {
                AlbumRowEntity albumRowEntity = new AlbumRowEntity(null, null, picList.get(0), picList.get(1), null, date);
                mPicRowlist.add(albumRowEntity);
            } else {
                // Example for 5 pictures: at n=0 neither 1 nor 2 equals 5, so the row takes three.
                // At n=1, 3+2 equals 5, so the row takes pictures 3 and 4. An empty list never
                // enters the loop, which leaves only the header row for that date.
                for (int n = 0; (n * 3) < picList.size(); n++) {
                    if (((n * 3) + 1 == picList.size()) || ((n * 3) + 1 > picList.size())) {
                        AlbumRowEntity albumRowEntity = new AlbumRowEntity(null, null, picList.get(3 * n), null, null, date);
                        mPicRowlist.add(albumRowEntity);
                    } else if (((n * 3) + 2 == picList.size()) || ((n * 3) + 2 > picList.size())) {
                        AlbumRowEntity albumRowEntity = new AlbumRowEntity(null, null, picList.get(3 * n), picList.get(3 * n + 1), null, date);
                        mPicRowlist.add(albumRowEntity);
                    } else {
                        AlbumRowEntity albumRowEntity = new AlbumRowEntity(null, null, picList.get(3 * n), picList.get(3 * n + 1), picList.get(3 * n + 2), date);
                        mPicRowlist.add(albumRowEntity);
                    }
                }
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        Log.d("run", "AlbumF onActivityCreated");
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.d("run", "AlbumF onCreate");
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Log.d("run", "AlbumF onCreateView");
        // The order matters here. getData can reach initfragment synchronously, and initfragment
        // uses the bound views and the injected presenter, so binding, injection and attachView
        // must all happen first.
        rootView = inflater.inflate(R.layout.activity_alubm, container, false);
        ButterKnife.bind(this, rootView);
        context = getActivity();

        getComponent(UserComponent.class).inject(this);
        nopic = (RelativeLayout) rootView.findViewById(R.id.layout_no_pic);
        // A non-numeric ID would throw NumberFormatException here.
        if (!mySelfInfo.getUserID().isEmpty())
            uID = Integer.parseInt(mySelfInfo.getUserID());

        mAlubmPresenter.attachView(this);

        getData();
        return rootView;

    }


    @Override
    public void initfragment() {
        // Pull-to-refresh waits 2000 ms on a Handler before reloading through getnewpics.
        swiplayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getnewpics();
                    }
                }, 2000);
            }
        });

        // With no members, only the no-picture view is shown and nothing is loaded.
        if (mMemberlist.size() == 0) {
            getNoPicView();
        } else {
            recoverPicView();

            // With a single member, the switch icon only shows its kind and cannot be clicked:
            // family when there is no baby id, boy for gender "0", girl for gender "1". Every
            // other case, meaning several members or one with another gender, makes the icon
            // clickable and builds the switch dialog.
            if (mMemberlist.size() == 1 && mMemberlist.get(0).getBabyId() == null) {
                switchName.setImageResource(R.mipmap.family);
                switchName.setClickable(false);
            } else if (mMemberlist.size() == 1 && "0".equals(mMemberlist.get(0).getGender())) {
                switchName.setImageResource(R.mipmap.boy1);
                switchName.setClickable(false);
            } else if (mMemberlist.size() == 1 && "1".equals(mMemberlist.get(0).getGender())) {
                switchName.setImageResource(R.mipmap.girl);
                switchName.setClickable(false);
            } else {
                switchName.setImageResource(R.drawable.button_swtich);
                switchName.setClickable(true);
                setFragment();
            }

            // The first load shows the first member. A refresh flagged by the presenter clears the
            // dates and restarts with the first member. Any other reload re-requests the current
            // member from today with count 10 in mode 3, and does nothing if no member has been
            // shown yet.
            if (!againInit) {
                initView(mMemberlist.get(0));
            } else if (refresh) {
                mdatelist.clear();
                initView(mMemberlist.get(0));
            } else {
                Date now = new Date();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                if (mEntity == null) {

                } else {
                    mAlubmPresenter.getPicPost(Integer.parseInt(mEntity.getRobotId()), mEntity.getBabyId() != null ? Integer.valueOf(mEntity.getBabyId()) : 0, sdf.format(now), 10, 3);
                }
            }
        }

    }

    public void initViewTitle() {
        // context is assigned in onCreateView, so this only works after that.
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.slide_in_top);
        titleNewbar.startAnimation(animation);
    }

    /**
     * Both caches are primed first so the cached lists are available offline. When the NIM client
     * is logged in, a presenter request starts. Otherwise the cached lists build the members and
     * the fragment draws immediately.
     */
    private void getData() {
        albumInfo.getBabiesInRobotInfoCache();
        Log.d("album", "getBabiesInRobotInfoList");
        mRobotInfos = albumInfo.getBabiesInRobotInfoList();
        albumInfo.getFamilyInRobotInfoCache();
        Log.d("album", "getFamilyInRobotInfoList");
        robotinfo = albumInfo.getFamilyInRobotInfoList();
        if (NIMClient.getStatus() == StatusCode.LOGINED) {
            mAlubmPresenter.getAlubmType(uID);
        } else {
            mAlubmPresenter.getAbumMembers(mRobotInfos, robotinfo, mMemberlist);
            initfragment();
        }

    }

    /**
     * Returns the header to normal mode and installs a fresh layout manager and a single scroll
     * listener. It then loads the member's pictures starting from today: from the presenter when
     * logged in, or from albumInfo's cache by calling resultOf_GetPicPost directly.
     */
    private void initView(AlbumMemberEnity enity) {
        mEntity = enity;
        checkname.setText(getResources().getString(R.string.check));
        txtCanle.setVisibility(View.INVISIBLE);
        checkname.setVisibility(View.VISIBLE);
        rlTip.setVisibility(View.GONE);
        switchName.setVisibility(View.VISIBLE);
        mLayoutManager = new LinearLayoutManager(getActivity());
        recPiclist.setHasFixedSize(true);
        recPiclist.setLayoutManager(mLayoutManager);
        recPiclist.setItemAnimator(new DefaultItemAnimator());

        // Clearing first keeps repeated initView calls, from member switches and reloads, from
        // stacking listeners.
        recPiclist.clearOnScrollListeners();
        recPiclist.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.d("scroll", "onScrollStateChanged" + newState);
                // Adapter loading is switched off while the list moves and back on at each state
                // change. Reaching idle redraws the list.
                if (recyclerAdapter != null) {
                    recyclerAdapter.setLoadable(true);
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        recyclerAdapter.notifyDataSetChanged();
                    }
                    // Paging starts only when scrolling stops with the last row visible, no page
                    // pending and selection mode off.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == recyclerAdapter.getItemCount() && !isloading && !ischeck) {
                        getNextPictures();
                    }
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.d("scroll", "scrolling");
                if (recyclerAdapter != null) {
                    if (dx != 0 || dy != 0)
                        recyclerAdapter.setLoadable(false);
                    lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
                    // Pull-to-refresh is enabled only while the first child's top is at or below
                    // the list's top edge, meaning fully scrolled up. An empty list counts as top.
                    int topRowVerticalPosition = (recyclerView == null || recyclerView.getChildCount() == 0) ? 0 : recyclerView.getChildAt(0).getTop();
                    swiplayout.setEnabled(topRowVerticalPosition >= 0 ? true : false);
                }

            }
        });
        Date now1 = new Date();
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");

        // A member without a baby id is the family album, requested with baby id 0.
        if (enity.getBabyId() == null) {
            centerName.setEllipsize(TextUtils.TruncateAt.MARQUEE);

            if (NIMClient.getStatus() == StatusCode.LOGINED) {
                mAlubmPresenter.getPicPost(Integer.parseInt(enity.getRobotId()), 0, sdf1.format(now1), 10, Type_First);
            } else {
                albumInfo.getFamilyPicInfoCache();
                Log.d("Album", "getFamilyPicInfoCache");
                resultOf_GetPicPost(enity.getRobotId(), null, Type_First);
            }


        } else {
            centerName.setText(getString(R.string.my_album));

            if (NIMClient.getStatus() == StatusCode.LOGINED) {
                mAlubmPresenter.getPicPost(Integer.parseInt(enity.getRobotId()), Integer.parseInt(enity.getBabyId()), sdf1.format(now1), 10, Type_First);
            } else {
                albumInfo.getBabyPicInfoCache();
                Log.d("Album", "getBabyPicInfoCache");
                resultOf_GetPicPost(enity.getRobotId(), enity.getBabyId(), Type_First);
            }
        }

    }

    @Override
    public void onResume() {
        Log.d("run", "AlbumF onResume");
        mAlubmPresenter.onResume();
        super.onResume();
    }

    @Override
    public void onDestroy() {
        Log.d("run", "AlbumF onDestroy");
        super.onDestroy();
    }

    @Override
    public void onStop() {
        Log.d("run", "AlbumF onStop");
        mAlubmPresenter.onStop();
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        Log.d("run", "AlbumF onDestroyView");
        super.onDestroyView();
    }

    /**
     * Builds the member-switch dialog without showing it; clicks on switch_name toggle it. Picking
     * a member wipes all four stores before loading that member.
     */
    private void setFragment() {
        dialog = new switchDialog(getActivity(), R.style.floag_dialog, mMemberlist);
        dialog.setOnItemClickListener(new switchDialog.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {

                mdatelist.clear();
                mArrayPictures.clear();
                mPicMap.clear();
                mPicRowlist.clear();
                // The two checks together accept only positions below the list size.
                if (mMemberlist.size() >= position && mMemberlist.size() != position) {
                    initView(mMemberlist.get(position));
                    dialog.dismiss();
                }
            }
        });

        // Anchored top-right, with offsets of 3.33 dp and 49 dp converted to pixels.
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.TOP | Gravity.RIGHT);
        WindowManager.LayoutParams parms = window.getAttributes();
        parms.x = DensityUtil.dip2px(getActivity(), 3.33f);
        parms.y = DensityUtil.dip2px(getActivity(), 49.0f);
        parms.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        parms.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(parms);

    }

    @OnClick({R.id.checkname, R.id.switch_name, R.id.txt_canle, R.id.share_image, R.id.del_image, R.id.download_image, R.id.album_bottom})
    public void onClick(View v) {
        // Share, download and delete each require between 1 and 9 selected pictures. They show a
        // toast and return before acting otherwise.
        switch (v.getId()) {
            case R.id.share_image:
                //分享图片
                if (ImageListContent.SELECTED_IMAGES.size() > 9) {
                    Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.warn_picnum), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (ImageListContent.SELECTED_IMAGES.size() == 0) {
                    Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.nocheckpic), Toast.LENGTH_SHORT).show();
                    return;
                }

                // Setting y to the display height together with full width places the dialog along
                // the bottom.
                SharPicturesDialog sharedialog = new SharPicturesDialog(getActivity(), R.style.floag_dialog, ImageListContent.SELECTED_IMAGES);
                sharedialog.setCanceledOnTouchOutside(true);
                Window window = sharedialog.getWindow();
                window.setWindowAnimations(R.style.AnimBottom);
                WindowManager.LayoutParams wl = window.getAttributes();
                wl.x = 0;
                wl.y = getActivity().getWindowManager().getDefaultDisplay().getHeight();
                wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
                wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                sharedialog.onWindowAttributesChanged(wl);
                sharedialog.show();

                break;

            case R.id.download_image:
                if (ImageListContent.SELECTED_IMAGES.size() > 9) {
                    Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.warn_picnum), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (ImageListContent.SELECTED_IMAGES.size() == 0) {
                    Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.nocheckpic), Toast.LENGTH_SHORT).show();
                    return;
                }

                // Selection mode ends right after saving is requested, which also clears the
                // selection.
                mAlubmPresenter.savePictures(ImageListContent.SELECTED_IMAGES);

                canleOperation();
                break;
            case R.id.del_image:
                //弹出确认删除框  确定则删除选中所有图片
                if (ImageListContent.SELECTED_IMAGES.size() > 9) {
                    Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.warn_picnum), Toast.LENGTH_SHORT).show();
                    return;
                }

                if (ImageListContent.SELECTED_IMAGES.size() == 0) {
                    Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.nocheckpic), Toast.LENGTH_SHORT).show();
                    return;
                }

                deletePicture();
                break;
            // Selection mode is entered only once the adapter exists. ischeck then blocks paging
            // and refresh, and the host is notified with setlayout(false), which canleOperation
            // reverses with true.
            case R.id.checkname:
                if (recyclerAdapter == null)
                    break;
                ischeck = true;
                recyclerAdapter.setViewing(true);
                changeCheckMode();
                txtCanle.setVisibility(View.VISIBLE);

                checkname.setVisibility(View.GONE);
                switchName.setVisibility(View.INVISIBLE);
                albumBottom.setVisibility(View.VISIBLE);
                mbottomListener.setlayout(false);

                if (recyclerAdapter != null)
                    recyclerAdapter.notifyDataSetChanged();
                break;
            case R.id.switch_name:
                // The dialog exists only when setFragment ran, that is, with more than one member
                // or an unrecognised gender.
                if (dialog != null) {
                    if (dialog.isShowing()) {
                        dialog.hide();
                    } else {
                        dialog.show();
                    }
                }
                break;
            case R.id.txt_canle:
                canleOperation();
                break;
        }
    }

    /**
     * Asks for confirmation; the singular text is used when exactly one picture is selected.
     * Confirming sends the ids to the presenter and leaves local lists alone, since
     * deleteOssPictures updates them. Cancelling leaves selection mode.
     */
    private void deletePicture() {
        final DeletePictureDialog dialog = new DeletePictureDialog(getActivity());
        dialog.getTextView().setText("确认删除");
        if (ImageListContent.SELECTED_IMAGES.size() == 1) {
            dialog.getTextView1().setText("确认要删除这张照片么");
        } else {
            dialog.getTextView1().setText("确认要删除这些照片么");
        }
        dialog.setOnPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each picture id must parse as an int, or Integer.valueOf throws
                // NumberFormatException.
                int pics[] = new int[ImageListContent.SELECTED_IMAGES.size()];
                for (int i = 0; i < ImageListContent.SELECTED_IMAGES.size(); i++) {
                    pics[i] = Integer.valueOf(ImageListContent.SELECTED_IMAGES.get(i).getPicID());
                }
                mAlubmPresenter.deletePictures(pics);
                dialog.dismiss();
            }
        });

        dialog.setOnNegativeListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                canleOperation();
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    @Override
    public void deleteOssPictures() {
        for (pictureinfo pic : ImageListContent.SELECTED_IMAGES) {
            mAlubmPresenter.deleteOssPictures(pic.getPicFile());
            mArrayPictures.remove(pic);
        }
        mAlubmPresenter.refreshData(mPicMap, ImageListContent.SELECTED_IMAGES, mdatelist);
        setPicRowlist(mEntity.getBirthday());
        canleOperation();

        // No dates left means this member has no pictures left, so the member is dropped. The next
        // member is shown, or the no-picture view when none remain.
        if (mdatelist.isEmpty()) {
            mMemberlist.remove(mEntity);
            if (mMemberlist.isEmpty()) {
                initfragment();
                recyclerAdapter.notifyDataSetChanged();
            } else {
                mEntity = mMemberlist.get(0);
                if (dialog != null) {
                    dialog.refresh();
                }
                initfragment();
                initView(mEntity);
            }
        } else {
            recyclerAdapter.notifyDataSetChanged();
        }

        showMessage(R.string.delete_success);
    }

    /**
     * Requests the page starting the day before the oldest loaded date. It parses the last
     * mdatelist entry, subtracts 86,400,000 ms (24 hours) and formats the result back to
     * yyyy-MM-dd. With no dates loaded, nothing is requested.
     */
    private void getNextPictures() {
        isloading = true;
        int bid = 0;
        if (!mdatelist.isEmpty()) {
            String listdate = mdatelist.get(mdatelist.size() - 1);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

            try {
                Date date = sdf.parse(listdate);
                String nextdate = sdf.format(new Date(date.getTime() - 24 * 60 * 60 * 1000));
                if (mEntity.getBabyId() != null) {
                    bid = Integer.valueOf(mEntity.getBabyId());
                }
                mAlubmPresenter.getPicPost(Integer.valueOf(mEntity.getRobotId()), bid, nextdate, 10, Type_Seconde);

            } catch (ParseException e) {
                isloading = false;
                e.printStackTrace();
            }
        }
    }

    /**
     * Ignored in selection mode, and offline it only shows a toast. The spinner is stopped in
     * every case, without waiting for data.
     */
    private void getnewpics() {
        if (!ischeck) {
            if (NIMClient.getStatus() == StatusCode.LOGINED) {
                againInit = true;
                mAlubmPresenter.getAlubmType(uID);
            } else {
                Toast.makeText(getActivity(), R.string.no_net, Toast.LENGTH_SHORT).show();
            }
        }
        swiplayout.setRefreshing(false);
    }

    /**
     * Leaves selection mode: unticks the selected pictures, hides the tip and bottom bar, and
     * notifies the host with setlayout(true). It expects recyclerAdapter to be set already.
     */
    public void canleOperation() {
        ischeck = false;
        recyclerAdapter.setViewing(false);
        clearSelectList();
        changeCheckMode();
        checkname.setText(getResources().getString(R.string.check));
        txtCanle.setVisibility(View.INVISIBLE);
        checkname.setVisibility(View.VISIBLE);
        rlTip.setVisibility(View.GONE);
        switchName.setVisibility(View.VISIBLE);
        if (recyclerAdapter != null)
            recyclerAdapter.notifyDataSetChanged();
        albumBottom.setVisibility(View.GONE);
        mbottomListener.setlayout(true);
        ImageListContent.clear();
    }

    /**
     * For every selected picture, scans all loaded dates and unticks each PicsBean with the same
     * id, so the cost grows with selected times loaded pictures. It then empties the shared
     * selection.
     */
    private void clearSelectList() {
        Iterator<pictureinfo> iterator = ImageListContent.SELECTED_IMAGES.iterator();
        while (iterator.hasNext()) {
            pictureinfo pictureinfo = iterator.next();
            for (String data : mdatelist) {
                for (AlubmPicBean.DataBean.PicsBean picsBean : mPicMap.get(data)) {
                    if (picsBean.getPicID().equals(pictureinfo.getPicID())) {
                        picsBean.setSelect(false);
                    }
                }
            }
        }
        ImageListContent.clear();

    }

    /**
     * Sets againInit so the next initfragment takes the reload path instead of reopening the first
     * member.
     */
    public void refresh() {
        mAlubmPresenter.getAlubmType(uID);
        againInit = true;
    }

    /**
     * An OK result from the preview applies the shared selection to mPicMap and mdatelist through
     * refreshData, then handles empty members the same way deleteOssPictures does. Nothing is done
     * when there are no members.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mMemberlist.size() == 0)
            return;
        if (requestCode == START_PICPREV) {
            if (resultCode == Activity.RESULT_OK) {
                mAlubmPresenter.refreshData(mPicMap, ImageListContent.SELECTED_IMAGES, mdatelist);
                setPicRowlist(mEntity.getBirthday());
                ImageListContent.clear();
                if (mdatelist.isEmpty()) {
                    mMemberlist.remove(mEntity);
                    if (mMemberlist.isEmpty()) {
                        initfragment();
                        recyclerAdapter.notifyDataSetChanged();
                    } else {
                        mEntity = mMemberlist.get(0);
                        if (dialog != null) {
                            dialog.refresh();
                        }
                        initfragment();
                        initView(mEntity);
                    }
                } else {
                    recyclerAdapter.notifyDataSetChanged();
                }

            }
        }
    }

    @Override
    public void switchNoPic() {

    }

    @Override
    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }

    /**
     * The empty-album state: hides the list and the select and switch controls.
     */
    private void getNoPicView() {
        centerName.setText(getString(R.string.my_album));
        checkname.setVisibility(View.GONE);
        switchName.setVisibility(View.GONE);
        recPiclist.setVisibility(View.GONE);
        nopic.setVisibility(View.VISIBLE);
    }

    private void recoverPicView() {
        checkname.setVisibility(View.VISIBLE);
        switchName.setVisibility(View.VISIBLE);
        nopic.setVisibility(View.GONE);
        recPiclist.setVisibility(View.VISIBLE);
    }

    /**
     * Each error callback below logs its code and shows a fixed toast.
     */
    @Override
    public void resultOf_POST_LACK() {
        Log.e("album", "resultOf_POST_LACK");
        Toast.makeText(getActivity(), "缺少post参数", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void resultOf_DATE_WRONG_FORMAT() {
        Log.e("album", "resultOf_DATE_WRONG_FORMAT");
        Toast.makeText(getActivity(), "日期格式错误", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void resultOf_LOGIN_OVERTIME() {
        Log.e("album", "resultOf_LOGIN_OVERTIME");
        Toast.makeText(getActivity(), "用户登录超时", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void resultOf_USER_ID_ZERO() {
        Log.e("album", "resultOf_USER_ID_ZERO");
        Toast.makeText(getActivity(), "用户ID不能为0", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void resultOf_NO_TOKEN() {
        Log.e("album", "resultOf_NO_TOKEN");
        Toast.makeText(getActivity(), "未带身份签名", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void resultOf_IMAGE_DATE_ZERO() {
        Log.e("album", "resultOf_IMAGE_DATE_ZERO");
        Toast.makeText(getActivity(), "获取图片天数不能为0", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void resultOf_IMAGE_GROUP_ZERO() {
        Log.e("album", "resultOf_IMAGE_GROUP_ZERO");
        Toast.makeText(getActivity(), "图片数组不能为空", Toast.LENGTH_SHORT).show();
    }


    @Override
    public void resultOf_SQL_FAIL_UPDATE() {
        Log.e("album", "resultOf_SQL_FAIL_UPDATE");
        Toast.makeText(getActivity(), "sql更新数据失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void resultOf_ROBOT_ID_ZERO() {
        Log.e("album", "resultOf_ROBOT_ID_ZERO");
        Toast.makeText(getActivity(), "机器人ID不能为0", Toast.LENGTH_SHORT).show();
    }


    private void changeCheckMode() {
        checkImageListSize();
        recyclerAdapter.notifyDataSetChanged();
    }

    /**
     * Example: with 4 selected, the tip shows 4 chosen and 9 - 4 = 5 still allowed. An empty
     * selection hides the tip.
     */
    private void checkImageListSize() {
        if (ImageListContent.SELECTED_IMAGES.isEmpty()) {
            rlTip.setVisibility(View.GONE);
        } else {
            rlTip.setVisibility(View.VISIBLE);
            String text = getResources().getString(R.string.select_tip_one) + ImageListContent.SELECTED_IMAGES.size() + getResources().getString(R.string.select_tip_two) + (9 - ImageListContent.SELECTED_IMAGES.size()) + getResources().getString(R.string.select_tip_three);
            selectedNumberTip.setText(text);
        }
    }

    /**
     * The host activity must implement setbottomListener, or this cast throws ClassCastException
     * during attach.
     */
    @Override
    public void onAttach(Activity context) {
        mbottomListener = (setbottomListener) context;
        super.onAttach(context);
    }

    @Override
    public void showMessage(int msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Implemented by the host activity. It receives false on entering selection mode and true on
     * leaving it.
     */
    public interface setbottomListener {
        public void setlayout(boolean b);
    }

}

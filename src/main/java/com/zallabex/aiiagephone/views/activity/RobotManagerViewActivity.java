/*
 * Shows one robot's details and family members, read from a RobotInfoBean passed as the
 * "ROBOT_INFO" extra. It lets the user rename the robot, change its portrait, delete it, add
 * members and, as an admin, remove other members. onCreate injects the presenter and caches with
 * Dagger, then fills the views; members come from the presenter when the NIM client is logged in,
 * otherwise from the MyRobotInfo cache. The presenter answers through the IRobotManagerView
 * callbacks, each of which refills the shared list in place and notifies the grid adapter. The
 * portrait change chains camera or gallery, system crop and a Base64 JPEG upload through request
 * codes handled in onActivityResult.
 */
package com.zallabex.aiiagephone.views.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.InputFilter;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zallabex.aiiagephone.R;
import com.zallabex.aiiagephone.di.components.DaggerRobotManagerComponent;
import com.zallabex.aiiagephone.di.components.RobotManagerComponent;
import com.zallabex.aiiagephone.di.modules.RobotManagerModule;
import com.zallabex.aiiagephone.presenters.robotinfo.RobotManagerPresent;
import com.zallabex.aiiagephone.views.adapters.RobotManagerGridViewAdapter;
import com.zallabex.aiiagephone.views.viewinterface.IRobotManagerView;
import com.zallabex.aiiagephone.widgets.CustomDialog;
import com.zallabex.aiiagephone.widgets.CustomToast;
import com.zallabex.aiiagephone.widgets.DeleteMemberDialog;
import com.zallabex.aiiagephone.widgets.NoScrollGridView;
import com.zallabex.aiiagephone.widgets.RoundImageView;
import com.zallabex.common.utils.events.EventRefresh;
import com.zallabex.common.utils.rxbus.RxBus;
import com.zallabex.data.entities.AlbumInfo;
import com.zallabex.data.entities.MyRobotInfo;
import com.zallabex.data.entities.MySelfInfo;
import com.zallabex.data.jsonodata.bean.FamilyMemberBean;
import com.zallabex.data.jsonodata.bean.RobotInfoBean;
import com.zallabex.data.repository.repository.DataRepositoryClient;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * 名称：RobotManagerViewActivity 机器人管理界面
 */
public class RobotManagerViewActivity extends BaseActivity implements IRobotManagerView, View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Request codes that onActivityResult switches on: gallery pick 0, camera capture 1, crop
     * result 2, and the member-manager screen 3.
     */
    private static final int CAMERA_REQUEST_CODE = 1;
    private static final int IMAGE_REQUEST_CODE = 0;
    private static final int RESULT_REQUEST_CODE = 2;
    private static final int RELATION_REQUEST_CODE = 3;
    //1.图片上传
    private Uri uritempFile;

    /**
     * encodedString holds the Base64 of the cropped JPEG, and filename holds the upload name built
     * from the rid and server time. Both are set in onActivityResult before the upload, and
     * resultOf_AII_UPDATE_TOUXIANG_OK reads filename again afterwards.
     */
    private String encodedString;
    private String filename;
    /**
     * The camera writes its photo to this file uri, which the CAMERA_REQUEST_CODE branch then
     * hands to the cropper.
     */
    private Uri iconUrl;

    /**
     * Last cropped image, decoded from the cropper's output file and shown in the head view.
     */
    private Bitmap bitmap;

    /**
     * These fields are filled by ButterKnife.bind in onCreate and are valid only after that call.
     */
    @BindView(R.id.tv_robot_name)
    TextView tv_robot_name;
    @BindView(R.id.tv_robot_number)
    TextView tv_robot_number;
    @BindView(R.id.head_pic_circle)
    RoundImageView iv_circle_head;

    @BindView(R.id.gv_activity_robot_manager)
    NoScrollGridView gridView;
    @BindView(R.id.main_title)
    TextView mainTitle;
    private Context context;
    private CustomDialog customDialog;
    // 判断是否进入删除成员状态
    private boolean mdelete = false;
    /**
     * Set through setAdmin when the current user is a member whose admin flag is "1". It gates
     * renaming, entering delete mode and the "isA" extra.
     */
    private boolean admin;
    /**
     * Sent to MembersManagerActivity: "1" for an admin, "-1" otherwise.
     */
    private String isA = "-1";
    /**
     * Grid index of the member that matches the current user and has admin "1". It is set when the
     * trailing tile is tapped; in delete mode, tapping this index leaves delete mode instead of
     * deleting.
     */
    private int pos;

    /**
     * Holds each member's relationship as a string and is passed to MembersManagerActivity. The
     * list that comes back under RELATION_REQUEST_CODE replaces it outright.
     */
    private ArrayList<String> isExistRelation = new ArrayList<>();

    /**
     * The "NETBASE_IM" qualifier makes Dagger pick that particular binding of the presenter.
     */
    @Inject
    @Named("NETBASE_IM")
    RobotManagerPresent managerPresent;

    @Inject
    DataRepositoryClient dataRepositoryClient;

    @Inject
    AlbumInfo albumInfo;

    @Inject
    MyRobotInfo myRobotInfo;

    @Inject
    RxBus rxbus;

    @Inject
    MySelfInfo mySelfInfo;

    /**
     * list is the same ArrayList handed to the adapter in initViews. It is only changed in place,
     * by clear and addAll, so the adapter sees new contents once notifyDataSetChanged runs.
     */
    private RobotManagerGridViewAdapter adapter;
    private List<FamilyMemberBean> list;
    private RobotInfoBean robotInfoBean;
    private RobotManagerComponent robotManagerComponent;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here. bind must come before any view access, and injection must precede
        // initViews because initViews calls managerPresent. initViews must create list and adapter
        // before initData and the cache path read them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_robot_manager);
        ButterKnife.bind(this);
        context = this;
        initializeInjector();
        initViews();
        initData();
        initEvents();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The presenter is torn down before the base class finishes destroying the activity.
        managerPresent.onDestroy();
        super.onDestroy();
    }

    private void initEvents() {
        // rl_addmember is not in the @OnClick id set, so its listener is attached here; the same
        // onClick handles its id.
        gridView.setOnItemClickListener(this);
        findViewById(R.id.rl_addmember).setOnClickListener(this);
    }

    private void initData() {
        Intent intent = getIntent();
        // Requires a "ROBOT_INFO" extra holding a RobotInfoBean. With no extras at all,
        // getExtras() returns null and this line throws.
        robotInfoBean = (RobotInfoBean) intent.getExtras().getSerializable("ROBOT_INFO");
        tv_robot_name.setText(robotInfoBean.getRobotname());
        String ToRobotNumber = robotInfoBean.getRID();
        // Left-pads the RID to six characters and turns the whitespace into zeros. For example,
        // "42" becomes "    42" and then "000042"; ids of six or more characters are unchanged.
        ToRobotNumber = String.format("%6s", ToRobotNumber).replaceAll("\\s", "0");
        tv_robot_number.setText(ToRobotNumber);
        //加载头像
        String portrait = robotInfoBean.getPortrait();
        // Both a null and an empty portrait fall back to the default head image.
        if (portrait == null) {
            iv_circle_head.setImageResource(R.mipmap.head_);
        } else if (portrait.equals("")) {
            iv_circle_head.setImageResource(R.mipmap.head_);
        } else {
            // Skips Picasso's memory and network caches, so each load fetches the image currently
            // at that URL. The default head is shown while loading and on error.
            Picasso.with(this)
                    .load(portrait)
                    .memoryPolicy(MemoryPolicy.NO_CACHE)
                    .memoryPolicy(MemoryPolicy.NO_STORE)
                    .networkPolicy(NetworkPolicy.NO_CACHE)
                    .networkPolicy(NetworkPolicy.NO_STORE)
                    .placeholder(R.mipmap.head_)
                    .error(R.mipmap.head_)
                    .into(iv_circle_head);
        }


        String rid = robotInfoBean.getRID();
        // Members load only for a non-empty rid: through the presenter when the NIM client is
        // logged in, otherwise from the MyRobotInfo cache via initData(rid).
        if (rid != null && !rid.isEmpty()) {
            if (NIMClient.getStatus() == StatusCode.LOGINED) {
                managerPresent.getRobotFamily(rid);
            } else {
                myRobotInfo.getRobotsFamilyInfoCache();
                initData(rid);
            }
            // The adapter is attached only in this branch, so an empty or null rid leaves the grid
            // without one.
            gridView.setAdapter(adapter);
        }
    }

    //从缓存中进行机器人家庭成员的展示
    @Override
    public void initData(String rid) {
        // Refills list from myRobotInfo's family map entry for rid. Nothing happens when list is
        // null, or the map is null, empty or has no entry for rid. An entry that exists but is
        // empty falls back to the presenter's loadData(rid, false).
        if (list != null) {
            list.clear();
            if (myRobotInfo.getRobotsFamilyInfo() != null)
                if (!myRobotInfo.getRobotsFamilyInfo().isEmpty())
                    if (myRobotInfo.getRobotsFamilyInfo().get(rid) != null) {
                        list.addAll(myRobotInfo.getRobotsFamilyInfo().get(rid));
                        if (list != null && !list.isEmpty()) {
                            Log.d("Phone_Robot", "loadRobotsFamilyInfoFromCache");
                            // Admin becomes true at the first member matching the current user id
                            // with admin "1", and the loop stops there. Every earlier member sets
                            // it false, so with no match it ends false.
                            for (int i = 0; i < list.size(); i++)
                                if (list.get(i).getUserID().equals(mySelfInfo.getUserID()) && "1".equals(list.get(i).getAdmin())) {
                                    setAdmin(true);
                                    break;
                                } else {
                                    setAdmin(false);
                                }
                            // Rebuilds the relationship strings from scratch, in the same order as
                            // list.
                            isExistRelation.clear();
                            for (FamilyMemberBean familyMember : list) {
                                isExistRelation.add(familyMember.getRelationship().toString());
                            }
                            // runOnUiThread runs the notify at once when already on the UI thread
                            // and posts it from any other thread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    adapter.notifyDataSetChanged();
                                }
                            });
                        } else {
                            managerPresent.loadData(rid, false);
                        }

                    }
        }
    }

    private void initViews() {
        // The adapter receives the very list this activity later mutates. initPresent registers
        // this activity with the presenter as the view that receives its callbacks.
        mainTitle.setText(R.string.family_member);

        list = new ArrayList<>();
        adapter = new RobotManagerGridViewAdapter(this, list);
        adapter.notifyDataSetChanged();
        managerPresent.initPresent(this);
        customDialog = new CustomDialog(this);
    }

    /**
     * GridView的item点击事件
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        // The grid shows members at indexes 0 to size-1 plus one extra tile at index size. In
        // delete mode, tapping pos only shows a toast and leaves delete mode, tapping a member
        // asks for confirmation, and tapping the extra tile does nothing.
        if (mdelete) {
            //处于删除成员状态中
            if (position == pos) {
                Toast.makeText(this, R.string.cannot_delete_oneself, Toast.LENGTH_SHORT).show();
                setDelete(false);
            } else if (position != list.size()) {
                final FamilyMemberBean member = list.get(position);
                // The name appears in the prompt only when the member's user info is valid;
                // otherwise the prompt has an empty name.
                String name = list.get(position).isValidUserInfo() ? list.get(position).getUserInfo().getUsername() : "";
                final DeleteMemberDialog dialog = new DeleteMemberDialog(this);
                dialog.getTextView().setText("确认将" + name + "从家庭成员中删除？");
                dialog.setOnPositiveListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The member is the one taken from the list when the tile was tapped.
                        String uid = member.getUserID();
                        String phone = member.getUserInfo().getPhone();
                        // Delete mode ends as soon as the request is sent; the outcome arrives
                        // through deleteOtherPerson or a resultOf_* callback.
                        managerPresent.deleteOtherPerson(uid, phone, robotInfoBean);
                        setDelete(false);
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
        } else {
            if (position == list.size()) { //成员列表之后多出的一项
                //用来给删除成员pos赋值
                for (int i = 0; i < list.size(); i++) {
                    // The loop does not stop at a match, so the last qualifying index wins. When
                    // nothing matches, pos keeps its previous value, which starts at 0.
                    if (list.get(i).getUserID().equals(mySelfInfo.getUserID()) && "1".equals(list.get(i).getAdmin())) {
                        pos = i;
                    }
                }
                // Delete mode opens only for admins, with admin taken from the last setAdmin call.
                if (admin) {
                    setDelete(true);
                } else {
                    //不属于管理者，不允许删除
                    Toast.makeText(this, "你不是管理员", Toast.LENGTH_SHORT).show();
                }

            } else {//进入成员管理

                // The member screen is opened for a result. onActivityResult then writes the
                // returned relationship back into list at the returned position.
                Intent intent = new Intent(this, MembersManagerActivity.class);
                Bundle bundle = new Bundle();
                isA = admin ? "1" : "-1";//管理员为1，否则为-1
                bundle.putString("isA", isA);
                // The member's profile extras are added only when the user info is valid. rid,
                // uid, the relationship and the position are always sent.
                bundle.putString("relationship", "" + list.get(position).getRelationship());
                bundle.putInt("position", position);
                if (list.get(position).isValidUserInfo()) {
                    //处理头像
                    if (list.get(position).getUserInfo().getPortrait() != null) {
                        bundle.putString("potrait", list.get(position).getUserInfo().getPortrait());
                    } else {
                        // A null portrait is sent as the string "image" under the "potrait" key,
                        // spelled as that screen reads it.
                        bundle.putString("potrait", "image");
                    }
                    bundle.putString("username", list.get(position).getUserInfo().getUsername());
                    bundle.putString("phone", list.get(position).getUserInfo().getPhone());
                    bundle.putString("birthday", list.get(position).getUserInfo().getBirthday());
                    bundle.putString("remote_operate", list.get(position).getUserInfo().getRemoteOperate());
                    bundle.putString("care", list.get(position).getUserInfo().getCare());
                    bundle.putString("video_call", list.get(position).getUserInfo().getVideoCall());
                }
                bundle.putString("rid", robotInfoBean.getRID());
                bundle.putString("uid", list.get(position).getUserID());
                intent.putExtra("userinfo", bundle);
                // The full relationship list goes along so the member screen can check relations
                // already in use.
                intent.putStringArrayListExtra("relations", isExistRelation);


                startActivityForResult(intent, RELATION_REQUEST_CODE);
            }
        }

    }

    @Override
    @OnClick({R.id.main_back, R.id.rl_robot_touxiang, R.id.rl_robotname, R.id.rl_deleterobot})
    public void onClick(View v) {
        // Handles the four ids bound through @OnClick and rl_addmember, which initEvents wires by
        // hand.
        switch (v.getId()) {
            case R.id.main_back:
                onBackPressed();
                break;
            case R.id.rl_robot_touxiang:
                showDialog_changetouxiang_test();
                break;
            case R.id.rl_robotname:
                // Renaming happens only for admins while the NIM client is logged in; a non-admin
                // tap does nothing. The reused customDialog is prefilled with the current name,
                // limited to 12 characters, and given fresh listeners each time.
                if (admin) {
                    if (NIMClient.getStatus() == StatusCode.LOGINED) {
                        customDialog.setPositiveText(getResources().getString(R.string.queding));
                        customDialog.setNegativeText(getResources().getString(R.string.quxiao));
                        customDialog.getEditText().setText(tv_robot_name.getText());
                        customDialog.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
                        customDialog.setOnPositiveListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The name is trimmed and a blank one is refused with a toast,
                                // leaving the dialog open. On success the dialog is dismissed, but
                                // its EditText keeps the text that renameRobot reads later.
                                String robotName = customDialog.getEditText().getText().toString().trim();
                                if (robotName.length() > 0) {
                                    managerPresent.updateRobotName(robotName, robotInfoBean.getRID());
                                    customDialog.dismiss();
                                } else {
                                    CustomToast.showToast(context, "名称不能为空");
                                }
                            }
                        });
                        customDialog.setOnNegativeListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                customDialog.dismiss();
                            }
                        });
                        customDialog.show();
                    } else {
                        Toast.makeText(this, R.string.no_net, Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.rl_deleterobot:
                showDialog_if_deleterobot();
                break;
            case R.id.rl_addmember:
                // AddFamilyMemberActivity reads the robot's id and its team id.
                Intent intent = new Intent(this, AddFamilyMemberActivity.class);
                intent.putExtra("rid", robotInfoBean.getRID());
                intent.putExtra("tid", robotInfoBean.getTid());
                startActivity(intent);
                break;
        }
    }

    /**
     * Asks for confirmation before deleting. On confirm the presenter gets the whole member list
     * and the robot, and success comes back through deleteRobot().
     */
    private void showDialog_if_deleterobot() {
        new MaterialDialog.Builder(this)
                .content(R.string.isdelete_robot)
                .positiveText("确定")
                .positiveColor(getResources().getColor(R.color.showdialog_ifregister_textcolor))
                .negativeText("取消")
                .negativeColor(getResources().getColor(R.color.showdialog_ifregister_textcolor))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        managerPresent.deleteRobot(list, robotInfoBean);
                    }
                })
                .show();
    }


    @Override
    public void onBackPressed() {
        // Back first leaves delete mode, and only a second back closes the screen. The main_back
        // button routes here too.
        if (mdelete) {
            setDelete(false);
        } else
            this.finish();
    }

    @Override
    public void reloadData(List<FamilyMemberBean> lists) {
        // The relation list is cleared before the request, so resultOf_SUCCESS, which only
        // appends, rebuilds it from empty. Like loadData, this notifies the adapter.
        isExistRelation.clear();
        managerPresent.getRobotFamilyRelationList(robotInfoBean.getRID());
        // list is replaced in place only after the relationship request has been sent.
        list.clear();
        list.addAll(lists);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void loadData(List<FamilyMemberBean> lists) {
        // Same steps as reloadData: clear the relationships, request them again, replace list in
        // place and notify the adapter on the UI thread.
        isExistRelation.clear();
        managerPresent.getRobotFamilyRelationList(robotInfoBean.getRID());
        list.clear();
        list.addAll(lists);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void deleteRobot() {
        // Only an admin's deletion triggers sendAllMessage. Both album caches are cleared either
        // way before the screen closes.
        Toast.makeText(this, R.string.delete_success, Toast.LENGTH_SHORT).show();
        if (admin) {
            managerPresent.sendAllMessage();
        }
        albumInfo.clearAlbumInRobotInfo();
        albumInfo.clearAlbumRobotInfoCache();
        this.finish();
    }

    @Override
    public void renameRobot() {
        // Reads the new name from the reused customDialog's EditText, which still holds the
        // confirmed text. An RxBus EventRefresh then tells other subscribed screens that the name
        // changed.
        tv_robot_name.setText(customDialog.getEditText().getText());
        tv_robot_name.invalidate();
        //利用RxBus进行跨页面消息传递
        rxbus.send(new EventRefresh(getResources().getString(R.string.change_robot_name)));
    }

    @Override
    public void deletePerson(String senderId) {
        // Unlike deleteOtherPerson, this also closes the screen after asking for a reload and
        // clearing the album caches.
        Toast.makeText(this, R.string.delete_success, Toast.LENGTH_SHORT).show();
        managerPresent.loadData(robotInfoBean.getRID(), false);
        Log.d("DealRobot", "sendMsgD");
        albumInfo.clearAlbumInRobotInfo();
        albumInfo.clearAlbumRobotInfoCache();
        this.finish();
    }

    @Override
    public void deleteOtherPerson(String phone) {
        // Asks the presenter to reload this robot's family and clears the album caches; the screen
        // stays open.
        Toast.makeText(this, R.string.delete_success, Toast.LENGTH_SHORT).show();
        managerPresent.loadData(robotInfoBean.getRID(), false);
        Log.d("DealRobot", "sendMsgD");
        albumInfo.clearAlbumInRobotInfo();
        albumInfo.clearAlbumRobotInfoCache();
    }

    @Override
    public void resultOf_AII_UPDATE_TOUXIANG_OK() {
        // The new portrait URL is a fixed base path plus the filename set in onActivityResult
        // before the upload. Only the in-memory robotInfoBean is updated, and an RxBus event
        // announces the upload.
        Log.d("robotmanager", "resultOf_AII_UPDATE_TOUXIANG_OK" + "http://www.portal.example/APP/API/data/robot_portraits/" + filename);
        robotInfoBean.setPortrait("http://www.portal.example/APP/API/data/robot_portraits/" + filename);
        Toast.makeText(this, R.string.image_uploaded, Toast.LENGTH_SHORT).show();
        rxbus.send(new EventRefresh(getResources().getString(R.string.image_uploaded)));
    }


    //调用系统的裁剪
    public void startPhotoZoom(Uri uri) {
        // Requests a square 1:1 crop scaled to 280 by 280, written as JPEG to small.jpg in
        // external storage. The result comes back under RESULT_REQUEST_CODE.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 280);
        intent.putExtra("outputY", 280);
        //裁剪后的图片输出到这里
        uritempFile = Uri.parse("file:///" + Environment.getExternalStorageDirectory().getPath() + "/" + "small.jpg");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uritempFile);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        startActivityForResult(intent, RESULT_REQUEST_CODE);
    }

    private void showDialog_changetouxiang_test() {
        // Shows a dialog with camera and album buttons. The buttons are looked up only after
        // show(), because the AlertDialog installs its content view while being shown.
        final View showdialog_camera_or_album_view = LayoutInflater.from(this).
                inflate(R.layout.showdialog_camera_or_album, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setView(showdialog_camera_or_album_view);
        final AlertDialog ad = builder.create();
        ad.show();
        ImageButton it_camera_L = (ImageButton) ad.findViewById(R.id.it_camera);
        it_camera_L.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent intent_photo = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The camera starts only when createCoverUri returns a file. When it returns null
                // because the storage permission was just requested, the dialog simply closes.
                iconUrl = createCoverUri("_icon");
                if (iconUrl != null) {
                    intent_photo.putExtra(MediaStore.EXTRA_OUTPUT, iconUrl);
                    startActivityForResult(intent_photo, CAMERA_REQUEST_CODE);
                }
                ad.dismiss();
            }
        });
        ImageButton it_album_L = (ImageButton) ad.findViewById(R.id.it_album);
        it_album_L.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // An ACTION_PICK for any image type. The picked uri comes back in data under
                // IMAGE_REQUEST_CODE.
                Intent intentFromGallery = new Intent();
                intentFromGallery.setType("image/*"); //设置文件类型
                intentFromGallery.setAction(Intent.ACTION_PICK);
                startActivityForResult(intentFromGallery, IMAGE_REQUEST_CODE);
                ad.dismiss();

            }
        });
    }


    private Uri createCoverUri(String type) {
        // Builds the name as user id plus type plus ".jpg" in the external storage root; for
        // example, id 15 and "_icon" give "15_icon.jpg". Without the write permission it asks for
        // it and returns null. Otherwise it deletes any old file, creates an empty one and returns
        // its file uri; an IOException is only printed and the uri is still returned.
        String filename = mySelfInfo.getId() + type + ".jpg";
        File outputImage = new File(Environment.getExternalStorageDirectory(), filename);
        Uri outUri = null;
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
        } else {

            try {
                if (outputImage.exists()) {
                    outputImage.delete();
                }
                outputImage.createNewFile();

            } catch (IOException e) {
                e.printStackTrace();
            }
            outUri = Uri.fromFile(outputImage);
        }

        return outUri;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.e("ghfhjfhjfj", "onActivityResult: requestCode!!!!!!!!!!!!!!!!!!!!!!!!!!" + requestCode);
        //当拍完照或者从相册选择了图片后就进入这里
        if (resultCode != RESULT_CANCELED) {
            switch (requestCode) {
                case IMAGE_REQUEST_CODE://相册
                    // The gallery's picked uri goes straight to the cropper.
                    startPhotoZoom(data.getData());
                    break;
                case CAMERA_REQUEST_CODE://相机
                    // iconUrl was set just before the camera was launched. The camera is only
                    // launched when createCoverUri returned a file.
                    startPhotoZoom(iconUrl);
                    break;
                case RESULT_REQUEST_CODE://结果
                    //调用系统裁剪，裁剪完就进入这里
                    //拿到图片转码，2.上传操作
                    // Reads back the file the cropper wrote to uritempFile in startPhotoZoom.
                    bitmap = decodeBitmap(uritempFile);
                    // A null bitmap stops before any encoding or upload.
                    if (bitmap == null) {
                        break;
                    }

                    try {
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();

                        // Compresses at JPEG quality 80. Base64.DEFAULT output contains line
                        // breaks, and that string is what gets uploaded.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
                        byte[] byte_arr = stream.toByteArray();

                        encodedString = Base64.encodeToString(byte_arr, Base64.DEFAULT);
                        stream.close();
                    } catch (IOException e) {

                        e.printStackTrace();
                    }

                    // The upload name is the RID followed by the server time; for example, rid
                    // "42" and time "1500" give "421500.jpg".
                    filename = robotInfoBean.getRID() + mySelfInfo.getServerTime() + ".jpg";
                    Log.e("222222222222222222", filename);
                    Log.e("3333333333", encodedString);

                    // The cropped image is shown at once, before the upload confirms.
                    iv_circle_head.setImageBitmap(bitmap);
                    //go上传，这里就是传图片消息
                    managerPresent.updateRobotPortrait(filename, robotInfoBean.getRID(), encodedString);
                    Toast.makeText(this, R.string.image_uploading, Toast.LENGTH_SHORT).show();
                    break;
                case RELATION_REQUEST_CODE:
                    // MembersManagerActivity returns "pos", "relation" and the full
                    // "relationships" list. The list replaces isExistRelation by reference, and
                    // data must be non-null here.
                    int position = data.getExtras().getInt("pos");
                    String relationship = data.getExtras().getString("relation");
                    isExistRelation = data.getExtras().getStringArrayList("relationships");
                    list.get(position).setRelationship(relationship);
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void setAdmin(boolean admin) {
        // Keeps the adapter's admin flag in step with this activity's flag.
        this.admin = admin;
        adapter.setAdmin(admin);
    }

    @Override
    public void showMessage(String msg) {
        // Any message routed here closes the screen after the toast.
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        this.finish();
    }

    @Override
    public void resultOf_SUCCESS(List<FamilyMemberBean> familyMemberBeanList) {
        // Only appends, so it relies on loadData or reloadData having cleared the list before the
        // request.
        for (FamilyMemberBean familyMember : familyMemberBeanList) {
            isExistRelation.add(familyMember.getRelationship().toString());
        }
    }

    /**
     * The resultOf_* error callbacks from here down each log a tag and show a fixed toast. None of
     * them changes state or closes the screen.
     */
    @Override
    public void resultOf_POST_LACK() {
        Log.e("robotmanager", "resultOf_POST_LACK");
        Toast.makeText(this, "缺少post参数", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void resultOf_USER_ID_ZERO() {
        Log.e("robotmanager", "resultOf_USER_ID_ZERO");
        Toast.makeText(this, "用户ID不能为0", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void resultOf_ROBOT_ID_ZERO() {
        Log.e("robotmanager", "resultOf_ROBOT_ID_ZERO");
        Toast.makeText(this, "机器人ID不能为0", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void resultOf_DATE_WRONG_FORMAT() {
        Log.e("robotmanager", "resultOf_DATE_WRONG_FORMAT");
        Toast.makeText(this, "日期格式错误", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void resultOf_LOGIN_OVERTIME() {
        Log.e("robotmanager", "resultOf_LOGIN_OVERTIME");
        Toast.makeText(this, "用户登录超时", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void resultOf_NO_TOKEN() {
        Log.e("robotmanager", "resultOf_NO_TOKEN");
        Toast.makeText(this, "未带身份签名", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void resultOf_NOT_ADMIN() {
        Log.e("robotmanager", "resultOf_NOT_ADMIN");
        Toast.makeText(this, "用户不是管理员", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void resultOf_RELATION_NOT_EXIST() {
        Log.e("robotmanager", "resultOf_RELATION_NOT_EXIST");
        Toast.makeText(this, "关系不存在", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void resultOf_SQL_FAIL_UPDATE() {
        Log.e("robotmanager", "resultOf_SQL_FAIL_UPDATE");
        Toast.makeText(this, "sql更新数据失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void resultOf_HEAD_FAIL_CREATE() {
        Log.e("robotmanager", "resultOf_HEAD_FAIL_CREATE");
        Toast.makeText(this, "生成头像失败", Toast.LENGTH_SHORT).show();
    }

    private void setDelete(boolean delete) {
        // Flips delete mode, passes it to the adapter and redraws the grid so the tiles can
        // change.
        mdelete = delete;
        adapter.setDelete(delete);
        adapter.notifyDataSetChanged();
    }

    /**
     * 初始化注入(依赖注入) dagger2 MVP
     */
    private void initializeInjector() {
        // Builds the component from the application component, the activity module and a new
        // RobotManagerModule. inject fills every @Inject field and must run before any of them is
        // used.
        this.robotManagerComponent = DaggerRobotManagerComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .robotManagerModule(new RobotManagerModule())
                .build();
        this.robotManagerComponent.inject(this);
    }
}

/*
 * Prepares picture sharing: a fixed menu of share targets, a query for installed apps that accept
 * an image send intent, and the local album paths for a set of picture records. geturls,
 * FilesExist and getPicture work on parallel lists: geturls appends one path per record in order,
 * FilesExist checks them, and getPicture downloads the missing ones using the record at the same
 * index.
 */
package com.zallabex.aiiagephone.presenters;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Environment;

import com.zallabex.aiiagephone.R;
import com.zallabex.aiiagephone.RobotPhoneApplication;
import com.zallabex.aiiagephone.widgets.rxImageLoader.RxImageLoader;
import com.zallabex.common.utils.entity.Appinfo;
import com.zallabex.common.utils.entity.pictureinfo;
import com.zallabex.common.utils.entity.shareListData;
import com.zallabex.data.repository.datainteraction.OssBaseInteraction;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class sharePicturesPresenter {
    private int NUM = 6;
    private Context mContext;
    private List<shareListData> mShareList;
    private static final String ALBUM_PATH = Environment.getExternalStorageDirectory() + "/zallabexPhonePictures/";// 文件保存地址

    private OssBaseInteraction ossBaseInteraction;

    public sharePicturesPresenter(Context context) {
        mContext = context;
        mShareList = new ArrayList<shareListData>();
        ossBaseInteraction = RobotPhoneApplication.getInstance().getOssBaseInteraction();
    }

    /**
     * Appends six entries in a fixed order, each a string-resource label with a mipmap icon, to
     * the same list and returns it; a second call leaves twelve entries.
     */
    public List<shareListData> setShareList() {
        shareListData weixin = new shareListData(mContext.getResources().getString(R.string.sharetoweixin),
                R.mipmap.weixin);
        mShareList.add(weixin);
        shareListData weixinfriends = new shareListData(mContext.getResources().getString(R.string.sharetoweixinfriends
        ),
                R.mipmap.friends);
        mShareList.add(weixinfriends);
        shareListData QQ = new shareListData(mContext.getResources().getString(R.string.sharetoQQ), R.mipmap.qq);
        mShareList.add(QQ);

        shareListData QQzone = new shareListData(mContext.getResources().getString(R.string.sharetoQQZone), R.mipmap
                .qqzone);
        mShareList.add(QQzone);

        shareListData weibo = new shareListData(mContext.getResources().getString(R.string.sharetosina), R.mipmap
                .weibo);
        mShareList.add(weibo);

        shareListData other = new shareListData(mContext.getResources().getString(R.string.sharetoOther), R.mipmap
                .other);
        mShareList.add(other);
        return mShareList;
    }

    public List<Appinfo> getShareApps() {
        List<Appinfo> apps = new ArrayList<Appinfo>();

        // Matches activities that accept ACTION_SEND in the default category with type
        // "image/plain"; each match becomes an Appinfo of its package name and activity class
        // name.
        Intent intent = new Intent(Intent.ACTION_SEND, null);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setType("image/plain");
        PackageManager pManager = mContext.getPackageManager();
        List<ResolveInfo> mApps = pManager.queryIntentActivities(intent, 0);
        if (mApps != null) {
            for (ResolveInfo ri : mApps) {
                Appinfo app = new Appinfo(ri.activityInfo.packageName, ri.activityInfo.name);
                apps.add(app);
            }
        }
        else {
            // null only when the package manager returns null; no matches give an empty list.
            apps = null;
        }
        return apps;
    }

    public void geturls(List<pictureinfo> Files, List<String> urls) {
        for (pictureinfo pic : Files
                ) {
            // Appends without clearing urls; for example a picFile of "a.jpg" adds ALBUM_PATH +
            // "a.jpg".
            urls.add(ALBUM_PATH + pic.getPicFile());
        }
    }

    /**
     * True only if every path exists; the loop stops at the first missing one, and an empty list
     * gives true.
     */
    public boolean FilesExist(List<String> urls) {
        boolean flags = true;
        for (int i = 0; i < urls.size(); i++) {
            File file = new File(urls.get(i));
            if (!file.exists()) {
                flags = false;
                break;
            }
        }
        return flags;
    }

    public void getPicture(List<String> urls, List<pictureinfo> files) {
        File dirFile = new File(ALBUM_PATH);
        if (!dirFile.exists()) {
            dirFile.mkdir();
        }
        for (int i = 0; i < urls.size(); i++) {
            File file = new File(urls.get(i));
            if (!file.exists()) {
                // files.get(i) supplies the name for urls.get(i), so both lists must match in
                // order and length; a shorter files list throws IndexOutOfBoundsException when a
                // missing path has no record.
                RxImageLoader.instance.savetofileObservable(mContext, ALBUM_PATH, files.get(i).getPicFile(), 1280,
                        963);
            }
        }
    }

}

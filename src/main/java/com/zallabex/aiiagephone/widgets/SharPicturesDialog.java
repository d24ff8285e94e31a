/*
 * Shows a list of share targets for a set of pictures and sends the pictures to the target the
 * user picks. The constructor passes the picture infos to a presenter, which receives the empty
 * urls list and the files and then supplies the installed share apps and the list rows. A tap on
 * rows 0–4 requires a fixed package/activity pair to be among those apps. Every row also requires
 * the presenter to report that all url files exist. SharePictures then turns every url into a file
 * URI and starts one ACTION_SEND_MULTIPLE intent.
 */
package com.zallabex.aiiagephone.widgets;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.zallabex.aiiagephone.R;
import com.zallabex.aiiagephone.presenters.sharePicturesPresenter;
import com.zallabex.aiiagephone.views.adapters.sharePictureAdapter;
import com.zallabex.common.utils.entity.Appinfo;
import com.zallabex.common.utils.entity.pictureinfo;
import com.zallabex.common.utils.entity.shareListData;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SharPicturesDialog extends Dialog implements AdapterView.OnItemClickListener {

    private ListView sharelist;
    private Context mcontext;
    private List<Appinfo> mApps = new ArrayList<Appinfo>();
    private List<pictureinfo> mFiles = new ArrayList<pictureinfo>();
    private List<String> urls = new ArrayList<String>();
    private List<shareListData> mShareList ;
    private sharePictureAdapter mAdapter;
    private sharePicturesPresenter mPresent;

    /**
     * deFStyleRes is passed straight to Dialog as its theme. files replaces the empty default
     * list.
     */
    public SharPicturesDialog(Context context, int deFStyleRes, List<pictureinfo> files) {
        super(context, deFStyleRes);
        mcontext = context;
        mFiles = files;
        View view = getLayoutInflater().inflate(R.layout.sharepictures, null);
        // Matches the parent width and wraps the height, so the dialog grows with the number of
        // rows.
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        sharelist = (ListView) view.findViewById(R.id.sharelist);
        mPresent = new sharePicturesPresenter(mcontext);
        // geturls and getPicture both receive urls. Every later step reads urls, so the list
        // starts empty and is handed to the presenter first.
        mPresent.geturls(mFiles, urls);
        mPresent.getPicture(urls, mFiles);
        mApps = mPresent.getShareApps();
        mShareList = mPresent.setShareList();

        mAdapter = new sharePictureAdapter(mShareList, mcontext);
        sharelist.setAdapter(mAdapter);

        sharelist.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Each row from 0 to 4 follows the same steps. It builds its fixed package/activity pair
        // and checks it with contains, which relies on Appinfo's equals. It then checks FilesExist
        // before sharing. A missing app shows please_install; missing files show loading_wait, so
        // the user can retry once the files exist. Positions above 5 do nothing.
        if (i == 0) {
            Appinfo app_one = new Appinfo("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
            if (mApps.contains(app_one)) {
                    if(mPresent.FilesExist(urls)) {
                        SharePictures(0, app_one);
                    }else {
                        Toast.makeText(mcontext,R.string.loading_wait,Toast.LENGTH_SHORT).show();
                    }
            } else {
                Toast.makeText(mcontext, R.string.please_install, Toast.LENGTH_SHORT).show();
            }
        }
        if (i == 1) {
            Appinfo app_one = new Appinfo("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");

            if (mApps.contains(app_one)) {
                    if(mPresent.FilesExist(urls)) {
                        SharePictures(1, app_one);
                    }else {
                        Toast.makeText(mcontext,R.string.loading_wait,Toast.LENGTH_SHORT).show();
                    }
            } else {
                Toast.makeText(mcontext, R.string.please_install, Toast.LENGTH_SHORT).show();
            }
        }
        if (i == 2) {
            Appinfo app_one = new Appinfo("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity");
            if (mApps.contains(app_one)) {
                    if(mPresent.FilesExist(urls)) {
                        SharePictures(2, app_one);
                    }else {
                        Toast.makeText(mcontext,R.string.loading_wait,Toast.LENGTH_SHORT).show();
                    }
            } else {
                Toast.makeText(mcontext, R.string.please_install, Toast.LENGTH_SHORT).show();
            }
        }
        if (i == 3) {
            Appinfo app_one = new Appinfo("com.qzone", "com.qzonex.module.operation.ui.QZonePublishMoodActivity");
            if (mApps.contains(app_one)) {
                    if(mPresent.FilesExist(urls)) {
                        SharePictures(3, app_one);
                    }else {
                        Toast.makeText(mcontext,R.string.loading_wait,Toast.LENGTH_SHORT).show();
                    }
            } else {
                Toast.makeText(mcontext, R.string.please_install, Toast.LENGTH_SHORT).show();
            }
        }
        if (i == 4) {
            Appinfo app_one = new Appinfo("com.sina.weibo", "com.sina.weibo.composerinde.ComposerDispatchActivity");
            if (mApps.contains(app_one)) {
                    if(mPresent.FilesExist(urls)) {
                        SharePictures(4, app_one);
                    }else {
                        Toast.makeText(mcontext,R.string.loading_wait,Toast.LENGTH_SHORT).show();
                    }
            } else {
                Toast.makeText(mcontext, R.string.please_install, Toast.LENGTH_SHORT).show();
            }
        }
        // Row 5 skips the app check and passes null, because SharePictures sets no component for
        // this row and lets the system pick the receiving app.
        if(i==5){
                if(mPresent.FilesExist(urls)) {
                    SharePictures(5, null);
                }else {
                    Toast.makeText(mcontext,R.string.loading_wait,Toast.LENGTH_SHORT).show();
                }

        }
    }

    private void SharePictures(int pos, Appinfo info) {
        ArrayList<Uri> uris = new ArrayList<Uri>();
        for (String url : urls) {
            uris.add(Uri.fromFile(new File(url)));
        }
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
        shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);

        if (pos != 5) {
            shareIntent.setComponent(new ComponentName(info.getAppPkgName(), info.getAppLauncherClassName()));
        }
        // The wildcard image type lets the target accept any image format among the files.
        shareIntent.setType("image/*");  //设置分享内容的类型

        mcontext.startActivity(shareIntent);
    }
}

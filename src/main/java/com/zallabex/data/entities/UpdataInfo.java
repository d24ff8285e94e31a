package com.zallabex.data.entities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import com.zallabex.common.utils.events.im.EventUpdate;
import com.zallabex.common.utils.rxbus.RxBus;
import com.zallabex.common.utils.sys.InstallUtil;
import com.zallabex.data.net.okhttpserver.RobotOkhttpApi;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import okhttp3.Response;
import okhttp3.ResponseBody;
import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 应用升级：检查新版本，下载安装包，安装。
 * <p>
 * checkVersion posts {} to V2/user/getAppAddr. The server answers
 * {"code":"600","data":{"versionCode":1161,"versionName":"1.16.1","url":"http://.../app.apk"}}
 * (data may also be that object as JSON text). When versionCode is above this app's, an
 * EventUpdate update(0) goes on the RxBus (the update dialog then calls downLoadApk); otherwise
 * nothing is sent. downLoadApk fetches url into a file and sends EventUpdate download(3) when the
 * file is complete (the dialog then offers installApk), or net_error(2) when it fails.
 */
public class UpdataInfo {

    private static final String TAG = "UpdataInfo";
    public static final String GET_APP_ADDRESS = "https://www.robot-api.example/APP/API/web/index.php?r=V2/user/getAppAddr";
    private static final String APK_NAME = "robotphone_update.apk";

    private final Context context;
    private final RxBus rxBus;

    private volatile int newVersionCode = 0;
    private volatile String newVersionName;
    private volatile String apkUrl;
    private volatile File apkFile;

    public UpdataInfo(Context context, RxBus rxBus) {
        this.context = context;
        this.rxBus = rxBus;
    }

    /**
     * Asks the server for the newest version, in the background. Sends EventUpdate update(0) when
     * it is newer than this app; a failed check is only logged.
     */
    public void checkVersion() {
        Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                try {
                    String response = RobotOkhttpApi.getInstance().createnewPOST(GET_APP_ADDRESS, new JSONObject().toString());
                    JSONObject result = new JSONObject(response);
                    if (!"600".equals(result.getString("code"))) {
                        subscriber.onError(new IOException("getAppAddr: " + result.optString("message")));
                        return;
                    }
                    Object data = result.get("data");
                    JSONObject appInfo = data instanceof JSONObject ? (JSONObject) data : new JSONObject(data.toString());
                    newVersionCode = appInfo.getInt("versionCode");
                    newVersionName = appInfo.optString("versionName");
                    apkUrl = appInfo.getString("url");
                    subscriber.onNext(newVersionCode > InstallUtil.getVersionCode(context));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io()).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean needUpdate) {
                Log.d(TAG, "server version " + newVersionCode + " " + newVersionName + ", update: " + needUpdate);
                if (needUpdate) {
                    rxBus.send(new EventUpdate(EventUpdate.UpdateType.update.getValue()));
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Log.w(TAG, "checkVersion failed: " + throwable);
            }
        });
    }

    /**
     * Downloads the new version's package found by checkVersion, in the background, into the
     * app's download folder. Sends EventUpdate download(3) when done, net_error(2) on failure.
     */
    public void downLoadApk(final Context context) {
        final String url = apkUrl;
        Observable.create(new Observable.OnSubscribe<File>() {
            @Override
            public void call(Subscriber<? super File> subscriber) {
                if (url == null) {
                    subscriber.onError(new IOException("no package address; checkVersion first"));
                    return;
                }
                try {
                    Response response = RobotOkhttpApi.getInstance().createGETAuto(url);
                    ResponseBody body = response.body();
                    if (!response.isSuccessful() || body == null) {
                        response.close();
                        subscriber.onError(new IOException("download failed: " + response));
                        return;
                    }
                    File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                    if (dir == null) {
                        dir = context.getFilesDir();
                    }
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    File file = new File(dir, APK_NAME);
                    byte[] bytes = body.bytes();
                    OutputStream out = new FileOutputStream(file);
                    try {
                        out.write(bytes);
                    } finally {
                        out.close();
                    }
                    subscriber.onNext(file);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io()).subscribe(new Action1<File>() {
            @Override
            public void call(File file) {
                apkFile = file;
                Log.d(TAG, "downloaded " + file + " (" + file.length() + " bytes)");
                rxBus.send(new EventUpdate(EventUpdate.UpdateType.download.getValue()));
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Log.w(TAG, "downLoadApk failed: " + throwable);
                rxBus.send(new EventUpdate(EventUpdate.UpdateType.net_error.getValue()));
            }
        });
    }

    /**
     * Hands the downloaded package to the system installer. Does nothing when no package was
     * downloaded.
     */
    public void installApk() {
        File file = apkFile;
        if (file == null || !file.exists()) {
            Log.w(TAG, "installApk: no downloaded package");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}

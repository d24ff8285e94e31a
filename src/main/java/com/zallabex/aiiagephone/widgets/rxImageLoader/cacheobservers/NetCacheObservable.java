/*
 * Fetches picture data from the application's OSS interaction, looked up afresh on every call,
 * either by url with a flag and an optional view or by url and size.
 */
package com.zallabex.aiiagephone.widgets.rxImageLoader.cacheobservers;

import android.widget.ImageView;

import com.zallabex.aiiagephone.RobotPhoneApplication;
import com.zallabex.data.entities.Data;
import com.zallabex.data.repository.datainteraction.OssBaseInteraction;

import rx.Observable;

public class NetCacheObservable extends CacheObservable {

    public Observable<Data> getObservableWithIV(String url, String live, ImageView iv) {
        OssBaseInteraction ossPictureInteraction = RobotPhoneApplication.getInstance().getOssBaseInteraction();
        return ossPictureInteraction.getPicData(url, live, iv);
    }
    @Override
    public Observable<Data> getObservable(String url) {
        OssBaseInteraction ossPictureInteraction = RobotPhoneApplication.getInstance().getOssBaseInteraction();
        // The plain url path passes "false" as the flag and no view.
        return ossPictureInteraction.getPicData(url, "false", null);
    }

    public Observable<Data> getObservableWithIV(String url, int wight, int height) {
        OssBaseInteraction ossPictureInteraction = RobotPhoneApplication.getInstance().getOssBaseInteraction();
        // Unlike the other two, this goes through the size-based fetch, with no flag or view.
        return ossPictureInteraction.getPicBySize(url, wight,height);

    }

}

package com.zallabex.data.entities;

import android.graphics.Bitmap;

/**
 * One loaded image for the RxImageLoader caches: the bitmap (null when nothing could be loaded)
 * and the cache key it was loaded under.
 */
public class Data {

    public Bitmap bitmap;
    public String url;

    public Data(Bitmap bitmap, String url) {
        this.bitmap = bitmap;
        this.url = url;
    }
}

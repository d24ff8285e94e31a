/*
 * Serves images for RxImageLoader from stores that the three sources share: an in-memory LRU cache
 * bounded in kilobytes, and PNG files in a folder under the app cache directory. memory answers
 * synchronously, and disk decodes on an I/O thread and copies any hit into memory. Both network
 * overloads pass each result through keep, which writes it to both stores, so later memory or disk
 * lookups for that key succeed.
 */
package com.zallabex.aiiagephone.widgets.rxImageLoader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.util.LruCache;
import android.widget.ImageView;

import com.zallabex.aiiagephone.widgets.rxImageLoader.cacheobservers.NetCacheObservable;
import com.zallabex.data.entities.Data;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * The three image sources of RxImageLoader, asked in this order: memory, disk (the app's cache
 * folder), network (OSS). Each emits the Data it holds for a key and completes, or completes
 * empty; what the network brings is kept in memory and on disk under the key it was loaded with.
 */
public class Sources {
    private final LruCache<String, Bitmap> memoryCache;
    private final File diskDir;
    private final NetCacheObservable netCacheObservable = new NetCacheObservable();

    public Sources(Context context) {
        // The cache budget is an eighth of the heap in kilobytes, the same unit sizeOf returns: a
        // 256 MB heap gives 32768 KB, and a 4,000,000-byte bitmap counts as 3906 of them.
        int maxKb = (int) (Runtime.getRuntime().maxMemory() / 1024 / 8);
        memoryCache = new LruCache<String, Bitmap>(maxKb) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getByteCount() / 1024;
            }
        };
        diskDir = new File(context.getCacheDir(), "rximageloader");
    }

    public Observable<Data> memory(final String key) {
        return Observable.create(new Observable.OnSubscribe<Data>() {
            @Override
            public void call(Subscriber<? super Data> subscriber) {
                Bitmap bitmap = memoryCache.get(key);
                if (bitmap != null) {
                    subscriber.onNext(new Data(bitmap, key));
                }
                // A miss still completes, just with no item, so the caller can fall through to the
                // next source.
                subscriber.onCompleted();
            }
        });
    }

    public Observable<Data> disk(final String key) {
        // Read off the main thread, answered on it: the loader sets the view with what comes.
        return Observable.create(new Observable.OnSubscribe<Data>() {
            @Override
            public void call(Subscriber<? super Data> subscriber) {
                File file = diskFile(key);
                if (file.exists()) {
                    Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
                    // A missing or undecodable file also ends empty; a decoded one is put in the
                    // memory cache before it is emitted.
                    if (bitmap != null) {
                        memoryCache.put(key, bitmap);
                        subscriber.onNext(new Data(bitmap, key));
                    }
                }
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Data> network(String url, String type, ImageView img) {
        return netCacheObservable.getObservableWithIV(url, type, img).doOnNext(keep);
    }

    public Observable<Data> network(String url, int wight, int height) {
        return netCacheObservable.getObservableWithIV(url, wight, height).doOnNext(keep);
    }

    private final Action1<Data> keep = new Action1<Data>() {
        @Override
        public void call(Data data) {
            // Results without a bitmap or a key are not stored, so a failed load is not cached
            // under any key.
            if (data == null || data.bitmap == null || data.url == null) {
                return;
            }
            memoryCache.put(data.url, data.bitmap);
            diskDir.mkdirs();
            OutputStream out = null;
            try {
                out = new FileOutputStream(diskFile(data.url));
                data.bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                // Removes a partly written file, so a later disk lookup does not decode a
                // truncated image.
                diskFile(data.url).delete();
            } finally {
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }
    };

    private File diskFile(String key) {
        // Names the file by the key's hash in hex plus the key's length, e.g. key "abc" gives
        // "17862_3"; two keys with equal hash and equal length share one file.
        return new File(diskDir, Integer.toHexString(key.hashCode()) + "_" + key.length());
    }
}

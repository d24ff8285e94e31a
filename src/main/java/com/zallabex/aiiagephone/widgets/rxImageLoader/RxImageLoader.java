/*
 * Loads bitmaps by trying memory, disk and network sources in order and taking the first result
 * with a non-null bitmap. Display loads show a placeholder and then set the bitmap; the save path
 * writes it as a JPEG file and notifies the media scanner. A shared map keeps, per view hash code,
 * the key last requested, so a late result cannot overwrite a reused view. Sources are built once,
 * from the first context passed.
 */
package com.zallabex.aiiagephone.widgets.rxImageLoader;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import com.zallabex.aiiagephone.R;
import com.zallabex.data.entities.Data;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.functions.Func1;

public enum RxImageLoader {
    instance;

    /**
     * Entries are only added or replaced, one per distinct view hash code; the synchronized
     * wrapper lets the puts made by callers and the reads made in callbacks share it.
     */
    private final Map<Object, Object> cacheKeysMap = Collections.synchronizedMap(new HashMap<>());

    Sources sources;

    public Subscription getLoaderObservable(final Context context, final ImageView img, final String url, final String type) {

        if(sources==null)
            sources = new Sources(context);

        if (img != null) {
            // The key joins url and type with no separator, e.g. "a.jpg" and "true" give
            // "a.jpgtrue"; the same key names the memory and disk entries.
            cacheKeysMap.put(img.hashCode(),url+type);
            img.setImageResource(R.mipmap.pic_default);
        }

        Log.i("aaaaaa", "getLoaderObservable: ");

        // Concat subscribes to the next source only after the previous one completes, so disk runs
        // only if memory gave no bitmap, and network only if both missed; if none matches, first
        // signals an error and the placeholder is restored.
        Subscription o = Observable.concat(sources.memory(url+type),sources.disk(url+type),sources.network(url,type,img))
                .first(new Func1<Data, Boolean>() {
                    @Override
                    public Boolean call(Data data) {
                        Log.i("aaaaaa", "call: "+(data.bitmap!=null));
                        return data.bitmap!=null;
                    }
                })
                .subscribe(new Observer<Data>() {
                    @Override
                    public void onCompleted() {
                        Log.i("aaaaaa", "onCompleted: ");
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (img != null)
                            img.setImageResource(R.mipmap.pic_default);
                        Log.i("aaaaaa", "onError: "+e);
                    }

                    @Override
                    public void onNext(Data data) {
                        Log.i("aaaaaa", "onNext: "+data.bitmap);

                        // Sets the bitmap only if this request is still the latest for the view; a
                        // newer call has replaced the key and wins.
                        if (img != null&&(url+type).equals(cacheKeysMap.get(img.hashCode())))
                            img.setImageBitmap(data.bitmap);

                    }
                });
        return o;

    }

    /**
     * The file path is dir and url concatenated directly, so dir needs its trailing separator:
     * "/pics/" and "a.jpg" give "/pics/a.jpg".
     */
    public Subscription savetofileObservable(final Context context, final String dir, final String url, final int wight, final int height) {

        if(sources==null)
            sources = new Sources(context);


        // Keys join url, width and height as text, e.g. "a.jpg", 640 and 480 give "a.jpg640480",
        // matching the keys built by the sized display loader.
        Subscription o = Observable.concat(sources.memory(url+String.valueOf(wight)+String.valueOf(height)),sources.disk(url+String.valueOf(wight)+String.valueOf(height)),sources.network(url,wight,height))
                .first(new Func1<Data, Boolean>() {
                    @Override
                    public Boolean call(Data data) {
                        return data.bitmap!=null;
                    }
                })
                .subscribe(new Observer<Data>() {
                    @Override
                    public void onCompleted() {
                        Log.i("aaaaaa", "onCompleted: ");
                        // Completion follows the single emitted bitmap, so the file is already
                        // written when the success toast shows and the scan runs.
                        Toast.makeText(context,url+context.getString(R.string.download_success),Toast.LENGTH_SHORT).show();
                        MediaScannerConnection.scanFile(context,new String[]{dir + url}, null, null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("aaaaaa", "onError: "+e);
                        Toast.makeText(context,url+context.getString(R.string.download_failed),Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(Data data) {
                        File myCaptureFile = new File(dir + url);
                        try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(myCaptureFile))) {
                            // Always JPEG at quality 100, whatever extension the url carries.
                            data.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                            bos.flush();
                            bos.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                            // Throwing from onNext makes RxJava route the failure to onError, so a
                            // failed write shows the failure toast instead of the success one.
                            throw new RuntimeException(e);

                        }
                    }
                });
        return o;

    }


    public Subscription getLoaderObservable(final Context context, final ImageView img, final String url,final int wight, final int height) {

        if(sources==null)
            sources = new Sources(context);

        if (img != null) {
            cacheKeysMap.put(img.hashCode(),url+String.valueOf(wight)+String.valueOf(height));
            img.setImageResource(R.mipmap.pic_default);
        }

        Log.i("aaaaaa", "getLoaderObservable: ");

        Subscription o = Observable.concat(sources.memory(url+String.valueOf(wight)+String.valueOf(height)),sources.disk(url+String.valueOf(wight)+String.valueOf(height)),sources.network(url,wight,height))
                .first(new Func1<Data, Boolean>() {
                    @Override
                    public Boolean call(Data data) {
                        Log.i("aaaaaa", "call: "+(data.bitmap!=null));
                        return data.bitmap!=null;
                    }
                })
                .subscribe(new Observer<Data>() {
                    @Override
                    public void onCompleted() {
                        Log.i("aaaaaa", "onCompleted: ");
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (img != null)
                            img.setImageResource(R.mipmap.pic_default);
                        Log.i("aaaaaa", "onError: "+e);
                    }

                    @Override
                    public void onNext(Data data) {
                        Log.i("aaaaaa", "onNext: "+data.bitmap);
                        if (img != null&&(url+String.valueOf(wight)+String.valueOf(height)).equals(cacheKeysMap.get(img.hashCode()))) {
                            img.setImageBitmap(data.bitmap);
                        }
                    }
                });
        return o;

    }

}

/*
 * Wraps picture operations against an OSS bucket as RxJava 1 Observables: download a picture as a
 * Bitmap, download it as a Data sized for an ImageView or at a given width and height, upload a
 * local file with a server callback, and delete an object. Nothing happens until subscription;
 * each subscription then asks OssPictureApi for a client, sends one asynchronous OSS request and
 * emits from its completion callback. Handled failures are not sent to onError: they are emitted
 * as null or Constants.FALSE, followed by onCompleted, so subscribers must check the value. All
 * requests share the bucket constant, one OssPictureApi and the injected MySelfInfo, which must be
 * injected before any Observable is subscribed.
 */
package com.zallabex.data.repository.datainteraction;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.widget.ImageView;

import com.zallabex.common.utils.Constants;
import com.zallabex.data.entities.Data;
import com.zallabex.data.entities.MySelfInfo;
import com.zallabex.data.net.osspictureserver.OssPictureApi;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.DeleteObjectRequest;
import com.alibaba.sdk.android.oss.model.DeleteObjectResult;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * <pre>
 *     desc   : 照片上传，删除，下载图片--oss
 * </pre>
 */
@Singleton
public class OssPictureInteraction implements OssBaseInteraction {
    /**
     * Bucket used by every get, put and delete request in this class.
     */
    private static final String mbucket = "hanwujipictures";
    /**
     * Used only by sendPic, as the callbackUrl of the upload callback parameters.
     */
    private static final String mcallbackAddress = "http://api.example/APP/API/web/index.php?r=V2/picturesinfo/insertPic";
    /**
     * Built once in the constructor and shared by every request; each method asks it for a client
     * through getOss and treats a null client as a failure.
     */
    private final OssPictureApi ossPictureApi;
    /**
     * Field-injected after the constructor has run, so it is still null inside the constructor; it
     * is read only inside subscriptions, for the wifi-only setting and for the Context passed to
     * isWifi.
     */
    @Inject MySelfInfo mySelfInfo;
    @Inject
    public OssPictureInteraction() {
        ossPictureApi = new OssPictureApi();
    }

    /**
     * Passes the status value from OssPictureApi.InitMyOss through unchanged.
     */
    @Override
    public int InitOss(Context context) {
        return ossPictureApi.InitMyOss(context);
    }

    /**
     * Copies the whole stream into memory in 1024-byte chunks, then decodes it at full size;
     * BitmapFactory returns null for bytes it cannot decode, and getPic emits that null like any
     * bitmap. The caller still owns and closes the stream.
     */
    private Bitmap getBitmap(InputStream inputStream) throws IOException {
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len;
        while ((len = inputStream.read(buffer)) != -1) {
            outStream.write(buffer, 0, len);
        }
        outStream.close();
        byte[] data = outStream.toByteArray();
        return BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    /**
     * Called from finally blocks and after decodeStream, so the object stream is closed whether
     * decoding succeeds or fails; an IOException on close is only printed.
     */
    private static void closeQuietly(InputStream inputStream) {
        try {
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Emits exactly one value and then completes: the decoded bitmap, or null when the wifi check
     * skips the request, no client is available, reading fails, or the request fails. No scheduler
     * is set, so the request starts on the subscribing thread and the value is emitted from inside
     * the OSS completion callback.
     */
    @Override
    public Observable<Bitmap> getPic(final String filename, final String bsize) {
        return Observable.create(new Observable.OnSubscribe<Bitmap>() {
            @Override
            public void call(final Subscriber<? super Bitmap> subscriber) {
                // When the wifi-load-cache setting is on and the device is not on WiFi, this emits
                // null without making any request.
                if (mySelfInfo.getWifiLoadCache() && !isWifi(mySelfInfo.getContext())) {
                    subscriber.onNext(null);
                    subscriber.onCompleted();
                    return;
                }
                OSS oss = ossPictureApi.getOss(bsize);
                if (oss == null) {
                    subscriber.onNext(null);
                    subscriber.onCompleted();
                } else {
                    // The object key comes from OssPictureApi.resize with the filename, the fixed
                    // 100 and 100, and bsize; the same bsize chose the client just above.
                    String Object = ossPictureApi.resize(filename, 100, 100, bsize);
                    GetObjectRequest get = new GetObjectRequest(mbucket, Object);
                    oss.asyncGetObject(get, new OSSCompletedCallback<GetObjectRequest, GetObjectResult>() {
                        @Override
                        public void onSuccess(GetObjectRequest request, GetObjectResult result) {
                            InputStream inputStream = result.getObjectContent();
                            try {
                                Bitmap bm = getBitmap(inputStream);
                                Log.i("bitmap", "onSuccess: " + bm);
                                subscriber.onNext(bm);
                                subscriber.onCompleted();
                            } catch (IOException e) {
                                e.printStackTrace();
                                subscriber.onNext(null);
                                subscriber.onCompleted();
                            } finally {
                                closeQuietly(inputStream);
                            }
                        }

                        @Override
                        public void onFailure(GetObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                            subscriber.onNext(null);
                            subscriber.onCompleted();
                        }
                    });
                }
            }
        });
    }

    /**
     * Uploads the local file at filepath under the key filename. It emits null when that file does
     * not exist, Constants.FALSE when there is no client or the upload fails, and Constants.TRUE
     * on success; every path emits one value and then onCompleted.
     */
    @Override
    public Observable<String> sendPic(final String filepath, final String filename, final String jsonparam) {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(final Subscriber<? super String> subscriber) {
                File file = new File(filepath);
                if (!file.exists()) {
                    subscriber.onNext(null);
                    subscriber.onCompleted();
                } else {
                    PutObjectRequest put = new PutObjectRequest(mbucket, filename, filepath);
                    // These three keys form the upload callback of the OSS SDK: jsonparam is the
                    // body and application/json its type, delivered to mcallbackAddress after the
                    // object is stored.
                    put.setCallbackParam(new HashMap<String, String>() {
                        {
                            put("callbackUrl", mcallbackAddress);
                            //callbackBody可以自定义传入的信息
                            put("callbackBody", jsonparam);

                            put("callbackBodyType", "application/json");
                        }
                    });
                    // Upload and delete both ask for their client with Constants.FALSE, whereas
                    // the downloads pass bsize or "true".
                    OSS oss = ossPictureApi.getOss(Constants.FALSE);
                    if (oss == null) {
                        subscriber.onNext(Constants.FALSE);
                        subscriber.onCompleted();
                        return;
                    }
                    oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                        @Override
                        public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                            subscriber.onNext(Constants.TRUE);
                            subscriber.onCompleted();
                        }

                        @Override
                        public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                            subscriber.onNext(Constants.FALSE);
                            subscriber.onCompleted();
                        }
                    });
                }
            }
        });
    }

    /**
     * Deletes the object keyed by filename from the bucket, emitting Constants.TRUE on success or
     * Constants.FALSE when there is no client or the request fails, then completes.
     */
    @Override
    public Observable<String> delPic(final String filename) {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(final Subscriber<? super String> subscriber) {
                DeleteObjectRequest delete = new DeleteObjectRequest(mbucket, filename);
                OSS oss = ossPictureApi.getOss(Constants.FALSE);
                if (oss == null) {
                    subscriber.onNext(Constants.FALSE);
                    subscriber.onCompleted();
                    return;
                }
                oss.asyncDeleteObject(delete, new OSSCompletedCallback<DeleteObjectRequest, DeleteObjectResult>() {
                    @Override
                    public void onSuccess(DeleteObjectRequest request, DeleteObjectResult result) {
                        subscriber.onNext(Constants.TRUE);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onFailure(DeleteObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                        subscriber.onNext(Constants.FALSE);
                        subscriber.onCompleted();
                    }
                });
            }
        });
    }

    /**
     * Works like getPic, but scales the picture down to the ImageView's current size and wraps it
     * in a Data keyed by filename plus bsize, for example "cat.jpg" and "small" give
     * "cat.jpgsmall". It subscribes on the io scheduler and delivers to the main thread. bsize
     * must be non-null, since equals is called on it.
     */
    @Override
    public Observable<Data> getPicData(final String filename, final String bsize, final ImageView imageView) {

        return Observable.create(new Observable.OnSubscribe<Data>() {
            @Override
            public void call(final Subscriber<? super Data> subscriber) {
                if (mySelfInfo.getWifiLoadCache() && !isWifi(mySelfInfo.getContext())) {
                    subscriber.onNext(null);
                    subscriber.onCompleted();
                    return;
                }
                OSS oss;
                // For "fall" the client is chosen with the string "false" (false+"" yields
                // "false"), while resize below still receives "fall"; any other bsize chooses the
                // client by its own value.
                if (bsize.equals("fall")){
                    oss = ossPictureApi.getOss(false+"");
                }else {
                    oss = ossPictureApi.getOss(bsize);
                }
                if (oss == null) {
                    subscriber.onNext(null);
                    subscriber.onCompleted();
                    return;
                }
                String Object = ossPictureApi.resize(filename, 100, 100, bsize);
                GetObjectRequest get = new GetObjectRequest(mbucket, Object);
                oss.asyncGetObject(get, new OSSCompletedCallback<GetObjectRequest, GetObjectResult>() {
                    @Override
                    public void onSuccess(GetObjectRequest request, GetObjectResult result) {
                        InputStream inputStream = result.getObjectContent();
                        try {
                            Bitmap bm = autoResizeFromStream(inputStream, imageView);
                            Log.i("aaaaaa", "onSuccess: "+bm);
                            Data data = new Data(bm, filename + bsize);
                            // The success value is emitted only while the subscriber is still
                            // subscribed.
                            if (!subscriber.isUnsubscribed()) {
                                subscriber.onNext(data);
                                subscriber.onCompleted();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            Log.i("aaaaaa", "onSuccess: e");
                            subscriber.onNext(null);
                            subscriber.onCompleted();
                        } finally {
                            closeQuietly(inputStream);
                        }
                    }

                    @Override
                    public void onFailure(GetObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                            Log.i("aaaaaa", "onFailure: ");
                            subscriber.onNext(null);
                            subscriber.onCompleted();
                    }
                });
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * The bytes are buffered because two decodes are needed. The first, with inJustDecodeBounds,
     * only fills outWidth and outHeight without allocating pixels; the second decodes with an
     * inSampleSize computed from the ImageView's width and height at this moment. The stream is
     * left open for the caller.
     */
    public Bitmap autoResizeFromStream(InputStream stream, ImageView imageView) throws IOException {
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len;
        while ((len = stream.read(buffer)) != -1) {
            outStream.write(buffer, 0, len);
        }
        outStream.close();
        byte[] data = outStream.toByteArray();
        Log.i("aaaaaa", "autoResizeFromStream: "+data);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data,0, data.length,options);
        // The view size is read here, inside the OSS success callback, so it is whatever the view
        // measures when the download finishes.
        options.inSampleSize = calculateInSampleSize(
                options, imageView.getWidth(), imageView.getHeight());
        Log.d("aaaaaa","ImageHeight"+ String.valueOf(options.outHeight));
        Log.d("aaaaaa","ImageWidth"+ String.valueOf(options.outWidth));
        Log.d("aaaaaa","Height"+ String.valueOf(imageView.getHeight()));
        Log.d("aaaaaa","Width"+ String.valueOf(imageView.getWidth()));
        Log.d("aaaaaa","SampleSize"+ String.valueOf(options.inSampleSize));
        options.inJustDecodeBounds =false;
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }
    /**
     * Returns a power of two. Example: a 2000x1000 image for a 300x200 view halves to 1000 and
     * 500; the loop doubles 1 to 2 (1000>300, 500>200) and then to 4 (500>300, 250>200), and stops
     * at 4 because 125 is not above 200, so the image decodes at 500x250. If the view size is 0,
     * the loop runs until one halved side divided by the sample reaches 0, which gives 512 for a
     * 1000-pixel side.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options,int reqWidth, int reqHeight) {
        // 保存图片原宽高
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        // 计算压缩的比率
        if (height > reqHeight || width > reqWidth) {
            // 取一半宽高，求使其仍大于目标尺寸的最大2的幂
            final int heightRatio = height / 2;
            final int widthRatio = width / 2;
            while (heightRatio / inSampleSize > reqHeight
                    && widthRatio / inSampleSize > reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }
    /**
     * Requests the key filename@{w}w_{h}h_0e with the client chosen by "true". For "a.jpg", 200
     * and 100 the key is "a.jpg@200w_100h_0e", and the Data key is "a.jpg200100". It subscribes on
     * io and delivers on the main thread, as getPicData does.
     */
    @Override
    public Observable<Data> getPicBySize(final String filename, final int wight , final int height) {
        return Observable.create(new Observable.OnSubscribe<Data>() {
            @Override
            public void call(final Subscriber<? super Data> subscriber) {
                // Like getPic and getPicData, this skips the request when the setting is on and
                // the device is not on WiFi.
                if (mySelfInfo.getWifiLoadCache() && !isWifi(mySelfInfo.getContext())) {
                    subscriber.onNext(null);
                    subscriber.onCompleted();
                    return;
                }
                OSS oss = ossPictureApi.getOss(true+"");
                if (oss == null) {
                    subscriber.onNext(null);
                    subscriber.onCompleted();
                    return;
                }
                String Object = filename+"@"+String.valueOf(wight)+"w_"+String.valueOf(height)+"h_0e";
                GetObjectRequest get = new GetObjectRequest(mbucket, Object);
                oss.asyncGetObject(get, new OSSCompletedCallback<GetObjectRequest, GetObjectResult>() {
                    @Override
                    public void onSuccess(GetObjectRequest request, GetObjectResult result) {
                        InputStream inputStream = result.getObjectContent();
                        // The stream is decoded directly, without buffering or an IOException
                        // path; a null bitmap from decodeStream is wrapped in Data instead of
                        // being emitted as null.
                        Bitmap bm = BitmapFactory.decodeStream(inputStream);
                        closeQuietly(inputStream);
                        Log.i("aaaaaa", "onSuccess: "+bm);
                        Data data = new Data(bm, filename + String.valueOf(wight) + String.valueOf(height));
                        if (!subscriber.isUnsubscribed()) {
                            subscriber.onNext(data);
                            subscriber.onCompleted();
                        }
                    }

                    @Override
                    public void onFailure(GetObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                            Log.i("aaaaaa", "onFailure: ");
                            subscriber.onNext(null);
                            subscriber.onCompleted();
                    }
                });
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Returns true only when there is an active network and its type is TYPE_WIFI. With no active
     * network it returns false, so when the wifi-load setting is on, the downloads emit null while
     * offline.
     */
    private static boolean isWifi(Context mContext) {
        ConnectivityManager connectivityManager = (ConnectivityManager) mContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetInfo != null
                && activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            return true;
        }
        return false;
    }
}

/*
 * Wraps the android.hardware.Camera API for one camera at a time. openCamera releases any camera
 * already held, opens the front camera or else the back one, and sets display orientation, JPEG
 * format and rotation. It then starts the preview on the given holder with the given frame
 * callback. capture waits one second on the main thread, autofocuses and takes a picture, and the
 * JPEG callback saves it under the face-picture folder as the number given to capture plus .jpg.
 * The FinishPicListener is told when a file is saved and whenever face detection reports, and
 * stopCamera releases the camera and clears the holder, callback and parameters.
 */
package com.zallabex.aiiagephone.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.view.Display;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import com.zallabex.common.utils.helpers.FileHelper;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

@Singleton
public class MyCameraManager {
    /**
     * The open camera, or null when none is open or after stopCamera.
     */
    private Camera camera;
    private SurfaceHolder mHolder;
    private Context context  ;
    private Camera.Parameters mParameter;
    private Camera.PreviewCallback cb;
    private Camera.Size pictureSize;
    private FinishPicListener listener;
    /**
     * Number used for the next picture's file name; capture sets it, and the JPEG callback reads
     * whatever value is current when it runs.
     */
    private int picNum = 0;

    /**
     * Folder on external storage where captured pictures are saved, computed once when the class
     * loads.
     */
    private final static String FACE_PATH = Environment.getExternalStorageDirectory() + "/zallabexPhonePicturesFaceC/";

    /**
     * OnFinishPicListener is called after a captured picture is written to a file; OnFaceDetection
     * is called on each face detection report.
     */
    public interface FinishPicListener {
        void OnFinishPicListener();
        void OnFaceDetection();
    }

    public MyCameraManager(Context context) {
        this.context = context;
    }

    // -----------------------------------------------------------------------------
    // 相机的开启和停止 start  camera on/off
    // -----------------------------------------------------------------------------
    public void openCamera(SurfaceHolder holder, Camera.PreviewCallback cb) {
        Log.i("camera", " CameraManager openCamera");

        // Reopening releases the previous camera first, so only one is held.
        if (camera != null) {
            stopCamera();
        }
        if (camera != null) {
            return;
        }
        this.cb = cb;
        mHolder = holder;
        try {
            // The front camera is chosen when both exist; with neither, the method returns without
            // opening and camera stays null.
            if(hasFrontFacingCamera()){
                camera = Camera.open(findCameraId(Camera.CameraInfo.CAMERA_FACING_FRONT)); //打开前置摄像头
            }else if(hasBackFacingCamera()){
                camera = Camera.open(findCameraId(Camera.CameraInfo.CAMERA_FACING_BACK)); //打开后置摄像头
            }else {
                return;
            }

            camera.enableShutterSound(false);

            initCamera();
            startPreview();
            Log.i("camera", " CameraManager openCamera finish");
        } catch (Exception e) {
            Log.e("camera", "相机被第三方占用");
        }
    }

    /**
     * Returns false below Gingerbread without querying the hardware; otherwise it returns true if
     * any camera reports the requested facing.
     */
    private static boolean checkCameraFacing(final int facing) {
        if (getSdkVersion() < Build.VERSION_CODES.GINGERBREAD) {
            return false;
        }
        final int cameraCount = Camera.getNumberOfCameras();
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < cameraCount; i++) {
            Camera.getCameraInfo(i, info);
            if (facing == info.facing) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the index of the first camera with the given facing, or -1 when none matches;
     * openCamera calls it only after checking that such a camera exists.
     */
    private static int findCameraId(int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                return i;
            }
        }
        return -1;
    }

    public static boolean hasBackFacingCamera() {
        // 0 and 1 match Camera.CameraInfo.CAMERA_FACING_BACK and CAMERA_FACING_FRONT.
        final int CAMERA_FACING_BACK = 0;
        return checkCameraFacing(CAMERA_FACING_BACK);
    }

    public static boolean hasFrontFacingCamera() {
        final int CAMERA_FACING_FRONT = 1;
        return checkCameraFacing(CAMERA_FACING_FRONT);
    }

    /**
     * Gets the SDK Version of the device.
     */
    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * Clears the preview callback before stopping the preview, then releases the camera. The
     * holder, callback and parameters are dropped, so the next openCamera must pass them again;
     * pictureSize keeps its last value. Does nothing when no camera is open.
     */
    public void stopCamera() {
        Log.d("camera", " CameraManager release camera----camera != null?" + (camera != null));
        if (camera == null) {
            return;
        }
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
            mParameter = null;
            mHolder = null;
            cb = null;
        }
    }

    private void initCamera() {
        if (camera == null) {
            Log.e("camera", " CameraManager Cannot find Camera ");
            return;
        }
        try {
            int cameraOrientation = 90;
            // Uses the same front-then-back choice as openCamera, so the orientation is computed
            // for the camera actually opened; the default 90 applies only if neither is found.
            if(hasFrontFacingCamera()){
                cameraOrientation = getDisplayOrientation(findCameraId(Camera.CameraInfo.CAMERA_FACING_FRONT)) ;
            }else if(hasBackFacingCamera()){
                cameraOrientation = getDisplayOrientation(findCameraId(Camera.CameraInfo.CAMERA_FACING_BACK)) ;
            }
            camera.setDisplayOrientation(cameraOrientation);

            mParameter = camera.getParameters();
            mParameter.setPictureFormat(ImageFormat.JPEG); // Set the image formate
            // The rotation parameter is fixed at 270 whatever display orientation was computed
            // above.
            mParameter.set("rotation", 270);

            // Records the picture size reported by the current parameters before they are applied.
            pictureSize = mParameter.getPictureSize();

            camera.setParameters(mParameter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void startPreview() {
        if (camera == null) {
            Log.e("camera", "Cannot find Camera start startPreview() ");
            return;
        }
        try {
            // Called directly, this reuses the holder and frame callback stored by the last
            // openCamera.
            camera.setPreviewDisplay(mHolder);
            camera.setPreviewCallback(cb);
            camera.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The listener has to be set through setFinishPicListener before faces are reported, since the
     * callback calls it directly.
     */
    public void startFaceDetection() {
        if(camera != null){
            camera.setFaceDetectionListener(new Camera.FaceDetectionListener() {
                @Override
                public void onFaceDetection(Camera.Face[] faces, Camera camera) {
                    Log.d("camera", "onFaceDetectionssssss");
                    listener.OnFaceDetection();
                }
            });
            camera.startFaceDetection();
        }
    }

    public void stopFaceDetection() {
        if(camera != null){
            camera.stopFaceDetection();
        }
    }

    // -----------------------------------------------------------------------------
    // 相机的开启和停止 end  camera on/off
    // -----------------------------------------------------------------------------

    // --------------------------------------------------------------------------------------------------------------------------------------------------------
// 相机初始化方法 start   Camera pictures API
// --------------------------------------------------------------------------------------------------------------------------------------------------------
    public boolean isCameraOpen() {
        if (camera != null) {
            return true;
        } else {
            return false;
        }
    }
    public synchronized Camera getCamera() {
        return camera;
    }

    public Camera.Parameters getmParameter() {
        return mParameter;
    }

    public Camera.Size getPictureSize() {
        return pictureSize;
    }

    /**
     * Takes the picture whether or not focusing succeeded, using the camera field rather than the
     * callback's argument. The JPEG result goes to myJpegCallback.
     */
    Camera.AutoFocusCallback autoFocusCallback = new Camera.AutoFocusCallback() {
        @Override
        public void onAutoFocus(boolean success, Camera camera) {
            MyCameraManager.this.camera.takePicture(new Camera.ShutterCallback() {
                @Override
                public void onShutter() {
                    /** 快门按下的回调，在这里我们可以设置类似播放ＢＧＭ的操作 */
                    Log.d("ada", "onShutter");
                }
            }, new Camera.PictureCallback() {
                /** 拍摄的未压缩原数据的回调,可以为null */
                @Override
                public void onPictureTaken(byte[] data, Camera camera) {
                    Log.d("ada", "onPictureTaken");
                }
            }, myJpegCallback);
        }
    };

    Camera.PictureCallback myJpegCallback = new Camera.PictureCallback() {
        /** 对jpeg图像数据的回调，最重要的一个回调 */
        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
            // Decodes the JPEG bytes into a Bitmap, which savePicture recompresses at quality 100.
            // The listener is told only when a file comes back.
            Bitmap bm = BitmapFactory.decodeByteArray(data, 0, data.length);
            File file = savePicture(bm, FACE_PATH, picNum  + ".jpg");
            if (file != null) {
                listener.OnFinishPicListener();
            }
        }
    };

    /**
     * pictures capture
     *
     * @param picNum 拍摄图像的张数，变量名，1.2.3……递增
     */
    public void capture(int picNum) {
        // 延迟1s进行拍照
        this.picNum = picNum;
        // The one-second timer and the autofocus call both run on the main thread. If the camera
        // is released during the wait, no picture is taken.
        Observable.timer(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        if (camera != null) {
                            camera.autoFocus(autoFocusCallback);   // 自动对焦然后对焦回调自动调用takepicture进行照片拍摄
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        Log.e("camera", "startWaitAccept error" + throwable.toString());
                    }
                });
    }

    /**
     * Writes the bitmap as JPEG at quality 100 into the file from FileHelper.creatFile and returns
     * that file. It returns null only if the stream cannot be opened; a flush or close failure is
     * logged and the file is still returned.
     */
    public File savePicture(Bitmap bitmap, String rootPath, String pictureName) {
        File file = FileHelper.creatFile(rootPath,pictureName);
        BufferedOutputStream bos = null;
        try {
            bos = new BufferedOutputStream(new FileOutputStream(file));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
        if (bos != null) {
            try {
                bos.flush();
                bos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return file;
    }

    // --------------------------------------------------------------------------------------------------------------------------------------------------------
    // 相机初始化方法 end   Camera pictures API
    // --------------------------------------------------------------------------------------------------------------------------------------------------------
    public void setFinishPicListener(FinishPicListener finishPicListener){
        this.listener = finishPicListener;
    }

    /**
     * Computes the setDisplayOrientation angle from the sensor orientation and the screen
     * rotation. For a back camera, sensor 90 with the screen at 90 gives (90 - 90 + 360) % 360 =
     * 0. A front camera first adds the angles and then mirrors: sensor 270 with the screen at 0
     * gives 270, then (360 - 270) % 360 = 90.
     */
    public int getDisplayOrientation(int cameraId) {
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        int degrees = 0;
        // Any rotation value not matched leaves degrees at 0.
        switch (display.getRotation()) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;

        }
        int result;
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        result = (info.orientation - degrees + 360) % 360;
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) { //如果是前置摄像头，需做镜像
            result = (info.orientation + degrees) % 360;// 顺时针旋转degrees，如degrees = 270，图像顺时针旋转270度。而info.orientation：对于前置摄像头同为顺时针旋转。所以只需要圈上result角度即可
            result = (360 - result) % 360;  // compensate the mirror
        }
        return result;
    }
}

/*
 * Runs a guided face enrollment screen that captures four photos through the injected camera
 * manager. onCreate binds views, builds the injection component and starts an endless scan-line
 * animation. Once the preview surface exists, the camera is opened, and face detection starts a
 * second later. Each detected face triggers one capture while the gettable flag is set, and each
 * finished capture advances picNum, updates the prompt and restarts preview and detection. After
 * the fourth photo the prompt hides and the finish button appears; the back control asks the
 * presenter to delete the photo folder instead.
 */
package com.zallabex.aiiagephone.views.activity;

import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zallabex.aiiagephone.R;
import com.zallabex.aiiagephone.di.components.DaggerFaceRecordComponent;
import com.zallabex.aiiagephone.di.components.FaceRecordComponent;
import com.zallabex.aiiagephone.di.modules.FaceRecordModule;
import com.zallabex.aiiagephone.helper.MyCameraManager;
import com.zallabex.aiiagephone.presenters.FaceRecordPresenter;
import com.zallabex.aiiagephone.views.viewinterface.FaceRecordView;
import com.zallabex.data.entities.MySelfInfo;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class FaceRecordActivity extends BaseActivity implements FaceRecordView, SurfaceHolder.Callback, Camera.PreviewCallback {
    private static final String TAG = FaceRecordActivity.class.getSimpleName();
    private SurfaceHolder mHolder;
    /**
     * Folder that the back action passes to the presenter for deletion.
     */
    private static final String FACE_PATH = Environment.getExternalStorageDirectory() + "/zallabexPhonePicturesFaceC/";
    /**
     * Cleared when a capture starts and set again when it finishes, so only one capture is in
     * flight at a time.
     */
    private boolean gettable=true;
    /**
     * Count of finished captures, from 0 to 4; it is also the index passed to capture and picks
     * the next prompt.
     */
    private int picNum = 0;
    @Inject
    MySelfInfo mySelfInfo;
    @Inject
    MyCameraManager myCameraManager;
    @Inject
    FaceRecordPresenter faceRecordPresenter;
    @BindView(R.id.capture_preview)
    SurfaceView capturePreview;
    @BindView(R.id.tv_record_remind)
    TextView recordRemind;
    @BindView(R.id.capture_scan_line)
    ImageView scanLine;
    @BindView(R.id.finish_bt)
    Button finish;
    private FaceRecordComponent userComponent;
    @BindView(R.id.main_title)
    TextView mainTitle;
    private Context context;

    public static Intent getCallingIntent(Context context) {
        Intent intent = new Intent(context, FaceRecordActivity.class);
        return intent;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acitivity_face_record);
        // Views must be bound before they are used below, and injection must come before
        // initPresenter, which needs the injected presenter.
        ButterKnife.bind(this);
        initializeInjector();
        context = this;
        faceRecordPresenter.initPresenter(this);
        mainTitle.setText(R.string.face_record);
        mHolder = capturePreview.getHolder();
        mHolder.addCallback(this);
        capturePreview.setKeepScreenOn(true);
        // Moves the scan line from the top to 90% of its parent's height, then jumps back to the
        // start, every 4.5 seconds without end.
        TranslateAnimation mAnimation = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_PARENT, 0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 0.9f);
        mAnimation.setDuration(4500);//设置动画持续时间
        mAnimation.setRepeatCount(Animation.INFINITE);//设置重复次数
        mAnimation.setRepeatMode(Animation.RESTART);

        scanLine.startAnimation(mAnimation);
        recordRemind.setVisibility(View.VISIBLE);
        // The finish button stays hidden until all four captures are done.
        finish.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick({R.id.finish_bt, R.id.main_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.finish_bt:
                // Only this path reports success; back finishes without setting a result, so the
                // caller gets RESULT_CANCELED.
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.main_back:
                // Abandoning enrollment asks the presenter to delete FACE_PATH before closing.
                faceRecordPresenter.deleteFile(FACE_PATH, true);
                finish();
                break;

        }
    }

    private void initializeInjector() {
        userComponent = DaggerFaceRecordComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .faceRecordModule(new FaceRecordModule())
                .build();
        userComponent.inject(this);

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        myCameraManager.openCamera(holder, this);
        // Example: with picNum 0, a detected face sets gettable to false and calls capture(0).
        // When that capture completes, picNum becomes 1, the prompt asks for the right side, and
        // gettable is set again. Once picNum reaches 4, the guard rejects all further detections.
        myCameraManager.setFinishPicListener(new MyCameraManager.FinishPicListener() {
            @Override
            public void OnFaceDetection() {
                if(gettable&&picNum<4) {
                    gettable=false;
                    myCameraManager.capture(picNum);
                }
            }

            @Override
            public void OnFinishPicListener() {
                picNum++;
                switch (picNum){
                    case 1:
                        recordRemind.setText(R.string.right_face_to_me);
                        break;
                    case 2:
                        recordRemind.setText(R.string.up_face_to_me);
                        break;
                    case 3:
                        recordRemind.setText(R.string.down_face_to_me);
                        break;
                    case 4:
                        recordRemind.setVisibility(View.GONE);
                        finish.setVisibility(View.VISIBLE);
                        break;
                }
                gettable=true;
                // Preview and face detection are restarted so that a new detection event can start
                // the next capture; this also runs after the fourth photo.
                myCameraManager.getCamera().startPreview();
                myCameraManager.getCamera().startFaceDetection();
            }
        });
        // Face detection starts one second after the surface is created, on the main thread; a
        // failure is only logged.
        Observable.timer(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        myCameraManager.startFaceDetection();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        Log.e("camera","startWaitAccept error"+throwable.toString());
                    }
                });
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        Log.d("camera", "surfaceChanged, width is " + width + "height is " + height);

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // When the preview surface goes away, detection is stopped first and then the camera.
        myCameraManager.stopFaceDetection();
        myCameraManager.stopCamera();
    }


    /**
     * Preview frames are ignored.
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {

    }
}

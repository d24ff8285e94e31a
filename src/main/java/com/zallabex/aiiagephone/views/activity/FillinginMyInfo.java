/*
 * Screen that collects a nickname, birthday, gender and a cropped avatar, then moves on to
 * RegisterSettingPasswordActivity. Views and the presenter are bound in onCreate. The avatar goes
 * from a camera or gallery pick through the system crop activity into onActivityResult, which
 * Base64-encodes the cropped JPEG into encodedString and then opens FaceRecordActivity. Pressing
 * finish checks that name, birthday and encodedString are set and passes them on, together with
 * sex and the phone number from the launching intent. The password screen's result is then copied
 * into this screen's own result before it closes.
 */
package com.zallabex.aiiagephone.views.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.IdRes;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zallabex.aiiagephone.R;
import com.zallabex.aiiagephone.di.components.DaggerFillinginMyInfoComponent;
import com.zallabex.aiiagephone.di.components.FillinginMyInfoComponent;
import com.zallabex.aiiagephone.di.modules.FillinginMyInfoModule;
import com.zallabex.aiiagephone.presenters.FillinginMyInfoPresenter;
import com.zallabex.aiiagephone.views.customviews.MaxLengthWatcher;
import com.zallabex.aiiagephone.views.customviews.pick_view.TimePickerView;
import com.zallabex.aiiagephone.views.viewinterface.FillinginMyInfoView;
import com.zallabex.aiiagephone.widgets.RoundImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

import javax.inject.Inject;

public class FillinginMyInfo extends BaseActivity implements View.OnClickListener, FillinginMyInfoView{
    private static final String TAG = FillinginMyInfo.class.getSimpleName();
    @BindView(R.id.fillingin_myInfo_iv_touxiang)RoundImageView fillingin_myInfo_iv_touxiang_L; //头像
    @BindView(R.id.fillinginmyInfo_birthday_text)TextView myBirthday;
    @BindView(R.id.myInfo_et_name)EditText myName;
    @BindView(R.id.gendergroup)RadioGroup gendergroup;                                          //性别
    @BindView(R.id.men)RadioButton men;                                                         //男
    @BindView(R.id.women)RadioButton women;                                                     //女
    @BindView(R.id.main_title)TextView mainTitle;       //标题
    @BindView(R.id.finish_bt)Button finishBt;                                                   //完成
    @Inject
    FillinginMyInfoPresenter presenter;


    /**
     * Request codes for the gallery pick, the camera capture and the crop; the crop code is issued
     * by startPhotoZoom, and all three are dispatched in onActivityResult.
     */
    private static final int IMAGE_REQUEST_CODE = 0;
    private static final int CAMERA_REQUEST_CODE = 1;
    private static final int RESULT_REQUEST_CODE = 2;
    private Bitmap bitmap;
    /**
     * File URI the camera writes its photo to; it must survive the camera round trip because the
     * capture result is read from this file, not from the returned intent.
     */
    private Uri iconUrl;
    /**
     * Fixed crop output location, small.jpg on external storage; set in startPhotoZoom and decoded
     * when the crop result arrives.
     */
    private Uri uritempFile;

    /**
     * 0 for men and 1 for women, set by the gender group listener; it stays 0 if neither button is
     * ever touched.
     */
    private int sex = 0;
    private String name = "";
    private String birthday = "";
    private int pwdFlag;

    TimePickerView pvTime;

    private FillinginMyInfoComponent userComponent;

    private String mStrphone_RgsterSettingActivity;

    /**
     * Base64 text of the cropped avatar JPEG; it is null until a crop succeeds, and finish refuses
     * to proceed while it is null.
     */
    String encodedString;

    /**
     * Request code for RegisterSettingPasswordActivity; the result codes 190 and 200 below are
     * passed on as this screen's own result.
     */
    private final int LOGIN_TO_RGSTER_REQUEST_CODE = 170;
    private final int FACE_RECORD_REQUEST_CODE = 180;
    private final int RGSTER_RESULT_OK_CODE = 190;
    private final int RGSTER_RESULT_CANCEL_CODE = 200;


    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fillingin_myinfo);
        ButterKnife.bind(this);
        // Must run before presenter.attachView below, since presenter stays null until inject
        // fills it.
        initializeInjector();

        mainTitle.setText(R.string.set_personal_info);

        // Expects the launching intent to carry extras with the phone number under
        // phonenum_rgster; that number is forwarded unchanged when finish is pressed.
        Bundle bundle = getIntent().getExtras();
        mStrphone_RgsterSettingActivity = bundle.getString("phonenum_rgster");

        presenter.attachView(this);

        // Listeners are installed only after binding because they use the bound views.
        initPickview();
    }

    private void  initializeInjector(){
        userComponent = DaggerFillinginMyInfoComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .fillinginMyInfoModule(new FillinginMyInfoModule())
                .build();
        userComponent.inject(this);
    }


    private void initPickview(){
        pvTime = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        pvTime.setTime(new Date());
        pvTime.setCyclic(true);
        pvTime.setCancelable(true);
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // getTime yields yyyy-MM-dd HH:mm, so the first ten characters keep just the
                // yyyy-MM-dd part; that part is what is displayed and later sent as the birthday.
                birthday = getTime(date).substring(0,10);
                myBirthday.setText(birthday);
            }

            @Override
            public void onCancel() {
                pvTime.dismiss();
            }
        });

        //性别
        gendergroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Any other checked id leaves sex unchanged.
                if (checkedId == men.getId()){
                    sex = 0;
                } else if (checkedId == women.getId()){
                    sex = 1;
                }
            }
        });

        // 昵称填写限制
        myName.addTextChangedListener(new MaxLengthWatcher(12, myName, 12, 12));
    }
    //日期转字符串
    public static String getTime(Date date) {//可根据需要自行截取数据显示
        // A new formatter is made on each call because SimpleDateFormat is not thread-safe, so a
        // shared instance would need synchronization.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }

    @OnClick({R.id.main_back,R.id.finish_bt,R.id.fillingin_myInfo_iv_touxiang,
            R.id.fillinginmyInfo_birthday_text})
    @Override
    public void onClick(View v) {
        Intent  i = null;
        switch (v.getId()){
            case R.id.main_back:
                finish();
                break;
            case R.id.finish_bt:
                name = myName.getText().toString();
                // Nickname, birthday and avatar are all required; gender always has a value
                // (default 0), so it is not checked.
                if (name.isEmpty() || encodedString == null || birthday.isEmpty()){
                    // 生日 昵称 头像
                    Toast.makeText(this,"请完善个人信息",Toast.LENGTH_SHORT).show();
                }else {
                    i = new Intent(this, RegisterSettingPasswordActivity.class);
                    Bundle bundle = new Bundle();
                    pwdFlag = 100;
                    bundle.putInt("pwd_flag",pwdFlag);
                    bundle.putCharSequence("phonenum_rgster",mStrphone_RgsterSettingActivity);
                    bundle.putCharSequence("name_rgster",name);
                    bundle.putCharSequence("birthday_rgster",birthday);
                    bundle.putCharSequence("encodedString_rgster",encodedString);
                    bundle.putInt("sex_rgster",sex);
                    i.putExtras(bundle);
                    // The result comes back under LOGIN_TO_RGSTER_REQUEST_CODE and decides this
                    // screen's own result.
                    startActivityForResult(i,LOGIN_TO_RGSTER_REQUEST_CODE);
                }
                break;
            // 上传头像
            case R.id.fillingin_myInfo_iv_touxiang:
                showDialog_changetouxiang_test();
                break;
            //日期 弹框
            case R.id.fillinginmyInfo_birthday_text:
                // The keyboard is hidden first so it does not cover the date picker.
                hideSoftInput();
                pvTime.show();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Activity.onTouchEvent receives only touches that no view consumed, so tapping empty
        // space clears the nickname focus and, on ACTION_DOWN, hides the keyboard.
        myName.clearFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if(event.getAction()==MotionEvent.ACTION_DOWN){
            if(getCurrentFocus()!=null && getCurrentFocus().getWindowToken()!=null)
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        return super.onTouchEvent(event);
    }
    private void hideSoftInput(){
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if(getCurrentFocus()!=null && getCurrentFocus().getWindowToken()!=null)
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        myName.clearFocus();
    }

    private void showDialog_changetouxiang_test() {
        View showdialog_camera_or_album_view = LayoutInflater.from(this).inflate(R.layout.showdialog_camera_or_album,null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setView(showdialog_camera_or_album_view);
        final AlertDialog ad = builder.create();
        // The dialog is shown before findViewById is called because its buttons exist only once
        // the content view has been installed.
        ad.show();
        //拍照
        ImageButton it_camera_L = (ImageButton) ad.findViewById(R.id.it_camera);
        it_camera_L.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent_photo = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);      //打开系统相机
                iconUrl = createCoverUri("_icon");              //创建拍照存储的图片文件
                // A null URI means storage permission was just requested rather than granted, so
                // the camera is not started and the user must tap again after granting it.
                if (iconUrl != null) {
                    intent_photo.putExtra(MediaStore.EXTRA_OUTPUT, iconUrl);      //设置了图片的保存路径
                    startActivityForResult(intent_photo, CAMERA_REQUEST_CODE);      //开启照相
                }

                ad.dismiss();
            }

        });
        //相册
        ImageButton it_album_L = (ImageButton) ad.findViewById(R.id.it_album);
        it_album_L.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intentFromGallery = new Intent();
                intentFromGallery.setType("image/*"); // 想要展示的数据源是什么类型
                intentFromGallery.setAction(Intent.ACTION_PICK);// 描述想要这个数据做什么
                // The picked image's URI comes back as data.getData() under IMAGE_REQUEST_CODE.
                startActivityForResult(intentFromGallery, IMAGE_REQUEST_CODE);

                ad.dismiss();
            }
        });
    }



    private Uri createCoverUri(String type) {
        Uri uri = null;
        Random rand_1 = new Random();
        // nextInt(10) gives 0 to 9, so names start with 1 to 10; for example, 3 plus 1 with type
        // _icon gives 4_icon.jpg, and only ten names can ever occur.
        int i = rand_1.nextInt(10) + (1);
        String filename = String.valueOf(i)+type+".jpg";
        File outputImage = new File(Environment.getExternalStorageDirectory(), filename);

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // Without the permission, only a request is made and null is returned; the outcome of
            // the request is not acted on here.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
        } else {
            try {
                // An existing file with the same name is replaced by an empty one for the camera
                // to write into.
                if (outputImage.exists()) {
                    outputImage.delete();
                }
                outputImage.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            uri = Uri.fromFile(outputImage);
        }
        return uri;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode 0 is Activity.RESULT_CANCELED, so cancelled picks, captures and crops are
        // ignored and the flow stops there.
        if (resultCode != 0) {
            switch (requestCode) {
                case IMAGE_REQUEST_CODE:
                    startPhotoZoom(data.getData());
                    break;
                case CAMERA_REQUEST_CODE:
                    // The photo is read from the file whose URI was passed as EXTRA_OUTPUT, not
                    // from the returned intent.
                    startPhotoZoom(iconUrl);
                    break;
                case RESULT_REQUEST_CODE:
                    Log.d(TAG, "onActivityResult: " + data);
                    bitmap = decodeBitmap(uritempFile);
                    if (bitmap == null) {
                        break;
                    }
                    //将图片bitmap 编码 转成一个string字符串
                    try {
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        // JPEG quality is 80; Base64.DEFAULT inserts line breaks into the encoded
                        // text.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
                        byte[] byteArray = stream.toByteArray();
                        encodedString = Base64.encodeToString(byteArray,Base64.DEFAULT);
                        stream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    // The crop always writes to the same small.jpg path, so memory and disk
                    // caching are turned off to keep Glide from showing a previous crop.
                    Glide.with(this).load(uritempFile)
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .placeholder(R.mipmap.anniu_touxiang)
                            .error(R.mipmap.anniu_touxiang)
                            .into(fillingin_myInfo_iv_touxiang_L);
                    // Face recording starts right after the avatar is set; its result code is not
                    // handled in this switch.
                    Intent intent = FaceRecordActivity.getCallingIntent(this);
                    startActivityForResult(intent,FACE_RECORD_REQUEST_CODE);
                    break;
                case LOGIN_TO_RGSTER_REQUEST_CODE:{
                    // A result of 200 from the password step is passed on as cancel; any other
                    // non-zero code, including RESULT_OK (-1), is passed on as 190.
                    if(resultCode == RGSTER_RESULT_CANCEL_CODE){
                        setResult(RGSTER_RESULT_CANCEL_CODE);
                        finish();
                    }else{
                        setResult(RGSTER_RESULT_OK_CODE);
                        finish();
                    }
                }
                break;
                default:
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /*** 裁剪图片方法实现
     *
     * @param uri
     */
    public void startPhotoZoom(Uri uri) {
        Log.i(TAG, "startPhotoZoom:uri!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!" + uri);
        // Relies on a system activity answering this crop action; the options ask for a square 1:1
        // crop scaled to 280 by 280 pixels.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // 设置裁剪
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 280);
        intent.putExtra("outputY", 280);

        // The crop is written to this file, which the RESULT_REQUEST_CODE branch later decodes;
        // return-data also asks for the bitmap in the result intent, but only the file is read.
        uritempFile = Uri.parse("file:///" + Environment.getExternalStorageDirectory().getPath() + "/small.jpg");
        intent.putExtra("output", uritempFile);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());

        intent.putExtra("return-data", true);
        startActivityForResult(intent, RESULT_REQUEST_CODE);
    }

}

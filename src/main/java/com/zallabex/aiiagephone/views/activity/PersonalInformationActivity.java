/*
 * Shows the signed-in user's profile (portrait, nickname, sex, birthday and phone) from mySelfInfo
 * and sends each edit to the injected presenter. The presenter answers through the resultOf_*
 * callbacks. Each callback updates its view from a field saved before the request, such as
 * mStr_input_name, mStr_change_birthday, sex or filename. A portrait change takes three activity
 * results: the camera or gallery, then the system crop screen writing to a fixed file, then JPEG
 * compression, Base64 encoding and upload. Upload success asks for the server path, and the
 * portrait is reloaded from that path plus filename.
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
import android.text.InputFilter;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zallabex.aiiagephone.R;
import com.zallabex.aiiagephone.di.components.DaggerPersonalInformationComponent;
import com.zallabex.aiiagephone.di.components.PersonalInformationComponent;
import com.zallabex.aiiagephone.di.modules.PersonalInformationModule;
import com.zallabex.aiiagephone.presenters.PersonalInformationPresenter;
import com.zallabex.aiiagephone.views.customviews.pick_view.TimePickerView;
import com.zallabex.aiiagephone.views.viewinterface.PersonalInformationView;
import com.zallabex.aiiagephone.widgets.CustomToast;
import com.zallabex.aiiagephone.widgets.RoundImageView;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;

public class PersonalInformationActivity extends BaseActivity implements
        View.OnClickListener, PersonalInformationView {

    /**
     * These request codes route onActivityResult: a gallery pick or camera shot leads to a crop,
     * and the crop leads to upload.
     */
    private static final int IMAGE_REQUEST_CODE = 0;
    private static final int CAMERA_REQUEST_CODE = 1;
    private static final int RESULT_REQUEST_CODE = 2;
    final Calendar c = Calendar.getInstance();
    /**
     * Base64 text of the cropped portrait, sent with the file name in updatePortrait.
     */
    String encodedString;
    /*mainBack：返回键*/
    @BindView(R.id.main_back)
    ImageButton mainBack;
    /*头像*/
    @BindView(R.id.personal_information_portrait)
    RoundImageView personal_information_portrait_L;
    @BindView(R.id.myInfo_text_touxiang)
    TextView myInfoTextTouxiang;
    /*点击更改头像*/
    @BindView(R.id.person_touxiang)
    RelativeLayout personTouxiang;
    /*昵称*/
    @BindView(R.id.myInfo_text_name)
    TextView myInfoTextName;
    /*点击更改昵称*/
    @BindView(R.id.person_name)
    RelativeLayout personName;
    /*性别*/
    @BindView(R.id.person_sex)
    RelativeLayout personSex;
    @BindView(R.id.person_text_sex_title)
    TextView personTextSexTitle;
    @BindView(R.id.person_sex_text)
    TextView personSexText;
    @BindView(R.id.person_sex_item)
    RelativeLayout personSexItem;
    /*出生日期*/
    @BindView(R.id.person_text_birthday)
    TextView personTextBirthday;
    /*点击更改出生日期*/
    @BindView(R.id.person_birthday)
    RelativeLayout personBirthday;
    /*手机号码*/
    @BindView(R.id.myInfo_text_phone)
    TextView myInfoTextPhone;
    @BindView(R.id.person_phone)
    RelativeLayout personPhone;
    /*标题*/
    @BindView(R.id.main_title)
    TextView mainTitle;

    /**
     * Shows the birthday string. It is filled from mySelfInfo and replaced after a successful
     * birthday update.
     */
    @BindView(R.id.person_birthday_text)
    TextView personalBirthday;
    /**
     * Shows the nickname, or a fixed fallback text when mySelfInfo has none.
     */
    @BindView(R.id.person_iv_name)
    TextView personalName_L;
    /**
     * Read-only phone line, shown in groups of 3, 4 and the rest.
     */
    @BindView(R.id.myInfo_text_phone_show)
    TextView myInfo_text_phone_show_L;
    @Inject
    PersonalInformationPresenter personalInformationPresenter;
    @BindView(R.id.anim_container)
    LinearLayout animContainer;
    @BindView(R.id.gendergroup)
    RadioGroup gendergroup;
    @BindView(R.id.men)
    RadioButton men;
    @BindView(R.id.women)
    RadioButton women;
    /**
     * The date picked as "yyyy-MM-dd". It is saved here so resultOf_AII_UPDATE_BIRTHDAY_OK can
     * display it.
     */
    private String mStr_change_birthday;
    private Bitmap bitmap;
    /**
     * Non-null while the birthday picker is open. onBackPressed uses this to decide whether Back
     * closes the picker or the screen.
     */
    private TimePickerView pvTime;
    /**
     * File Uri the camera writes into. The same Uri is then passed to the crop screen.
     */
    private Uri iconUrl;
    private Context context;
    /**
     * Upload name of the portrait, set when the crop result arrives. resultOf_GET_PATH_OK reads it
     * again to build the image URL.
     */
    private String filename;
    private PersonalInformationComponent userComponent;
    private final String TAG = getClass().getSimpleName();
    private String strPortrait;
    /**
     * Trimmed nickname from the dialog, kept for resultOf_AII_UPDATE_NAME_OK.
     */
    private static String mStr_input_name;
    /**
     * 0 means men and any other value means women. The radio listener sets it before updateSex, so
     * the OK callback shows the value that was sent.
     */
    private int sex = 0;
    /**
     * Every profile update goes through this presenter. It is null until initializeInjector runs.
     */
    @Inject
    PersonalInformationPresenter presenter;
    /**
     * Full URL of the newly uploaded portrait, also written back into mySelfInfo.
     */
    private String uritempFile_test_str;

    /**
     * The order matters: views must be bound before initView and initPickview use them, and
     * injection must happen before presenter.initPresent.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.information_personal);
        ButterKnife.bind(this);
        initializeInjector();
        context = this;
        mainTitle.setText(R.string.information_personal_title_name);
        presenter.initPresent(this);
        initView();
        initPickview();
        animContainer.setVisibility(View.GONE);
        animContainer.setVisibility(View.VISIBLE);
        // A layout animation slides animContainer's children in from the left, one after another
        // in their layout order.
        LayoutAnimationController lac = new LayoutAnimationController(
                AnimationUtils.loadAnimation(this,
                        R.anim.slide_in_from_left));

//顺序显示
        lac.setOrder(LayoutAnimationController.ORDER_NORMAL);

//将LayoutAnimationController对象应用到animContainer中
        animContainer.setLayoutAnimation(lac);

    }

    /**
     * Called from onCreate and from every onResume, so the screen shows whatever mySelfInfo holds
     * at that moment, including a portrait URL saved by resultOf_GET_PATH_OK.
     */
    private void initView() {
        strPortrait = mySelfInfo.getUserPortrait_str();
        if (strPortrait != null && !strPortrait.isEmpty()) {
            Log.i(TAG, "initView: " + strPortrait);
            // Picasso skips its memory cache and disk store here, so each call fetches the image
            // again. The default portrait is shown while loading and if loading fails.
            Picasso.with(this)
                    .load(strPortrait)
                    .memoryPolicy(MemoryPolicy.NO_CACHE)
                    .memoryPolicy(MemoryPolicy.NO_STORE)
                    .networkPolicy(NetworkPolicy.NO_STORE)
                    .placeholder(R.mipmap.mtouxiang_030_2)
                    .error(R.mipmap.mtouxiang_030_2)
                    .noFade()
                    .into(personal_information_portrait_L);
        } else {
            // With no portrait URL, the default image is set as the view's background.
            personal_information_portrait_L.setBackgroundResource(R.mipmap.mtouxiang_030_2);
        }
        String uPhone = mySelfInfo.getId();
        if (uPhone != null) {
            // The id must have at least 7 characters. For example, "12345678901" is shown as "123
            // 4567 8901".
            String uShowPhone = uPhone.substring(0, 3) + " " + uPhone.substring(3, 7) + " " + uPhone.substring(7);
            myInfo_text_phone_show_L.setText(uShowPhone);
        } else {
            myInfo_text_phone_show_L.setText("显示失败");
        }

        String username = mySelfInfo.getNickName();
        if (username != null) {
            personalName_L.setText(username);
        } else {
            personalName_L.setText("未命名");
        }

        String userbirthday = mySelfInfo.getBirthday();
        // Set as stored, so a null birthday leaves the text empty.
        personalBirthday.setText(userbirthday);
        sex = mySelfInfo.getSex();
        // Only 0 shows the men label, and any other stored value shows women.
        if(sex == 0){
            personSexText.setText(R.string.men);
        }else {
            personSexText.setText(R.string.women);
        }
    }

    /**
     * Despite its name, this sets up the gender radio buttons, not the date picker. It checks the
     * button that matches the stored sex and then listens for changes.
     */
    private void initPickview() {
        sex = mySelfInfo.getSex();
        if(sex == 0){
            men.setChecked(true);
            women.setChecked(false);
        }else{
            men.setChecked(false);
            women.setChecked(true);
        }
        final String userId = mySelfInfo.getUserID();
        // The listener is registered after the buttons are checked, so the initial check does not
        // send an updateSex request.
        gendergroup.setOnCheckedChangeListener( new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Each selection change sends updateSex with 0 for men or 1 for women. Ids that
                // match neither button are ignored.
                if (checkedId == men.getId()) {
                    sex = 0;
                    presenter.updateSex(sex, userId);
                } else if (checkedId == women.getId()) {
                    sex = 1;
                    presenter.updateSex(sex, userId);
                }
            }
        });
    }

    /**
     * Reached from the ButterKnife binder's listeners for these four ids, and each id opens its
     * own editor or closes the screen.
     */
    @Override
    @OnClick({R.id.person_touxiang, R.id.person_name, R.id.person_birthday, R.id.main_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.person_touxiang:
                showDialog_changetouxiang_test();
                break;
            case R.id.main_back:
                finish();
                break;
            case R.id.person_name:
                showDialog_changename();
                break;
            case R.id.person_birthday:
                Log.i(TAG, "onClick:case R.id.person_birthday");
                showDialog_changebirthday_test();
                break;

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        initView();
    }

    //底部选择框 监听
    @Override
    public void onBackPressed() {
        // Back closes an open birthday picker first, and only a second press, with pvTime null,
        // leaves the activity.
        if (pvTime != null) {
            pvTime.dismiss();
            pvTime = null;
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Builds a year-month-day picker that starts at the stored birthday when there is one.
     * Choosing a date sends it to updatebirthday.
     */
    private void showDialog_changebirthday_test() {

        pvTime = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        String userbirthday = mySelfInfo.getBirthday();
        // With no stored birthday, the picker keeps its own starting date.
        if (userbirthday != null) {
            pvTime.setTime(getDate(userbirthday));
        }
        pvTime.setCyclic(true);
        pvTime.setCancelable(true);
        // 时间选择后回调
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date) {
                // getTime gives "yyyy-MM-dd HH:mm". Keeping 10 characters turns "1990-05-17 00:00"
                // into "1990-05-17". The field is kept for resultOf_AII_UPDATE_BIRTHDAY_OK.
                mStr_change_birthday = getTime(date).substring(0, 10);
                String userId = mySelfInfo.getUserID();
                // The birthday is sent only when the user id is non-null.
                if (userId != null) {
                    presenter.updatebirthday(mStr_change_birthday, userId);
                    pvTime = null;
                }
            }

            @Override
            public void onCancel() {
                // Clearing pvTime lets the next Back press leave the screen.
                pvTime.dismiss();
                pvTime = null;
            }
        });
        pvTime.show();
    }


    /**
     * Offers a camera or album choice in a dialog. Each button starts an activity for result and
     * then closes the dialog.
     */
    private void showDialog_changetouxiang_test() {
        View showdialog_camera_or_album_view = LayoutInflater.from(PersonalInformationActivity.this).inflate(R.layout.showdialog_camera_or_album, null);
        final AlertDialog.Builder builder = new AlertDialog.Builder(PersonalInformationActivity.this).setView(showdialog_camera_or_album_view);
        final AlertDialog ad = builder.create();
        ad.show();
        // The buttons are looked up on the dialog after show(), because the dialog installs its
        // content view during show().
        ImageButton it_camera_L = (ImageButton) ad.findViewById(R.id.it_camera);

        it_camera_L.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent_photo = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // 指定调用相机拍照后照片的储存路径
                iconUrl = createCoverUri("_icon");
                if (iconUrl == null) {
                    ad.dismiss();
                    return;
                }
                intent_photo.putExtra(MediaStore.EXTRA_OUTPUT, iconUrl);
                startActivityForResult(intent_photo, CAMERA_REQUEST_CODE);
                ad.dismiss();
            }
        });

        ImageButton it_album_L = (ImageButton) ad.findViewById(R.id.it_album);

        it_album_L.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentFromGallery = new Intent();
                // 设置文件类型
                intentFromGallery.setType("image/*");
                intentFromGallery.setAction(Intent.ACTION_PICK);
                startActivityForResult(intentFromGallery, IMAGE_REQUEST_CODE);
                ad.dismiss();
            }
        });
    }

    /**
     * Prepares "<id><type>.jpg" in the root of external storage. With "_icon" this gives
     * "<id>_icon.jpg". Any existing file is deleted and an empty one created, so each photo
     * replaces the last.
     */
    private Uri createCoverUri(String type) {
        String filename = mySelfInfo.getId() + type + ".jpg";
        File outputImage = new File(Environment.getExternalStorageDirectory(), filename);
        Uri uri = null;

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // Asking for permission here returns null immediately, because the answer arrives
            // later in a separate callback.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
        } else {
            try {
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
        // Any result other than RESULT_CANCELED is processed, and every case still calls super.
        if (resultCode != RESULT_CANCELED) {
            switch (requestCode) {
                case IMAGE_REQUEST_CODE:
                    Log.i(TAG, "onActivityResult:data.getData() " + data.getData());
                    // Gallery result: the picked image's Uri goes to the crop screen.
                    startPhotoZoom(data.getData());
                    break;
                case CAMERA_REQUEST_CODE:
                    // Camera result: the photo was written to iconUrl through EXTRA_OUTPUT, so
                    // that Uri is cropped instead of anything in data.
                    startPhotoZoom(iconUrl);
                    break;
                case RESULT_REQUEST_CODE: {
                    Log.d(TAG, "onActivityResult: " + data);
                    // The crop screen wrote its output to uritempFile, set in startPhotoZoom, so
                    // the image is read back from that file.
                    bitmap = decodeBitmap(uritempFile);
                    if (bitmap == null) {
                        break;
                    }

                    try {
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        // The image is encoded as JPEG at quality 80 before Base64.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);

                        byte[] byte_arr = stream.toByteArray();
                        // A flag of 0 is Base64.DEFAULT.
                        encodedString = Base64.encodeToString(byte_arr, 0);
                        // The name is the id followed by the server time, then ".jpg". The same
                        // name is joined to the server path once the upload succeeds.
                        filename = mySelfInfo.getId() + mySelfInfo.getServerTime() + ".jpg";
                        stream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    Log.i(TAG, "bitmap.compress(Bitmap.CompressFormat.PNG, 50, stream);" + filename);
                    presenter.updatePortrait(filename, mySelfInfo.getUserID(), encodedString);
                    break;
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    Bitmap photo;
    /**
     * Fixed crop output Uri. startPhotoZoom sets it and the RESULT_REQUEST_CODE branch reads it.
     */
    private Uri uritempFile;

    /**
     * 发送系统的裁剪界面
     */
    public void startPhotoZoom(Uri uri) {
        Log.i(TAG, "startPhotoZoom:uri" + uri);

        Intent intent = new Intent("com.android.camera.action.CROP");

        intent.setDataAndType(uri, "image/*");

        intent.putExtra("crop", "true");

        intent.putExtra("aspectX", 1);

        intent.putExtra("aspectY", 1);

        intent.putExtra("outputX", 280);

        intent.putExtra("outputY", 280);

        // Each crop overwrites the same small.jpg in the root of external storage.
        uritempFile = Uri.parse("file:///" + Environment.getExternalStorageDirectory().getPath() + "/" + "small.jpg");

        intent.putExtra(MediaStore.EXTRA_OUTPUT, uritempFile);

        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());

        startActivityForResult(intent, RESULT_REQUEST_CODE);

    }

    /**
     * 显示修改昵称dialog
     */
    private void showDialog_changename() {
        View changeNameDialog = LayoutInflater.from(this).inflate(R.layout.dialog_changename, null);
        final EditText et_name_dialog = (EditText) changeNameDialog.findViewById(R.id.et_show);
        // The filter limits input to 12 characters. Longer typing or pasting is cut off.
        et_name_dialog.getText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
        final AlertDialog.Builder builder = new AlertDialog.Builder(PersonalInformationActivity.this).setView(changeNameDialog);
        final AlertDialog ad = builder.create();
        ad.show();
        Button bt_queding_dialog_changename_L = (Button) ad.findViewById(R.id.button_queding_dialog_input_name);
        bt_queding_dialog_changename_L.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mStr_input_name = et_name_dialog.getText().toString().trim();
                Log.i(TAG, "onClick: " + mStr_input_name);
                // Input that is empty after trimming shows a toast and leaves the dialog open.
                if (mStr_input_name.length() > 0) {
                    ad.dismiss();
                    presenter.updateName(mStr_input_name, mySelfInfo.getUserID());
                } else {
                    CustomToast.showToast(context, "名称不能为空");
                }
            }
        });
        Button dialog_changename_quxiao_bt_L = (Button) ad.findViewById(R.id.button_xuxiao_dialog_input_name);
        dialog_changename_quxiao_bt_L.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ad.dismiss();
            }
        });
    }

    /**
     * @return 时间转字符串
     */
    public static String getTime(Date date)
    {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }

    /**
     * @return String 转 date
     */
    public static Date getDate(String inputDate) {
        Date date = new Date();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try
        {
            date = format.parse(inputDate);
        } catch (ParseException e)
        {
            e.printStackTrace();
        }
        return date;
    }

    @Override
    public void resultOf_AII_UPDATE_NAME_OK() {
        Log.e(TAG, "resultOf_AII_UPDATE_NAME_OK");
        // Shows the name saved when the request was sent, not one returned by the server.
        personalName_L.setText(mStr_input_name);
    }

    @Override
    public void resultOf_AII_UPDATE_NAME_ERROR() {
    }

    @Override
    public void resultOf_AII_UPDATE_NAME_EXCEPTION() {

    }

    @Override
    public void resultOf_AII_UPDATE_BIRTHDAY_OK() {
        Log.e(TAG, "resultOf_AII_UPDATE_BIRTHDAY_OK");
        // Shows the date string saved in the picker callback.
        personalBirthday.setText(mStr_change_birthday);
    }

    @Override
    public void resultOf_AII_UPDATE_BIRTHDAY_ERROR() {

    }

    @Override
    public void resultOf_AII_UPDATE_BIRTHDAY_EXCEPTION() {

    }

    @Override
    public void resultOf_AII_UPDATE_TOUXIANG_OK() {
        Log.e(TAG, "resultOf_AII_UPDATE_TOUXIANG_OK");
        // A successful upload triggers a second request for the server path. The new portrait is
        // displayed only when that path arrives.
        presenter.getPath();
    }

    @Override
    public void resultOf_AII_UPDATE_TOUXIANG_EXCEPTION() {
        Log.e(TAG, "resultOf_AII_UPDATE_TOUXIANG_EXCEPTION");
    }

    @Override
    public void resultOf_AII_UPDATE_SEX_OK() {
        // Uses the sex field that the radio listener set before sending the request.
        personSexText.setText(sex == 0 ? R.string.men : R.string.women);
    }

    @Override
    public void resultOf_AII_UPDATE_SEX_EXCEPTION() {

    }

    /**
     * This and the following status callbacks each log their name and show a short toast with
     * fixed text.
     */
    @Override
    public void resultOf_SQL_FAIL_UPDATE() {
        Log.e(TAG, "resultOf_SQL_FAIL_UPDATE");
        Toast.makeText(this, "sql更新数据失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void resultOf_POST_LACK() {
        Log.e(TAG, "resultOf_POST_LACK");
        Toast.makeText(this, "缺少post参数", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void resultOf_DATE_WRONG_FORMAT() {
        Log.e(TAG, "resultOf_DATE_WRONG_FORMAT");
        Toast.makeText(this, "日期格式错误", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void resultOf_LOGIN_OVERTIME() {
        Log.e(TAG, "resultOf_LOGIN_OVERTIME");
        Toast.makeText(this, "用户登录超时", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void resultOf_HEAD_FAIL_CREATE() {
        Log.e(TAG, "resultOf_HEAD_FAIL_CREATE");
        Toast.makeText(this, "生成头像失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void resultOf_NO_TOKEN() {
        Log.e(TAG, "resultOf_NO_TOKEN");
        Toast.makeText(this, "未带身份签名", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void resultOf_USER_ID_ZERO() {
        Log.e(TAG, "resultOf_USER_ID_ZERO");
        Toast.makeText(this, "USER_ID_ZERO", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void resultOf_GET_PATH_OK(String path) {
        // The path and filename are joined directly. For example, path "P" and filename "F.jpg"
        // give "PF.jpg", so any separator must already be in path.
        uritempFile_test_str = path + filename;
        // Saved in mySelfInfo so that initView in a later onResume loads the new portrait.
        mySelfInfo.setUserPortrait_str(uritempFile_test_str);
        Picasso.with(this)
                .load(uritempFile_test_str)
                .noPlaceholder()
                .memoryPolicy(MemoryPolicy.NO_STORE)
                .networkPolicy(NetworkPolicy.NO_STORE)
                .error(R.mipmap.mtouxiang_030_2)
                .noFade()
                .memoryPolicy(MemoryPolicy.NO_CACHE)
                .into(personal_information_portrait_L);
    }

    @Override
    public void resultOf_AII_CHECK_EXCEPTION() {

    }

    /**
     * 依赖注入
     */
    private void initializeInjector() {
        this.userComponent = DaggerPersonalInformationComponent
                .builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .personalInformationModule(new PersonalInformationModule())
                .build();

        this.userComponent.inject(this);
    }

}

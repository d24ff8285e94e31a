/*
 * Walks the whole sign-up of a new phone across four activities under Robolectric, building each
 * one from the intent the previous screen started. It then checks the account on the server, the
 * IM login and the stored profile. Results are fed back by hand with receiveResult, so the
 * getNextStartedActivityForResult calls must follow the order in which the app starts screens.
 * FaceCameraShadow replaces the camera so that recordFaces can trigger face detection and
 * autofocus on demand. sendCode, enterCode, sendCodeRefused and server are inherited from
 * AccountTestSupport.WithServer; the two short tests use them to cover the code step's refusals.
 */
package com.zallabex.aiiagephone.views.activity;

import static com.zallabex.aiiagephone.views.activity.AccountTestSupport.cachedUserLogsIn;
import static com.zallabex.aiiagephone.views.activity.AccountTestSupport.finishPasswordStep;
import static com.zallabex.aiiagephone.views.activity.AccountTestSupport.tap;
import static com.zallabex.aiiagephone.views.activity.AccountTestSupport.type;
import static com.zallabex.aiiagephone.views.activity.AccountTestSupport.waitFor;
import static com.zallabex.aiiagephone.views.activity.AccountTestSupport.waitForRefusal;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.netease.nimlib.sdk.NimStandIn;
import com.zallabex.aiiagephone.R;
import com.zallabex.aiiagephone.RobotPhoneApplication;
import com.zallabex.data.entities.MySelfInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * Registering a new phone from RegisterActivity through FillinginMyInfo, FaceRecordActivity
 * and RegisterSettingPasswordActivity, each opened with the intent its caller built, against the
 * robot server stand-in, the IM stand-in and a front camera; plus the code step's error branches.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FaceCameraShadow.class)
public class RegisterActivityTest extends AccountTestSupport.WithServer {

    private Context app;

    @Before
    public void setUp() throws Exception {
        // Storage is set up before any activity is built, because the tests write and check files
        // under Environment.getExternalStorageDirectory().
        AccountTestSupport.useSharedExternalStorage();
        app = RuntimeEnvironment.getApplication();
    }

    /** RegisterActivity as LoginActivity's "new account" button opens it. */
    private RegisterActivity openRegister(String shownPhone) {
        // USERPHONE is the extra LoginActivity fills with the phone it shows; the registration
        // screen is built from exactly that intent.
        Intent fromLogin = new Intent(app, RegisterActivity.class).putExtra("USERPHONE", shownPhone);
        return Robolectric.buildActivity(RegisterActivity.class, fromLogin).setup().get();
    }

    /**
     * Writes the camera shadow's face picture to the file, creating missing parent directories, so
     * album and crop results point at a real JPEG; it returns the same File so the call can feed
     * Uri.fromFile directly.
     */
    private static File writeJpeg(File file) throws Exception {
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(FaceCameraShadow.facePicture());
        }
        return file;
    }

    @Test
    public void registersWithCodeProfileFacesAndPasswordThenLogsIn() throws Exception {
        String phone = "13911112222";

        // 1. SMS code: checkUser, sendcode, 60 s countdown, checkcode.
        RegisterActivity register = openRegister("");
        // sendCode returns the code the server issued for this phone, and the test later enters
        // it.
        String code = sendCode(register, R.id.registerPhoneNumber, phone, "139 1111 2222");
        Button send = (Button) register.findViewById(R.id.send_bt);
        // The send button must be disabled during the countdown; idling the main looper for 61 s,
        // one past the 60 s countdown, must restore its label and make it clickable again.
        assertFalse(send.isClickable());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("发送验证码", send.getText().toString());
        assertTrue(send.isClickable());

        // enterCode submits the code and returns the activity started for result, which must be
        // the profile screen.
        ShadowActivity.IntentForResult toProfile = enterCode(register, code, R.id.next_register, "the profile screen");
        assertEquals(FillinginMyInfo.class.getName(), toProfile.intent.getComponent().getClassName());

        // 2. Name, gender, birthday, avatar from the album, cropped.
        FillinginMyInfo info = Robolectric.buildActivity(FillinginMyInfo.class, toProfile.intent).setup().get();
        type((EditText) info.findViewById(R.id.myInfo_et_name), "小明");
        // The women button chosen here is what later shows up as sex 1 in MySelfInfo.
        tap(info.findViewById(R.id.women));
        tap(info.findViewById(R.id.fillinginmyInfo_birthday_text));
        Calendar birthday = Calendar.getInstance();
        birthday.set(1990, Calendar.MAY, 3);
        // The date is set directly on the picker's pvTime field instead of scrolling the wheels;
        // Calendar months count from zero, so the month in the expected text is one more than the
        // constant's value.
        info.pvTime.setTime(birthday.getTime());
        tap(info.findViewById(R.id.btnSubmit));
        assertEquals("1990-05-03", ((TextView) info.findViewById(R.id.fillinginmyInfo_birthday_text)).getText().toString());

        // The avatar tap opens a chooser dialog, and its album item must lead to an ACTION_PICK
        // request.
        tap(info.findViewById(R.id.fillingin_myInfo_iv_touxiang));
        AlertDialog choose = ShadowAlertDialog.getLatestAlertDialog();
        choose.findViewById(R.id.it_album).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The picked photo must be a real file so that the crop step has data; its Uri is returned
        // as the pick result.
        Uri photo = Uri.fromFile(writeJpeg(new File(Environment.getExternalStorageDirectory(), "DCIM/me.jpg")));
        shadowOf(info).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(photo));

        // After the pick result the app must start a crop of the same Uri; its "output" extra
        // names the crop target, and the test writes a JPEG there before reporting success, as a
        // crop app would.
        ShadowActivity.IntentForResult crop = shadowOf(info).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        assertEquals(photo, crop.intent.getData());
        Uri cropped = crop.intent.getParcelableExtra("output");
        writeJpeg(new File(cropped.getPath()));
        shadowOf(info).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());

        // 3. Four face pictures with the front camera.
        ShadowActivity.IntentForResult toFaces = shadowOf(info).getNextStartedActivityForResult();
        // A successful crop must lead straight on to face recording.
        assertEquals(FaceRecordActivity.class.getName(), toFaces.intent.getComponent().getClassName());
        recordFaces(toFaces.intent);
        // The face screen runs separately in recordFaces; only its outcome is relayed here, with
        // no data.
        shadowOf(info).receiveResult(toFaces.intent, Activity.RESULT_OK, null);
        File faces = new File(Environment.getExternalStorageDirectory(), "zallabexPhonePicturesFaceC");
        // recordFaces takes four pictures, so the face directory must hold exactly four files
        // before the password step starts.
        assertEquals(4, faces.listFiles().length);

        tap(info.findViewById(R.id.finish_bt));
        ShadowActivity.IntentForResult toPassword = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(RegisterSettingPasswordActivity.class.getName(), toPassword.intent.getComponent().getClassName());
        // pwd_flag must be 100, the same value RegisterSettingPasswordActivityTest gives this
        // step.
        assertEquals(100, toPassword.intent.getIntExtra("pwd_flag", 0));

        // 4. Password, registerNetease, login on server and IM, face upload.
        RegisterSettingPasswordActivity password = finishPasswordStep(toPassword.intent, "abc123", "registration to end");
        // The password screen must show the phone carried over from the code step.
        assertEquals(phone, ((EditText) password.findViewById(R.id.register_phone)).getText().toString());
        assertEquals("上传人脸信息成功", ShadowToast.getTextOfLatestToast());
        // After the upload toast the face directory must be gone, and the IM login must use the
        // phone as its account.
        assertFalse(faces.exists());
        assertEquals(phone, NimStandIn.currentAccount());

        // The profile entered in step 2 must be what the logged-in user now holds.
        MySelfInfo me = RobotPhoneApplication.getInstance().getApplicationComponent().mySelfInfo();
        assertEquals(phone, me.getId());
        assertEquals("小明", me.getNickName());
        assertEquals("1990-05-03", me.getBirthday());
        assertEquals(1, me.getSex());

        // The success travels back to the screen LoginActivity opened.
        shadowOf(info).receiveResult(toPassword.intent, 190, null);
        // The password screen's result 190 is relayed by hand one screen at a time:
        // FillinginMyInfo must pass the same code on, and RegisterActivity must set it too and
        // finish.
        assertEquals(190, shadowOf(info).getResultCode());
        shadowOf(register).receiveResult(toProfile.intent, 190, null);
        assertEquals(190, shadowOf(register).getResultCode());
        assertTrue(register.isFinishing());

        // Last, the newly cached user must be able to log in through the cached-login path.
        cachedUserLogsIn();
    }

    /**
     * Registers a back camera at index 0 and a front camera at index 1, so the face screen has to
     * pick the front one rather than the first.
     */
    private void recordFaces(Intent intent) {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        back.orientation = 90;
        ShadowCamera.addCameraInfo(0, back);
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        front.orientation = 270;
        ShadowCamera.addCameraInfo(1, front);

        FaceRecordActivity faceRecord = Robolectric.buildActivity(FaceRecordActivity.class, intent).setup().get();
        SurfaceView preview = (SurfaceView) faceRecord.findViewById(R.id.capture_preview);
        ShadowSurfaceView.FakeSurfaceHolder holder = ((ShadowSurfaceView) Shadow.extract(preview)).getFakeSurfaceHolder();
        // Robolectric creates no real surface, so surfaceCreated is called by hand on each
        // registered callback; the list is copied first so that a callback changing the holder's
        // list cannot disturb the loop.
        for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
            callback.surfaceCreated(holder);
        }
        Camera camera = faceRecord.myCameraManager.getCamera();
        assertNotNull("front camera opened", camera);
        // The opened camera is backed by FaceCameraShadow, which lets the test fire face detection
        // and autofocus results.
        FaceCameraShadow device = (FaceCameraShadow) Shadow.extract(camera);
        // One second of idle time lets delayed start-up work on the main looper run before the
        // first picture.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        View finish = faceRecord.findViewById(R.id.finish_bt);
        // In each round the finish button stays hidden, a detected face must lead to an autofocus
        // request within a second, and a successful focus callback takes the picture; after the
        // fourth round the button appears and the hint hides.
        for (int picture = 0; picture < 4; picture++) {
            assertEquals(View.GONE, finish.getVisibility());
            device.detectFace();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertTrue(device.hasRequestedAutoFocus());
            device.invokeAutoFocusCallback(true, camera);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.VISIBLE, finish.getVisibility());
        assertEquals(View.GONE, faceRecord.findViewById(R.id.tv_record_remind).getVisibility());
        tap(finish);
        // Finishing must close the face screen with RESULT_OK, the result the main test relays.
        assertTrue(faceRecord.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(faceRecord).getResultCode());
    }

    @Test
    public void alreadyRegisteredPhoneGetsNoCode() {
        RegisterActivity register = openRegister("");
        // A phone that the seed data already registers must be refused with
        // phone_has_been_registered before any code is sent, and the send button stays usable.
        sendCodeRefused(register, R.id.registerPhoneNumber, "13800000001", R.string.phone_has_been_registered);
        assertTrue(register.findViewById(R.id.send_bt).isClickable());
    }

    @Test
    public void wrongCodeKeepsTheUserOnTheCodeStep() {
        String phone = "13922223333";
        RegisterActivity register = openRegister("");
        type((EditText) register.findViewById(R.id.registerPhoneNumber), phone);
        tap(register.findViewById(R.id.send_bt));
        waitFor("the code", () -> server.lastSmsCode(phone) != null);
        // The wrong code is chosen by comparing it with the issued one, so it differs from
        // whatever the server sent.
        String wrong = server.lastSmsCode(phone).equals("000000") ? "111111" : "000000";
        assertNotEquals(server.lastSmsCode(phone), wrong);

        type((EditText) register.findViewById(R.id.input_code), wrong);
        tap(register.findViewById(R.id.next_register));

        // The refusal must show verify_error, no next screen may start, and the next button must
        // stay clickable for another try.
        waitForRefusal(register, R.string.verify_error);
        assertNull(shadowOf(register).getNextStartedActivityForResult());
        assertTrue(register.findViewById(R.id.next_register).isClickable());
    }
}

package com.zallabex.aiiagephone.views.activity;

import android.hardware.Camera;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.util.ReflectionHelpers;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * The phone's camera as a device, on top of Robolectric's ShadowCamera: a taken picture is a real
 * JPEG, and taking it ends face detection as the framework's Camera.takePicture does (the plain
 * shadow leaves the flag set, so the next startFaceDetection would throw). detectFace() is the
 * camera seeing a face in front of it.
 */
@Implements(Camera.class)
public class FaceCameraShadow extends ShadowCamera {

    @RealObject
    private Camera camera;

    @Implementation
    @Override
    protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw,
                               Camera.PictureCallback jpeg) {
        ReflectionHelpers.setField(camera, "mFaceDetectionRunning", false);
        if (shutter != null) {
            shutter.onShutter();
        }
        if (raw != null) {
            raw.onPictureTaken(null, camera);
        }
        if (jpeg != null) {
            jpeg.onPictureTaken(facePicture(), camera);
        }
    }

    /**
     * Reports one face to the listener the app set, as the camera does while detection runs.
     */
    public void detectFace() {
        Camera.FaceDetectionListener listener = ReflectionHelpers.getField(camera, "mFaceListener");
        Camera.Face face = new Camera.Face();
        face.score = 100;
        listener.onFaceDetection(new Camera.Face[]{face}, camera);
    }

    static byte[] facePicture() {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 64, 64);
        g.setColor(Color.ORANGE);
        g.fillOval(12, 8, 40, 48);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "jpg", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}

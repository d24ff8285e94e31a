/*
 * Builds an OssPictureInteraction by hand, injecting a MySelfInfo through its generated members
 * injector before calling InitOss. It then runs a read, upload, read-back and delete cycle against
 * the server that RobotServerRule starts for each test. The album read passes Constants.TRUE as
 * getPic's second argument, while the reads of the uploaded picture pass Constants.FALSE. A
 * picture that has been deleted reads back as null.
 */
package com.zallabex.data.repository.datainteraction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;

import com.zallabex.common.utils.Constants;
import com.zallabex.data.entities.MySelfInfo;
import com.zallabex.data.repository.RobotServerRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

/**
 * Pictures through the OSS SDK against the robot server stand-in: an album picture of the seed
 * (pic_200001_1_1.png, 160x120) is read through the image endpoint; an upload is read back, then deleted.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OssPictureInteractionTest {

    @Rule
    public final RobotServerRule robotServer = new RobotServerRule();

    private OssPictureInteraction interaction;

    @Before
    public void setUp() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        final MySelfInfo mySelfInfo = new MySelfInfo(context);
        interaction = new OssPictureInteraction();
        // The provider lambda hands out the same MySelfInfo each time; injection is done before
        // InitOss runs.
        OssPictureInteraction_MembersInjector.create(() -> mySelfInfo).injectMembers(interaction);
        interaction.InitOss(context);
    }

    @Test
    public void readsUploadsAndDeletesPictures() throws Exception {
        Bitmap album = interaction.getPic("pic_200001_1_1.png", Constants.TRUE).toBlocking().single();
        assertNotNull(album);
        assertEquals(160, album.getWidth());

        File file = File.createTempFile("upload", ".png");
        // A blank 40x30 RGB image written as PNG; its width of 40 is what the read-back checks.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", file);
        // Upload metadata as JSON: the file name matches the object name passed to sendPic, with
        // robot 200001 from the seed.
        String params = "{\"x:picFile\":\"up-1.png\",\"x:Flag\":1,\"x:rID\":200001,\"x:bID\":0}";
        assertEquals(Constants.TRUE, interaction.sendPic(file.getPath(), "up-1.png", params).toBlocking().single());
        assertEquals(40, interaction.getPic("up-1.png", Constants.FALSE).toBlocking().single().getWidth());

        assertEquals(Constants.TRUE, interaction.delPic("up-1.png").toBlocking().single());
        // After deletion the same read gives null instead of a bitmap.
        assertNull(interaction.getPic("up-1.png", Constants.FALSE).toBlocking().single());
    }
}

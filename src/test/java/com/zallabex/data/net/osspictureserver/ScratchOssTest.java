package com.zallabex.data.net.osspictureserver;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.model.DeleteObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.HashMap;

import robotserver.RobotServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScratchOssTest {
    @Test
    public void roundTrip() throws Exception {
        RobotServer server = RobotServer.start(0);
        System.setProperty("robot.server", server.url());
        try {
            OssPictureApi api = new OssPictureApi();
            api.InitMyOss(RuntimeEnvironment.getApplication());
            OSS oss = api.getOss("false");
            PutObjectRequest put = new PutObjectRequest("hanwujipictures", "f-1.zip", new byte[]{1, 2, 3, 4});
            put.setCallbackParam(new HashMap<String, String>() {{
                put("callbackUrl", "http://api.example/APP/API/web/index.php?r=V2/picturesinfo/insertPic");
                put("callbackBody", "{\"x:picFile\":\"f-1.zip\",\"x:Flag\":1,\"x:rID\":200001,\"x:bID\":0}");
                put("callbackBodyType", "application/json");
            }});
            PutObjectResult r = oss.putObject(put);
            System.out.println("PUT " + r.getStatusCode() + " " + r.getServerCallbackReturnBody());
            GetObjectResult g = api.getOss("true").getObject(new GetObjectRequest("hanwujipictures", api.resize("pic_200001_1_1.png", 100, 100, "true")));
            InputStream in = g.getObjectContent();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] b = new byte[1024];
            for (int n; (n = in.read(b)) > 0; ) out.write(b, 0, n);
            System.out.println("GET " + g.getStatusCode() + " " + out.size());
            g = oss.getObject(new GetObjectRequest("hanwujipictures", "f-1.zip"));
            System.out.println("GET2 " + g.getStatusCode() + " " + g.getContentLength());
            System.out.println("DEL " + oss.deleteObject(new DeleteObjectRequest("hanwujipictures", "f-1.zip")).getStatusCode());
            try {
                oss.getObject(new GetObjectRequest("hanwujipictures", "f-1.zip"));
            } catch (Exception e) {
                System.out.println("GET3 " + e);
            }
        } finally {
            server.stop();
            System.clearProperty("robot.server");
        }
    }
}

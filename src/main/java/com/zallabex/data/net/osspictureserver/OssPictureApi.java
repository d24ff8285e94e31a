/*
 * Builds two OSS clients that share one credential provider, one on the storage endpoint and one
 * on the image-processing endpoint, and hands out the matching client and object name for plain or
 * resized pictures. InitMyOss must run before getOss, because both client fields stay null until
 * initOSS fills them.
 */
package com.zallabex.data.net.osspictureserver;

import android.content.Context;

import com.zallabex.common.utils.Constants;
import com.zallabex.data.net.okhttpserver.RobotOkhttpApi;
import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;

public class OssPictureApi {

    private OSS oss;
    private OSS imageoss;

    private Context mContext;

    private static final String mstsServer = "http://203.0.113.10/picsServerDomo/sts-server/sts.php";

    private static final String mendpoint = "https://oss-cn-shanghai.aliyuncs.com";
    private static final String mimgEndpoint = "https://img-cn-shanghai.aliyuncs.com";

    private static final String mbucket = "hanwujipictures";

    private static final String mcallbackAddress = "http://203.0.113.10/callback/callback.php";


    /**
     * Stores the context and then builds both clients; the result is always 0.
     */
    public int InitMyOss(Context context) {
        mContext = context;
        initOSS();
        return 0;
    }

    private void initOSS() {
        // Both clients get this single provider, so both authenticate through the same redirected
        // STS address.
        OSSCredentialProvider credentialProvider = new STSGetter(RobotOkhttpApi.redirect(mstsServer));

        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // socket超时15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
        conf.setMaxErrorRetry(2); // 失败后最大重试次数2次
        oss = new OSSClient(mContext, RobotOkhttpApi.redirect(mendpoint), credentialProvider, conf);


        // A second configuration with the same limits keeps the image client's settings separate
        // from the storage client's.
        ClientConfiguration conf1 = new ClientConfiguration();
        conf1.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf1.setSocketTimeout(15 * 1000); // socket超时15秒
        conf1.setMaxConcurrentRequest(5); // 最大并发请求数5个
        conf1.setMaxErrorRetry(2); // 失败后最大重试次数2次
        imageoss = new OSSClient(mContext, RobotOkhttpApi.redirect(mimgEndpoint), credentialProvider, conf1);


    }

    /**
     * bsize must be non-null, or equals throws NullPointerException; a value equal to
     * Constants.FALSE selects the storage client, and any other value selects the image client.
     */
    public OSS getOss(String bsize) {
        if (bsize.equals(Constants.FALSE))
            return oss;
        else
            return imageoss;
    }

    // 需要缩放时在对象名后追加图片处理参数
    public String resize(String obj, int width, int heigth, String bsize) {
        String sre=obj;
        // This uses the same test as getOss, so the name matches the chosen client: width 200 and
        // height 100 turn "a.jpg" into "a.jpg@200w_100h_1e_1c".
        if(!bsize.equals(Constants.FALSE)){
            String para = "@" + String.valueOf(width) + "w_" + String.valueOf(heigth) + "h_1e_1c";
            sre = sre+para;

        }
        return sre;

    }



}

/*
 * Supplies the OSS client with temporary credentials. Each getFederationToken call fetches the STS
 * address through the shared RobotOkhttpApi, so the robot.server redirect applies, and then reads
 * the JSON answer into an OSSFederationToken. Network failures, refusals and malformed answers all
 * come out as ClientException.
 */
package com.zallabex.data.net.osspictureserver;

import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.zallabex.data.net.okhttpserver.RobotOkhttpApi;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

/**
 * OSS临时凭证：从STS服务取得临时AccessKey和SecurityToken。
 * <p>
 * The STS address answers a GET with JSON:
 * {"StatusCode":200,"AccessKeyId":"...","AccessKeySecret":"...","SecurityToken":"...",
 * "Expiration":"2018-03-01T12:30:00Z"} (Expiration in ISO-8601 GMT). Any StatusCode other than
 * 200 is a refusal. The OSS client asks again when the token is about to expire.
 */
public class STSGetter extends OSSFederationCredentialProvider {

    private final String stsServer;

    public STSGetter(String stsServer) {
        this.stsServer = stsServer;
    }

    @Override
    public OSSFederationToken getFederationToken() throws ClientException {
        String stsJson;
        try {
            stsJson = RobotOkhttpApi.getInstance().createGET(stsServer);
        } catch (IOException e) {
            Log.e("GetSTSTokenFail", e.toString());
            throw new ClientException("cannot get STS token: " + e.getMessage(), e);
        }
        try {
            JSONObject jsonObjs = new JSONObject(stsJson);
            // A missing StatusCode counts as 200, so an answer that carries only the four
            // credential keys is accepted.
            int statusCode = jsonObjs.optInt("StatusCode", 200);
            if (statusCode != 200) {
                // ClientException is not a JSONException, so this one passes straight out of the
                // try instead of reaching the catch below.
                throw new ClientException("STS server refused: " + stsJson);
            }
            // getString throws JSONException for a missing key, so all four keys are required, and
            // any gap ends in the catch below.
            String ak = jsonObjs.getString("AccessKeyId");
            String sk = jsonObjs.getString("AccessKeySecret");
            String token = jsonObjs.getString("SecurityToken");
            String expiration = jsonObjs.getString("Expiration");
            return new OSSFederationToken(ak, sk, token, expiration);
        } catch (JSONException e) {
            Log.e("GetSTSTokenFail", e.toString());
            throw new ClientException("bad STS answer: " + stsJson, e);
        }
    }
}

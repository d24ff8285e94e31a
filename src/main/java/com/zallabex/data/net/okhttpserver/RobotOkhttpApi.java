package com.zallabex.data.net.okhttpserver;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 机器人服务器的HTTP访问（okhttp）。所有请求共用一个OkHttpClient。
 * <p>
 * Every address passes through {@link #redirect(String)} before it is requested: when the system
 * property {@code robot.server} is set (e.g. {@code http://127.0.0.1:41234}), the address's
 * {@code scheme://host[:port]} is replaced by it; unset, the address stands.
 */
public class RobotOkhttpApi {

    public static final String SERVER_PROPERTY = "robot.server";

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /** scheme://authority, then the rest (path, query, fragment). */
    private static final Pattern ORIGIN = Pattern.compile("^([A-Za-z][A-Za-z0-9+.-]*://[^/?#]*)(.*)$", Pattern.DOTALL);

    private static volatile RobotOkhttpApi instance = null;

    private final OkHttpClient client;

    private RobotOkhttpApi() {
        client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .build();
    }

    public static RobotOkhttpApi getInstance() {
        if (instance == null) {
            synchronized (RobotOkhttpApi.class) {
                if (instance == null) {
                    instance = new RobotOkhttpApi();
                }
            }
        }
        return instance;
    }

    /**
     * Returns url with its scheme://host[:port] replaced by the value of the system property
     * robot.server when that is set and not empty; otherwise url unchanged. A url without a
     * scheme is returned unchanged.
     */
    public static String redirect(String url) {
        String server = System.getProperty(SERVER_PROPERTY);
        if (url == null || server == null || server.isEmpty()) {
            return url;
        }
        Matcher m = ORIGIN.matcher(url);
        if (!m.matches()) {
            return url;
        }
        while (server.endsWith("/")) {
            server = server.substring(0, server.length() - 1);
        }
        return server + m.group(2);
    }

    /**
     * POSTs json (content type application/json) to url and returns the answer's body text.
     * Throws IOException when the server cannot be reached or answers with a non-2xx status.
     */
    public String createnewPOST(String url, String json) throws IOException {
        RequestBody body = RequestBody.create(JSON, json == null ? "" : json);
        Request request = new Request.Builder()
                .url(redirect(url))
                .post(body)
                .build();
        return bodyText(client.newCall(request).execute());
    }

    /**
     * GETs url and returns the answer's body text. Throws IOException when the server cannot be
     * reached or answers with a non-2xx status.
     */
    public String createGET(String url) throws IOException {
        Request request = new Request.Builder()
                .url(redirect(url))
                .get()
                .build();
        return bodyText(client.newCall(request).execute());
    }

    /**
     * GETs url and returns the whole response (status, headers such as Date, and the body, read
     * into memory so the caller need not close it). Throws IOException when the server cannot be
     * reached.
     */
    public Response createGETAuto(String url) throws IOException {
        Request request = new Request.Builder()
                .url(redirect(url))
                .get()
                .build();
        Response response = client.newCall(request).execute();
        ResponseBody original = response.body();
        if (original == null) {
            return response;
        }
        try {
            byte[] bytes = original.bytes();
            return response.newBuilder()
                    .body(ResponseBody.create(original.contentType(), bytes))
                    .build();
        } finally {
            original.close();
        }
    }

    private static String bodyText(Response response) throws IOException {
        try {
            if (!response.isSuccessful()) {
                throw new IOException("Unexpected code " + response);
            }
            ResponseBody body = response.body();
            return body == null ? null : body.string();
        } finally {
            response.close();
        }
    }
}

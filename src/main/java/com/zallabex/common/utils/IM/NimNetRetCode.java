/*
 * Integer network return codes in the 2xx, 3xx, 4xx, 5xx and 8xx ranges, kept as plain int
 * constants so a returned code can be compared directly with ==.
 */
package com.zallabex.common.utils.IM;

/**
 * 网络返回码
 */

public class NimNetRetCode {
    /**
     * Only 200 is named success; 201 sits in the same hundred but reports a version that is too
     * low, so a 2xx range test would wrongly treat it as success.
     */
    public static final int NIM_NET_SUCCESS = 200;
    public static final int NIM_NET_VERSION_TOO_LOW = 201; //版本过低
    public static final int NIM_NET_USER_PASSWORD_WRONG = 302; //用户名或者密码错误
    public static final int NIM_NET_PERMISSION_FAIL = 403; //权限不足
    public static final int NIM_NET_USER_NOT_EXIST = 404; //用户不存在
    public static final int NIM_NET_CONNECT_TIME_OVER = 408; //请求超时
    public static final int NIM_NET_WRONG_PARAMETERS = 414; //参数错误
    public static final int NIM_NET_CANNOT_CONNECT = 415; //网络异常
    public static final int NIM_NET_FREQUENCY_CONTROL = 416; //操作太频繁
    public static final int NIM_NET_REPEAT_REQ = 417; //重复请求
    public static final int NIM_NET_HTTP_REPEAT = 431; //多次请求
    public static final int NIM_NET_SERVER_INNER_ERROR = 500; //服务器错误
    /**
     * The 8xx codes concern groups, and not all of them are failures: 808 and 810 are named as
     * successes and 809 as already joined.
     */
    public static final int NIM_NET_GROUP_NO_PERMISSION = 802;
    public static final int NIM_NET_GROUP_NOT_EXSIT = 803;
    public static final int NIM_NET_GROUP_NOT_IN = 804;
    public static final int NIM_NET_REQ_GROUP_SUCCESS = 808;
    public static final int NIM_NET_GROUP_JOINED = 809;
    public static final int NIM_NET_INVITE_GROUP_SUCCESS = 810;
}

/*
 * Collects app-wide constants: log tags, server result codes held as digit strings, user-facing
 * messages in Chinese, JSON object keys with an "x:" prefix, and image size values. Result codes
 * are strings, so they must be compared as text, e.g. "600".equals(code), not against numbers.
 */
package com.zallabex.common.utils;

/**
 * 固定码的定义类
 */
public class Constants {
	/**日志打印*/
	public static final String LOG_RX = "RX";
	/**
	 * LOG_TAG and LOG_RX are two separate tags, so filtering logs by one misses lines written
	 * under the other.
	 */
	public static final String LOG_TAG = "Phone_Robot";
	/**没有网络*/
	public static final String NO_NET = "当前网络不可用";
	/** 请求时参数为空 */
	public static final String POST_LACK = "602";
	/** 添加或更新时SQL执行失败 */
	public static final String SQL_FAIL_UPDATE = "601";

	/**
	 * Unlike the other constants these two are not final, so any assignment elsewhere changes them
	 * for every reader; they hold the text forms of booleans, matching the "false" string passed
	 * as a flag in the network fetch.
	 */
	public static String FALSE = "false";
	public static String TRUE = "true";
	
	/** 日期格式错误 */
	public static final String DATE_WRONG_FORMAT = "603";
	/**形象图片的日期为空 */
	public static final String IMAGE_DATE_ZERO = "619";
	/**身份认证错误*/
	public static final String WRONG_IDENTITY = "624";
	/**创建头像图片失败*/
	public static final String HEAD_FAIL_CREATE = "617";
	/**成功*/
	public static final String SUCCESS = "600";
	/**图片格式错误*/
	public static final String IMAGE_WRONG_FORMAT = "604";
	/**手机号码格式错误*/
	public static final String PHONE_WRONG_FORMAT ="605";

	/** 用户名不存在 ID为空 */
	public static final String USER_NAME_EMPTY = "615";
	/** 宝宝ID为空 */
	public static final String BABY_ID_ZERO = "613";
	/** 用户Id为空 */
	public static final String USER_ID_ZERO = "610";
	/** 形象ID为空 */
	public static final String IMAGE_ID_ZERO = "612";
	/** 图片数目为空 */
	public static final String IMAGE_COUNT_ZERO = "609";
	/** 机器人ID为空 */
	public static final String ROBOT_ID_ZERO = "611";
	/** 人脸样本ID为空 */
	public static final String FACE_ID_ZERO = "618";
	/** 评价句子为空 */
	public static final String DIARY_EMPTY = "614";
	/** 用户不存在 */
	public static final String USER_NO_EXIST = "608";
	/** 数据为空 */
	public static final String DATA_EMPTY = "616";
	/** 令牌Token为空 */
	public static final String NO_TOKEN = "623";
	/** 用户登录超时 */
	public static final String LOGIN_OVERTIME = "607";

	/** 腾讯云ID注册失败 */
	public static final String TECENT_FAILED = "621";
	/** 已注册手机号码，代表不能注册 */
	public static final String PHONE_REGISTED = "620";
	/** 注册手机号码失败 */
	public static final String PHONE_REGISTER_FAILURE = "622";
	/**验证码发送成功*/
	public static final String VERIFI_ALLOWREGISTER = "发送验证码成功";
	/**
	 * Messages from here on are literal Chinese text meant for display, not codes, so they must
	 * not be compared against server result codes.
	 */
	public static final String VERIFI_FAILED = "发送验证码失败";

	/**完成注册失败 */
	public static final String FINISHRGSTER_FAILURE = "完成注册失败";
	/**
	 * The registration-completion messages repeat, as text, meanings that also exist as codes,
	 * e.g. the login timeout code "607" and the phone format code "605".
	 */
	public static final String FINISHRGSTER_NETEASE_REGISTER_FAILURE = "网易注册失败";
	public static final String FINISHRGSTER_PHONE_REGISTER_FAILURE = "手机注册失败";
	public static final String FINISHRGSTER_LOGIN_OVERTIME = "用户登录超时";
	public static final String FINISHRGSTER_SUCCESS = "完成注册成功";
	public static final String FINISHRGSTER_PHONE_WRONG_FORMAT = "手机号码格式错误";
	public static final String FINISHRGSTER_POST_LACK = "缺少post参数";
	public static final String FINISHRGSTER_DATE_WRONG_FORMAT = "日期格式错误";

	/**
	 * Verification outcomes as display text, covering success, failure and timeout.
	 */
	public static final String VERIFY_OK = "验证成功";
	public static final String VERIFY_ERROR = "验证失败";
	public static final String VERIFY_TIMEOUT = "验证超时";

	/**未注册*/
	public static final String NONE_REGISTERED="该号码未注册";
	/**已注册*/
	public static final String REGISTERED="该号码已注册";
	/**
	 * The text here is a wrong-username-or-password notice.
	 */
	public static final String HAVE_REGISTERED="用户名或密码错误";
	/**没权限*/
	public static final boolean NO_AUTHORITY = true;
	/** 验证过于频繁 */
	public static final String IDENTIFY_FAILED = "625";
	/** 验证码超时 */
	public static final String IDENTIFY_OVERTIME = "626";
	/** 验证码错误 */
	public static final String IDENTIFY_WRONG = "627";
	/** 新密码设置失败 */
	public static final String NEW_PASSWORD_FAILED = "628";
	/** 关系ID为0或不填 */
	public static final String RELATION_EMPTY = "629";
	/** 用户关系已经存在 */
	public static final String RELATION_EXISTED = "630";
	/** 密码错误 */
	public static final String PASSWORD_WRONG = "631";
	/** 关系不存在 */
	public static final String RELATION_NOT_EXIST = "632";
	/** 用户不是管理员 */
	public static final String NOT_ADMIN = "633";
	/** 用户邀请分享失败 */
	public static final String INVITE_FAILED = "634";
	/** 用户Id与被邀请人Id相同 */
	public static final String RID_ZERO = "635";
	/** 别名不能为空*/
	public static final String NAME_NULL="636";
	/** 被邀请人别名已经存在*/
	public static final String RNAME_REGISTED="638";
	/** 被邀请人别名不存在*/
	public static final String RNAME_NULL="637";
	/** 网易注册失败*/
	public static final String NETEASE_REGISTER_FAILURE="639";
	/** 邀请人的手机号码不存在*/
	public static final String PHONE_EMPTY = "640";
	/** 创建群组失败*/
	public static final String CREAT_GROUP_FAILURE="641";
	/** 邀请加入群组失败*/
	public static final String INVITE_GROUP_FAILURE="642";
	/** 将成员踢出群组失败*/
	public static final String KICK_GROUP_FAILURE="643";
	/** 这个形像无图片*/
	public static final String IMAGE_UNCOLLECT="644";
	/** 对应形象不存在图片*/
	public static final String IMAGE_GROUP_ZERO="645";
	/** 验证次数超限*/
	public static final String IDENTIFY_FAILED_CODE_LIMIT="646";
	/**
	 * Uncommented codes of the same string kind; some have four digits, so result codes are not
	 * all three characters long.
	 */
	public static final String ROBOT_LEFT="647";
	public static final String ALARM_EXIST="6520";
	public static final String ALARMID_NULL="6521";
	public static final String KNOWN_ANSWER_EXIST ="6530";
	public static final String QUESTIONID_NULL="6531";
	public static final String NO_COLLECTION = "651";
	/**
	 * A display message for network failure, unlike the codes around it.
	 */
	public static final String NET_ERROR = "网络连接错误，请稍后再试";

	/** JsonObject参数：Flag*/
	public static final String JSONOBJECT_PARA_X_FLAG = "x:Flag";
	/** JsonObject参数：bID*/
	public static final String JSONOBJECT_PARA_X_BID = "x:bID";
	/** JsonObject参数：RID*/
	public static final String JSONOBJECT_PARA_X_RID = "x:rID";
	/** JsonObject参数：图片文件*/
	public static final String JSONOBJECT_PARA_X_PICFILE = "x:picFile";
	/** JsonObject参数：时间 */
	public static final String JSONOBJECT_PARA_X_TIME = "x:time";
	/**JsonObject参数：签名*/
	public static final String JSONOBJECT_PARA_X_SIGN = "x:sign";
	/**JsonObject参数：图片时间*/
	public static final String JSONOBJECT_PARA_X_PICTIME = "x:picTime";

	/**
	 * An int, not a string like the result codes above, so it cannot be matched with equals
	 * against a code string.
	 */
	public static final int SEVER_INNER_WRONG = 500;
	/**缩放宽度*/
	public static final int RESIZE_W = 100;
	/**缩放高度*/
	public static final int RESIZE_H = 100;
	/**图片宽度*/
	public static final int PIC_WIGHT = 1280;
	/**图片高度*/
	public static final int PIC_HEIGHT = 963;

}

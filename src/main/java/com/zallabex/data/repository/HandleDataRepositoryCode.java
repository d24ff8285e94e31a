/*
 * Maps a server return-code string to a fixed Chinese description, with a fallback for any code it
 * does not list.
 */
package com.zallabex.data.repository;

public class HandleDataRepositoryCode {

  /**
   * This is a stateless lookup: each call runs one switch and returns one message. A null code
   * throws NullPointerException, because Java's switch on a String dereferences it.
   */
  public static String getErrorMessagerFromCode(String code) {
    // The "unknown error" default survives for any code that matches no case below.
    String errMessage = "未知错误";
    // Case labels must be compile-time constant Strings, so each RobotServerRetCode field used
    // here is a constant. Two fields with equal values would stop this switch from compiling.
    switch (code) {
      // SUCCESS also maps to text ("operation succeeded"), so callers get a message even for a
      // non-error code.
      case RobotServerRetCode.SUCCESS:
        errMessage = "操作成功";
        break;
      case RobotServerRetCode.SQL_FAIL_UPDATE:
        errMessage = "sql更新数据失败";
        break;
      case RobotServerRetCode.POST_LACK:
        errMessage = "缺少post参数";
        break;
      // These codes reject badly formatted input: a date, an image file name, or a phone number.
      case RobotServerRetCode.DATE_WRONG_FORMAT:
        errMessage = "日期格式错误";
        break;
      case RobotServerRetCode.IMAGE_WRONG_FORMAT:
        errMessage = "图片文件名格式错误";
        break;
        case RobotServerRetCode.PHONE_WRONG_FORMAT:
        errMessage = "手机号码格式错误";
        break;
        // These cover login and account state: a wrong password, a timed-out login, or an
        // unregistered user.
        case RobotServerRetCode.USER_PWD_ERR:
        errMessage = "用户密码错误";
        break;
        case RobotServerRetCode.LOGIN_OVERTIME:
        errMessage = "用户登录超时";
        break;
        case RobotServerRetCode.USER_NO_EXIST:
        errMessage = "用户不存在(未注册)";
        break;
        // Each of these zero-ID and empty-field messages names the one field found to be 0 or
        // empty.
        case RobotServerRetCode.IMAGE_COUNT_ZERO:
        errMessage = "获取图片数目不能为0";
        break;
        case RobotServerRetCode.USER_ID_ZERO:
        errMessage = "用户ID不能为0";
        break;
        case RobotServerRetCode.ROBOT_ID_ZERO:
        errMessage = "机器人ID不能为0";
        break;
        case RobotServerRetCode.IMAGE_ID_ZERO:
        errMessage = "图片ID不能为0";
        break;
        case RobotServerRetCode.BABY_ID_ZERO:
        errMessage = "宝宝ID不能为0";
        break;
        case RobotServerRetCode.DIARY_EMPTY:
        errMessage = "成长日记不能为空";
        break;
        case RobotServerRetCode.USER_NAME_EMPTY:
        errMessage = "用户姓名不能为空";
        break;
        case RobotServerRetCode.DATA_EMPTY:
        errMessage = "文件数据不能为空";
        break;
        case RobotServerRetCode.HEAD_FAIL_CREATE:
        errMessage = "生成头像失败";
        break;
        case RobotServerRetCode.FACE_ID_ZERO:
        errMessage = "人脸ID不能为0";
        break;
        case RobotServerRetCode.IMAGE_DATE_ZERO:
        errMessage = "获取图片天数不能为0";
        break;
        // These cover phone registration, a missing or wrong identity signature, and sending,
        // timeout or mismatch of the verification code.
        case RobotServerRetCode.PHONE_REGISTED:
        errMessage = "手机号已注册";
        break;
        case RobotServerRetCode.TECENT_FAILED:
        errMessage = "通知腾讯接口失败";
        break;
        case RobotServerRetCode.PHONE_REGISTER_FAILURE:
        errMessage = "手机注册失败";
        break;
        case RobotServerRetCode.NO_TOKEN:
        errMessage = "未带身份签名";
        break;
        case RobotServerRetCode.WRONG_IDENTITY:
        errMessage = "身份错误";
        break;
        case RobotServerRetCode.IDENTIFY_FAILED:
        errMessage = "发送验证码失败";
        break;
        case RobotServerRetCode.IDENTIFY_OVERTIME:
        errMessage = "验证码超时";
        break;
        case RobotServerRetCode.IDENTIFY_WRONG:
        errMessage = "验证码错误";
        break;
        case RobotServerRetCode.NEW_PASSWORD_FAILED:
        errMessage = "新密码设置失败";
        break;
        // These cover family relations, the parent-centre password, and admin rights.
        case RobotServerRetCode.RELATION_EMPTY:
        errMessage = "关系不能为空";
        break;
        case RobotServerRetCode.RELATION_EXISTED:
        errMessage = "关系已存在";
        break;
        case RobotServerRetCode.PASSWORD_WRONG:
        errMessage = "家长中心密码错误";
        break;
        case RobotServerRetCode.RELATION_NOT_EXIST:
        errMessage = "关系不存在";
        break;
        case RobotServerRetCode.NOT_ADMIN:
        errMessage = "用户不是管理员";
        break;
        case RobotServerRetCode.INVITE_FAILED:
        errMessage = "发送邀请失败";
        break;
        case RobotServerRetCode.RID_ZERO:
        errMessage = "机器号不能为0";
        break;
        case RobotServerRetCode.NAME_NULL:
        errMessage = "宝宝姓名不能为空";
        break;
        case RobotServerRetCode.RNAME_NULL:
        errMessage = "机器码不能为空";
        break;
        case RobotServerRetCode.RNAME_REGISTED:
        errMessage = "机器码已注册";
        break;
        // These cover a failed third-party registration and failures to create, invite into, or
        // remove members from a group.
        case RobotServerRetCode.NETEASE_REGISTER_FAILURE:
        errMessage = "网易注册失败";
        break;
        case RobotServerRetCode.PHONE_EMPTY:
        errMessage = "手机号不能为空";
        break;
        case RobotServerRetCode.CREATE_GROUP_FAILED:
        errMessage = "创建群组失败";
        break;
        case RobotServerRetCode.INVITE_GROUP_FAILED:
        errMessage = "邀请好友入群失败";
        break;
        case RobotServerRetCode.KICKOUT_MEMBER_FAILED:
        errMessage = "踢出成员失败";
        break;
        case RobotServerRetCode.PICTURE_NOT_STORED:
        errMessage = "图片未收藏";
        break;
        case RobotServerRetCode.PICTURE_ARRAY_EMPTY:
        errMessage = "图片数组为空";
        break;
        // These are messages for the daily SMS limit and for an account that still holds robots,
        // relations or babies.
        case RobotServerRetCode.TOO_MUCH_MESSAGE:
        errMessage = "当天发送短信数超过限制";
        break;
        case RobotServerRetCode.ROBOT_DATA_LEFT:
        errMessage = "账号下有机器人未删除";
        break;
        case RobotServerRetCode.PERSON_DATA_LEFT:
        errMessage = "账号下有用户关系或宝宝未删除";
        break;
        case RobotServerRetCode.SCRIPT_FAILED:
        errMessage = "执行脚本失败";
        break;
        case RobotServerRetCode.NO_RECORD:
        errMessage = "没有记录";
        break;
        // These cover alarms, schedules, custom answers and songs: each "already exists" message
        // marks a duplicate, and each "ID empty" message marks a missing key.
        case RobotServerRetCode.ALARM_EXIST:
        errMessage = "闹钟已存在";
        break;
        case RobotServerRetCode.ALARM_ID_EMPTY:
        errMessage = "闹钟ID为空";
        break;
        case RobotServerRetCode.SCHEDULE_EXIST:
        errMessage = "日程已存在";
        break;
        case RobotServerRetCode.CALENDAR_ID_EMPTY:
        errMessage = "calendarID不能为空";
        break;
        case RobotServerRetCode.CUSTOM_ANSWER_EXIST:
        errMessage = "识人知问已存在";
        break;
        case RobotServerRetCode.QUESTION_ID_EMPTY:
        errMessage = "questionID不能为空";
        break;
        case RobotServerRetCode.NO_SUCH_SONGS:
        errMessage = "无此歌曲";
        break;
        // For each of these ID pairs, the message requires that the two are not both 0.
        case RobotServerRetCode.BID_UID_BOTH_ZERO:
        errMessage = "babyID与userID不能同时为0";
        break;
        case RobotServerRetCode.BID_RID_BOTH_ZERO:
      errMessage = "babyID与robotID不能同时为0";
        break;
      case RobotServerRetCode.NO_FACE_DATA:
        errMessage = "无人脸数据";
        break;
        // These cover invite codes: an unknown code, a code already used, or a user who is already
        // invited.
        case RobotServerRetCode.INVITE_CODE_UNEXIST:
        errMessage = "邀请码不存在";
        break;
        case RobotServerRetCode.INVITE_CODE_USED:
        errMessage = "邀请码已被使用";
        break;
        case RobotServerRetCode.IS_INVITED_USER:
        errMessage = "用户已经是邀请用户";
        break;
    }
    // Every case ends in break, so no case falls through, and each path reaches this single
    // return.
    return errMessage;
  }
}

/*
 * Declares the contract for the app's network data layer: endpoint URL constants and the request
 * methods an implementation serves through them. Most methods return an RxJava Observable of a
 * parsed bean, a typed list or the raw response String, so results reach the caller by
 * subscription. getServerLongTime, getServerTimeBlock and getCacheRobotFamilyList instead return
 * their value directly. The constants are implicitly public static final, so every implementor and
 * caller shares the same strings, and editing one changes every request built from it.
 */
package com.zallabex.data.repository.repository;

import com.zallabex.data.jsonodata.bean.AlbumRobotBean;
import com.zallabex.data.jsonodata.bean.AlubmListBean;
import com.zallabex.data.jsonodata.bean.AlubmPicBean;
import com.zallabex.data.jsonodata.bean.BackBean;
import com.zallabex.data.jsonodata.bean.CalendarDaysEntity;
import com.zallabex.data.jsonodata.bean.CalendarsEntity;
import com.zallabex.data.jsonodata.bean.CommonResultEntity;
import com.zallabex.data.jsonodata.bean.FamilyMemberBean;
import com.zallabex.data.jsonodata.bean.ReturnBean;
import com.zallabex.data.jsonodata.bean.RobotInfoBean;
import com.zallabex.data.jsonodata.bean.WeatherEntity;

import java.util.List;

import rx.Observable;

public interface DataRepositoryClient {


    /**********************************************************************************************
     * ==================================Http Request========================================
     *********************************************************************************************/

    String TAG = DataRepositoryClient.class.getSimpleName();

    /**
     * Unlike GET_TIME below, this is a plain site address with no r= route parameter.
     */
    String GET_SERVER_TIME = "http://www.baidu.com";

    /**
     * Most app-server endpoints share one base path and differ only in the r= query value, written
     * as prefix/controller/action. The prefix varies between constants, for example V3 here and V2
     * for REGISTER_CHECK, so each constant must stay on the route the server expects.
     */
    String USER_LOGIN = "https://www.robot-app.example/APP/API/web/index.php?r=V3/user/login";

//    注册第一步，账号是否可用
    String REGISTER_CHECK = "https://www.robot-app.example/APP/API/web/index.php?r=V2/user/checkUser";

//    网易同步注册
    String USER_REGISTER = "https://www.robot-app.example/APP/API/web/index.php?r=V3/user/registerNetease";
    
    /**
     * ACCEPT_RELATION below names the same relationship/addRobotFriend action, but on a different
     * host, over plain http and under the V1 prefix, so the two strings are not interchangeable.
     */
    String ADD_FRIEND = "https://www.robot-app.example/APP/API/web/index.php?r=V2/relationship/addRobotFriend";

    /**
     * The alarm controller also serves the calendar routes further down.
     */
    String ADD_NEW_ALARM = "https://www.robot-app.example/APP/API/web/index.php?r=V2/alarm/addAlarm";
    String GET_ALL_ALARM = "https://www.robot-app.example/APP/API/web/index.php?r=V2/alarm/getAllAlarm";
    String UPDATE_ALARM = "https://www.robot-app.example/APP/API/web/index.php?r=V2/alarm/updateAlarm";
    String DELETE_ALARM = "https://www.robot-app.example/APP/API/web/index.php?r=V2/alarm/deleteAlarm";
    /**
     * RESET_USER routes to user/deleteUser, while DELETE_USER below routes to
     * relationship/deleteMember, so the similar names reach different actions.
     */
    String RESET_USER = "https://www.robot-app.example/APP/API/web/index.php?r=V3/user/deleteUser";

    String GET_TIME = "https://www.robot-app.example/APP/API/web/index.php?r=V2/user/getServerTime";
    String GET_ALLROBOT = "https://www.robot-app.example/APP/API/web/index.php?r=V2/robot/getUserAllRobot";

    /**
     * These V2 picture routes have V1 twins on the other host: ALUBM_PIC_GET, DEL_PICTURES,
     * UPDATE_COMMENT, ADD_COLLECTION and DEL_COLLECTION name the same actions. A change to one
     * copy does not carry over to its twin.
     */
    String GET_PIC_ALBUM="https://www.robot-app.example/APP/API/web/index.php?r=V2/picturesinfo/getBabyPics";
    String IS_NOT_PICS="https://www.robot-app.example/APP/API/web/index.php?r=V2/picturesinfo/exsitPictures";
    String DELETE_PIC="https://www.robot-app.example/APP/API/web/index.php?r=V2/picturesinfo/deletePics";
    String COMMENT_UPDATE="https://www.robot-app.example/APP/API/web/index.php?r=V2/daypictures/updataComment";
    String IS_NOT_COLLECTE="https://www.robot-app.example/APP/API/web/index.php?r=V2/collections/isCollection";
    String COLLECTION_ADD="https://www.robot-app.example/APP/API/web/index.php?r=V2/collections/addCollection";
    String COLLECTION_DEL="https://www.robot-app.example/APP/API/web/index.php?r=V2/collections/deleteCollection";

    /**
     * Both location constants point at outside services rather than the app server, and
     * GET_LOCATION2 already carries format=json in its query.
     */
    String GET_LOCATION="https://weixin.jirengu.com/weather";
    String GET_LOCATION2="http://int.dpool.sina.com.cn/iplookup/iplookup.php?format=json";
    /**
     * Holds four positional placeholders, {0} to {3}, for key, location, language and unit in that
     * order. Each argument must go in its slot; the location value, for example, fills slot 1.
     */
    String GET_WEATHER="https://api.seniverse.com/v3/weather/now.json?key={0}&location={1}&language={2}&unit={3}";

    String ADD_CALENDAR="https://www.robot-app.example/APP/API/web/index.php?r=V2/alarm/addCalendar";
    String UPDATE_CALENDAR="https://www.robot-app.example/APP/API/web/index.php?r=V2/alarm/updateCalendar";
    String GET_CALENDAR="https://www.robot-app.example/APP/API/web/index.php?r=V2/alarm/getCalendar";
    String GET_CALENDAR_DAY="https://www.robot-app.example/APP/API/web/index.php?r=V2/alarm/getCalendarDay";
    String DELETE_CALENDAR="https://www.robot-app.example/APP/API/web/index.php?r=V2/alarm/delCalendar";
    String CHECK_PRESET_CALENDAR="https://www.robot-app.example/APP/API/web/index.php?r=V2/alarm/checkCalendarData";

    String SEND_CODE = "https://www.robot-app.example/APP/API/web/index.php?r=V2/user/sendcode";
    String CHECK_CODE = "https://www.robot-app.example/APP/API/web/index.php?r=V2/user/checkcode";
    String USER_UPDATE = "https://www.robot-app.example/APP/API/web/index.php?r=V2/user/updateUser";
    String GET_USER = "https://www.robot-app.example/APP/API/web/index.php?r=V2/user/getUser";
    String GET_ROBOT = "https://www.robot-app.example/APP/API/web/index.php?r=V2/robot/getRobot";
    String GET_FAMILY = "https://www.robot-app.example/APP/API/web/index.php?r=V2/user/getFamily";
    String ADD_GROUP = "https://www.robot-app.example/APP/API/web/index.php?r=V2/user/inviteGroup";
    String USER_FORGET_PWD = "https://www.robot-app.example/APP/API/web/index.php?r=V2/user/forgetPassword";
    String DELETE_ROBOT = "https://www.robot-app.example/APP/API/web/index.php?r=V2/relationship/deleteAllRelation";
    String KICK_GROUP = "https://www.robot-app.example/APP/API/web/index.php?r=V2/user/kickGroup";
    String INVITE_NO_REGIST = "https://www.robot-app.example/APP/API/web/index.php?r=V2/user/sendInvite";
    String DELETE_USER = "https://www.robot-app.example/APP/API/web/index.php?r=V2/relationship/deleteMember";
    String ACCEPT_RELATION = "http://203.0.113.10/APP/API/web/index.php?r=V1/relationship/addRobotFriend";
    /**
     * UPDATE_RELATION and URL_UPDATE_USER both route to user/adminUpdateUser and differ only in
     * host and in the V2 or V1 prefix.
     */
    String UPDATE_RELATION = "https://www.robot-app.example/APP/API/web/index.php?r=V2/user/adminUpdateUser";
    String URL_UPDATE_USER = "https://www.robot-app.example/APP/API/web/index.php?r=V1/user/adminUpdateUser";

    String CHECK_INVITE_CODE = "https://www.robot-app.example/APP/API/web/index.php?r=V2/user/useInviteCode";
    String ADD_COLLECTION = "http://203.0.113.10/APP/API/web/index.php?r=V1/collections/addCollection";
    String DEL_COLLECTION = "http://203.0.113.10/APP/API/web/index.php?r=V1/collections/deleteCollection";
    String UPDATE_COMMENT = "http://203.0.113.10/APP/API/web/index.php?r=V1/daypictures/updataComment";

    String ALUBM_LIST_GET = "http://203.0.113.10/APP/API/web/index.php?r=V1/picturesinfo/getAllAlbum";
    String ALUBM_PIC_GET = "http://203.0.113.10/APP/API/web/index.php?r=V1/picturesinfo/getBabyPics";
    String DEL_PICTURES = "http://203.0.113.10/APP/API/web/index.php?r=V1/picturesinfo/deletePics";
    /**
     * Routes to the same picturesinfo/getAllAlbum action as ALUBM_LIST_GET, one on each host.
     */
    String GET_ALBUM_LISIT = "https://www.robot-app.example/APP/API/web/index.php?r=V2/picturesinfo/getAllAlbum";

    String ADD_KNOWN_ANSWER="https://www.robot-app.example/APP/API/web/index.php?r=V2/knowqa/addKnowqa";
    String UPDATE_KNOWN_ANSWER="https://www.robot-app.example/APP/API/web/index.php?r=V2/knowqa/updateKnowqa";
    String DELETE_KNOWN_ANSWER="https://www.robot-app.example/APP/API/web/index.php?r=V2/knowqa/deleteKnowqa";
    String GET_ALL_KNOWN_ANSWER="https://www.robot-app.example/APP/API/web/index.php?r=V2/knowqa/ugetKnowqa";

    String UPDATE_ROBOT = "https://www.robot-app.example/APP/API/web/index.php?r=V2/robot/updateRobot";
    String DEAL_COLLECTION_TALK = "https://www.robot-app.example/APP/API/web/index.php?r=V2/user/collectetMessage";
    String GET_COLLECTION = "https://www.robot-app.example/APP/API/web/index.php?r=V2/collections/getUserCollectionByNum";
    
    /**
     * The HTTP_ constants use a different script path, with mod and act query parameters instead
     * of an r= route.
     */
    String HTTP_SENDVERIFICATIONCODE = "http://203.0.113.10/robot_1/robot.php?mod=user&act=sentmsg";
    String HTTP_VERIFY_VERIFICATIONCODE = "http://203.0.113.10/robot_1/robot.php?mod=user&act=code";
    String HTTP_CHECK_IF_RGSTERED = "http://203.0.113.10/robot_1/robot.php?mod=user&act=check";
    String HTTP_FINISH_RGSTER = "http://203.0.113.10/robot_1/robot.php?mod=user&act=register&phone";
    String HTTP_LOGIN = "http://203.0.113.10/robot_1/robot.php?mod=user&act=login";
    /**
     * HTTP_FAMILY_MEMBERS_INFO and GET_ROBOT_INFO end with an empty parameter, rID= and
     * session_id=. A value appended straight onto the string therefore becomes that parameter's
     * value.
     */
    String HTTP_FAMILY_MEMBERS_INFO = "http://203.0.113.10/robot_1/robot.php?mod=user&act=getfamily&rID=";
    String GET_APP_ADDRESS = "https://www.robot-app.example/APP/API/web/index.php?r=V2/user/getAppAddr";
    String GET_ROBOT_INFO = "http://203.0.113.10/robot_1/robot.php?mod=user&act=getContacts&session_id=";
    /**
     * Twin of GET_ROBOT on the other host, with both routing to robot/getRobot.
     */
    String GET_ROBOT_BY_NUM = "http://203.0.113.10/APP/API/web/index.php?r=V1/robot/getRobot";
    String GET_ALBUM_ROBOT ="https://www.robot-app.example/APP/API/web/index.php?r=V2/picturesinfo/getHasAlbumRobot" ;

    String GET_PORTRAIT_PATH="https://www.robot-app.example/APP/API/web/index.php?r=V2/user/getuserPortraitPath";

    /**
     * Returns a boxed Long, which by its type can be null, unlike the primitive long of
     * getServerTimeBlock. Unboxing a null result into a long throws NullPointerException.
     */
    Long getServerLongTime();

    /**
     * Returns its value directly rather than through an Observable, so the value is in hand when
     * the call returns.
     */
    long getServerTimeBlock();

    Observable<Long> getServerTime();

    Observable<String> getPortraitPath();

    /**
     * Both location methods emit a plain String, so the city name or id arrives as text rather
     * than as a parsed bean.
     */
    Observable<String>   getLocationCityName();

    Observable<String>  getLocationCityId();

    Observable<WeatherEntity> getWeather(String id);


    /**
     * Takes only a robot id and no token, unlike the add, update and delete alarm calls.
     */
    Observable<ReturnBean> getAllAlarmPost(String RobotId);
    Observable<ReturnBean> addNewAlarmPost(String token, String UserId,int alarmType,String alarmTime,int repeatType,String sonContent,String remark);
    /**
     * Repeats addNewAlarmPost's parameters after a leading int id. alarmType and repeatType are
     * both int and the rest are Strings, so a swapped neighbouring pair still compiles.
     */
    Observable<ReturnBean> updateAlarmPost(int id,String token, String UserId,int alarmType,String alarmTime,int repeatType,String sonContent,String remark) ;
    /**
     * Takes an array so several alarms go in one call; a single alarm is passed as a one-element
     * array.
     */
    Observable<ReturnBean> delAlarmPost(String token,int[] AlarmIds);

    /**
     * The ten parameters end in three ints, type, isLoop and sort. The update form repeats them
     * after a leading int id, and since neighbouring arguments share types, a swapped pair still
     * compiles.
     */
    Observable<ReturnBean> addKnownAnswerPost(String token, String UserId, String Question, String Answer, String keyWord, String remark, String robotId, int type, int isLoop, int sort);//新增自定义问答
    Observable<ReturnBean> updateKnownAnswerPost(int id, String token, String UserId,String Question,String Answer,String keyWord,String remark,String robotId,int type,int isLoop,int sort);//修改自定义问答
    Observable<ReturnBean> delKnownAnswerPost(String token,int[] id);//删除自定义问答
    Observable<ReturnBean> getAllKnownAnswerPost(String token);//获取所有自定义问答

    Observable<AlbumRobotBean> getAblumRobot(int userNum) ;  //获取有相册的机器人

    Observable<AlubmListBean> getListPost(int userNum);

    /**
     * Takes the robot twice, as int robotId and as String robotID, together with int num and
     * album_id.
     */
    Observable<AlubmPicBean> getPicPost(int robotId, int num, String robotID, int album_id);//获取相册图片

    Observable<ReturnBean> HasPictures(int robotId, int userNum);

    /**
     * Overloaded: this form takes one picture id plus robot, account and an untyped request, and
     * emits a BackBean. The int[] form below removes several ids and emits a ReturnBean.
     */
    Observable<BackBean> delPicPost(int pics_id,int robotID,String account,Object request);
    Observable<ReturnBean> delPicPost(int[] picIds);
    /**
     * Overloaded on Object and int[]. Because int[] is the more specific type, an int[] argument
     * or a bare null literal resolves to the int[] form, and only other argument types reach this
     * one.
     */
    Observable<BackBean> delCollectPicPost(Object request);

    Observable<ReturnBean> commentPost(int userID,int picId,String comment ,String sessionID);//修改图片注释

    Observable<ReturnBean> isCollection(int userID,int picID);

    Observable<ReturnBean> collectPicPost(int userID,int dayId,String picPath,String sessionID);//图片收藏
    /**
     * Takes only a talk id, while the picture form above also needs user, day, path and session.
     */
    Observable<ReturnBean> collectTalkPost(String talkId);//对话收藏

    Observable<ReturnBean>  getCollectTalkPost(int robotId,int userNum);
    Observable<ReturnBean>  getCollection(int userNum,int pageNum,int countPage,String sessionId);

    /**
     * The C-style declarations int collectionId[] and int collect_id[] are the same type as int[],
     * so both methods take an int array just as delAlarmPost does.
     */
    Observable<ReturnBean> delCollectPicPost(int collectionId[]);
    Observable<ReturnBean> delCollectTalkPost(int collect_id[]);

    /**
     * The login and registration methods down to getUserFinishRgster emit the raw response String,
     * so any decoding into fields falls to the subscriber.
     */
    Observable<String> loginUsesig(String phoneNo, String type);

    Observable<String> getUsertoCheck(String phoneNo);//用户登录状态检查

    Observable<String> getUserVerifi( String phoneNo);//获取验证码

    Observable<String> checkUserVerifi(String phoneNo, String verificationCode);  //校验验证码

    /**
     * The seven parameters are all Strings, so the compiler cannot catch a swapped pair such as
     * password and phoneNo; arguments must follow this declaration's order exactly.
     */
    Observable<String> getUserFinishRgster(String nick,String password,String phoneNo,String familyname,String familymembername,String email,String verificationCode);  //验证码校验通过后 完成注册

    /**
     * Overloaded by arity: the no-argument form emits a ReturnBean, while the familyId form emits
     * a typed list of RobotInfoBean.
     */
    Observable<ReturnBean> getRobotInfoList();//获取所有信息
    Observable<List<RobotInfoBean>> getRobotInfoList(String familyId);//获取不同家族的列表
    /**
     * Interface methods are public with or without the modifier, so these behave like the others.
     */
    public Observable<ReturnBean> getRobotFamilyFromNet(String familyId);//根据家族id获取家庭成员
    public Observable<ReturnBean> getRobotByNum(String robotId);//根据机器人Id获取机器人信息


    /**
     * Returns the list directly rather than through an Observable, so it is produced during the
     * call on the caller's thread.
     */
    public List<FamilyMemberBean> getCacheRobotFamilyList(String familyId);

    /**
     * Six parameters are Strings and only status is an int, so the compiler can catch misplacement
     * of status alone.
     */
    Observable<CommonResultEntity> updateUser(String userId,
                                              String nickname,
                                              String phone,
                                              String sex,
                                              String birthday,
                                              int status,
                                              String robotId);//更新用户信息

    /**
     * Emits a String, whereas deleteUser below emits a CommonResultEntity.
     */
    Observable<String> resetUser(String userId);//删除用户

    /**
     * Every parameter but robotId is an int, so relationship, userId, memberId, status and type
     * can be swapped without a compile error.
     */
    Observable<CommonResultEntity> updateRelation(int relationship,
                                                  int userId,
                                                  String robotId,
                                                  int memberId,
                                                  int status,
                                                  int type);
//更新机器人好友关系

    Observable<ReturnBean> getUser(String userId,
                                   String token);//获取用户

    /**
     * All six parameters are Strings, so their order is checked only by position.
     */
    Observable<CommonResultEntity> updateRobot(String alarmId,
                                               String userId,
                                               String robotId,
                                               String remark,
                                               String logo,
                                               String model);//更新机器人信息

    Observable<CommonResultEntity> deleteUser(String relationship,
                                              String memberId,
                                              String userId);//删除用户

    /**
     * Takes userId and status as int but robotId as a String, while deleteUser above takes all
     * three of its ids as Strings.
     */
    Observable<CommonResultEntity> deleteRobot(int userId,
                                               String robotId,
                                               int status);//删除机器人

    Observable<String> getAppAddr();//获取app地址

    Observable<String> inviteNewMember(String nickName,
                                       String phone,
                                       int status);//邀请新用户

    /**
     * Takes only the phone and the new password; the signature carries no token or verification
     * code.
     */
    Observable<CommonResultEntity> setNewPassword(String phone, String password);//设置新密码

    /**
     * Emits the new calendar's id as a String. updateCalendar takes the same ten String parameters
     * after a leading String id.
     */
    Observable<String> addCalendarAndReturnCalendarId(String title,
                                            String content,
                                            String repeatType,
                                            String remind,
                                            String userId,
                                            String startTime,
                                            String endTime,
                                            String robotId,
                                            String location,
                                            String token);//新建日历提醒并返回id

    Observable<CommonResultEntity> acceptRelation(String relationship,
                                                  String handle,
                                                  String member,
                                                  String time);//用户关系好友请求处理

    Observable<String> updateCalendar(String id,
                                            String title,
                                            String content,
                                            String repeatType,
                                            String remind,
                                            String userId,
                                            String startTime,
                                            String endTime,
                                            String robotId,
                                            String location,
                                            String token);//更新日历提醒

    Observable<String> checkInviteCode(String inviteCode);//检查邀请码

    /**
     * removeGroup and addGroup both take group, user and robot, but in different orders, (groupId,
     * userId, robotId) here and (groupId, robotId, userId) below. All are Strings, so a call
     * copied from one to the other silently swaps user and robot.
     */
    Observable<CommonResultEntity> removeGroup(String groupId,
                                               String userId,
                                               String robotId);//从群组移除用户

    Observable<CommonResultEntity> addGroup(String groupId,
                                            String robotId,
                                            String userId);//分享机器人到群组

    /**
     * includeDeleted is the only non-String parameter, so date, startTime and endTime are passed
     * as text.
     */
    Observable<List<CalendarsEntity.DataBean>> getCalendar(String token, String robotId, String date, String startTime, String endTime, boolean includeDeleted);



    /**
     * Emits a list of the nested CalendarDaysEntity.DataBean type rather than the outer entity, as
     * getCalendar does with CalendarsEntity.DataBean.
     */
    Observable<List<CalendarDaysEntity.DataBean>> getCalendarDayList(String calednarId,
                                                                     String date,
                                                                     String robotId,
                                                              String token);//获取日历里面的日历提醒


    /**
     * Takes both a calednarId and a separate id, and no token, unlike the other calendar calls.
     */
    Observable<String>  deleteCalendar(String calednarId ,String id);//删除日历

    /**
     * Emits a Boolean rather than a bean, so the check arrives as a single true or false.
     */
    Observable<Boolean> checkPreSetCalendar(String data);//检查预设日历

}

/*
 * Turns the JSON of an incoming custom attachment into a typed ZallabexMsgAttachment. parse reads
 * the integer msgType field and maps it through getClassType to the message class registered for
 * that code. It then lets Gson fill a ZallabexMsgAttachment parameterised with that class.
 * getMsgType runs the same registry the other way, and ZallabexMsgAttachment uses it to stamp the
 * code when a message is wrapped for sending. The class-to-code map is the only source, and the
 * code-to-class SparseArray is built lazily from it on the first lookup.
 */
package com.zallabex.aiiagephone.msgcenter.netbase.customattachment;

import android.util.Log;
import android.util.SparseArray;

import com.zallabex.data.entities.mapper.reflect.TypeBuilder;
import com.zallabex.data.entities.msgenities.BaseCommunicateMsg;
import com.zallabex.data.entities.msgenities.MsgAlarmRemind;
import com.zallabex.data.entities.msgenities.MsgCallOut;
import com.zallabex.data.entities.msgenities.MsgCheckRobotState;
import com.zallabex.data.entities.msgenities.MsgControlRobotFormPhone;
import com.zallabex.data.entities.msgenities.MsgMarket;
import com.zallabex.data.entities.msgenities.MsgMusicControlByPhone;
import com.zallabex.data.entities.msgenities.MsgReplyAudioInfo;
import com.zallabex.data.entities.msgenities.MsgResponseCall;
import com.zallabex.data.entities.msgenities.MsgRobotUpdate;
import com.zallabex.data.entities.msgenities.MsgScheduleRemind;
import com.zallabex.data.entities.msgenities.MsgStoryControlByPhone;
import com.zallabex.data.entities.msgenities.MsgTalkWithRobot;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 解析器，用于解析自定义的消息类
 */
public class ZallabexAttachParser implements MsgAttachmentParser {

    /**
     * Matches the name of the msgType field that Gson writes from ZallabexMsgAttachment, so parse
     * reads back what toJson produced.
     */
    private static final String KEY_TYPE = "msgType";

    private static final Gson gson = new Gson();


    /**
     * 记录所有消息类的命令字，这里加个命令字方便使用。
     * 当有新增加的消息类时，需要重新加入
     */
    private static final HashMap<Class<? extends BaseCommunicateMsg>, Integer> haspMapClassToMsgType = new HashMap<Class<? extends BaseCommunicateMsg>, Integer>() {{
        // A new message class must be added here. Otherwise getMsgType tags it 0 and parse cannot
        // map its code back. If two classes shared a code, only one of them would be reachable
        // from parse.
        put(MsgCallOut.class, CustomMsgType.Call_Out.getValue());
        put(MsgResponseCall.class, CustomMsgType.Called_Response.getValue());
        put(MsgControlRobotFormPhone.class, CustomMsgType.Control_From_Phone.getValue());
        put(MsgTalkWithRobot.class, CustomMsgType.Talk_With_Robot.getValue());
        put(MsgCheckRobotState.class, CustomMsgType.Check_Online.getValue());
        put(MsgMarket.class, CustomMsgType.Market_Type.getValue());
        put(MsgMusicControlByPhone.class, CustomMsgType.Music_Control_By_Phone.getValue());
        put(MsgRobotUpdate.class, CustomMsgType.Robot_Update.getValue());
        put(MsgReplyAudioInfo.class, CustomMsgType.Reply_Audio_Info.getValue());
        put(MsgAlarmRemind.class, CustomMsgType.Alarm_Remind.getValue());
        put(MsgStoryControlByPhone.class,CustomMsgType.Story_Control_By_Phone.getValue());
        put(MsgScheduleRemind.class, CustomMsgType.Schedule_Control.getValue());
    }
    };

    /**
     * Reverse lookup, which stays null until the first getClassType call fills it.
     */
    private static SparseArray<Class<? extends BaseCommunicateMsg>> haspMapMsgTypToClass = null;

    /**
     * synchronized so two threads cannot both see null and build the array at once. After that it
     * returns the class for a code, or null for a code with no entry, such as 0 or 11.
     */
    public static synchronized Class<? extends BaseCommunicateMsg> getClassType(int msgType) {

        if (haspMapMsgTypToClass == null){
            haspMapMsgTypToClass = new SparseArray<>();
            Iterator<Map.Entry<Class<? extends BaseCommunicateMsg>, Integer>> i = haspMapClassToMsgType.entrySet().iterator();
            while (i.hasNext()){
                Map.Entry<Class<? extends BaseCommunicateMsg>, Integer> entry = i.next();
                haspMapMsgTypToClass.put(entry.getValue(), entry.getKey());
            }
        }
        return haspMapMsgTypToClass.get(msgType);
    }

    /**
     * Unlike the reverse lookup, this reads the map directly and never returns null: an
     * unregistered class is logged and given None_Type's value, 0.
     */
    public static Integer getMsgType(Class<? extends BaseCommunicateMsg> classType){
        Integer msgtype = haspMapClassToMsgType.get(classType);
        if( msgtype == null){
            Log.e("Phone_Robot", "Cannot find class msg type, class is： " + classType);
            msgtype = CustomMsgType.None_Type.getValue();
        }
        return msgtype;
    }

    public ZallabexAttachParser() {

    }

    @Override
    public MsgAttachment parse(String json) {

        MsgAttachment attachment = null;
        try {
            final JsonParser parser = new JsonParser();
            // A body that is not a JSON object, lacks msgType, or has a non-numeric msgType throws
            // here and ends in the catch, which logs and returns null.
            final JsonObject object = parser.parse(json).getAsJsonObject();
            final int mtype = object.get(KEY_TYPE).getAsInt();
            Class<? extends BaseCommunicateMsg> clazz = getClassType(mtype);
            if (clazz == null) {
                Log.e("Phone_Robot", "Cannot parse msg, msg code is : " + mtype);
            } else {
                attachment = fromJsonObject(json, clazz);
            }
            return attachment;
        } catch (Exception e) {
            Log.e("Phone_Robot", "Cannot parse msg attachment", e);
            return attachment;
        }
    }

    public static <T extends BaseCommunicateMsg> ZallabexMsgAttachment<T> fromJsonObject(String jsonString, Class<T> clazz) {

        // Builds the runtime type ZallabexMsgAttachment<clazz> so Gson creates the concrete
        // message class for the data field. Without it, Gson would have only the erased bound to
        // go on.
        Type type = TypeBuilder.newInstance(ZallabexMsgAttachment.class)
                    .addTypeParam(clazz).build();

        return gson.fromJson(jsonString, type);
    }
}

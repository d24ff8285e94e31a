// Stand-in for the app's backend servers: the robot API (index.php?r=...), answering in the envelope
// {"code","message","data"} with the codes the app reads (600 success, 606 wrong password, ...).
package robotserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.netease.nimlib.sdk.NimStandIn;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.TreeSet;

import robotserver.RobotData.Alarm;
import robotserver.RobotData.Baby;
import robotserver.RobotData.PicCollection;
import robotserver.RobotData.Picture;
import robotserver.RobotData.Qa;
import robotserver.RobotData.Relation;
import robotserver.RobotData.Robot;
import robotserver.RobotData.Schedule;
import robotserver.RobotData.TalkCollection;
import robotserver.RobotData.User;

/**
 * Answers the robot API routes from the in-memory RobotData: handle runs dispatch while holding
 * the lock on db, and a Fail thrown there becomes an envelope with its code and null data, or a
 * null answer when its code is null (an unknown route). Except for two V1 delete routes, dispatch
 * strips the leading "V<n>/", so every version reaches the same method. Most routes call auth
 * first, which looks for the time key whose decrypted sign carries the user's sigToken and keeps
 * the signed JSON for the update routes. db.flushIm() runs after each answered request, outside
 * the lock.
 */
final class RobotApi {

    private static final String[] MESSAGES = {
            "600", "操作成功", "601", "sql更新数据失败", "602", "缺少post参数", "603", "日期格式错误",
            "605", "手机号码格式错误", "606", "用户密码错误", "607", "用户登录超时", "608", "用户不存在(未注册)",
            "610", "用户ID不能为0", "611", "机器人ID不能为0", "612", "图片ID不能为0", "620", "手机号已注册",
            "622", "手机注册失败", "623", "未带身份签名", "624", "身份错误", "626", "验证码超时",
            "627", "验证码错误", "628", "新密码设置失败", "629", "关系不能为空", "630", "关系已存在",
            "632", "关系不存在", "633", "用户不是管理员", "640", "手机号不能为空", "644", "图片未收藏",
            "645", "图片数组为空", "646", "当天发送短信数超过限制", "647", "账号下有机器人未删除",
            "6520", "闹钟已存在", "6521", "闹钟ID为空", "6522", "日程已存在", "6523", "calendarID不能为空",
            "6530", "识人知问已存在", "6531", "questionID不能为空", "6540", "邀请码不存在",
            "6541", "邀请码已被使用", "6542", "用户已经是邀请用户"};
    private static final long CODE_VALID_MS = 5 * 60 * 1000L;
    private static final long VERIFIED_VALID_MS = 30 * 60 * 1000L;
    private static final int SMS_PER_DAY = 10;

    private final RobotData db;
    private final RobotServer server;
    private final Random random = new Random();

    RobotApi(RobotData db, RobotServer server) {
        this.db = db;
        this.server = server;
    }

    /** A refusal: the envelope carries only this code. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;

        final String code;

        Fail(String code) {
            super(code, null, false, false);
            this.code = code;
        }
    }

    /** One request: its body, the user its sign names and the JSON the sign carried (if any). */
    private static final class Req {
        JsonObject in;
        String time;
        User user;
        JsonObject signed = new JsonObject();
    }

    /** Answers route (e.g. "V2/alarm/addAlarm") for the request body; null for a route it does not have. */
    String handle(String route, JsonObject in) {
        Req q = new Req();
        q.in = in;
        q.time = str(in, "time");
        JsonObject out = envelope("600", JsonNull.INSTANCE);
        try {
            synchronized (db) {
                dispatch(route, q, out);
            }
        } catch (Fail f) {
            if (f.code == null) {
                return null;
            }
            out = envelope(f.code, JsonNull.INSTANCE);
        }
        db.flushIm();
        return out.toString();
    }

    private void dispatch(String route, Req q, JsonObject out) {
        if (route.equals("V1/picturesinfo/deletePics") || route.equals("V1/collections/deleteCollection")) {
            v1Delete(route, q.in);
            return;
        }
        String r = route.replaceFirst("^V\\d+/", "");
        switch (r) {
            case "user/login": login(q, out); break;
            case "user/registerNetease": register(q); break;
            case "user/deleteUser": deleteUser(q); break;
            case "user/checkUser": checkUser(q); break;
            case "user/sendcode": sendCode(q); break;
            case "user/checkcode": checkCode(q); break;
            case "user/forgetPassword": forgetPassword(q); break;
            case "user/getUser": getUser(q, out); break;
            case "user/updateUser": updateUser(q); break;
            case "user/adminUpdateUser": adminUpdateUser(q); break;
            case "user/getuserPortraitPath": out.addProperty("data", server.url() + RobotServer.PORTRAIT_PATH); break;
            case "user/getFamily": getFamily(q, out); break;
            case "user/sendInvite": sendInvite(q); break;
            case "user/useInviteCode": useInviteCode(q); break;
            case "user/inviteGroup": group(q, true); break;
            case "user/kickGroup": group(q, false); break;
            case "user/getAppAddr": out.add("data", appInfo()); break;
            case "user/collectetMessage": talkCollection(q, out); break;
            case "user/getServerTime": out.addProperty("data", String.valueOf(System.currentTimeMillis() / 1000L)); break;
            case "robot/getRobot": getRobot(q, out); break;
            case "robot/getUserAllRobot": getUserAllRobot(q, out); break;
            case "robot/updateRobot": updateRobot(q); break;
            case "relationship/addRobotFriend": addRobotFriend(q); break;
            case "relationship/deleteMember": deleteMember(q); break;
            case "relationship/deleteAllRelation": deleteAllRelation(q); break;
            case "alarm/getAllAlarm": getAllAlarm(q, out); break;
            case "alarm/addAlarm": saveAlarm(q, false); break;
            case "alarm/updateAlarm": saveAlarm(q, true); break;
            case "alarm/deleteAlarm": deleteAlarm(q); break;
            case "alarm/getCalendar": getCalendar(q, out, false); break;
            case "alarm/getCalendarDay": getCalendar(q, out, true); break;
            case "alarm/addCalendar": saveCalendar(q, out, false); break;
            case "alarm/updateCalendar": saveCalendar(q, out, true); break;
            case "alarm/delCalendar": deleteCalendar(q); break;
            case "alarm/checkCalendarData": checkCalendarData(q, out); break;
            case "knowqa/ugetKnowqa": getKnowqa(q, out); break;
            case "knowqa/addKnowqa": saveKnowqa(q, false); break;
            case "knowqa/updateKnowqa": saveKnowqa(q, true); break;
            case "knowqa/deleteKnowqa": deleteKnowqa(q); break;
            case "collections/addCollection": addCollection(q); break;
            case "collections/deleteCollection": deleteCollection(q); break;
            case "collections/isCollection": isCollection(q); break;
            case "collections/getUserCollectionByNum": getCollections(q, out); break;
            case "picturesinfo/getAllAlbum": getAllAlbum(q, out); break;
            case "picturesinfo/getHasAlbumRobot": getHasAlbumRobot(q, out); break;
            case "picturesinfo/getBabyPics": getBabyPics(q, out); break;
            case "picturesinfo/deletePics": deletePics(q); break;
            case "picturesinfo/exsitPictures": existPictures(q); break;
            case "picturesinfo/insertPic": insertPic(q); break;
            case "daypictures/updataComment": updateComment(q); break;
            default: throw new Fail(null);
        }
    }

    // ---------------------------------------------------------------- users

    private void login(Req q, JsonObject out) {
        String phone = need(q.in, "phone");
        need(q.in, "sign");
        String time = needTime(q);
        checkPhone(phone);
        User u = db.userByPhone(phone);
        if (u == null) throw new Fail("608");
        String password = RobotServer.decrypt("00" + time, q.in.get("sign").getAsString());
        if (password == null || !password.equals(u.password)) throw new Fail("606");
        if (u.sigToken.isEmpty()) {
            // one server token per account until its password changes, so devices and requests
            // in flight keep their signs valid
            u.sigToken = RobotData.token();
        }
        db.im.add(() -> NimStandIn.registerAccount(u.phone, u.neteaseToken));
        JsonObject d = new JsonObject();
        d.addProperty("sigToken", u.sigToken);
        d.addProperty("token", u.neteaseToken);
        d.addProperty("userID", String.valueOf(u.id));
        d.addProperty("username", u.username);
        d.addProperty("portrait", u.portrait);
        d.addProperty("birthday", u.birthday);
        d.addProperty("remoteOperate", "1");
        d.addProperty("care", "1");
        d.addProperty("videoCall", "1");
        d.addProperty("gender", u.gender);
        d.addProperty("hwjGroup", u.hwjGroup);
        out.addProperty("data", RobotServer.encrypt("00" + time, d.toString()));
    }

    private void register(Req q) {
        String phone = need(q.in, "phone");
        String time = needTime(q);
        checkPhone(phone);
        if (db.userByPhone(phone) != null) throw new Fail("620");
        String plain = RobotServer.decrypt("00" + time, need(q.in, "sign"));
        if (plain == null) throw new Fail("622");
        JsonObject info = JsonParser.parseString(plain).getAsJsonObject();
        String password = str(info, "password");
        if (password == null || password.isEmpty()) throw new Fail("602");
        if (!takeVerified(phone)) throw new Fail("622");
        User u = db.addUser(phone, password);
        u.username = orEmpty(str(info, "username"));
        u.birthday = orEmpty(str(info, "birthday"));
        Integer gender = intOf(info, "gender");
        u.gender = gender == null ? 0 : gender;
        u.portrait = portrait(str(info, "portrait"), str(info, "portraitData"), "");
    }

    private void deleteUser(Req q) {
        User u = auth(q);
        if (!db.relationsOfUser(u.id).isEmpty()) throw new Fail("647");
        db.users.remove(u.id);
        removeIf(db.talks, t -> t.uID == u.id);
        removeIf(db.collections, c -> c.uID == u.id);
    }

    private void checkUser(Req q) {
        String phone = need(q.in, "phone");
        checkPhone(phone);
        if (db.userByPhone(phone) == null) throw new Fail("608");
    }

    private void sendCode(Req q) {
        String phone = need(q.in, "phone");
        checkPhone(phone);
        String key = phone + "/" + RobotData.now("yyyyMMdd");
        int count = db.smsCount.getOrDefault(key, 0);
        if (count >= SMS_PER_DAY) throw new Fail("646");
        db.smsCount.put(key, count + 1);
        String code = String.format("%06d", random.nextInt(1000000));
        db.smsCodes.put(phone, new String[]{code, String.valueOf(System.currentTimeMillis()), null});
        server.smsCode(phone, code);
    }

    private void checkCode(Req q) {
        String phone = need(q.in, "phone");
        String code = need(q.in, "code");
        checkPhone(phone);
        String[] sent = db.smsCodes.get(phone);
        if (sent == null || !sent[0].equals(code)) throw new Fail("627");
        if (System.currentTimeMillis() - Long.parseLong(sent[1]) > CODE_VALID_MS) throw new Fail("626");
        sent[2] = String.valueOf(System.currentTimeMillis());
    }

    /** True once after the phone's code was checked recently; the code is used up. */
    private boolean takeVerified(String phone) {
        String[] sent = db.smsCodes.get(phone);
        if (sent == null || sent[2] == null
                || System.currentTimeMillis() - Long.parseLong(sent[2]) > VERIFIED_VALID_MS) {
            return false;
        }
        db.smsCodes.remove(phone);
        return true;
    }

    private void forgetPassword(Req q) {
        String phone = need(q.in, "phone");
        String time = needTime(q);
        checkPhone(phone);
        User u = db.userByPhone(phone);
        if (u == null) throw new Fail("608");
        String password = RobotServer.decrypt("00" + time, need(q.in, "sign"));
        if (password == null || password.isEmpty() || !takeVerified(phone)) throw new Fail("628");
        u.password = password;
        u.sigToken = "";
    }

    private void getUser(Req q, JsonObject out) {
        auth(q);
        String phone = need(q.in, "phone");
        checkPhone(phone);
        User u = db.userByPhone(phone);
        if (u == null) throw new Fail("608");
        out.addProperty("data", RobotServer.encrypt("00" + q.time, userJson(u).toString()));
    }

    private void updateUser(Req q) {
        User u = auth(q);
        JsonObject s = q.signed;
        if (str(s, "username") != null) u.username = str(s, "username");
        if (str(s, "birthday") != null) u.birthday = str(s, "birthday");
        if (intOf(s, "gender") != null) u.gender = intOf(s, "gender");
        if (str(s, "faceData") != null) u.faceData = str(s, "faceData");
        if (str(s, "portrait") != null || str(s, "portraitData") != null) {
            u.portrait = portrait(str(s, "portrait"), str(s, "portraitData"), u.portrait);
        }
    }

    private void adminUpdateUser(Req q) {
        User me = auth(q);
        Robot r = robot(q.in);
        Integer uID = intOf(q.in, "uID");
        if (uID == null || uID == 0) throw new Fail("610");
        Relation target = db.relation(r.rID, uID);
        if (target == null) throw new Fail("632");
        Relation mine = db.relation(r.rID, me.id);
        JsonObject s = q.signed;
        boolean permissions = s.has("remoteOperate") || s.has("care") || s.has("videoCall");
        if (mine == null || (mine.admin != 1 && (uID != me.id || permissions))) throw new Fail("633");
        if (s.has("relation")) {
            if (orEmpty(str(s, "relation")).isEmpty()) throw new Fail("629");
            target.relation = str(s, "relation");
        }
        if (s.has("remoteOperate")) target.remoteOperate = str(s, "remoteOperate");
        if (s.has("care")) target.care = str(s, "care");
        if (s.has("videoCall")) target.videoCall = str(s, "videoCall");
    }

    private void getFamily(Req q, JsonObject out) {
        User me = auth(q);
        Robot r = robot(q.in);
        member(r, me);
        JsonArray list = new JsonArray();
        for (Relation rel : db.relationsOfRobot(r.rID)) {
            User u = db.users.get(rel.uID);
            JsonObject m = new JsonObject();
            m.addProperty("ID", String.valueOf(rel.id));
            m.addProperty("robotID", String.valueOf(r.rID));
            m.addProperty("userID", String.valueOf(u.id));
            m.addProperty("admin", String.valueOf(rel.admin));
            m.addProperty("relationship", rel.relation);
            JsonObject info = userJson(u);
            info.addProperty("remoteOperate", rel.remoteOperate);
            info.addProperty("care", rel.care);
            info.addProperty("videoCall", rel.videoCall);
            m.add("userInfo", info);
            list.add(m);
        }
        out.addProperty("data", RobotServer.encrypt("00" + q.time, list.toString()));
    }

    private void sendInvite(Req q) {
        User me = auth(q);
        String phone = need(q.in, "phone");
        checkPhone(phone);
        String name = orEmpty(str(q.in, "name"));
        server.sms(phone, (name.isEmpty() ? me.username : name) + "邀请您加入家庭，下载地址：" + appInfo().get("url").getAsString());
    }

    private void useInviteCode(Req q) {
        User u = auth(q);
        String code = str(q.signed, "inviteCode");
        if (code == null || code.isEmpty()) throw new Fail("602");
        Integer usedBy = db.inviteCodes.get(code);
        if (usedBy == null) throw new Fail("6540");
        if (usedBy != 0) throw new Fail("6541");
        if (u.hwjGroup == 51) throw new Fail("6542");
        db.inviteCodes.put(code, u.id);
        u.hwjGroup = 51;
    }

    private void group(Req q, boolean add) {
        User me = auth(q);
        Robot r = robot(q.in);
        Integer uID = intOf(q.in, "uID");
        if (uID == null || uID == 0) throw new Fail("610");
        User u = db.users.get(uID);
        if (u == null) throw new Fail("608");
        Relation mine = db.relation(r.rID, me.id);
        if (mine == null || (mine.admin != 1 && uID != me.id)) throw new Fail("633");
        if (add) {
            if (db.relation(r.rID, uID) == null) throw new Fail("632");
            db.im.add(() -> NimStandIn.addTeamMember(r.tid, u.phone));
        } else {
            db.im.add(() -> NimStandIn.removeTeamMember(r.tid, u.phone));
        }
    }

    private void talkCollection(Req q, JsonObject out) {
        User u = auth(q);
        if (q.in.has("msg")) {
            TalkCollection t = new TalkCollection();
            t.mcID = db.nextTalkId();
            t.uID = u.id;
            t.msg = str(q.in, "msg");
            t.upTime = RobotData.now("yyyyMMddHHmmss");
            db.talks.add(t);
        } else if (q.in.has("mcID")) {
            List<Integer> ids = ids(str(q.in, "mcID"));
            removeIf(db.talks, t -> t.uID == u.id && ids.contains(t.mcID));
        } else {
            Integer start = intOf(q.in, "startMcID");
            Integer number = intOf(q.in, "number");
            if (start == null || number == null) throw new Fail("602");
            JsonArray list = new JsonArray();
            for (int i = db.talks.size() - 1; i >= 0 && list.size() < number; i--) {
                TalkCollection t = db.talks.get(i);
                if (t.uID == u.id && (start == 0 || t.mcID < start)) {
                    JsonObject o = new JsonObject();
                    o.addProperty("mcID", t.mcID);
                    o.addProperty("uID", String.valueOf(t.uID));
                    o.addProperty("msg", t.msg);
                    o.addProperty("upTime", t.upTime);
                    list.add(o);
                }
            }
            out.addProperty("data", RobotServer.encrypt("00" + q.time, list.toString()));
        }
    }

    /** The newest app version and where to fetch it. */
    private JsonObject appInfo() {
        JsonObject o = db.app.deepCopy();
        o.addProperty("url", server.url() + db.app.get("url").getAsString());
        return o;
    }

    // ---------------------------------------------------------------- robots and relations

    private void getRobot(Req q, JsonObject out) {
        auth(q);
        Integer rID = intOf(q.in, "rID");
        if (rID == null || rID == 0) throw new Fail("611");
        Robot r = db.robots.get(rID);
        if (r == null) throw new Fail("601");
        Relation admin = db.adminOf(r.rID);
        JsonObject d = new JsonObject();
        d.addProperty("rID", String.valueOf(r.rID));
        d.addProperty("robotname", r.robotname);
        d.addProperty("robotNumber", r.robotNumber);
        d.addProperty("portrait", r.portrait);
        d.addProperty("phone", admin == null ? "" : db.users.get(admin.uID).phone);
        d.addProperty("tid", r.tid);
        d.addProperty("uptime", r.uptime);
        out.addProperty("data", RobotServer.encrypt("00" + q.time, d.toString()));
    }

    private void getUserAllRobot(Req q, JsonObject out) {
        User u = auth(q);
        out.addProperty("data", RobotServer.encrypt("00" + q.time, robotsOf(u).toString()));
    }

    /** The user's robots as the robot list rows (numeric and named keys). */
    JsonArray robotsOf(User u) {
        JsonArray list = new JsonArray();
        for (Relation rel : db.relationsOfUser(u.id)) {
            Robot r = db.robots.get(rel.rID);
            StringBuilder relIds = new StringBuilder();
            for (Relation x : db.relationsOfRobot(r.rID)) relIds.append(relIds.length() > 0 ? "," : "").append(x.id);
            StringBuilder bIds = new StringBuilder();
            for (Baby b : db.babies) if (b.rID == r.rID) bIds.append(bIds.length() > 0 ? "," : "").append(b.bID);
            String[][] columns = {{"rID", String.valueOf(r.rID)}, {"robotname", r.robotname},
                    {"robotNumber", r.robotNumber}, {"centerPassword", r.centerPassword}, {"portrait", r.portrait},
                    {"QRcode", r.robotNumber}, {"shuoshuoCount", "0"}, {"relationshipIDs", relIds.toString()},
                    {"bIDs", bIds.toString()}, {"uptime", r.uptime}};
            JsonObject o = new JsonObject();
            for (int i = 0; i < columns.length; i++) {
                o.addProperty(String.valueOf(i), columns[i][1]);
                o.addProperty(columns[i][0], columns[i][1]);
            }
            o.addProperty("tid", r.tid);
            o.addProperty("relationship", rel.relation);
            o.addProperty("admin", String.valueOf(rel.admin));
            list.add(o);
        }
        return list;
    }

    private void updateRobot(Req q) {
        User me = auth(q);
        Robot r = robot(q.in);
        Relation mine = member(r, me);
        if (mine.admin != 1) throw new Fail("633");
        JsonObject s = q.signed;
        if (str(s, "robotname") != null) r.robotname = str(s, "robotname");
        if (str(s, "centerPassword") != null) r.centerPassword = str(s, "centerPassword");
        if (str(s, "portrait") != null || str(s, "portraitData") != null) {
            r.portrait = portrait(str(s, "portrait"), str(s, "portraitData"), r.portrait);
        }
    }

    private void addRobotFriend(Req q) {
        User me = auth(q);
        Robot r = robot(q.in);
        String phone = str(q.in, "phone");
        if (phone == null || phone.isEmpty()) throw new Fail("640");
        checkPhone(phone);
        String relation = str(q.in, "relation");
        if (relation == null || relation.isEmpty()) throw new Fail("629");
        User u = db.userByPhone(phone);
        if (u == null) throw new Fail("608");
        Relation mine = db.relation(r.rID, me.id);
        if (u.id != me.id && (mine == null || mine.admin != 1)) throw new Fail("633");
        if (db.relation(r.rID, u.id) != null) throw new Fail("630");
        db.addRelation(r, u, relation, 0);
    }

    private void deleteMember(Req q) {
        User me = auth(q);
        Robot r = robot(q.in);
        Integer uID = intOf(q.in, "uID");
        if (uID == null || uID == 0) throw new Fail("610");
        Relation target = db.relation(r.rID, uID);
        if (target == null) throw new Fail("632");
        Relation mine = db.relation(r.rID, me.id);
        if (uID != me.id && (mine == null || mine.admin != 1)) throw new Fail("633");
        db.removeRelation(target);
    }

    private void deleteAllRelation(Req q) {
        User me = auth(q);
        Robot r = robot(q.in);
        if (member(r, me).admin != 1) throw new Fail("633");
        for (Relation rel : db.relationsOfRobot(r.rID)) {
            db.removeRelation(rel);
        }
    }

    // ---------------------------------------------------------------- alarms, schedules, Q&A

    private void getAllAlarm(Req q, JsonObject out) {
        Robot r = memberRobot(q);
        JsonArray list = new JsonArray();
        for (Alarm a : db.alarms) {
            if (a.rID != r.rID) continue;
            JsonObject o = new JsonObject();
            o.addProperty("alarmID", a.alarmID);
            o.addProperty("uId", String.valueOf(a.uID));
            o.addProperty("rID", String.valueOf(a.rID));
            o.addProperty("alarmTime", a.alarmTime);
            o.addProperty("status", a.status);
            o.addProperty("dance", a.dance);
            o.addProperty("repeat", a.repeat);
            o.addProperty("label", a.label);
            o.addProperty("bell", a.bell);
            list.add(o);
        }
        out.addProperty("data", RobotServer.encrypt("00" + q.time, list.toString()));
    }

    private void saveAlarm(Req q, boolean update) {
        Robot r = memberRobot(q);
        JsonObject s = q.signed;
        Alarm a;
        if (update) {
            Integer id = intOf(s, "alarmID");
            a = id == null ? null : find(db.alarms, x -> x.alarmID == id && x.rID == r.rID);
            if (a == null) throw new Fail("6521");
        } else {
            if (str(s, "alarmTime") == null) throw new Fail("602");
            a = new Alarm();
            a.rID = r.rID;
            a.uID = q.user.id;
            a.status = 1;
        }
        String time = s.has("alarmTime") ? str(s, "alarmTime") : a.alarmTime;
        String repeat = s.has("repeat") ? str(s, "repeat") : a.repeat;
        final Alarm self = a;
        if (find(db.alarms, x -> x != self && x.rID == r.rID && x.alarmTime.equals(time)
                && String.valueOf(x.repeat).equals(String.valueOf(repeat))) != null) {
            throw new Fail("6520");
        }
        a.alarmTime = time;
        a.repeat = repeat;
        if (s.has("status")) a.status = intOf(s, "status");
        if (s.has("dance")) a.dance = intOf(s, "dance");
        if (s.has("bell")) a.bell = str(s, "bell");
        if (s.has("label")) a.label = str(s, "label");
        if (!update) {
            a.alarmID = db.nextAlarmId();
            db.alarms.add(a);
        }
    }

    private void deleteAlarm(Req q) {
        Robot r = memberRobot(q);
        List<Integer> ids = ids(str(q.in, "alarmIDs"));
        if (ids.isEmpty()) throw new Fail("6521");
        removeIf(db.alarms, a -> a.rID == r.rID && ids.contains(a.alarmID));
    }

    private void getCalendar(Req q, JsonObject out, boolean daysOnly) {
        Robot r = memberRobot(q);
        String start = need(q.in, "dateStart");
        String end = need(q.in, "dateEnd");
        String year = need(q.in, "year");
        JsonArray list = new JsonArray();
        TreeSet<String> days = new TreeSet<>();
        for (Schedule c : db.schedules) {
            if (c.rID != r.rID || c.date.compareTo(start) < 0 || c.date.compareTo(end) > 0
                    || !(c.year.equals(year) || c.year.equals("0"))) {
                continue;
            }
            if (daysOnly) {
                if (!"5".equals(c.initstatus)) days.add(c.date);
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("calendarID", String.valueOf(c.calendarID));
            o.addProperty("rID", String.valueOf(c.rID));
            o.addProperty("uID", String.valueOf(c.uID));
            o.addProperty("name", c.name);
            o.addProperty("date", c.date);
            o.addProperty("year", c.year);
            o.addProperty("timestart", c.timestart);
            o.addProperty("timeend", c.timeend);
            o.addProperty("advancetime", c.advancetime);
            o.addProperty("locate", c.locate);
            o.addProperty("content", c.content);
            o.addProperty("initstatus", c.initstatus);
            list.add(o);
        }
        for (String d : days) {
            JsonObject o = new JsonObject();
            o.addProperty("date", d);
            list.add(o);
        }
        out.addProperty("data", RobotServer.encrypt("00" + q.time, list.toString()));
    }

    private void saveCalendar(Req q, JsonObject out, boolean update) {
        Robot r = memberRobot(q);
        JsonObject s = q.signed;
        Schedule c;
        if (update) {
            String id = str(s, "calendarID");
            if (id == null || id.isEmpty()) throw new Fail("6523");
            c = find(db.schedules, x -> String.valueOf(x.calendarID).equals(id) && x.rID == r.rID);
            if (c == null) throw new Fail("6523");
        } else {
            c = new Schedule();
            c.rID = r.rID;
            c.uID = q.user.id;
        }
        String date = s.has("date") ? str(s, "date") : c.date;
        String year = s.has("year") ? str(s, "year") : c.year;
        if (date == null || year == null || !date.matches("\\d\\d-\\d\\d")) throw new Fail("603");
        c.date = date;
        c.year = year;
        c.name = s.has("name") ? orEmpty(str(s, "name")) : orEmpty(c.name);
        c.timestart = s.has("timestart") ? str(s, "timestart") : c.timestart;
        c.timeend = s.has("timeend") ? str(s, "timeend") : c.timeend;
        c.advancetime = s.has("advancetime") ? str(s, "advancetime") : c.advancetime;
        c.locate = s.has("locate") ? orEmpty(str(s, "locate")) : orEmpty(c.locate);
        c.content = s.has("content") ? orEmpty(str(s, "content")) : orEmpty(c.content);
        c.initstatus = s.has("initstatus") ? str(s, "initstatus") : c.initstatus;
        if (!update) {
            c.calendarID = db.nextScheduleId();
            db.schedules.add(c);
            out.addProperty("calendarID", String.valueOf(c.calendarID));
        }
    }

    private void deleteCalendar(Req q) {
        Robot r = memberRobot(q);
        List<Integer> ids = ids(str(q.in, "calendarIDs"));
        if (ids.isEmpty()) throw new Fail("6523");
        removeIf(db.schedules, c -> c.rID == r.rID && ids.contains(c.calendarID));
    }

    private void checkCalendarData(Req q, JsonObject out) {
        Robot r = memberRobot(q);
        String key = r.rID + "/" + q.user.id;
        boolean create = !db.presetDone.contains(key);
        if (create) db.presetDone.add(key);
        out.addProperty("create", create ? "1" : "0");
    }

    private void getKnowqa(Req q, JsonObject out) {
        Robot r = memberRobot(q);
        JsonArray list = new JsonArray();
        for (Qa a : db.qas) {
            if (a.rID != r.rID) continue;
            JsonObject o = new JsonObject();
            o.addProperty("questionID", a.questionID);
            o.addProperty("uID", String.valueOf(a.uID));
            o.addProperty("rID", String.valueOf(a.rID));
            o.addProperty("beenID", a.beenID);
            o.addProperty("answer", a.answer);
            o.addProperty("name", a.name);
            o.addProperty("question", a.question);
            o.addProperty("timestart", a.timestart);
            o.addProperty("timeend", a.timeend);
            o.addProperty("status", a.status);
            o.addProperty("beenStatus", a.beenStatus);
            o.addProperty("timeStatus", a.timeStatus);
            list.add(o);
        }
        out.addProperty("data", RobotServer.encrypt("00" + q.time, list.toString()));
    }

    private void saveKnowqa(Req q, boolean update) {
        Robot r = memberRobot(q);
        JsonObject s = q.signed;
        Qa a;
        if (update) {
            Integer id = intOf(s, "questionID");
            a = id == null ? null : find(db.qas, x -> x.questionID == id && x.rID == r.rID);
            if (a == null) throw new Fail("6531");
        } else {
            if (str(s, "answer") == null) throw new Fail("602");
            a = new Qa();
            a.rID = r.rID;
            a.uID = q.user.id;
        }
        String beenID = s.has("beenID") ? str(s, "beenID") : a.beenID;
        String question = s.has("question") ? str(s, "question") : a.question;
        String name = s.has("name") ? str(s, "name") : a.name;
        final Qa self = a;
        if (find(db.qas, x -> x != self && x.rID == r.rID && String.valueOf(x.beenID).equals(String.valueOf(beenID))
                && String.valueOf(x.question).equals(String.valueOf(question))
                && String.valueOf(x.name).equals(String.valueOf(name))) != null) {
            throw new Fail("6530");
        }
        a.beenID = beenID;
        a.question = question;
        a.name = name;
        if (s.has("answer")) a.answer = str(s, "answer");
        if (s.has("timestart")) a.timestart = str(s, "timestart");
        if (s.has("timeend")) a.timeend = str(s, "timeend");
        if (s.has("status")) a.status = intOf(s, "status");
        if (s.has("beenStatus")) a.beenStatus = intOf(s, "beenStatus");
        if (s.has("timeStatus")) a.timeStatus = intOf(s, "timeStatus");
        if (!update) {
            a.questionID = db.nextQaId();
            db.qas.add(a);
        }
    }

    private void deleteKnowqa(Req q) {
        Robot r = memberRobot(q);
        List<Integer> ids = ids(str(q.in, "questionIDs"));
        if (ids.isEmpty()) throw new Fail("6531");
        removeIf(db.qas, a -> a.rID == r.rID && ids.contains(a.questionID));
    }

    // ---------------------------------------------------------------- albums and collections

    private void getAllAlbum(Req q, JsonObject out) {
        User u = auth(q);
        JsonArray list = new JsonArray();
        for (Relation rel : db.relationsOfUser(u.id)) {
            JsonArray babies = new JsonArray();
            for (Baby b : db.babies) {
                if (b.rID != rel.rID) continue;
                JsonObject o = new JsonObject();
                o.addProperty("bID", String.valueOf(b.bID));
                o.addProperty("babyName", b.babyName);
                o.addProperty("birthday", b.birthday);
                o.addProperty("portrait", portrait(b.portrait, null, b.portrait));
                o.addProperty("gender", b.gender);
                o.addProperty("birthtype", b.birthtype);
                babies.add(o);
            }
            JsonObject o = new JsonObject();
            o.addProperty("rID", String.valueOf(rel.rID));
            o.add("babinfo", babies);
            list.add(o);
        }
        out.add("data", list);
    }

    private void getHasAlbumRobot(Req q, JsonObject out) {
        User u = auth(q);
        JsonArray list = new JsonArray();
        for (Relation rel : db.relationsOfUser(u.id)) {
            if (find(db.pictures, p -> p.rID == rel.rID && p.bID == 0) == null) continue;
            Robot r = db.robots.get(rel.rID);
            Relation admin = db.adminOf(r.rID);
            JsonObject o = new JsonObject();
            o.addProperty("rID", String.valueOf(r.rID));
            o.addProperty("robotname", r.robotname);
            o.addProperty("adminName", admin == null ? r.robotname : db.users.get(admin.uID).username);
            list.add(o);
        }
        out.add("data", list);
    }

    /** dayNum days that have pictures, from startDate backwards; each day's pictures oldest first. */
    private void getBabyPics(Req q, JsonObject out) {
        Robot r = memberRobot(q);
        Integer bID = intOf(q.in, "bID");
        Integer dayNum = intOf(q.in, "dayNum");
        String start = need(q.in, "startDate");
        if (bID == null || dayNum == null) throw new Fail("602");
        if (dayNum <= 0) throw new Fail("619");
        checkDay(start);
        TreeSet<String> days = new TreeSet<>(Collections.reverseOrder());
        for (Picture p : db.pictures) {
            if (p.rID == r.rID && p.bID == bID && p.date.compareTo(start) <= 0) days.add(p.date);
        }
        JsonArray list = new JsonArray();
        for (String day : days) {
            if (list.size() >= dayNum) break;
            JsonArray pics = new JsonArray();
            for (Picture p : db.pictures) {
                if (p.rID == r.rID && p.bID == bID && p.date.equals(day)) {
                    JsonObject o = new JsonObject();
                    o.addProperty("picID", String.valueOf(p.picID));
                    o.addProperty("picFile", p.picFile);
                    pics.add(o);
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("date", day);
            o.addProperty("comment", orEmpty(db.comments.get(r.rID + "/" + bID + "/" + day)));
            o.add("pics", pics);
            list.add(o);
        }
        out.add("data", list);
    }

    private void deletePics(Req q) {
        User u = auth(q);
        List<Integer> ids = ids(str(q.in, "pics"));
        if (ids.isEmpty()) throw new Fail("645");
        removeIf(db.pictures, p -> ids.contains(p.picID) && db.relation(p.rID, u.id) != null);
        removeIf(db.collections, c -> ids.contains(c.picID));
    }

    private void existPictures(Req q) {
        Robot r = memberRobot(q);
        Integer bID = intOf(q.in, "bID");
        if (bID == null) throw new Fail("602");
        if (find(db.pictures, p -> p.rID == r.rID && p.bID == bID) == null) throw new Fail("645");
    }

    /** The OSS upload callback: a face archive of a user (x:Flag 0) or a robot's picture. */
    private void insertPic(Req q) {
        JsonObject in = q.in;
        String file = need(in, "x:picFile");
        String flag = orEmpty(str(in, "x:Flag"));
        if (flag.equals("0")) {
            User u = db.userByPhone(need(in, "x:rID"));
            if (u == null) throw new Fail("608");
            String token = RobotServer.decrypt("00" + need(in, "x:time"), need(in, "x:sign"));
            if (token == null || !token.equals(u.sigToken)) throw new Fail("624");
            u.faceData = file;
        } else {
            Integer rID = intOf(in, "x:rID");
            if (rID == null || db.robots.get(rID) == null) throw new Fail("611");
            Integer bID = intOf(in, "x:bID");
            String time = orEmpty(str(in, "x:picTime"));
            String day = time.matches("\\d{8}.*") ? time.substring(0, 4) + "-" + time.substring(4, 6) + "-" + time.substring(6, 8)
                    : RobotData.now("yyyy-MM-dd");
            Picture p = db.addPicture(rID, bID == null ? 0 : bID, day);
            p.picFile = file;
        }
    }

    private void updateComment(Req q) {
        Robot r = memberRobot(q);
        Integer bID = intOf(q.in, "bID");
        String day = need(q.in, "Date");
        if (bID == null) throw new Fail("602");
        checkDay(day);
        db.comments.put(r.rID + "/" + bID + "/" + day, orEmpty(str(q.in, "comment")));
    }

    private void addCollection(Req q) {
        User u = auth(q);
        Integer picID = intOf(q.in, "picID");
        if (picID == null || picID == 0) throw new Fail("612");
        String file = need(q.in, "picFile");
        String date = need(q.in, "date");
        if (find(db.collections, c -> c.uID == u.id && c.picID == picID) != null) return;
        PicCollection c = new PicCollection();
        c.cID = db.nextCollectionId();
        c.uID = u.id;
        c.picID = picID;
        c.picFile = file;
        c.date = date;
        db.collections.add(c);
    }

    private void deleteCollection(Req q) {
        User u = auth(q);
        List<Integer> ids = ids(str(q.in, "cols"));
        if (ids.isEmpty()) throw new Fail("645");
        removeIf(db.collections, c -> c.uID == u.id && ids.contains(c.picID));
    }

    private void isCollection(Req q) {
        User u = auth(q);
        Integer picID = intOf(q.in, "picID");
        if (picID == null || picID == 0) throw new Fail("612");
        if (find(db.collections, c -> c.uID == u.id && c.picID == picID) == null) throw new Fail("644");
    }

    /** num collections older than cID (0 = newest), grouped by date; groups oldest first. */
    private void getCollections(Req q, JsonObject out) {
        User u = auth(q);
        Integer cID = intOf(q.in, "cID");
        Integer num = intOf(q.in, "num");
        if (cID == null || num == null) throw new Fail("602");
        List<PicCollection> page = new ArrayList<>();
        for (int i = db.collections.size() - 1; i >= 0 && page.size() < num; i--) {
            PicCollection c = db.collections.get(i);
            if (c.uID == u.id && (cID == 0 || c.cID < cID)) page.add(c);
        }
        JsonArray groups = new JsonArray();
        JsonObject group = null;
        for (PicCollection c : page) {
            if (group == null || !group.get("date").getAsString().equals(c.date)) {
                group = new JsonObject();
                group.addProperty("date", c.date);
                group.add("pics", new JsonArray());
                groups.add(group);
            }
            JsonObject o = new JsonObject();
            o.addProperty("cID", String.valueOf(c.cID));
            o.addProperty("picID", String.valueOf(c.picID));
            o.addProperty("picFile", c.picFile);
            group.getAsJsonArray("pics").add(o);
        }
        JsonArray ascending = new JsonArray();
        for (int i = groups.size() - 1; i >= 0; i--) ascending.add(groups.get(i));
        JsonObject d = new JsonObject();
        PicCollection last = page.isEmpty() ? null : page.get(page.size() - 1);
        d.addProperty("cID", String.valueOf(last == null ? cID : last.cID));
        d.addProperty("date", last == null ? orEmpty(str(q.in, "date")) : last.date);
        d.add("collinfo", ascending);
        out.addProperty("data", RobotServer.encrypt("00" + q.time, d.toString()));
    }

    private void v1Delete(String route, JsonObject in) {
        List<Integer> ids = new ArrayList<>();
        JsonElement pics = in.get("pics");
        if (pics != null && pics.isJsonArray()) {
            for (JsonElement e : pics.getAsJsonArray()) ids.add(e.getAsInt());
        } else if (pics != null && !pics.isJsonNull()) {
            ids.addAll(ids(pics.getAsString()));
        }
        if (ids.isEmpty()) throw new Fail("645");
        if (route.startsWith("V1/picturesinfo")) {
            removeIf(db.pictures, p -> ids.contains(p.picID));
        } else {
            removeIf(db.collections, c -> ids.contains(c.cID));
        }
    }

    // ---------------------------------------------------------------- checks and helpers

    /** Checks sign against the token of the user named by ID (or uID); keeps what the sign carried. */
    private User auth(Req q) {
        String sign = str(q.in, "sign");
        if (sign == null || sign.isEmpty()) throw new Fail("623");
        if (q.time != null && !q.time.matches("\\d{14}")) throw new Fail("603");
        Integer id = intOf(q.in, q.in.has("ID") ? "ID" : "uID");
        if (id == null || id == 0) throw new Fail("610");
        User u = db.users.get(id);
        if (u == null) throw new Fail("608");
        List<String> times = new ArrayList<>();
        if (q.time != null) {
            times.add(q.time);
        } else {
            // A request without its time (the day comment): the sign's key is one of the last minutes.
            SimpleDateFormat f = new SimpleDateFormat("yyyyMMddHHmmss");
            long now = System.currentTimeMillis();
            for (int s = -5; s < 300; s++) times.add(f.format(new Date(now - s * 1000L)));
        }
        String plain = null;
        for (String t : times) {
            String p = RobotServer.decrypt("00" + t, sign);
            if (p != null && !u.sigToken.isEmpty() && u.sigToken.equals(tokenOf(p))) {
                plain = p;
                q.time = t;
                break;
            }
        }
        if (plain == null) throw new Fail("624");
        if (plain.startsWith("{")) q.signed = JsonParser.parseString(plain).getAsJsonObject();
        q.user = u;
        return u;
    }

    /** The token a sign carries: the text itself, or the sigToken of the JSON it holds. */
    private static String tokenOf(String plain) {
        if (!plain.startsWith("{")) return plain;
        try {
            return str(JsonParser.parseString(plain).getAsJsonObject(), "sigToken");
        } catch (RuntimeException e) {
            return null;
        }
    }

    private Robot robot(JsonObject in) {
        Integer rID = intOf(in, "rID");
        if (rID == null || rID == 0) throw new Fail("611");
        Robot r = db.robots.get(rID);
        if (r == null) throw new Fail("611");
        return r;
    }

    private Relation member(Robot r, User u) {
        Relation rel = db.relation(r.rID, u.id);
        if (rel == null) throw new Fail("632");
        return rel;
    }

    private Robot memberRobot(Req q) {
        User u = auth(q);
        Robot r = robot(q.in);
        member(r, u);
        return r;
    }

    /** Keeps an uploaded portrait and gives its address; without data, an address is kept as given. */
    private String portrait(String name, String base64, String old) {
        if (base64 != null && !base64.isEmpty()) {
            String file = (name == null || name.isEmpty() ? RobotData.token() + ".jpg" : name).replaceAll("[^A-Za-z0-9._-]", "_");
            db.portraits.put(file, Base64.getMimeDecoder().decode(base64));
            return server.url() + RobotServer.PORTRAIT_PATH + file;
        }
        if (name == null || name.isEmpty()) return old;
        if (name.startsWith("http")) return name;
        return db.portraits.containsKey(name) ? server.url() + RobotServer.PORTRAIT_PATH + name : old;
    }

    private static JsonObject userJson(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("userID", String.valueOf(u.id));
        o.addProperty("phone", u.phone);
        o.addProperty("username", u.username);
        o.addProperty("portrait", u.portrait);
        o.addProperty("birthday", u.birthday);
        o.addProperty("gender", String.valueOf(u.gender));
        return o;
    }

    private static void checkPhone(String phone) {
        if (!phone.matches("1\\d{10}")) throw new Fail("605");
    }

    private static void checkDay(String day) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
            f.setLenient(false);
            f.parse(day);
        } catch (ParseException e) {
            throw new Fail("603");
        }
    }

    private static String needTime(Req q) {
        if (q.time == null) throw new Fail("602");
        if (!q.time.matches("\\d{14}")) throw new Fail("603");
        return q.time;
    }

    private static String need(JsonObject in, String key) {
        String v = str(in, key);
        if (v == null) throw new Fail("602");
        return v;
    }

    static String str(JsonObject in, String key) {
        JsonElement e = in == null ? null : in.get(key);
        if (e == null || e.isJsonNull()) return null;
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static Integer intOf(JsonObject in, String key) {
        String v = str(in, key);
        try {
            return v == null ? null : Integer.valueOf(v.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static List<Integer> ids(String list) {
        List<Integer> ids = new ArrayList<>();
        if (list == null) return ids;
        for (String s : list.replaceAll("[\\[\\]\"]", "").split(",")) {
            try {
                if (!s.trim().isEmpty()) ids.add(Integer.valueOf(s.trim()));
            } catch (NumberFormatException ignored) {
                // not an id
            }
        }
        return ids;
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }

    private interface Test<T> {
        boolean test(T t);
    }

    private static <T> T find(List<T> list, Test<T> test) {
        for (T t : list) {
            if (test.test(t)) return t;
        }
        return null;
    }

    private static <T> void removeIf(List<T> list, Test<T> test) {
        for (Iterator<T> it = list.iterator(); it.hasNext(); ) {
            if (test.test(it.next())) it.remove();
        }
    }

    static JsonObject envelope(String code, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        String message = "未知错误";
        for (int i = 0; i < MESSAGES.length; i += 2) {
            if (MESSAGES[i].equals(code)) message = MESSAGES[i + 1];
        }
        o.addProperty("message", message);
        o.add("data", data);
        return o;
    }
}

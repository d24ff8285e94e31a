// Stand-in for the app's backend servers (robot API, STS, OSS picture storage): the data they keep,
// held in memory and seeded from stubs/robotserver/seed.json.
package robotserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.netease.nimlib.sdk.NimStandIn;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/** Users, robots, relations and the robots' data. Callers hold the lock of this object. */
final class RobotData {

    static final String BUCKET = "hanwujipictures";

    static final class User {
        int id;
        String phone, password, username = "", birthday = "", portrait = "", faceData = "";
        int gender;
        int hwjGroup;
        String sigToken = "";
        String neteaseToken;
    }

    static final class Robot {
        int rID;
        String robotname, robotNumber, centerPassword, portrait = "", account, tid, uptime;
    }

    static final class Relation {
        int id, rID, uID, admin;
        String relation;
        String remoteOperate = "1", care = "1", videoCall = "1";
    }

    static final class Baby {
        int bID, rID;
        String babyName, birthday, gender, birthtype, portrait = "";
    }

    static final class Picture {
        int picID, rID, bID;
        String picFile, date;
    }

    static final class Alarm {
        int alarmID, uID, rID, status, dance;
        String alarmTime, repeat, label, bell;
    }

    static final class Qa {
        int questionID, uID, rID, status, beenStatus, timeStatus;
        String beenID, answer, name, question, timestart, timeend;
    }

    static final class Schedule {
        int calendarID, uID, rID;
        String name, date, year, timestart, timeend, advancetime, locate, content, initstatus;
    }

    static final class TalkCollection {
        int mcID, uID;
        String msg, upTime;
    }

    static final class PicCollection {
        int cID, uID, picID;
        String picFile, date;
    }

    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<Integer, Robot> robots = new LinkedHashMap<>();
    final List<Relation> relations = new ArrayList<>();
    final List<Baby> babies = new ArrayList<>();
    final List<Picture> pictures = new ArrayList<>();
    final List<Alarm> alarms = new ArrayList<>();
    final List<Qa> qas = new ArrayList<>();
    final List<Schedule> schedules = new ArrayList<>();
    final List<TalkCollection> talks = new ArrayList<>();
    final List<PicCollection> collections = new ArrayList<>();
    /** day comments of an album: "rID/bID/date" to text */
    final Map<String, String> comments = new HashMap<>();
    /** robot-and-user pairs whose preset schedule was handed out: "rID/uID" */
    final List<String> presetDone = new ArrayList<>();
    /** invite code to the id of the user who used it (0 = unused) */
    final Map<String, Integer> inviteCodes = new LinkedHashMap<>();
    /** OSS objects of the picture bucket and the portraits, by name */
    final Map<String, byte[]> objects = new HashMap<>();
    final Map<String, byte[]> portraits = new HashMap<>();
    /** phone to {code, sent at millis, verified flag}; the SMS codes sent */
    final Map<String, String[]> smsCodes = new HashMap<>();
    final Map<String, Integer> smsCount = new HashMap<>();
    /** what the IM cloud is to learn (accounts, teams, members); run after the lock is let go */
    final List<Runnable> im = new ArrayList<>();
    JsonObject ip = new JsonObject();
    JsonArray weather = new JsonArray();
    /** the newest app version offered: versionCode, versionName, url (a path on this server) */
    JsonObject app = new JsonObject();

    /**
     * User ids start at 100001 and the other counters at 1. Each counter hands out its current
     * value and then steps up, so an id is not reused within one run.
     */
    private int nextUser = 100001, nextRelation = 1, nextPicture = 1, nextAlarm = 1, nextQa = 1,
            nextSchedule = 1, nextTalk = 1, nextCollection = 1;

    static JsonObject readSeed() throws IOException {
        String p = System.getProperty("robot.server.seed");
        Path path = p != null && !p.isEmpty() ? Paths.get(p) : Paths.get("stubs", "robotserver", "seed.json");
        return JsonParser.parseString(new String(Files.readAllBytes(path), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    void load(JsonObject seed) {
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject o = e.getAsJsonObject();
            // Users are loaded before robots because each robot's members are looked up by phone,
            // so every member phone in the seed must be one of the seeded users.
            User u = addUser(o.get("phone").getAsString(), o.get("password").getAsString());
            u.username = o.get("username").getAsString();
            u.birthday = o.get("birthday").getAsString();
            u.gender = o.get("gender").getAsInt();
        }
        for (JsonElement e : seed.getAsJsonArray("robots")) {
            JsonObject o = e.getAsJsonObject();
            Robot r = new Robot();
            r.rID = o.get("rID").getAsInt();
            r.robotname = o.get("robotname").getAsString();
            r.robotNumber = o.get("robotNumber").getAsString();
            r.centerPassword = o.get("centerPassword").getAsString();
            r.account = o.get("account").getAsString();
            r.tid = o.get("tid").getAsString();
            r.uptime = now("yyyy-MM-dd HH:mm:ss");
            robots.put(r.rID, r);
            final String account = r.account, accountToken = o.get("accountToken").getAsString(), tid = r.tid, name = String.valueOf(r.rID);
            im.add(() -> NimStandIn.registerAccount(account, accountToken));
            // The app reads a robot team's name as the robot id (NimSystemMsgItemData, invitations).
            im.add(() -> NimStandIn.createTeam(tid, name, account));
            for (JsonElement m : o.getAsJsonArray("members")) {
                JsonObject mo = m.getAsJsonObject();
                User u = userByPhone(mo.get("phone").getAsString());
                addRelation(r, u, mo.get("relation").getAsString(), mo.get("admin").getAsInt());
            }
        }
        for (JsonElement e : seed.getAsJsonArray("babies")) {
            JsonObject o = e.getAsJsonObject();
            Baby b = new Baby();
            b.bID = o.get("bID").getAsInt();
            b.rID = o.get("rID").getAsInt();
            b.babyName = o.get("babyName").getAsString();
            b.birthday = o.get("birthday").getAsString();
            b.gender = o.get("gender").getAsString();
            b.birthtype = o.get("birthtype").getAsString();
            if (o.has("portrait")) {
                b.portrait = o.get("portrait").getAsString();
                portraits.put(b.portrait, png(96, 96, b.bID));
            }
            babies.add(b);
        }
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        for (JsonElement e : seed.getAsJsonArray("pictures")) {
            JsonObject o = e.getAsJsonObject();
            // Dates count back from the load day: daysAgo 2 gives the date two days before the
            // server starts, so the seeded album stays near today.
            String date = day.format(new Date(System.currentTimeMillis() - o.get("daysAgo").getAsLong() * 86400000L));
            for (int i = 0; i < o.get("count").getAsInt(); i++) {
                Picture p = addPicture(o.get("rID").getAsInt(), o.get("bID").getAsInt(), date);
                objects.put(p.picFile, png(160, 120, p.picID));
            }
        }
        for (JsonElement e : seed.getAsJsonArray("inviteCodes")) {
            inviteCodes.put(e.getAsString(), 0);
        }
        ip = seed.getAsJsonObject("ip");
        weather = seed.getAsJsonArray("weather");
        app = seed.getAsJsonObject("app");
    }

    User addUser(String phone, String password) {
        User u = new User();
        u.id = nextUser++;
        u.phone = phone;
        u.password = password;
        u.neteaseToken = token();
        users.put(u.id, u);
        im.add(() -> NimStandIn.registerAccount(u.phone, u.neteaseToken));
        return u;
    }

    Relation addRelation(Robot r, User u, String relation, int admin) {
        Relation rel = new Relation();
        rel.id = nextRelation++;
        rel.rID = r.rID;
        rel.uID = u.id;
        rel.relation = relation;
        rel.admin = admin;
        relations.add(rel);
        im.add(() -> NimStandIn.addTeamMember(r.tid, u.phone));
        return rel;
    }

    void removeRelation(Relation rel) {
        relations.remove(rel);
        Robot r = robots.get(rel.rID);
        User u = users.get(rel.uID);
        if (r != null && u != null) {
            im.add(() -> NimStandIn.removeTeamMember(r.tid, u.phone));
        }
    }

    Picture addPicture(int rID, int bID, String date) {
        Picture p = new Picture();
        p.picID = nextPicture++;
        p.rID = rID;
        p.bID = bID;
        p.date = date;
        // For rID 3, bID 7 and picID 12 this gives pic_3_7_12.png, and load keys the generated
        // image in objects under that same name.
        p.picFile = "pic_" + rID + "_" + bID + "_" + p.picID + ".png";
        pictures.add(p);
        return p;
    }

    int nextAlarmId() { return nextAlarm++; }
    int nextQaId() { return nextQa++; }
    int nextScheduleId() { return nextSchedule++; }
    int nextTalkId() { return nextTalk++; }
    int nextCollectionId() { return nextCollection++; }

    /** Hands the pending account and team changes to the IM stand-in; called without the lock. */
    void flushIm() {
        // The queue is copied and cleared under the lock, but the calls run after it is released,
        // so the IM calls never hold this object's lock. Queued changes still run in the order
        // they were added.
        List<Runnable> calls;
        synchronized (this) {
            calls = new ArrayList<>(im);
            im.clear();
        }
        for (Runnable call : calls) {
            call.run();
        }
    }

    User userByPhone(String phone) {
        for (User u : users.values()) {
            if (u.phone.equals(phone)) return u;
        }
        return null;
    }

    Relation relation(int rID, int uID) {
        for (Relation r : relations) {
            if (r.rID == rID && r.uID == uID) return r;
        }
        return null;
    }

    List<Relation> relationsOfRobot(int rID) {
        List<Relation> list = new ArrayList<>();
        for (Relation r : relations) {
            if (r.rID == rID) list.add(r);
        }
        return list;
    }

    List<Relation> relationsOfUser(int uID) {
        List<Relation> list = new ArrayList<>();
        for (Relation r : relations) {
            if (r.uID == uID) list.add(r);
        }
        return list;
    }

    Relation adminOf(int rID) {
        for (Relation r : relations) {
            if (r.rID == rID && r.admin == 1) return r;
        }
        return null;
    }

    static String token() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    static String now(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    /** A small PNG: a colour field with stripes, its colours taken from seed. */
    static byte[] png(int w, int h, int seed) {
        // For seed 1 the base colour is 130, 100, 170. Stripes 12 pixels wide run along the
        // diagonal and swap to 255 minus each part, here 125, 155, 85.
        int r0 = 60 + (seed * 70) % 180, g0 = 60 + (seed * 40) % 180, b0 = 60 + (seed * 110) % 180;
        // Each row is one leading 0 byte plus three bytes per pixel. At 160 by 120, a row is 481
        // bytes and the whole image is 57720 bytes.
        byte[] raw = new byte[h * (1 + w * 3)];
        int i = 0;
        for (int y = 0; y < h; y++) {
            raw[i++] = 0;
            for (int x = 0; x < w; x++) {
                boolean stripe = ((x + y) / 12) % 2 == 0;
                raw[i++] = (byte) (stripe ? r0 : 255 - r0);
                raw[i++] = (byte) (stripe ? g0 : 255 - g0);
                raw[i++] = (byte) (stripe ? b0 : 255 - b0);
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!deflater.finished()) {
            z.write(buf, 0, deflater.deflate(buf));
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 137, 80, 78, 71, 13, 10, 26, 10});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            DataOutputStream d = new DataOutputStream(ihdr);
            d.writeInt(w);
            d.writeInt(h);
            d.write(new byte[]{8, 2, 0, 0, 0});
            chunk(out, "IHDR", ihdr.toByteArray());
            chunk(out, "IDAT", z.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        d.writeInt(data.length);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        d.write(t);
        d.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt((int) crc.getValue());
    }
}

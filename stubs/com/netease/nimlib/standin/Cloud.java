// Part of the NetEase IM SDK stand-in (no NetEase cloud here): the in-memory "cloud" of one process -
// accounts, the logged-in account and its online status, observers, teams, recent contacts, system
// messages and the log of what the app sent - and the stand-in services NIMClient.getService hands out.
// Callbacks and observers run on the main thread. NimStandIn is its public control side.
package com.netease.nimlib.standin;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.friend.model.TeamInviteNotify;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.SystemMessageObserver;
import com.netease.nimlib.sdk.msg.SystemMessageService;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SystemMessageStatus;
import com.netease.nimlib.sdk.msg.constant.SystemMessageType;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.msg.model.SystemMessage;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Cloud {
    // Result codes, as the app's callers read them.
    public static final int OK = 200;
    public static final int PASSWORD_WRONG = 302;
    public static final int NOT_FOUND = 404;
    /** Any request while not logged in: no link to the cloud, so it times out. */
    public static final int TIMEOUT = 408;
    /** A room that already exists. */
    public static final int REPEATED = 417;
    public static final int NO_PERMISSION = 802;
    public static final int TEAM_NOT_FOUND = 803;
    public static final int NOT_IN_TEAM = 804;
    /** The apply is sent and waits for a manager. */
    public static final int APPLY_PENDING = 808;
    public static final int ALREADY_IN_TEAM = 809;
    /** The invite is sent and waits for the invitee. */
    public static final int INVITE_PENDING = 810;

    private static final Cloud INSTANCE = new Cloud();

    public static Cloud get() {
        return INSTANCE;
    }

    public static <T> T service(Class<T> clazz) {
        Object service = INSTANCE.services.get(clazz);
        if (service == null) {
            throw new IllegalArgumentException("the NetEase stand-in has no service " + clazz.getName());
        }
        return clazz.cast(service);
    }

    private final Map<Class<?>, Object> services = new HashMap<>();

    private final Map<String, String> accounts = new HashMap<>();
    private StatusCode status = StatusCode.UNLOGIN;
    private String account;

    private final List<Observer<StatusCode>> statusObservers = new ArrayList<>();
    private final List<Observer<List<IMMessage>>> messageObservers = new ArrayList<>();
    private final List<Observer<CustomNotification>> notificationObservers = new ArrayList<>();
    private final List<Observer<SystemMessage>> systemMessageObservers = new ArrayList<>();
    private MsgAttachmentParser parser;

    private final List<String> sent = new ArrayList<>();
    private final List<String[]> sentCustom = new ArrayList<>();

    private final Map<String, Records.TeamRecord> teams = new LinkedHashMap<>();
    private final List<Records.StoredSystemMessage> systemMessages = new ArrayList<>();
    private long nextSystemMessageId = 1;
    private final Map<String, Map<String, Records.RecentRecord>> recents = new HashMap<>();
    /** Messages for an account that is not logged in: delivered when it logs in. */
    private final Map<String, List<IMMessage>> offline = new HashMap<>();

    private Cloud() {
        services.put(AuthService.class, new Auth());
        services.put(AuthServiceObserver.class, new AuthObserve());
        services.put(MsgService.class, new Msg());
        services.put(MsgServiceObserve.class, new MsgObserve());
        services.put(SystemMessageService.class, new SysMsg());
        services.put(SystemMessageObserver.class, new SysMsgObserve());
        services.put(TeamService.class, new Teams());
    }

    // ------------------------------------------------------------------ state shared with the rest

    public synchronized StatusCode status() {
        return status;
    }

    /** The logged-in account, or null. */
    public synchronized String currentAccount() {
        return account;
    }

    synchronized boolean loggedIn() {
        return status == StatusCode.LOGINED && account != null;
    }

    /** Keeps and prints a line of what the app sent. */
    synchronized void record(String line) {
        sent.add(line);
        System.out.println("[IM] " + line);
    }

    /** Prints a line of what the cloud or a device did (not kept in sent()). */
    static void note(String line) {
        System.out.println("[IM] " + line);
    }

    public synchronized List<String> sent() {
        return new ArrayList<>(sent);
    }

    public synchronized List<String> sentCustomJson(String toAccount) {
        List<String> out = new ArrayList<>();
        for (String[] s : sentCustom) {
            if (toAccount == null || toAccount.equals(s[0])) {
                out.add(s[1]);
            }
        }
        return out;
    }

    public synchronized void reset() {
        accounts.clear();
        status = StatusCode.UNLOGIN;
        account = null;
        statusObservers.clear();
        messageObservers.clear();
        notificationObservers.clear();
        systemMessageObservers.clear();
        parser = null;
        sent.clear();
        sentCustom.clear();
        teams.clear();
        systemMessages.clear();
        nextSystemMessageId = 1;
        recents.clear();
        offline.clear();
    }

    private static <T> void register(List<T> list, T observer, boolean register) {
        if (observer == null) {
            return;
        }
        if (register) {
            if (!list.contains(observer)) {
                list.add(observer);
            }
        } else {
            list.remove(observer);
        }
    }

    private synchronized <T> List<Observer<T>> copy(List<Observer<T>> list) {
        return new ArrayList<>(list);
    }

    // ------------------------------------------------------------------ status

    private void setStatus(StatusCode newStatus) {
        final StatusCode changedTo;
        synchronized (this) {
            if (status == newStatus) {
                return;
            }
            status = newStatus;
            changedTo = newStatus;
        }
        note("status " + changedTo);
        MainThread.post(new Runnable() {
            @Override
            public void run() {
                for (Observer<StatusCode> o : copy(statusObservers)) {
                    o.onEvent(changedTo);
                }
            }
        });
    }

    public void changeStatus(StatusCode newStatus) {
        synchronized (this) {
            if (newStatus == StatusCode.LOGINED && account == null) {
                throw new IllegalStateException("no account logged in");
            }
            if (newStatus == StatusCode.UNLOGIN || newStatus == StatusCode.KICKOUT) {
                account = null;
            }
        }
        setStatus(newStatus);
    }

    // ------------------------------------------------------------------ cloud side

    public synchronized void registerAccount(String acc, String token) {
        accounts.put(acc, token);
        note("cloud: account " + acc + " registered");
    }

    public void createTeam(String tid, String name, String owner) {
        synchronized (this) {
            Records.TeamRecord t = teams.get(tid);
            Set<String> before = t == null ? Collections.<String>emptySet() : new LinkedHashSet<>(t.members);
            if (t == null) {
                t = new Records.TeamRecord(tid);
                teams.put(tid, t);
            }
            t.name = name;
            t.owner = owner;
            if (owner != null) {
                t.members.add(owner);
            }
            note("cloud: team " + tid + " (" + name + ") owner " + owner);
            membersChanged(t, before);
        }
    }

    public void addTeamMember(String tid, String acc) {
        synchronized (this) {
            Records.TeamRecord t = teams.get(tid);
            if (t == null) {
                note("cloud: no team " + tid + ", " + acc + " not added");
                return;
            }
            Set<String> before = new LinkedHashSet<>(t.members);
            t.members.add(acc);
            t.applies.remove(acc);
            t.invites.remove(acc);
            note("cloud: team " + tid + " + " + acc);
            membersChanged(t, before);
        }
    }

    public void removeTeamMember(String tid, String acc) {
        synchronized (this) {
            Records.TeamRecord t = teams.get(tid);
            if (t == null) {
                note("cloud: no team " + tid + ", " + acc + " not removed");
                return;
            }
            Set<String> before = new LinkedHashSet<>(t.members);
            t.members.remove(acc);
            note("cloud: team " + tid + " - " + acc);
            membersChanged(t, before);
        }
    }

    /**
     * When the members of a team that the logged-in account is (or was) in change, the cloud tells that
     * account with a team notification message.
     */
    private void membersChanged(Records.TeamRecord t, Set<String> before) {
        if (before.equals(t.members) || !loggedIn()) {
            return;
        }
        if (before.contains(account) || t.members.contains(account)) {
            deliverTeamNotification(t.id, "team " + t.id + " members: " + t.members);
        }
    }

    public synchronized List<String> teamMembers(String tid) {
        Records.TeamRecord t = teams.get(tid);
        return t == null ? new ArrayList<String>() : new ArrayList<>(t.members);
    }

    // ------------------------------------------------------------------ device side

    private String receiver(String toAccount) {
        if (toAccount != null) {
            return toAccount;
        }
        if (account == null) {
            throw new IllegalStateException("no account logged in to deliver to");
        }
        return account;
    }

    public void deliverCustomMessages(String fromAccount, String toAccount, long time, String... jsons) {
        synchronized (this) {
            if (parser == null) {
                throw new IllegalStateException("no custom attachment parser registered (the app is not listening)");
            }
            String to = receiver(toAccount);
            List<IMMessage> batch = new ArrayList<>();
            for (String json : jsons) {
                MsgAttachment attachment = parser.parse(json);
                StandInMessage m = new StandInMessage(fromAccount, SessionTypeEnum.P2P, MsgTypeEnum.custom,
                        fromAccount, null, attachment, null, time);
                batch.add(m);
                Records.RecentRecord r = recent(to, fromAccount);
                r.lastMessageId = m.uuid();
                r.time = time;
                r.unread++;
                note("recv custom P2P from=" + fromAccount + " to=" + to + " attach=" + json);
            }
            deliver(to, batch);
        }
    }

    public void deliverTeamNotification(String tid, String content) {
        synchronized (this) {
            String to = receiver(null);
            StandInMessage m = new StandInMessage(tid, SessionTypeEnum.Team, MsgTypeEnum.notification, tid,
                    content, null, null, System.currentTimeMillis());
            note("recv team notification team=" + tid + " to=" + to + " content=" + content);
            List<IMMessage> batch = new ArrayList<>();
            batch.add(m);
            deliver(to, batch);
        }
    }

    /** Hands a batch to the observers if its receiver is online, else keeps it until that account logs in. */
    private void deliver(String to, final List<IMMessage> batch) {
        if (loggedIn() && to.equals(account)) {
            MainThread.post(new Runnable() {
                @Override
                public void run() {
                    for (Observer<List<IMMessage>> o : copy(messageObservers)) {
                        o.onEvent(new ArrayList<>(batch));
                    }
                }
            });
        } else {
            List<IMMessage> waiting = offline.get(to);
            if (waiting == null) {
                waiting = new ArrayList<>();
                offline.put(to, waiting);
            }
            waiting.addAll(batch);
        }
    }

    public void deliverCustomNotification(String fromAccount, String content) {
        if (!loggedIn()) {
            throw new IllegalStateException("no account logged in to deliver to");
        }
        final CustomNotification n = new Records.Notification(fromAccount, content);
        note("recv custom notification from=" + fromAccount + " content=" + content);
        MainThread.post(new Runnable() {
            @Override
            public void run() {
                for (Observer<CustomNotification> o : copy(notificationObservers)) {
                    o.onEvent(n);
                }
            }
        });
    }

    public long deliverSystemMessage(SystemMessageType type, String fromAccount, String toAccount, String tid,
                                     String content) {
        final Records.StoredSystemMessage copy;
        final long id;
        synchronized (this) {
            String to = receiver(toAccount);
            Object attachObject = null;
            if (type == SystemMessageType.TeamInvite) {
                Records.TeamRecord t = teams.get(tid);
                attachObject = new TeamInviteNotify(t != null ? t.snapshot() : new Records.TeamSnapshot(tid, tid));
            }
            id = nextSystemMessageId++;
            Records.StoredSystemMessage m = new Records.StoredSystemMessage(to, id, type, fromAccount, tid, content,
                    attachObject, System.currentTimeMillis());
            systemMessages.add(m);
            note("recv system message " + type + " id=" + id + " from=" + fromAccount + " to=" + to + " team=" + tid
                    + " content=" + content);
            if (!(loggedIn() && to.equals(account))) {
                return id;
            }
            copy = m.copy();
        }
        MainThread.post(new Runnable() {
            @Override
            public void run() {
                for (Observer<SystemMessage> o : copy(systemMessageObservers)) {
                    o.onEvent(copy);
                }
            }
        });
        return id;
    }

    public void kickOut() {
        synchronized (this) {
            note("kicked out: " + account);
            account = null;
        }
        setStatus(StatusCode.KICKOUT);
    }

    private Records.RecentRecord recent(String owner, String contactId) {
        Map<String, Records.RecentRecord> mine = recents.get(owner);
        if (mine == null) {
            mine = new LinkedHashMap<>();
            recents.put(owner, mine);
        }
        Records.RecentRecord r = mine.get(contactId);
        if (r == null) {
            r = new Records.RecentRecord(contactId);
            mine.put(contactId, r);
        }
        return r;
    }

    // ------------------------------------------------------------------ services

    private final class Auth implements AuthService {
        @Override
        public InvocationFuture<LoginInfo> login(LoginInfo info) {
            String acc = info == null ? null : info.getAccount();
            String token = info == null ? null : info.getToken();
            final List<IMMessage> waiting;
            synchronized (Cloud.this) {
                String known = acc == null ? null : accounts.get(acc);
                // The result code comes only from the accounts map that registerAccount fills,
                // with no server round trip, unlike the real SDK, which checks the account and
                // token with the NetEase servers.
                int code = known == null ? NOT_FOUND : (known.equals(token) ? OK : PASSWORD_WRONG);
                record("login account=" + acc + " -> " + code);
                if (code != OK) {
                    return StandInFuture.failed(code);
                }
                account = acc;
                waiting = offline.remove(acc);
            }
            setStatus(StatusCode.LOGINED);
            if (waiting != null) {
                MainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        for (Observer<List<IMMessage>> o : copy(messageObservers)) {
                            o.onEvent(new ArrayList<>(waiting));
                        }
                    }
                });
            }
            return StandInFuture.success(info);
        }

        @Override
        public void logout() {
            synchronized (Cloud.this) {
                record("logout account=" + account);
                account = null;
            }
            setStatus(StatusCode.UNLOGIN);
        }
    }

    private final class AuthObserve implements AuthServiceObserver {
        @Override
        public void observeOnlineStatus(Observer<StatusCode> observer, boolean reg) {
            synchronized (Cloud.this) {
                register(statusObservers, observer, reg);
            }
        }
    }

    private final class Msg implements MsgService {
        @Override
        public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
            synchronized (Cloud.this) {
                StandInMessage m = (StandInMessage) message;
                String json = m.getAttachment() == null ? null : m.getAttachment().toJson(true);
                CustomMessageConfig c = m.config();
                // Success or failure here depends only on the local login state, with no network
                // send, unlike the real SDK, which delivers the message through the NetEase
                // servers.
                int code = loggedIn() ? OK : TIMEOUT;
                record("send " + m.getMsgType() + " " + m.sessionType() + " to=" + m.getSessionId()
                        + " content=" + m.content() + " attach=" + json
                        + (c == null ? "" : " history=" + c.enableHistory + " push=" + c.enablePush)
                        + (resend ? " resend" : "") + " -> " + code);
                if (code != OK) {
                    return StandInFuture.failed(code);
                }
                sentCustom.add(new String[]{m.getSessionId(), json});
                Records.RecentRecord r = recent(account, m.getSessionId());
                r.lastMessageId = m.uuid();
                r.time = m.getTime();
                return StandInFuture.success(null);
            }
        }

        @Override
        public void registerCustomAttachmentParser(MsgAttachmentParser p) {
            synchronized (Cloud.this) {
                parser = p;
            }
        }

        @Override
        public InvocationFuture<List<RecentContact>> queryRecentContacts() {
            synchronized (Cloud.this) {
                List<Records.RecentRecord> mine = new ArrayList<>();
                if (account != null && recents.get(account) != null) {
                    mine.addAll(recents.get(account).values());
                }
                Collections.sort(mine, new Comparator<Records.RecentRecord>() {
                    @Override
                    public int compare(Records.RecentRecord a, Records.RecentRecord b) {
                        return Long.compare(b.time, a.time);
                    }
                });
                List<RecentContact> out = new ArrayList<>();
                for (Records.RecentRecord r : mine) {
                    out.add(r.snapshot());
                }
                return StandInFuture.success(out);
            }
        }
    }

    private final class MsgObserve implements MsgServiceObserve {
        @Override
        public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean reg) {
            synchronized (Cloud.this) {
                register(messageObservers, observer, reg);
            }
        }

        @Override
        public void observeCustomNotification(Observer<CustomNotification> observer, boolean reg) {
            synchronized (Cloud.this) {
                register(notificationObservers, observer, reg);
            }
        }
    }

    private final class SysMsgObserve implements SystemMessageObserver {
        @Override
        public void observeReceiveSystemMsg(Observer<SystemMessage> observer, boolean reg) {
            synchronized (Cloud.this) {
                register(systemMessageObservers, observer, reg);
            }
        }
    }

    private final class SysMsg implements SystemMessageService {
        private List<Records.StoredSystemMessage> mine(List<SystemMessageType> types) {
            List<Records.StoredSystemMessage> out = new ArrayList<>();
            for (Records.StoredSystemMessage m : systemMessages) {
                if (account != null && account.equals(m.owner) && (types == null || types.contains(m.getType()))) {
                    out.add(m);
                }
            }
            return out;
        }

        private Records.StoredSystemMessage find(long id) {
            for (Records.StoredSystemMessage m : systemMessages) {
                if (m.getMessageId() == id) {
                    return m;
                }
            }
            return null;
        }

        @Override
        public List<SystemMessage> querySystemMessageByTypeBlock(List<SystemMessageType> types, int offset, int limit) {
            synchronized (Cloud.this) {
                List<Records.StoredSystemMessage> list = mine(types);
                Collections.sort(list, new Comparator<Records.StoredSystemMessage>() {
                    @Override
                    public int compare(Records.StoredSystemMessage a, Records.StoredSystemMessage b) {
                        int byTime = Long.compare(b.getTime(), a.getTime());
                        return byTime != 0 ? byTime : Long.compare(b.getMessageId(), a.getMessageId());
                    }
                });
                List<SystemMessage> out = new ArrayList<>();
                for (int i = Math.max(0, offset); i < list.size() && out.size() < limit; i++) {
                    out.add(list.get(i).copy());
                }
                return out;
            }
        }

        @Override
        public int querySystemMessageUnreadCountByType(List<SystemMessageType> types) {
            synchronized (Cloud.this) {
                int n = 0;
                for (Records.StoredSystemMessage m : mine(types)) {
                    if (m.isUnread()) {
                        n++;
                    }
                }
                return n;
            }
        }

        @Override
        public void setSystemMessageStatus(long messageId, SystemMessageStatus st) {
            synchronized (Cloud.this) {
                Records.StoredSystemMessage m = find(messageId);
                if (m != null) {
                    m.setStatus(st);
                }
            }
        }

        @Override
        public void setSystemMessageRead(long messageId) {
            synchronized (Cloud.this) {
                Records.StoredSystemMessage m = find(messageId);
                if (m != null) {
                    m.markRead();
                }
            }
        }

        @Override
        public void deleteSystemMessage(long messageId) {
            synchronized (Cloud.this) {
                Records.StoredSystemMessage m = find(messageId);
                if (m != null) {
                    systemMessages.remove(m);
                }
            }
        }

        @Override
        public void clearSystemMessages() {
            synchronized (Cloud.this) {
                systemMessages.removeAll(mine(null));
            }
        }
    }

    private final class Teams implements TeamService {
        /** The common checks: logged in, the team exists, and (if asked) the caller is a member. */
        private int check(Records.TeamRecord t, boolean callerMustBeMember) {
            if (!loggedIn()) {
                return TIMEOUT;
            }
            if (t == null) {
                return TEAM_NOT_FOUND;
            }
            if (callerMustBeMember && !t.members.contains(account)) {
                return NO_PERMISSION;
            }
            return OK;
        }

        private <T> InvocationFuture<T> done(String line, int code, T result) {
            record(line + " -> " + code);
            return code == OK ? StandInFuture.success(result) : StandInFuture.<T>failed(code);
        }

        @Override
        public InvocationFuture<Team> applyJoinTeam(String teamId, String postscript) {
            synchronized (Cloud.this) {
                Records.TeamRecord t = teams.get(teamId);
                int code = check(t, false);
                if (code == OK) {
                    if (t.members.contains(account)) {
                        code = ALREADY_IN_TEAM;
                    } else {
                        t.applies.add(account);
                        code = APPLY_PENDING;
                    }
                }
                return done("team apply team=" + teamId + " postscript=" + postscript, code,
                        t == null ? null : t.snapshot());
            }
        }

        /**
         * Moves acc from a pending set (applies or invites) into the team's members, once the
         * caller's check passed; answers ALREADY_IN_TEAM for a member.
         */
        private InvocationFuture<Void> join(Records.TeamRecord t, int code, Set<String> pending, String acc, String line) {
            if (code == OK && t.members.contains(acc)) {
                code = ALREADY_IN_TEAM;
            }
            InvocationFuture<Void> f = done(line, code, null);
            if (code == OK) {
                Set<String> before = new LinkedHashSet<>(t.members);
                pending.remove(acc);
                t.members.add(acc);
                membersChanged(t, before);
            }
            return f;
        }

        @Override
        public InvocationFuture<Void> passApply(String teamId, String acc) {
            synchronized (Cloud.this) {
                Records.TeamRecord t = teams.get(teamId);
                return join(t, check(t, true), t == null ? null : t.applies, acc,
                        "team pass apply team=" + teamId + " account=" + acc);
            }
        }

        @Override
        public InvocationFuture<Void> rejectApply(String teamId, String acc, String reason) {
            synchronized (Cloud.this) {
                Records.TeamRecord t = teams.get(teamId);
                int code = check(t, true);
                if (code == OK) {
                    t.applies.remove(acc);
                }
                return done("team reject apply team=" + teamId + " account=" + acc + " reason=" + reason, code, null);
            }
        }

        @Override
        public InvocationFuture<Void> addMembers(String teamId, List<String> accs) {
            synchronized (Cloud.this) {
                Records.TeamRecord t = teams.get(teamId);
                int code = check(t, true);
                if (code == OK) {
                    code = ALREADY_IN_TEAM;
                    for (String a : accs) {
                        if (!t.members.contains(a)) {
                            t.invites.add(a);
                            code = INVITE_PENDING;
                        }
                    }
                }
                return done("team invite team=" + teamId + " accounts=" + accs, code, null);
            }
        }

        @Override
        public InvocationFuture<Void> acceptInvite(String teamId, String inviter) {
            synchronized (Cloud.this) {
                Records.TeamRecord t = teams.get(teamId);
                return join(t, check(t, false), t == null ? null : t.invites, account,
                        "team accept invite team=" + teamId + " inviter=" + inviter);
            }
        }

        @Override
        public InvocationFuture<Void> declineInvite(String teamId, String inviter, String reason) {
            synchronized (Cloud.this) {
                Records.TeamRecord t = teams.get(teamId);
                int code = check(t, false);
                if (code == OK) {
                    t.invites.remove(account);
                }
                return done("team decline invite team=" + teamId + " inviter=" + inviter + " reason=" + reason,
                        code, null);
            }
        }

        @Override
        public InvocationFuture<Void> removeMember(String teamId, String acc) {
            synchronized (Cloud.this) {
                Records.TeamRecord t = teams.get(teamId);
                int code = check(t, true);
                if (code == OK && !t.members.contains(acc)) {
                    code = NOT_IN_TEAM;
                }
                InvocationFuture<Void> f = done("team remove team=" + teamId + " account=" + acc, code, null);
                if (code == OK) {
                    Set<String> before = new LinkedHashSet<>(t.members);
                    t.members.remove(acc);
                    membersChanged(t, before);
                }
                return f;
            }
        }

        @Override
        public InvocationFuture<Void> quitTeam(String teamId) {
            synchronized (Cloud.this) {
                Records.TeamRecord t = teams.get(teamId);
                int code = check(t, false);
                if (code == OK && !t.members.contains(account)) {
                    code = NOT_IN_TEAM;
                }
                if (code == OK) {
                    t.members.remove(account);
                }
                return done("team quit team=" + teamId, code, null);
            }
        }

        @Override
        public InvocationFuture<List<Team>> queryTeamList() {
            synchronized (Cloud.this) {
                if (!loggedIn()) {
                    return StandInFuture.failed(TIMEOUT);
                }
                List<Team> out = new ArrayList<>();
                for (Records.TeamRecord t : teams.values()) {
                    if (t.members.contains(account)) {
                        out.add(t.snapshot());
                    }
                }
                return StandInFuture.success(out);
            }
        }

        @Override
        public InvocationFuture<List<TeamMember>> queryMemberList(String teamId) {
            synchronized (Cloud.this) {
                Records.TeamRecord t = teams.get(teamId);
                int code = check(t, false);
                if (code != OK) {
                    return StandInFuture.failed(code);
                }
                List<TeamMember> out = new ArrayList<>();
                for (String m : t.members) {
                    out.add(new Records.MemberSnapshot(m, m.equals(t.owner) ? TeamMemberType.Owner : TeamMemberType.Normal));
                }
                return StandInFuture.success(out);
            }
        }
    }
}

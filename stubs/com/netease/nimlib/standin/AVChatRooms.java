// Part of the NetEase IM SDK stand-in (no NetEase cloud and no media here): the AVChatManager of this
// process. Rooms and their members are kept in memory; the app creates, joins and leaves them, a peer
// (the robot) opens, joins or leaves them through NimStandIn. Observers and callbacks run on the main
// thread. Video renders are plain Views bound to accounts.
package com.netease.nimlib.standin;

import com.netease.nimlib.sdk.avchat.AVChatCallback;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.AVChatStateObserver;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatChannelInfo;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.model.AVChatOptionalConfig;
import com.netease.nimlib.sdk.avchat.model.AVChatVideoRender;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AVChatRooms extends AVChatManager {

    private static final AVChatRooms INSTANCE = new AVChatRooms();

    public static AVChatRooms instance() {
        return INSTANCE;
    }

    private static final class Room {
        final String name;
        final Set<String> members = new LinkedHashSet<>();

        Room(String name) {
            this.name = name;
        }
    }

    private final Cloud cloud = Cloud.get();
    private final Map<String, Room> rooms = new LinkedHashMap<>();
    private final List<AVChatStateObserver> observers = new ArrayList<>();
    private final Map<String, AVChatVideoRender> renders = new HashMap<>();
    private boolean localVideoMuted;
    private boolean localAudioMuted;
    private boolean audienceRole;
    private boolean frontCamera = true;

    private AVChatRooms() {
    }

    private interface Event {
        void on(AVChatStateObserver o);
    }

    private void notifyObservers(final Event event) {
        MainThread.post(new Runnable() {
            @Override
            public void run() {
                List<AVChatStateObserver> now;
                synchronized (cloud) {
                    now = new ArrayList<>(observers);
                }
                for (AVChatStateObserver o : now) {
                    event.on(o);
                }
            }
        });
    }

    /**
     * Only onSuccess or onFailed is ever called here, never onException, and a null callback is
     * skipped.
     */
    private static <T> void answer(final AVChatCallback<T> callback, final int code, final T result) {
        if (callback == null) {
            return;
        }
        MainThread.post(new Runnable() {
            @Override
            public void run() {
                if (code == Cloud.OK) {
                    callback.onSuccess(result);
                } else {
                    callback.onFailed(code);
                }
            }
        });
    }

    private String me() {
        return cloud.currentAccount();
    }

    // ------------------------------------------------------------------ app side

    @Override
    public void observeAVChatState(AVChatStateObserver observer, boolean register) {
        synchronized (cloud) {
            if (observer == null) {
                return;
            }
            if (register) {
                if (!observers.contains(observer)) {
                    observers.add(observer);
                }
            } else {
                observers.remove(observer);
            }
        }
    }

    @Override
    public void createRoom(String roomName, String extraMessage, AVChatCallback<AVChatChannelInfo> callback) {
        synchronized (cloud) {
            int code = !cloud.loggedIn() ? Cloud.TIMEOUT : (rooms.containsKey(roomName) ? Cloud.REPEATED : Cloud.OK);
            if (code == Cloud.OK) {
                rooms.put(roomName, new Room(roomName));
            }
            cloud.record("av create room=" + roomName + " extra=" + extraMessage + " -> " + code);
            answer(callback, code, code == Cloud.OK ? new AVChatChannelInfo(roomName, extraMessage) : null);
        }
    }

    @Override
    public void joinRoom(String roomName, AVChatType chatType, AVChatOptionalConfig config,
                         AVChatCallback<AVChatData> callback) {
        synchronized (cloud) {
            Room room = rooms.get(roomName);
            int code = !cloud.loggedIn() ? Cloud.TIMEOUT : (room == null ? Cloud.NOT_FOUND : Cloud.OK);
            cloud.record("av join room=" + roomName + " type=" + chatType + " config=[" + config + "] -> " + code);
            answer(callback, code, code == Cloud.OK ? new AVChatData(roomName, chatType) : null);
            if (code != Cloud.OK) {
                return;
            }
            final String me = me();
            room.members.add(me);
            final List<String> peers = new ArrayList<>(room.members);
            peers.remove(me);
            // After a successful join, observers get onJoinedChannel, then onUserJoined for each
            // member already present, then onCallEstablished only if there was one. For example,
            // the robot opened the room, so the app hears that the robot joined and that the call
            // is established. This event is posted after the callback.
            notifyObservers(new Event() {
                @Override
                public void on(AVChatStateObserver o) {
                    o.onJoinedChannel(Cloud.OK, null, null);
                    for (String peer : peers) {
                        o.onUserJoined(peer);
                    }
                    if (!peers.isEmpty()) {
                        o.onCallEstablished();
                    }
                }
            });
        }
    }

    @Override
    public void leaveRoom(String roomName, AVChatCallback<Void> callback) {
        synchronized (cloud) {
            Room room = rooms.get(roomName);
            int code = room == null ? Cloud.NOT_FOUND : Cloud.OK;
            cloud.record("av leave room=" + roomName + " -> " + code);
            answer(callback, code, null);
            if (room == null) {
                return;
            }
            room.members.remove(me());
            if (room.members.isEmpty()) {
                rooms.remove(roomName);
            }
            // Leaving drops the render bindings of every account, not only the local one, and,
            // unlike createRoom and joinRoom, does not check login.
            renders.clear();
            notifyObservers(new Event() {
                @Override
                public void on(AVChatStateObserver o) {
                    o.onLeaveChannel();
                }
            });
        }
    }

    @Override
    public boolean switchCamera() {
        synchronized (cloud) {
            // Only flips the flag that isFrontCamera reports and always returns true; no camera is
            // touched, unlike the SDK.
            frontCamera = !frontCamera;
            Cloud.note("av camera " + (frontCamera ? "front" : "back"));
            return true;
        }
    }

    @Override
    public boolean enableAudienceRole(boolean enable) {
        synchronized (cloud) {
            audienceRole = enable;
            return true;
        }
    }

    @Override
    public boolean isLocalVideoMuted() {
        synchronized (cloud) {
            return localVideoMuted;
        }
    }

    @Override
    public void muteLocalVideo(boolean mute) {
        // Muting only sets the flag that isLocalVideoMuted (or isLocalAudioMuted) reads back; no
        // stream exists to stop.
        synchronized (cloud) {
            localVideoMuted = mute;
        }
    }

    @Override
    public void muteLocalAudio(boolean mute) {
        synchronized (cloud) {
            localAudioMuted = mute;
        }
    }

    @Override
    public boolean setupLocalVideoRender(AVChatVideoRender render, boolean mirror, int scalingType) {
        // mirror and scalingType are ignored here; the render is only bound to the current
        // account, and a null render unbinds it.
        synchronized (cloud) {
            return bind(me(), render);
        }
    }

    @Override
    public boolean setupRemoteVideoRender(String account, AVChatVideoRender render, boolean mirror, int scalingType) {
        synchronized (cloud) {
            return bind(account, render);
        }
    }

    private boolean bind(String account, AVChatVideoRender render) {
        if (account == null) {
            return false;
        }
        if (render == null) {
            renders.remove(account);
        } else {
            renders.put(account, render);
        }
        return true;
    }

    // ------------------------------------------------------------------ device side (through NimStandIn)

    /** A peer opens a room and is in it (as the robot does before it calls the app). */
    public void openRoom(String roomName, String creator) {
        peerJoined(roomName, creator);
    }

    public void peerJoined(String roomName, final String account) {
        synchronized (cloud) {
            Room room = rooms.get(roomName);
            if (room == null) {
                room = new Room(roomName);
                rooms.put(roomName, room);
            }
            boolean wasAlone = room.members.size() <= 1;
            room.members.add(account);
            Cloud.note("av peer " + account + " joined room=" + roomName);
            String me = me();
            if (me != null && room.members.contains(me) && !account.equals(me)) {
                final boolean established = wasAlone;
                notifyObservers(new Event() {
                    @Override
                    public void on(AVChatStateObserver o) {
                        o.onUserJoined(account);
                        if (established) {
                            o.onCallEstablished();
                        }
                    }
                });
            }
        }
    }

    public void peerLeft(String roomName, final String account, final int event) {
        synchronized (cloud) {
            Room room = rooms.get(roomName);
            if (room == null || !room.members.remove(account)) {
                return;
            }
            Cloud.note("av peer " + account + " left room=" + roomName + " event=" + event);
            renders.remove(account);
            String me = me();
            if (me != null && room.members.contains(me)) {
                notifyObservers(new Event() {
                    @Override
                    public void on(AVChatStateObserver o) {
                        o.onUserLeave(account, event);
                    }
                });
            }
            if (room.members.isEmpty()) {
                rooms.remove(roomName);
            }
        }
    }

    public boolean hasRoom(String roomName) {
        synchronized (cloud) {
            return rooms.containsKey(roomName);
        }
    }

    public List<String> roomMembers(String roomName) {
        synchronized (cloud) {
            Room room = rooms.get(roomName);
            return room == null ? new ArrayList<String>() : new ArrayList<>(room.members);
        }
    }

    public AVChatVideoRender videoRenderOf(String account) {
        synchronized (cloud) {
            return renders.get(account);
        }
    }

    public boolean isLocalAudioMuted() {
        synchronized (cloud) {
            return localAudioMuted;
        }
    }

    public boolean isAudienceRole() {
        synchronized (cloud) {
            return audienceRole;
        }
    }

    public boolean isFrontCamera() {
        synchronized (cloud) {
            return frontCamera;
        }
    }

    public void reset() {
        synchronized (cloud) {
            rooms.clear();
            observers.clear();
            renders.clear();
            localVideoMuted = false;
            localAudioMuted = false;
            audienceRole = false;
            frontCamera = true;
        }
    }
}

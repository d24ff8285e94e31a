// Part of the NetEase IM SDK stand-in (no NetEase cloud here): the in-memory records (teams, recent
// contacts, system messages, notifications) and the snapshots handed to the app.
package com.netease.nimlib.standin;

import com.netease.nimlib.sdk.msg.constant.SystemMessageStatus;
import com.netease.nimlib.sdk.msg.constant.SystemMessageType;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.msg.model.SystemMessage;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stored system messages are handed out through copy() and recent contacts through snapshot(), so
 * what the app holds does not share these records' mutable fields; a later change on either side
 * does not reach the other.
 */
final class Records {
    private Records() {
    }

    /** A team as the cloud keeps it. */
    static final class TeamRecord {
        final String id;
        String name;
        String owner;
        final Set<String> members = new LinkedHashSet<>();
        final Set<String> applies = new LinkedHashSet<>();
        final Set<String> invites = new LinkedHashSet<>();

        TeamRecord(String id) {
            this.id = id;
        }

        Team snapshot() {
            return new TeamSnapshot(id, name);
        }
    }

    static final class TeamSnapshot implements Team {
        private final String id;
        private final String name;

        TeamSnapshot(String id, String name) {
            this.id = id;
            this.name = name;
        }

        @Override
        public String getId() {
            return id;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public String toString() {
            return "Team{" + id + ", " + name + "}";
        }
    }

    static final class MemberSnapshot implements TeamMember {
        private final String account;
        private final TeamMemberType type;

        MemberSnapshot(String account, TeamMemberType type) {
            this.account = account;
            this.type = type;
        }

        @Override
        public String getAccount() {
            return account;
        }

        @Override
        public TeamMemberType getType() {
            return type;
        }
    }

    /** One recent session of one account (mutable, kept by the cloud). */
    static final class RecentRecord {
        final String contactId;
        String lastMessageId;
        long time;
        int unread;

        RecentRecord(String contactId) {
            this.contactId = contactId;
        }

        /**
         * The fields are read into finals once, so the returned contact keeps the values of this
         * moment while the record goes on changing.
         */
        RecentContact snapshot() {
            final String id = contactId;
            final String last = lastMessageId;
            final long t = time;
            final int n = unread;
            return new RecentContact() {
                @Override
                public String getContactId() {
                    return id;
                }

                @Override
                public String getRecentMessageId() {
                    return last;
                }

                @Override
                public long getTime() {
                    return t;
                }

                @Override
                public int getUnreadCount() {
                    return n;
                }
            };
        }
    }

    /** A system message in the store; the app gets copies. */
    static final class StoredSystemMessage extends SystemMessage {
        final String owner;

        StoredSystemMessage(String owner, long id, SystemMessageType type, String from, String targetId,
                            String content, Object attachObject, long time) {
            this.owner = owner;
            this.messageId = id;
            this.type = type;
            this.fromAccount = from;
            this.targetId = targetId;
            this.content = content;
            this.attachObject = attachObject;
            this.time = time;
            this.unread = true;
            this.status = SystemMessageStatus.init;
        }

        /**
         * The constructor resets unread and status, so they are set again here, along with attach,
         * which the constructor does not take.
         */
        StoredSystemMessage copy() {
            StoredSystemMessage c = new StoredSystemMessage(owner, messageId, type, fromAccount, targetId, content,
                    attachObject, time);
            c.attach = attach;
            c.unread = unread;
            c.status = status;
            return c;
        }

        void markRead() {
            unread = false;
        }
    }

    static final class Notification extends CustomNotification {
        Notification(String from, String content) {
            this.fromAccount = from;
            this.content = content;
        }
    }
}

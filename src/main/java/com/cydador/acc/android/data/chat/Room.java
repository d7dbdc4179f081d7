/*
 * Persists one chat room as an ORMLite row in the room table, with the column names kept as
 * constants beside the fields they label. The room's type drives most behavior: belongsToGroup and
 * isBizChatRoom classify it, loadName picks a group name or a user's display name, fixRelatedCache
 * refreshes cached group, member, user and buddy data, and getGroupJid and getPrivateToAddress
 * build XMPP addresses from tid, domain and toUserJid. Each type-based method switches on type, so
 * type must be set before any of them is called.
 */
package com.cydador.acc.android.data.chat;

import android.content.Context;

import com.cydador.acc.android.data.TenantPrivacyEnum;
import com.cydador.acc.android.data.TenantUserTypeEnum;
import com.cydador.bdd.android.app.BuddyAccountManager_;
import com.cydador.bdd.android.data.cache.CacheRevampUtil;
import com.cydador.bdd.android.util.DisplayNameRetriever;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.ralvovo.ama.exception.RestException;
import com.ralvovo.ama.util.StringUtil;

import java.io.Serializable;
import java.sql.SQLException;

import org.jxmpp.util.XmppStringUtils;

@DatabaseTable(tableName = Room.TABLE)
public class Room implements Serializable {
    public static final String TABLE                   = "room";
    public static final String _ID                     = "_id";
    public static final String TYPE                    = "type";
    public static final String NAME                    = "name";
    public static final String TID                     = "tid";
    public static final String TO_USER_OID             = "to_user_oid";
    public static final String TO_USER_JID             = "to_user_jid";
    public static final String DID                     = "did";
    public static final String ENABLE_NOTIFICATION     = "enable_notification";
    public static final String ENABLE_IM_NOTIFICATION  = "enable_im_notification";
    public static final String LEAVE                   = "leave";
    public static final String SOUND_NOTIFICATION      = "sound_notification";
    public static final String UNREAD_COUNT            = "unread_count";
    public static final String LAST_MESSAGE_UTID       = "last_message_utid";
    public static final String LAST_MESSAGE_TIMESTAMP  = "last_message_timestamp";
    public static final String LAST_MESSAGE_ID         = "last_message_id";
    public static final String DRAFT_MESSAGE           = "draft_message";
    public static final String DRAFT_TIMESTAMP         = "draft_timestamp";
    public static final String DOMAIN                  = "domain";
    private static final String PRIVACY                  = "privacy";
    public static final String USER_TYPE               = "user_type";
    public static final String DELETE_SINCE            = "delete_since";
    public static final String JOIN_TIME               = "join_time";


    /**
     * Primary key; equals compares rooms by this value alone.
     */
    @DatabaseField(columnName = _ID, id = true, uniqueIndex = true)
    public String                id;
    @DatabaseField(columnName = TYPE)
    public RoomType              type;
    @DatabaseField(columnName = NAME)
    public String                name;
    /**
     * Group identifier: the local part of the group address and the key for the group, member and
     * buddy cache lookups.
     */
    @DatabaseField(columnName = TID, index = true)
    public String                tid;
    @DatabaseField(columnName = TO_USER_OID, index = true)
    public Long                  toUserOid;
    @DatabaseField(columnName = TO_USER_JID)
    public String                toUserJid;
    @DatabaseField(columnName = DID, index = true)
    public String                did;
    @DatabaseField(columnName = LEAVE)
    public boolean               leave;
    /**
     * The column is non-null with default 1 and the field starts true, so notifications are on
     * both for new objects and for rows inserted without this value.
     */
    @DatabaseField(columnName = ENABLE_NOTIFICATION, canBeNull = false, defaultValue = "1")
    public boolean               enableNotification                  = true;
    @DatabaseField(columnName = ENABLE_IM_NOTIFICATION, canBeNull = false, defaultValue = "1")
    public boolean               enableIMNotification                  = true;
    /**
     * Boxed so that a null column can be read back; isSoundNotification reads null as on.
     */
    @DatabaseField(columnName = SOUND_NOTIFICATION)
    private Boolean              soundNotification                   = true;
    @DatabaseField(columnName = UNREAD_COUNT)
    public int                   unreadCount;
    @DatabaseField(columnName = LAST_MESSAGE_UTID)
    public String                lastMessageUTID;
    @DatabaseField(columnName = LAST_MESSAGE_TIMESTAMP)
    public Long                  lastMessageTimestamp;
    /**
     * Foreign reference, stored as the referenced ChatMessage's _id in the last_message_id column.
     */
    @DatabaseField(columnName = LAST_MESSAGE_ID, foreign = true, foreignColumnName = "_id")
    public ChatMessage           lastMessage;
    @DatabaseField(columnName = DRAFT_MESSAGE)
    public String                draftMessage;
    @DatabaseField(columnName = DRAFT_TIMESTAMP)
    public Long                  draftTimestamp;
    @DatabaseField(columnName = DOMAIN)
    public String                domain;
    @DatabaseField(columnName = PRIVACY)
    public TenantPrivacyEnum     privacy;
    @DatabaseField(columnName = USER_TYPE)
    public TenantUserTypeEnum    userType;
    @DatabaseField(columnName = DELETE_SINCE)
    public Long                  deleteSince;
    @DatabaseField(columnName = JOIN_TIME)
    public Long                  joinTime;

    /**
     * Has no DatabaseField annotation, so ORMLite neither stores nor loads it.
     */
    private boolean              bizGroup;

    public boolean isSoundNotification() {
        // Null counts as enabled, matching the field's initial value.
        if (soundNotification == null) {
            return true;
        }
        return soundNotification;
    }

    public String getUid() {
        // Returns the part before '@', e.g. "u1@host/res" gives "u1"; with no JID the empty string
        // comes back instead of null.
        if (toUserJid != null) {
            return XmppStringUtils.parseLocalpart(toUserJid);
        }
        return "";
    }

    @Override
    public String toString() {
        return "Room{" +
                "id='" + id + '\'' +
                ", lastMessageTimestamp=" + lastMessageTimestamp +
                ", lastMessage=" + lastMessage +
                ", soundNotification=" + soundNotification +
                ", leave=" + leave +
                ", name='" + name + '\'' +
                ", enableNotification=" + enableNotification +
                ", enableIMNotification=" + enableIMNotification +
                ", type=" + type +
                ", tid='" + tid + '\'' +
                ", toUserOid=" + toUserOid +
                ", toUserJid='" + toUserJid + '\'' +
                ", draftMessage='" + draftMessage + '\'' +
                ", draftTimestamp=" + draftTimestamp +
                ", domain='" + domain + '\'' +
                ", privacy=" + privacy +
                ", userType=" + userType +
                ", deleteSince=" + deleteSince +
                ", joinTime=" + joinTime +
                '}';
    }

    @Override
    public boolean equals(Object obj){
        if(obj instanceof Room){
            // Only ids are compared, so two copies of a room with different names or unread counts
            // are equal.
            return ((Room) obj).id.equals(id);
        }

        return false;
    }


    /*
     * business room types: BizMember, BizAdmin, BizGroup
     */
    public boolean isBizChatRoom(){
        // Switching on a null enum throws NullPointerException, so this needs type set.
        switch(type){
            case BizAdmin:
            case BizGroup:
            case BizMember:
                return true;
            default:
                return false;
        }
    }

    /**
     * Wider than isBizChatRoom: it adds Group, TempChat and GroupMemberP2P, leaving System and
     * BuddyP2P as the only types that return false.
     */
    public boolean belongsToGroup(){
        switch(type){
            case BizAdmin:
            case BizGroup:
            case BizMember:
            case Group:
            case TempChat:
            case GroupMemberP2P:
                return true;
            default:
                return false;
        }
    }

    public String loadName(Context context) {
        DisplayNameRetriever retriever = DisplayNameRetriever.INSTANCE;
        // Group-style rooms are named after the group keyed by tid; one-to-one rooms are named
        // after the other user, keyed by toUserOid and did.
        switch (type) {
        case BizMember:
        case BizGroup:
        case Group:
        case TempChat:
            return retriever.obtainGroupName(tid);
        case BizAdmin:
        case GroupMemberP2P:
        case BuddyP2P:
            // toUserOid is unboxed here, so it must be non-null for these three types.
            return retriever.obtainUserDisplayName(toUserOid.longValue(), did, "A1174");
        case System:
        default:
            // System rooms get the fixed text "TBD".
            return "TBD";
        }
    }

    @SuppressWarnings("incomplete-switch")
    public void fixRelatedCache(Context context, String cacheType) throws SQLException, RestException {
        CacheRevampUtil util = CacheRevampUtil.INSTANCE;
        // The current account's uid scopes the user and member lookups below.
        String myUid = BuddyAccountManager_.getInstance_(context).getUid();
        // The group is fetched before the type-specific entries; BuddyP2P rooms also take this
        // step although belongsToGroup is false for them.
        if (belongsToGroup() || type == RoomType.BuddyP2P) {
            util.retrieveMyGroup(tid);
        }

        // System rooms pass neither the check above nor any case here, so nothing is fetched for
        // them.
        switch (type) {
        case BizMember:
        case BizAdmin:
        case BizGroup:
            // Business rooms fetch the current user's entry scoped by did rather than a group
            // member entry.
            util.retrieveUser(myUid, did, cacheType);
            break;
        case Group:
        case GroupMemberP2P:
        case TempChat:
            util.retrieveMember(tid, myUid, cacheType);
            break;
        case BuddyP2P:
            util.retrieveMember(tid, myUid, cacheType);
            // BuddyP2P rooms fetch both the member entry and the buddy record, both keyed by tid.
            util.retrieveBuddy(tid);
            break;
        }
    }

    public String getGroupJid() {
        // Only group-style rooms have a conference address; System and BuddyP2P rooms throw.
        if (!belongsToGroup()) {
            throw new UnsupportedOperationException("wrong room type: " + type);
        }

        return tid + "@conference." + domain;
    }

    public String getPrivateToAddress(){
        // Needs both a non-empty toUserJid and a group-style type, since getGroupJid is called
        // next and throws for other types.
        if (StringUtil.isEmpty(toUserJid)) {
            throw new UnsupportedOperationException("toUserJid is empty");
        }
        return getGroupJid() + "/" + toUserJid;
    }
}

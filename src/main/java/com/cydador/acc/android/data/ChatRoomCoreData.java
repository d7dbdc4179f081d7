/*
 * Holds the flat state of one chat room for the current user in public mutable fields that
 * subclasses and callers set directly. The copy constructor takes over another instance's state
 * field by field, and toString delegates to dbgstr, which renders every field for logging. Being
 * abstract, it is used only through concrete subclasses, and the fixed serialVersionUID of 1 keeps
 * serialized forms compatible while the field set is unchanged.
 */
package com.cydador.acc.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;

import java.io.Serializable;

public abstract  class ChatRoomCoreData extends AmaData implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Only this field has a default value, true; every other field starts as null, meaning not yet
     * known.
     */
    public Boolean userInChatRoom = true;
    public Integer tenantOid = null;
    public String did = null;
    public String tid = null;
    public TenantTypeEnum tenantType = null;
    public String name = null;
    public String nickname = null;
    public Long updateTime = null;
    public Integer countOfMember = null;
    public String siteId = null;
    public String imDomain = null;
    public String dispUserPhotoUrl = null;
    public TenantPrivacyEnum privacy = null;
    public TenantUserTypeEnum userType = null;
    public Boolean muteChat = null;
    public Integer buddyUserOid = null;
    public String buddyUid = null;
    public Long joinTime = null;
    public ChatAuthorityEnum canChat = null;
    public ChatRoomCoreData() {
    }
    /**
     * Assigns all nineteen fields from data, sharing the same references; a null data fails with
     * NullPointerException on the first assignment.
     */
    public ChatRoomCoreData (ChatRoomCoreData data) throws Exception {
        this.userInChatRoom = data.userInChatRoom;
        this.tenantOid = data.tenantOid;
        this.did = data.did;
        this.tid = data.tid;
        this.tenantType = data.tenantType;
        this.name = data.name;
        this.nickname = data.nickname;
        this.updateTime = data.updateTime;
        this.countOfMember = data.countOfMember;
        this.siteId = data.siteId;
        this.imDomain = data.imDomain;
        this.dispUserPhotoUrl = data.dispUserPhotoUrl;
        this.privacy = data.privacy;
        this.userType = data.userType;
        this.muteChat = data.muteChat;
        this.buddyUserOid = data.buddyUserOid;
        this.buddyUid = data.buddyUid;
        this.joinTime = data.joinTime;
        this.canChat = data.canChat;
    }
    /**
     * Builds the class name, '@', the identity hash in hex, then every field as name=value inside
     * brackets, for example
     * ChatRoomData@1b2c3d[userInChatRoom=true,tenantOid=null,...,canChat=null]; null fields print
     * as the text null.
     */
    public String dbgstr() {
        StringBuilder buf = new StringBuilder();
        try {
            buf.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
            buf.append("userInChatRoom=").append(userInChatRoom).append(",");
            buf.append("tenantOid=").append(tenantOid).append(",");
            buf.append("did=").append(did).append(",");
            buf.append("tid=").append(tid).append(",");
            buf.append("tenantType=").append(tenantType).append(",");
            buf.append("name=").append(name).append(",");
            buf.append("nickname=").append(nickname).append(",");
            buf.append("updateTime=").append(updateTime).append(",");
            buf.append("countOfMember=").append(countOfMember).append(",");
            buf.append("siteId=").append(siteId).append(",");
            buf.append("imDomain=").append(imDomain).append(",");
            buf.append("dispUserPhotoUrl=").append(dispUserPhotoUrl).append(",");
            buf.append("privacy=").append(privacy).append(",");
            buf.append("userType=").append(userType).append(",");
            buf.append("muteChat=").append(muteChat).append(",");
            buf.append("buddyUserOid=").append(buddyUserOid).append(",");
            buf.append("buddyUid=").append(buddyUid).append(",");
            buf.append("joinTime=").append(joinTime).append(",");
            buf.append("canChat=").append(canChat).append("]");
        }
        catch (Exception e) {
            // On an exception, logs at debug level and returns whatever text was appended before
            // the failure instead of throwing.
            Log.d(this.getClass().getSimpleName(), "dbgstr failed!", e);
        }
        return buf.toString();
    }
    public String toString() {
        return dbgstr();
    }
}

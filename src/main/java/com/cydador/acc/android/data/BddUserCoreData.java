/*
 * Holds one user's session and profile data as public fields and prints all of them for logging.
 * The copy constructor copies each field, but lists and nested data objects are shared with the
 * source rather than duplicated. So a change made through one copy's didList or imSystemData is
 * seen through the other. toString() delegates to dbgstr(), so logging the object or adding it to
 * a string lists every field, including email and sessionId. BddUserData adds no state, so this
 * class defines the whole shape of a user record.
 */
package com.cydador.acc.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public abstract class BddUserCoreData extends AmaData implements Serializable {
    /**
     * Fixed at 1 so the Java serialized form keeps the same identity while the fields stay
     * compatible. Every non-null field value must itself be serializable when the object is
     * written.
     */
    private static final long serialVersionUID = 1L;

    //--------------------------------------------------

    // PK
    public Long userOid = null;

    // Columns
    public String uid = null;
    public String sessionId=null;
    public UserStateFsm userState = null;
    public String name = null;
    public String nickname = null;
    /**
     * Starts as FALSE rather than null, unlike the other wrapper fields, so an unset flag reads as
     * false.
     */
    public Boolean testUser = Boolean.FALSE;
    public String loginId = null;
    public String email = null;
    public String photoUrl = null;
    public List<String> didList = null;
    public IMSystemData imSystemData = null;
    public ICESystemData iceSystemData = null;
    public SimpleSiteInfoData defaultTenantSite = null;
    public SimpleSiteInfoData userSite = null;
    public String              userId = null;
    public String inviterUid = null;

    /**
     * A Date and a Long form of the current time are both kept; nothing here keeps them in step,
     * so each one must be set separately.
     */
    public Date currentTime = null;
    public Long currentTimeLong = null;

    public String appUrl = null;
    public String lastDid = null;

    //-------------------------------------------------------------------------
    //  default constructor
    //-------------------------------------------------------------------------
    public BddUserCoreData() {}

    /**
     * Copies every field in declaration order. A null argument throws NullPointerException at the
     * first read, o.userOid.
     */
    public BddUserCoreData(BddUserCoreData o) throws Exception {
        this.userOid = o.userOid;
        this.uid = o.uid;
        this.sessionId = o.sessionId;
        this.userState = o.userState;
        this.name = o.name;
        this.nickname = o.nickname;
        this.testUser = o.testUser;
        this.loginId = o.loginId;
        this.email = o.email;
        this.photoUrl = o.photoUrl;
        // Only the list reference is copied, so adding a did through either object shows up in
        // both.
        this.didList = o.didList;
        this.imSystemData = o.imSystemData;
        this.iceSystemData = o.iceSystemData;
        this.defaultTenantSite = o.defaultTenantSite;
        this.userSite = o.userSite;
        this.userId = o.userId;
        this.inviterUid = o.inviterUid;
        this.currentTime = o.currentTime;
        this.currentTimeLong = o.currentTimeLong;
        this.appUrl = o.appUrl;
        this.lastDid = o.lastDid;
    }


    //--------------------------------------------------
    public String dbgstr() {

        // Fields are joined as name=value pairs separated by commas, and null fields print as
        // null, giving text like ClassName@1a2b[userOid=7,uid=null,...].
        StringBuilder sub=new StringBuilder();
        try {
            sub.append(this.getClass().getName());
            sub.append('@');
            sub.append(Integer.toHexString(System.identityHashCode(this)));
            sub.append("[");
            sub.append("userOid=").append(userOid);
            sub.append(",");
            sub.append("uid=").append(uid);
            sub.append(",");
            sub.append("sessionId=").append(sessionId);
            sub.append(",");
            sub.append("userState=").append(userState);
            sub.append(",");
            sub.append("name=").append(name);
            sub.append(",");
            sub.append("nickname=").append(nickname);
            sub.append(",");
            sub.append("testUser=").append(testUser);
            sub.append(",");
            sub.append("loginId=").append(loginId);
            sub.append(",");
            sub.append("email=").append(email);
            sub.append(",");
            sub.append("photoUrl=").append(photoUrl);
            sub.append(",");
            sub.append("didList=").append(didList);
            sub.append(",");
            sub.append("imSystemData=").append(imSystemData);
            sub.append(",");
            sub.append("iceSystemData=").append(iceSystemData);
            sub.append(",");
            sub.append("defaultTenantSite=").append(defaultTenantSite);
            sub.append(",");
            sub.append("userSite=").append(userSite);
            sub.append(",");
            sub.append("userId=").append(userId);
            sub.append(",");
            sub.append("inviterUid=").append(inviterUid);
            sub.append(",");
            sub.append("currentTime=").append(currentTime);
            sub.append(",");
            sub.append("currentTimeLong=").append(currentTimeLong);
            sub.append(",");
            sub.append("appUrl=").append(appUrl);
            sub.append(",");
            sub.append("lastDid=").append(lastDid);
            sub.append("]");
        }catch(Exception e){
            // If a field's toString throws, the failure is logged at debug level. The text built
            // so far is still returned, without the closing bracket.
            Log.d(this.getClass().getSimpleName(), "dbgstr failed!", e);
        }

        return sub.toString();
    }

    @Override
    public String toString() {
        return dbgstr();
    }
}

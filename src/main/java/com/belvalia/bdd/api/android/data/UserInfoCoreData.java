/*
 * Carries a user's profile as a serializable AmaData record: identity, gender and region, contact
 * email, profile texts, buddy relation and the common domains. The copy constructor takes over
 * every field from another instance, and dbgstr lists them all for logging, with toString
 * delegating to it. Every field, publicMoment included, starts null, so callers must treat each
 * one as possibly absent.
 */
package com.belvalia.bdd.api.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;
import com.ralvovo.ama.data.Email;
import com.ralvovo.ama.data.SkyListWrapper;

import java.io.Serializable;

/**
 * User Information
 **/
public abstract class UserInfoCoreData  extends AmaData implements Serializable {
    private static final long serialVersionUID = 1L;


    public String uid = null;

    public Integer userOid = null;

    public String userId = null;

    public GenderEnum gender = null;

    public CountryEnum region = null;

    public String userNickname = null;

    public String userTeamName = null;

    public Email email = null;

    public String userPhotoUrl = null;

    public String statusText = null;

    public BuddyEbo buddyEbo = null;

    public BuddyStatusEnum buddyStatus = null;

    /**
     * A list wrapper of CommonDomainData. Copies share this same wrapper, so adding to or removing
     * from it through one instance shows in every copy.
     */
    public SkyListWrapper<CommonDomainData> commonDomain = null;

    public String aboutMe = null;

    public String professional = null;

    public String company = null;

    public String position = null;

    /**
     * A Boolean rather than a boolean, so null means not set, which is distinct from false.
     */
    public Boolean publicMoment = null;

    public String accountTid = null;

    public UserInfoCoreData() {
        super();
    }

    /**
     * Used for copying
     *
     * @throws Exception
     */
    public UserInfoCoreData(UserInfoCoreData _original) throws Exception {
        super();

        // Shallow copy: email, buddyEbo and commonDomain are assigned by reference and stay shared
        // with _original. A null _original throws NullPointerException on this line.
        uid = _original.uid;
        userOid = _original.userOid;
        userId = _original.userId;
        gender = _original.gender;
        region = _original.region;
        userNickname = _original.userNickname;
        userTeamName = _original.userTeamName;
        email = _original.email;
        userPhotoUrl = _original.userPhotoUrl;
        statusText = _original.statusText;
        buddyEbo = _original.buddyEbo;
        buddyStatus = _original.buddyStatus;
        commonDomain = _original.commonDomain;
        aboutMe = _original.aboutMe;
        professional = _original.professional;
        company = _original.company;
        position = _original.position;
        publicMoment = _original.publicMoment;
        accountTid = _original.accountTid;
    }

    /**
     * Builds ClassName@hexIdentityHash[uid=...,accountTid=...] in declaration order. Null fields
     * print as null, while email, buddyEbo and commonDomain contribute whatever their own toString
     * returns.
     */
    public String dbgstr() {
        StringBuilder sb = new StringBuilder();

        try {
            sb.append(getClass().getName()); sb.append('@');
                sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
                sb.append("uid="); sb.append(uid); sb.append(",");
                sb.append("userOid="); sb.append(userOid); sb.append(",");
                sb.append("userId="); sb.append(userId); sb.append(",");
                sb.append("gender="); sb.append(gender); sb.append(",");
                sb.append("region="); sb.append(region); sb.append(",");
                sb.append("userNickname="); sb.append(userNickname); sb.append(",");
                sb.append("userTeamName="); sb.append(userTeamName); sb.append(",");
                sb.append("email="); sb.append(email); sb.append(",");
                sb.append("userPhotoUrl="); sb.append(userPhotoUrl); sb.append(",");
                sb.append("statusText="); sb.append(statusText); sb.append(",");
                sb.append("buddyEbo="); sb.append(buddyEbo); sb.append(",");
                sb.append("buddyStatus="); sb.append(buddyStatus); sb.append(",");
                sb.append("commonDomain="); sb.append(commonDomain); sb.append(",");
                sb.append("aboutMe="); sb.append(aboutMe); sb.append(",");
                sb.append("professional="); sb.append(professional); sb.append(",");
                sb.append("company="); sb.append(company); sb.append(",");
                sb.append("position="); sb.append(position); sb.append(",");
                sb.append("publicMoment="); sb.append(publicMoment); sb.append(",");
                sb.append("accountTid="); sb.append(accountTid);
            sb.append("]");
        } catch (Exception e) {
            // Any exception during building, for example from a nested toString, is logged at
            // debug level, and the partial text is returned instead of the exception being thrown.
            Log.d(this.getClass().getSimpleName(), "dbgstr failed!", e);
        }

        return sb.toString();
    }

    @Override
    public String toString() {
        // Routes the standard string form through dbgstr so that the two always match.
        return dbgstr();
    }
}

/*
 * Serializable AmaData carrying a user's extended profile: the userObj account object, a tenant
 * list, free-text profile strings, the publicMoment flag, the numNonBuddyPubMoment count and a
 * chat window setting. Every field starts null, and toString returns the debug string built by
 * dbgstr.
 */
package com.belvalia.bdd.api.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;

import java.io.Serializable;

abstract public class RichUserInfoCoreData extends AmaData implements Serializable {
    private static final long serialVersionUID = 1L;
    public com.cydador.acc.android.data.UserEbo userObj = null;
    public UserTenantListData groups = null;
    public String aboutMe = null;
    public String company = null;
    public String position = null;
    public String professional = null;
    public Boolean publicMoment = null;
    public Integer numNonBuddyPubMoment = null;
    public ChatWindowEnum chatWindow = null;
    public RichUserInfoCoreData() {
    }
    /**
     * Copies references field by field, so userObj and groups become shared with other. The
     * Strings, Boolean, Integer and enum are immutable, so sharing them has no effect. A null
     * other throws NullPointerException.
     */
    public RichUserInfoCoreData(RichUserInfoCoreData other) throws Exception {
        this.userObj = other.userObj;
        this.groups = other.groups;
        this.aboutMe = other.aboutMe;
        this.company = other.company;
        this.position = other.position;
        this.professional = other.professional;
        this.publicMoment = other.publicMoment;
        this.numNonBuddyPubMoment = other.numNonBuddyPubMoment;
        this.chatWindow = other.chatWindow;
    }
    /**
     * Fields appear in declaration order. A null field prints as "null", and nested objects print
     * through their own toString. On an exception the partial text is returned after a debug log
     * entry.
     */
    public String dbgstr() {
        StringBuilder $ = new StringBuilder();
        try {
            $.append(getClass().getName());
            $.append('@');
            $.append(Integer.toHexString(System.identityHashCode(this)));
            $.append("[");
            $.append("userObj=");
            $.append(this.userObj);
            $.append(",");
            $.append("groups=");
            $.append(this.groups);
            $.append(",");
            $.append("aboutMe=");
            $.append(this.aboutMe);
            $.append(",");
            $.append("company=");
            $.append(this.company);
            $.append(",");
            $.append("position=");
            $.append(this.position);
            $.append(",");
            $.append("professional=");
            $.append(this.professional);
            $.append(",");
            $.append("publicMoment=");
            $.append(this.publicMoment);
            $.append(",");
            $.append("numNonBuddyPubMoment=");
            $.append(this.numNonBuddyPubMoment);
            $.append(",");
            $.append("chatWindow=");
            $.append(this.chatWindow);
            $.append("]");
        } catch (Exception e) {
            Log.d(getClass().getSimpleName(), "dbgstr failed!", e);
        }
        return $.toString();
    }
    @Override
    public String toString() {
        return dbgstr();
    }
}

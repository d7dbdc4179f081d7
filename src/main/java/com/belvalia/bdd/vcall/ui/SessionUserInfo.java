package com.belvalia.bdd.vcall.ui;

import java.io.Serializable;

/**
 * Who a one-to-one call is with, as shown on the call screens: the caller's own uid, the domain
 * and group of the call, the other party's uid, name and photo, and whether this side started the
 * call.
 */
public class SessionUserInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    public String myUid;
    public String did;
    public String domainName;
    public String tid;
    public String targetUserUid;
    public String targetUserName;
    public String targetUserPhotoUrl;
    public boolean isInitiator;

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[myUid=" + myUid + ", did=" + did + ", domainName=" + domainName
                + ", tid=" + tid + ", targetUserUid=" + targetUserUid + ", targetUserName=" + targetUserName
                + ", targetUserPhotoUrl=" + targetUserPhotoUrl + ", isInitiator=" + isInitiator + "]";
    }
}

/*
 * Serializable result of caching the server's request lists: received requests in inComingInfos
 * and sent ones in outGoingInfos, both starting empty rather than null.
 */
package com.cydador.bdd.android.data.cache;

import com.cydador.bdd.android.ui.social.SocialBuddyReq;

import java.io.Serializable;
import java.util.ArrayList;

public class BuddyReqList implements Serializable {

    public ArrayList<SocialBuddyReq> inComingInfos = new ArrayList<SocialBuddyReq>();
    public ArrayList<SocialBuddyReq> outGoingInfos = new ArrayList<SocialBuddyReq>();
}

package com.cydador.bdd.android.data.cache;

import com.cydador.bdd.android.ui.social.SocialBuddy;
import com.cydador.bdd.android.ui.social.SocialBuddyReq;
import com.cydador.bdd.android.ui.social.SocialGroup;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serializable, so every element type in these lists must also be Serializable for a serialization
 * to succeed.
 */
public class SocialList implements Serializable {
    /** incoming pending request count */
    public long pendingReqCount = 0;

    /**
     * Outgoing pending request count.
     */
    public long outGoingCount = 0;

    /** group count */
    public int bizGroupCnt = 0;

    /** domain group list */
    public ArrayList<SocialGroup> domainGroups = new ArrayList<>();

    /** social group list */
    public ArrayList<SocialGroup> socialGroups = new ArrayList<>();

    /** social buddy list */
    public ArrayList<SocialBuddy> socialBuddies = new ArrayList<>();

    /** incoming buddy list */
    public ArrayList<SocialBuddyReq> incomingBuddy = new ArrayList<>();

    /** incoming group invitation */
    public ArrayList<SocialGroup> incomingGroup = new ArrayList<>();
}

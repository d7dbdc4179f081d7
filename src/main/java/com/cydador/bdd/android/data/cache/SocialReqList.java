/*
 * Bundles incoming buddy requests and group invitations as public mutable lists that start empty,
 * so callers can append without null checks; the two deprecated SocialInfo lists sit alongside
 * them.
 */
package com.cydador.bdd.android.data.cache;

import com.cydador.bdd.android.ui.social.SocialBuddyReq;
import com.cydador.bdd.android.ui.social.SocialGroup;
import com.cydador.bdd.android.ui.social.SocialInfo;

import java.util.ArrayList;

/**
 * This serves as a multi request data holder
 */
public class SocialReqList {
    public ArrayList<SocialBuddyReq> inComingBuddy = new ArrayList<>();
    public ArrayList<SocialGroup> inComingGroup = new ArrayList<>();

    @Deprecated
    public ArrayList<SocialInfo> inComingInfos = new ArrayList<>();
    @Deprecated
    public ArrayList<SocialInfo> outGoingInfos = new ArrayList<>();
}

/*
 * Carries optional settings for a group info dialog inside a fragment's argument Bundle, which is
 * why it is Serializable; each setter returns the same instance so calls can be chained.
 */
package com.cydador.bdd.android.ui.groupInfoView;

import java.io.Serializable;

public class ExtraGroupInfoViewData implements Serializable{
    String uid;
    String did;
    /**
     * A caller that uses the empty constructor and sets nothing gets joinType EXPLORER and
     * allowAddById true.
     */
    GroupInfoViewStarter.JoinType joinType = GroupInfoViewStarter.JoinType.EXPLORER;
    String inviteLink;
    boolean allowAddById = true;
    public ExtraGroupInfoViewData(){

    }

    public ExtraGroupInfoViewData setUid(String uid){
        this.uid = uid;
        return this;
    }

    public ExtraGroupInfoViewData setDid(String did){
        this.did = did;
        return this;
    }

    public ExtraGroupInfoViewData setJoinType(GroupInfoViewStarter.JoinType joinType){
        this.joinType = joinType;
        return this;
    }

    public ExtraGroupInfoViewData setInviteLink(String inviteLink){
        this.inviteLink = inviteLink;
        return this;
    }

    public ExtraGroupInfoViewData setAllowAddById(boolean allowAddById){
        this.allowAddById = allowAddById;
        return this;
    }
}

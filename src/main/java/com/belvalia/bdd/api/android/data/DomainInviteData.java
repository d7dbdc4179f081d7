package com.belvalia.bdd.api.android.data;

/**
 * For resource DomainInvite.
 * 
 * 允許客體網域管理員將已註冊會員邀請入網域客體。
 * 
 */
public class DomainInviteData extends DomainInviteCoreData {
}

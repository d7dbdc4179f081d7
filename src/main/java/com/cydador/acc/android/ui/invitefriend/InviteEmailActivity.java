/*
 * Hosts an InviteEmailFragment built from the tenant id, subject and message extras plus the
 * current domain id, and connects that fragment to this activity.
 */
package com.cydador.acc.android.ui.invitefriend;

import android.content.Intent;

import com.belvalia.bdd.R;
import com.cydador.acc.android.ui.BaseInvitePickActivity;
import com.ralvovo.ama.util.SkyMobileSetting;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

@EActivity(R.layout.activity_invite_email)
public class InviteEmailActivity extends BaseInvitePickActivity {

    @Extra("tenantTid")
    String mTenantTid;
    @Extra(Intent.EXTRA_SUBJECT)
    String mInviteSubject;
    @Extra(Intent.EXTRA_TEXT)
    String mInviteMessage;

    SkyMobileSetting setting = null;

    @Override
    public String getTitleString() {
        return getString(R.string.bdd_732m_8_header_inviteEmail);
    }

    @AfterViews
    void initViewFG() {
        InviteEmailFragment f = InviteEmailFragment_.builder()
                .did(setting.getCurrentDomainId())
                .tid(mTenantTid)
                .argInviteSubject(mInviteSubject)
                .argInviteMessage(mInviteMessage)
                .build();
        // Keeps the fragment's invite-button listener in mOnInviteButtonClickListener, then
        // registers this activity for the fragment's selection-count and inviting-state changes.
        mOnInviteButtonClickListener = f.getOnInviteButtonClickListener();
        f.setOnSelectedCountChangedListener(this);
        f.setOnInvitingStateChangedChangedListener(this);
        // Adds the fragment into R.id.root once the views exist, since initViewFG runs from
        // @AfterViews.
        getSupportFragmentManager().beginTransaction().add(R.id.root, f).commit();
    }
}

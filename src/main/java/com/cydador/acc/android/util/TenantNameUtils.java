/*
 * Resolves a name for a tid: it looks up a cached buddy for that tid and returns its action-bar
 * subtitle, and otherwise falls back to the group name, or null if neither exists. The tid is kept
 * in a field that the private lookups read, so each call overwrites it for the same instance.
 */
package com.cydador.acc.android.util;

import com.cydador.bdd.android.data.cache.Buddy;
import com.cydador.bdd.android.data.cache.BuddyDao_;
import com.cydador.bdd.android.util.DisplayNameRetriever;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.util.AmaTenantNameUtilsInterface;
import com.ralvovo.ama.util.StringUtil;

import java.sql.SQLException;

public class TenantNameUtils implements AmaTenantNameUtilsInterface {

    protected CoreApplication app;

    private String           tid;
    DisplayNameRetriever displayNameRetriever = DisplayNameRetriever.INSTANCE;


    @Override
    public String getTenantOrBuddyName(String tid) {
        // Must be set before getBuddyInfo and getGroupInfo run, because both read the field rather
        // than take the id as an argument.
        this.tid = tid;
        Buddy buddyInfo = getBuddyInfo();
        if (buddyInfo != null) {
            return displayNameRetriever.obtainBuddyGroupActionBarSubtitle(buddyInfo.buddyUserUid, buddyInfo.did, "A1185");
        } else if (getGroupInfo() != null) {
            return getGroupInfo();
        } else {
            return null;
        }
    }

    @Override
    public String buildActionBarSubtitle(String subTitle) {
        return StringUtil.decorateSubTitle(subTitle);
    }

    private Buddy getBuddyInfo() {
        Buddy buddy = null;
        try {
            // app is filled in by the subclass's init_. A SQLException is printed and leaves buddy
            // null, which sends the caller on to the group fallback.
            buddy = BuddyDao_.getInstance_(app).queryFullBuddyByTid(tid);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return buddy;
    }

    protected String getGroupInfo() {
        return displayNameRetriever.obtainGroupNameForActionbarSubtitle(tid);
    }

}

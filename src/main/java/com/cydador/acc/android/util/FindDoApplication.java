/*
 * Finds an installed companion app that accepts a plain-text share intent. A buddy-type build
 * looks for a work app, and any other build looks for a buddy app. The exact package name also
 * depends on which specific build is running. The first activity whose package matches exactly is
 * returned, otherwise null. The context field is package-private and must be set before
 * getFriendApp is called.
 */
package com.cydador.acc.android.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.ralvovo.ama.util.AppType;

import java.util.List;

public class FindDoApplication {
    Context context;

    private static final String BELVALIA_PACKAGE_NAME = "com.belvalia.bdd";
    private static final String BUDDYGO_PACKAGE_NAME = "com.buddygo.bdd";
    private static final String WORKGO_PACKAGE_NAME = "com.workgo.bdd";
    private static final String WORKDO_PACKAGE_NAME = "com.workdo.bdd";

    /**
     * Names the family being searched for, not the running build, so a buddy-type build picks
     * WORKTYPE.
     */
    enum App {
        WORKTYPE,
        BUDDYTYPE,
    }

    public ResolveInfo getFriendApp() {
        App theApp;
        if (AppType.isBuddyType(context)) {
            theApp = App.WORKTYPE;
        } else {
            theApp = App.BUDDYTYPE;
        }

        PackageManager pm = context.getPackageManager();
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // MATCH_DEFAULT_ONLY limits results to activities declaring the default category, which is
        // what an implicit send intent can reach.
        List<ResolveInfo> infos = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);

        switch (theApp) {
            case WORKTYPE:
                return findWorkDoApp(infos);
            case BUDDYTYPE:
                return findBelvaLiaApp(infos);
            // Unreachable with two constants, but the method needs a return on every path to
            // compile.
            default:
                return null;
        }
    }

    /**
     * A WorkGo build pairs with BuddyGo; any other build pairs with BelvaLia. An empty list gives
     * null.
     */
    private ResolveInfo findBelvaLiaApp(List<ResolveInfo> infos) {
        for (ResolveInfo info : infos) {
            // Chosen on every pass but always the same value, since it depends only on the build,
            // not on the entry.
            String findPackageName;
            if (AppType.isWorkGo(context)) {
                findPackageName = BUDDYGO_PACKAGE_NAME;
            } else {
                findPackageName = BELVALIA_PACKAGE_NAME;
            }

            if (findPackageName.equals(info.activityInfo.packageName)) {
                return info;
            }
        }

        return null;
    }

    /**
     * A BuddyGo build pairs with WorkGo, and any other build pairs with WorkDo; the first exact
     * package match in query order wins, and an empty or non-matching list gives null.
     */
    private ResolveInfo findWorkDoApp(List<ResolveInfo> infos) {
        for (ResolveInfo info : infos) {
            String findPackageName;
            if (AppType.isBuddyGo(context)) {
                findPackageName = WORKGO_PACKAGE_NAME;
            } else {
                findPackageName = WORKDO_PACKAGE_NAME;
            }

            if (findPackageName.equals(info.activityInfo.packageName)) {
                return info;
            }
        }

        return null;
    }
}

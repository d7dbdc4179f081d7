package com.cydador.bdd.android.starter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.belvalia.bdd.R;
import com.cydador.acc.android.data.PageData;
import com.cydador.acc.android.ui.ACCCustom702M1Activity;
import com.cydador.acc.android.ui.ACCCustom702M1Activity_;
import com.cydador.acc.android.ui.BDD713M1InGroupFrameActivity;
import com.cydador.acc.android.ui.BDD713M1InGroupFrameActivity.Tab;
import com.cydador.acc.android.ui.BDD713M1InGroupFrameActivity_;
import com.cydador.bdd.android.data.DispBuddyData;
import com.ralvovo.ama.util.SkyMobileConstant;
import com.ralvovo.ama.util.SkyMobileSetting_;
import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.util.UserDefaultPreference;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.IntentBuilder;

/**
 * Used to start the 713 activity.
 */
public class Starter713 {

    /**
     * NEW_TASK allows launching from a non-activity context. CLEAR_TOP reuses an existing 713
     * instance and drops the activities above it.
     */
    private static final int DEFAULT_LAUNCH_FLAGS =
            Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP;

    public static void startBDD713M1(Context context, String tid) {
        startBDD713M1Complete(context, tid, false, null, false, null, null);
    }

    /**
     * Start the 713 activity with the Do page expanded.
     */
    public static void startBDD713M1AndExtendDoButton(Context context, String tid) {
        startBDD713M1CompleteAndExtendDoButton(context, tid);
    }

    /**
     * Start the in group frame from an Application in Domain or Global Home.
     */
    public static void startBDD713M1ByDomainApp(Activity act, String tid){
        startBDD713M1Complete(act, tid, null, null, true);
    }

    public static void startBDD713M1(Activity act, String tid, BDD713M1InGroupFrameActivity.Tab selectedTab, boolean isFromDomainPage){
        startBDD713M1Complete(act,tid, selectedTab, null, isFromDomainPage);
    }

    /**
     * Start the 713 activity.
     * 
     * @param activity
     *            the activity that will be used to initialize the 713 activity.
     * @param tid
     *            the 713's tid.
     * @param selectedTab
     *            specify the first curTab to show a function.
     * @param appCode
     *            the appCode which should be used to open a domain svc.
     */
    public static void startBDD713M1(Activity activity, String tid,
            BDD713M1InGroupFrameActivity.Tab selectedTab, String appCode) {
        startBDD713M1Complete(activity, tid, false, selectedTab, false, null, appCode);
    }

    /**
     * Start the 713 activity.
     *
     * @param activity
     *            the activity that will be used to initialize the 713 activity.
     * @param tid
     *            the 713's tid.
     * @param selectedTab
     *            specify the first curTab to show a function.
     * @param appCode
     *            the appCode which should be used to open a domain svc.
     * @param isFromDomainPage
     *            whether the 713 activity is started from a domain page.
     */
    public static void startBDD713M1(Activity activity, String tid,
            BDD713M1InGroupFrameActivity.Tab selectedTab, String appCode, boolean isFromDomainPage) {
        startBDD713M1Complete(activity, tid, selectedTab, appCode, isFromDomainPage);
    }

    /**
     * Start the 713 activity.
     *
     * @param activity
     *            the activity that will be used to initialize the 713 activity.
     * @param tid
     *            the 713's tid.
     * @param appCode
     *            the appCode which should be used to open a domain svc.
     * @param isFromDomainPage
     *            whether the 713 activity is started from a domain page.
     * @param menuPosition
     *            the menu position that specific a particular menu to be shown as main content.
     * @param fragmentArgs
     *            the bundle that will be used to initialize the curFM.
     */
    public static void startBDD713M1(Activity activity, String tid, String appCode, boolean isFromDomainPage, int menuPosition, Bundle fragmentArgs) {
        startBDD713M1CompleteWithMenuPositionAndArgs(activity, tid, BDD713M1InGroupFrameActivity.Tab.Other, appCode, isFromDomainPage, menuPosition, fragmentArgs);
    }

    /**
     * Start the 713 activity with a menu position.
     *
     * @param activity
     *            the activity that will be used to initialize the 713 activity.
     * @param tid
     *            the 713's tid.
     * @param appCode
     *            the appCode which should be used to open a domain svc.
     * @param isFromDomainPage
     *            whether the 713 activity is started from a domain page.
     * @param menuPosition
     *            the menu position that specific a particular menu to be shown as main content.
     * @param subMenuPosition
     *            the menu position that specific a particular submenu under the menu to be shown.
     * @param fragmentArgs
     *            the bundle that will be used to initialize the curFM.
     */
    public static void startBDD713M1WithMenuUri(Activity activity, String tid, String appCode, boolean isFromDomainPage, int menuPosition, int subMenuPosition, Bundle fragmentArgs) {
        // Saves the current service before building the intent, so it is stored even when tid is
        // null and global home is shown instead.
        ACCCustom702M1Activity.saveCurSvc(tid, appCode);
        startBDD713M1CompleteWithMenuPositionAndArgs(activity, tid, BDD713M1InGroupFrameActivity.Tab.Other, appCode, isFromDomainPage, menuPosition,subMenuPosition, fragmentArgs);
    }

    /**
     * Get the 713 activity intent.
     * 
     * @param activity
     *            the activity that will be used to initialize the 713 activity.
     * @param tid
     *            the 713's tid.
     * @param selectedTab
     *            specify the first curTab to show a function.
     */
    public static IntentBuilder<?> getIntentBuilder(Activity activity, String tid,
            BDD713M1InGroupFrameActivity.Tab selectedTab) {
        return getIntentBuilder(activity, tid, false, selectedTab, false, null, null);
    }

    /**
     * Start the 713 activity.
     * 
     * @param activity
     *            the activity that will be used to initialize the 713 activity.
     * @param tid
     *            the 713's tid.
     * @param showDoPage
     *            whether to show the Do page.
     */
    public static void startBDD713M1(Activity activity, String tid, boolean showDoPage) {
        startBDD713M1Complete(activity, tid, showDoPage, null, false, null, null);
    }

    /**
     * Start the 713 activity.
     *
     * @param activity
     *            the activity that will be used to initialize the 713 activity.
     * @param tid
     *            the 713's tid.
     * @param isCreateAlbum
     *            whether to start with album creation.
     * @param selectedTab
     *            specify the first curTab to show a function.
     */
    public static void startBDD713M1AlbumCreate(Activity activity, String tid, boolean isCreateAlbum, BDD713M1InGroupFrameActivity.Tab selectedTab) {
        startBDD713M1Complete(activity, tid, false, selectedTab, isCreateAlbum, null, null);
    }

    public static void startBDD713M1AlbumCreate(Activity activity, String tid, boolean isCreateAlbum, BDD713M1InGroupFrameActivity.Tab selectedTab, boolean isFromAddButton) {
        startBDD713M1Complete(activity, tid, false, selectedTab, isCreateAlbum, null, null, isFromAddButton);
    }

    /**
     * Start the 713 activity.
     * 
     * @param activity
     *            the activity that will be used to initialize the 713 activity.
     * @param tid
     *            the 713's tid.
     * @param mobilePath
     *            the svc path to open.
     * @param appCode
     *            the appCode which should be used to open a domain svc.
     */
    public static void startBDD713M1(Activity activity, String tid, String mobilePath, String appCode) {
        startBDD713M1Complete(activity, tid, false, null, false, mobilePath, appCode);
    }

    /**
     * A null context does nothing. A null tid starts global home and then also starts the 702
     * activity from getIntentBuilder, so two launches happen; there is no early return after the
     * first.
     */
    private static void startBDD713M1Complete(Context context, String tid, boolean showDoPage,
            Tab selectedTab, boolean isCreateAlbum, String mobilePath, String appCode) {
        if (context == null) {
            return;
        }

        if (tid == null) {
            SkyMobileConstant.startGlobalHome(context);
        }

        getIntentBuilder(context, tid, showDoPage, selectedTab, isCreateAlbum, mobilePath, appCode).start();
    }

    /**
     * Same as the seven-argument version, but also forwards isFromAddButton.
     */
    private static void startBDD713M1Complete(Context context, String tid, boolean showDoPage,
                                              Tab selectedTab, boolean isCreateAlbum, String mobilePath, String appCode,boolean isFromAddButton) {
        if (context == null) {
            return;
        }

        if (tid == null) {
            SkyMobileConstant.startGlobalHome(context);
        }

        getIntentBuilder(context, tid, showDoPage, selectedTab, isCreateAlbum, mobilePath, appCode, isFromAddButton).start();
    }

    /**
     * Used by the domain-app entry point with a null tab and a null app code, so only the
     * isFromDomainPage flag differs from the plain start.
     */
    private static void startBDD713M1Complete(Activity activity, String tid,
            BDD713M1InGroupFrameActivity.Tab selectedTab, String appCode, boolean isFromDomainPage) {
        if (activity == null) {
            return;
        }

        if (tid == null) {
            SkyMobileConstant.startGlobalHome(activity);
        }

        getIntentBuilder(activity, tid, selectedTab, appCode, isFromDomainPage).start();
    }

    /**
     * The id parameter becomes the 713 menuPosition. The null checks behave the same as the other
     * start helpers.
     */
    private static void startBDD713M1CompleteWithMenuPositionAndArgs(Activity activity, String tid,
                                              BDD713M1InGroupFrameActivity.Tab selectedTab, String appCode, boolean isFromDomainPage, int id, Bundle fragmentArgs) {
        if (activity == null) {
            return;
        }

        if (tid == null) {
            SkyMobileConstant.startGlobalHome(activity);
        }

        getIntentBuilder(activity, tid, selectedTab, appCode, isFromDomainPage, id, fragmentArgs).start();
    }

    /**
     * Like the previous helper, but also carries a sub-menu position. Its builder, unlike the
     * others, leaves firstMenuUri unset.
     */
    private static void startBDD713M1CompleteWithMenuPositionAndArgs(Activity activity, String tid,
                                                                     BDD713M1InGroupFrameActivity.Tab selectedTab, String appCode, boolean isFromDomainPage, int id, int subId, Bundle fragmentArgs) {
        if (activity == null) {
            return;
        }

        if (tid == null) {
            SkyMobileConstant.startGlobalHome(activity);
        }

        getIntentBuilder(activity, tid, selectedTab, appCode, isFromDomainPage, id, subId, fragmentArgs).start();
    }

    private static void startBDD713M1CompleteAndExtendDoButton(Context context, String tid) {
        if (context == null) {
            return;
        }

        if (tid == null) {
            SkyMobileConstant.startGlobalHome(context);
        }

        getIntentBuilderWithExtendDoButton(context, tid).start();
    }

    /**
     * A null tid falls back to the 702 activity with no flags or extras. Otherwise every extra is
     * set explicitly, with firstMenuUri cleared to null.
     */
    private static ActivityIntentBuilder getIntentBuilder(Context context, String tid,
            boolean showDoPage, Tab selectedTab, boolean isCreateAlbum, String mobilePath,
            String appCode) {
        if (tid == null) {
            return ACCCustom702M1Activity_.intent(context);
        }
        else {
            return BDD713M1InGroupFrameActivity_.intent(context).flags(DEFAULT_LAUNCH_FLAGS)
                    .tid(tid).showDoPage(showDoPage).showTab(selectedTab)
                    .isCreateAlbum(isCreateAlbum).mobilePath(mobilePath).appCode(appCode)
                    .firstMenuUri(null);
        }
    }

    private static ActivityIntentBuilder getIntentBuilder(Context context, String tid,
                                                          boolean showDoPage, Tab selectedTab, boolean isCreateAlbum, String mobilePath,
                                                          String appCode, boolean isFromAddButton) {
        if (tid == null) {
            return ACCCustom702M1Activity_.intent(context);
        }
        else {
            return BDD713M1InGroupFrameActivity_.intent(context).flags(DEFAULT_LAUNCH_FLAGS)
                    .tid(tid).showDoPage(showDoPage).showTab(selectedTab)
                    .isCreateAlbum(isCreateAlbum).mobilePath(mobilePath).appCode(appCode)
                    .isFromAddButton(isFromAddButton).firstMenuUri(null);
        }
    }

    /**
     * Forces a plain entry with no tab, page or app code, and only expendDoPage set.
     */
    private static ActivityIntentBuilder getIntentBuilderWithExtendDoButton(Context context, String tid) {
        if (tid == null) {
            return ACCCustom702M1Activity_.intent(context);
        }
        else {
            return BDD713M1InGroupFrameActivity_.intent(context).flags(DEFAULT_LAUNCH_FLAGS)
                    .tid(tid)
                    .showDoPage(false)
                    .showTab(null)
                    .isCreateAlbum(false)
                    .mobilePath(null)
                    .appCode(null)
                    .expendDoPage(true)
                    .firstMenuUri(null);
        }
    }

    private static ActivityIntentBuilder getIntentBuilder(Activity activity, String tid,
            BDD713M1InGroupFrameActivity.Tab selectedTab, String appCode, boolean isFromDomainPage) {
        if (tid == null) {
            return ACCCustom702M1Activity_.intent(activity);
        } else {
            return BDD713M1InGroupFrameActivity_.intent(activity).flags(DEFAULT_LAUNCH_FLAGS)
                    .tid(tid)
                    .showDoPage(false)
                    .showTab(selectedTab)
                    .isCreateAlbum(false)
                    .mobilePath(null)
                    .appCode(appCode)
                    .isFromDomainPage(isFromDomainPage)
                    .firstMenuUri(null);
        }
    }

    private static ActivityIntentBuilder getIntentBuilder(Activity activity, String tid,
                                                          BDD713M1InGroupFrameActivity.Tab selectedTab, String appCode, boolean isFromDomainPage, int id, Bundle fragmentArgs) {
        if (tid == null) {
            return ACCCustom702M1Activity_.intent(activity);
        } else {
            return BDD713M1InGroupFrameActivity_.intent(activity).flags(DEFAULT_LAUNCH_FLAGS)
                    .tid(tid)
                    .showDoPage(false)
                    .showTab(selectedTab)
                    .isCreateAlbum(false)
                    .mobilePath(null)
                    .appCode(appCode)
                    .isFromDomainPage(isFromDomainPage)
                    .menuPosition(id)
                    .firstMenuUri(null)
                    .fragmentArgs(fragmentArgs);
        }
    }

    private static ActivityIntentBuilder getIntentBuilder(Activity activity, String tid,
                                                          BDD713M1InGroupFrameActivity.Tab selectedTab, String appCode, boolean isFromDomainPage,int id, int subId, Bundle fragmentArgs) {
        if (tid == null) {
            return ACCCustom702M1Activity_.intent(activity);
        } else {
            // This is the only 713 builder here that does not clear firstMenuUri.
            return BDD713M1InGroupFrameActivity_.intent(activity).flags(DEFAULT_LAUNCH_FLAGS)
                    .tid(tid)
                    .showDoPage(false)
                    .showTab(selectedTab)
                    .isCreateAlbum(false)
                    .mobilePath(null)
                    .appCode(appCode)
                    .isFromDomainPage(isFromDomainPage)
                    .menuPosition(id)
                    .subMenuPosition(subId)
                    .fragmentArgs(fragmentArgs);
        }
    }

    /**
     * Get the 713 activity intent builder with a task tab selected.
     */
    public static IntentBuilder<?> getIntentBuilderForTask(Activity activity, String tid, Tab selectedTab, int selectedTaskTab){
        // Public builder for a specific task sub-tab. Like the private builders, a null tid yields
        // the bare 702 intent.
        if (tid == null) {
            return ACCCustom702M1Activity_.intent(activity);
        } else {
            return BDD713M1InGroupFrameActivity_.intent(activity).flags(DEFAULT_LAUNCH_FLAGS)
                    .tid(tid)
                    .showDoPage(false)
                    .showTab(selectedTab)
                    .isCreateAlbum(false)
                    .mobilePath(null)
                    .appCode(null)
                    .taskTab(selectedTaskTab)
                    .firstMenuUri(null);
        }
    }

    public static void startBDD713M1Wall(Activity activity, DispBuddyData buddy) {
        startBDD713M1(activity, buddy, null);
    }

    /**
     * Start the 713 activity.
     *
     * @param activity
     *            the activity that will be used to initialize the 713 activity.
     * @param buddy
     *            the buddy whose tid is used for the 713 activity.
     * @param selectedTab
     *            specify the first curTab to show a function.
     * @param appCode
     *            the appCode which should be used to open a domain svc.
     */
    public static void startBDD713M1(Activity activity, DispBuddyData buddy, Tab selectedTab, String appCode) {
        // Each missing piece returns silently. The buddy's user uid must be present even though
        // only the tid and the buddy object go into the intent.
        if (activity == null) {
            return;
        }
        if (buddy == null) {
            return;
        }
        String buddyTid = buddy.getTid();
        if (buddyTid == null) {
            return;
        }
        String userUid = buddy.getBuddyUserUid();
        if (userUid == null) {
            return;
        }

        BDD713M1InGroupFrameActivity_.intent(activity).flags(DEFAULT_LAUNCH_FLAGS)
                .tid(buddyTid)
                .buddyEbo(buddy)
                .showDoPage(false)
                .showTab(selectedTab)
                .appCode(appCode)
                .firstMenuUri(null)
                .start();
    }

    /**
     * Start the 713 activity.
     *
     * @param activity
     *            the activity that will be used to initialize the 713 activity.
     * @param buddy
     *            the buddy whose tid is used for the 713 activity.
     * @param selectedTab
     *            specify the first curTab to show a function.
     */
    public static void startBDD713M1(Activity activity, DispBuddyData buddy, Tab selectedTab) {
        startBDD713M1(activity, buddy, selectedTab, null);
    }

    public static void startChatRoomFromSearch(final Activity activity, final String tid, final String keyword, final String messageId) {
        if(validate713Args(activity, tid)){
            getStartChatRoomIntentBuilder(activity, tid).flags(DEFAULT_LAUNCH_FLAGS).keyword(keyword).searchForMsgId(messageId).start();
        }
    }

    /**
     * Accepts only a non-null context and a non-empty tid. The Activity overload below applies the
     * same checks.
     */
    private static boolean validate713Args(Context activity, String tid){
        if(activity==null){
            return false;
        }
        if(StringUtil.isEmpty(tid)){
            return false;
        }
        return true;
    }

    private static boolean validate713Args(Activity activity, String tid){
        if(activity==null){
            return false;
        }
        if(StringUtil.isEmpty(tid)){
            return false;
        }
        return true;
    }

    /**
     * 跨 Domain 切換並進入聊天室。
     */
    public static void startSwitchDomainAndChat(final Activity activity, final String tid, final String did) {
        startSwitchDomainAndChat(activity, tid, did, false);
    }

    /**
     * 跨 Domain 切換並進入聊天室。
     * @param isForced : 是否忽略去找有沒有開著的 chatRoom，直接進入指定的 tid 聊天室
     */
    public static void startSwitchDomainAndChat(final Activity activity, final String tid, final String did, final boolean isForced) {
        // Nothing happens unless the tid and did are valid and either isForced is set or the tid
        // is not the chat room already open.
        if(validate713Args(activity, tid)) {
            if(StringUtil.isNonEmpty(did)) {
                if (isForced || !tid.equals(UserDefaultPreference.getChattingRoom())) {
                    // Both intents are built before the domain id changes, so the 702 intent
                    // carries the previous domain id as its tid.
                    Intent chat713Intent = BDD713M1InGroupFrameActivity_.intent(activity)
                            .flags(DEFAULT_LAUNCH_FLAGS)
                            .tid(tid)
                            .showTab(BDD713M1InGroupFrameActivity.Tab.Chat)
                            .firstMenuUri(null)
                            .get();
                    SkyMobileSetting_ skyMobileSetting = SkyMobileSetting_.getInstance_(activity);
                    Intent domain702Intent = ACCCustom702M1Activity_
                            .intent(activity)
                            .checkRadio(R.id.global_social_btn)
                            .forceChangeByCheckRadio(true)
                            .tid(skyMobileSetting.getCurrentDomainId())
                            .flags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            .get();
                    // Writes the domain id only when it differs from the stored one.
                    if (!did.equals(skyMobileSetting.getCurrentDomainId())) {
                        skyMobileSetting.setCurrentDomainId(did);
                    }
                    // Started as one stack: 702 clears the task and sits underneath, and chat is
                    // on top, so Back from chat lands on the 702 screen.
                    activity.startActivities(new Intent[]{domain702Intent, chat713Intent});
                }
            }
        }
    }

    public static void startChat(final Activity activity, final String tid) {
        if(validate713Args(activity, tid)) {
            getStartChatRoomIntentBuilder(activity, tid).start();
        }
    }

    public static void startChat(final Activity activity, final String tid, final String messageId, boolean isFromNotify) {
        if(validate713Args(activity, tid)) {
            getStartChatRoomIntentBuilder(activity, tid).searchForMsgId(messageId).isFromGCMNotify(isFromNotify).start();
        }
    }

    private static BDD713M1InGroupFrameActivity_.IntentBuilder_ getStartChatRoomIntentBuilder(final Activity activity, final String tid) {
        return BDD713M1InGroupFrameActivity_.intent(activity)
            .flags(DEFAULT_LAUNCH_FLAGS)
            .tid(tid)
            .showTab(BDD713M1InGroupFrameActivity.Tab.Chat)
            .firstMenuUri(null);
    }

    public static void startGroupChat(Activity activity, String tid) {
        startChat(activity, tid);
    }

    public static void startP2PChat(Activity activity, DispBuddyData buddy) {
        // The tid check goes through getTidFromBuddyData, so a null buddy fails validation here
        // instead of throwing on getTid().
        if(validate713Args(activity, getTidFromBuddyData(buddy))) {
            getStartChatRoomIntentBuilder(activity, buddy.getTid()).buddyEbo(buddy).start();
        }
    }

    public static void startP2PChat(Activity activity, String tid) {
        startChat(activity, tid);
    }

    public static void startBuddyWall(Activity activity, DispBuddyData buddyData) {
        if(validate713Args(activity, getTidFromBuddyData(buddyData))) {
            BDD713M1InGroupFrameActivity_.intent(activity)
                    .flags(DEFAULT_LAUNCH_FLAGS)
                    .buddyEbo(buddyData)
                    .tid(buddyData.getTid())
                    .showTab(BDD713M1InGroupFrameActivity.Tab.Wall)
                    .firstMenuUri(null)
                    .start();
        }
    }

    /**
     * Null-safe tid lookup: a null buddy gives a null tid.
     */
    private static String getTidFromBuddyData(DispBuddyData buddyData) {
        return null == buddyData ? null : buddyData.getTid();
    }

    public static void startBuddyWallAndExtendDoButton(Context activity, DispBuddyData buddyData) {
        if(validate713Args(activity, getTidFromBuddyData(buddyData))) {
            BDD713M1InGroupFrameActivity_.intent(activity)
                    .flags(DEFAULT_LAUNCH_FLAGS)
                    .buddyEbo(buddyData)
                    .tid(buddyData.getTid())
                    .showTab(BDD713M1InGroupFrameActivity.Tab.Wall)
                    .expendDoPage(true)
                    .firstMenuUri(null)
                    .start();
        }
    }

    public static void startBuddyWallAndExtendDoButton(Activity activity, DispBuddyData buddyData) {
        if(validate713Args(activity, getTidFromBuddyData(buddyData))) {
            BDD713M1InGroupFrameActivity_.intent(activity)
                    .flags(DEFAULT_LAUNCH_FLAGS)
                    .buddyEbo(buddyData)
                    .tid(buddyData.getTid())
                    .showTab(BDD713M1InGroupFrameActivity.Tab.Wall)
                    .expendDoPage(true)
                    .firstMenuUri(null)
                    .start();
        }
    }

    /**
     * Assumes pageData is non-null. A null tid falls back to the 702 intent with no flags.
     */
    public static Intent get713Intent(final Activity activity, final PageData pageData) {
        if (pageData.tid == null) {
            return ACCCustom702M1Activity_.intent(activity).get();
        } else {
            return BDD713M1InGroupFrameActivity_.intent(activity).flags(DEFAULT_LAUNCH_FLAGS)
                    .tid(pageData.tid).showTab(BDD713M1InGroupFrameActivity.Tab.Other).firstMenuUri(null)
                    .get();
        }
    }

    /**
     * Build the intent stack: the 702 intent, then the 713 intent when a tid is given, then the extra intent.
     */
    public static Intent[] get702and713Intent(final Activity activity, final PageData pageData,
                                              Intent extraIntent) {
        // Saves the current service first, even when the tid is null.
        ACCCustom702M1Activity.saveCurSvc(pageData.tid, pageData.appCode);
        // NEW_TASK|CLEAR_TASK makes 702 the root of a fresh task. For example, with a tid the
        // stack is [702, 713 Other tab, extraIntent]; without one it is [702, extraIntent].
        Intent launcherIntent = ACCCustom702M1Activity_.intent(activity).get().setFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        if (pageData.tid == null) {
            return new Intent[]{
                    launcherIntent,
                    extraIntent };
        } else {
            // The 713 intent here carries no launch flags of its own, because the stack's root
            // intent already sets up the task.
            return new Intent[]{launcherIntent,
                    BDD713M1InGroupFrameActivity_.intent(activity)
                        .tid(pageData.tid).showTab(BDD713M1InGroupFrameActivity.Tab.Other).get(),
                    extraIntent};
        }
    }

}

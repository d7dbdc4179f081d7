/*
 * Builds and launches the intents that open the moment screens. The dashboard path wraps one
 * moment-list fragment in SingleFragmentActivity_. The buddy and bizz-group paths build three
 * lists for BDDCommonSubHeaderActivity_: menu title ids, fragment class names and argument
 * bundles, where index i of each list describes the same tab. The public bizz-group builder is
 * shared by the view, on-top, chat and get-intent entry points, which set extra options or a tab
 * on it before calling start or get.
 */
package com.cydador.bdd.android.starter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.belvalia.bdd.R;
import com.cydador.acc.android.ui.SingleFragmentActivity_;
import com.cydador.acc.android.ui.chat.BDD761M1ChatRoomFragment_;
import com.cydador.bda.android.ui.BDDCustom400M1Fragment_;
import com.cydador.bdd.android.ui.BDD780M1MomentListFragment_;
import com.cydador.bdd.android.ui.BDDCommonSubHeaderActivity_;
import com.cydador.bdd.android.ui.social.SocialBizzGroup;
import com.cydador.nts.android.ui.NTS550M1NoteWallFragment_;
import com.ralvovo.ama.util.FeatureUtils;

import java.util.ArrayList;

public class MomentStarter {

    /**
     * View any dashboard moments.
     */
    public static void viewDashboardMoment(final Context context) {
        getDashboardMomentIntentBuilder(context).start();
    }

    /**
     * Get any dashboard moment intent.
     */
    public static Intent getDashboardMomentIntent(final Context context) {
        return getDashboardMomentIntentBuilder(context).get();
    }

    /**
     * Get a bizz group moment intent.
     */
    public static Intent getBizzGroupMomentIntent(final Context context, final String tid) {
        // An empty name and a null messageId are passed, so the intent carries a blank strTitle,
        // and when biz chat is enabled the chat bundle's searchForMsgId is null.
        return MomentStarter.getBizzGroupMomentIntentBuilder(context, tid, "", null).get();
    }

    /**
     * Shared by viewDashboardMoment and getDashboardMomentIntent, so starting directly and getting
     * the intent yield the same extras, including fromDashboard=true in the fragment args.
     */
    private static SingleFragmentActivity_.IntentBuilder_ getDashboardMomentIntentBuilder(Context context){
        Bundle args = new Bundle();
        args.putBoolean("fromDashboard", true);
        return SingleFragmentActivity_
                .intent(context)
                .fragmentClass(BDD780M1MomentListFragment_.class.getCanonicalName())
                .displayChatOption(true)
                .displayEventCenterOption(true)
                .args(args);
    }

    /**
     * View buddy moment.
     */
    public static void viewBuddyMoment(Context context, String buddyUid, String buddyTid, String did, boolean isMyMoment){
        // Defaults to tab 0 (the note wall) and to a non-public moment.
        viewBuddyMoment(context, buddyUid, buddyTid, did, isMyMoment, 0, false);
    }

    /**
     * View buddy moment.
     */
    public static void viewBuddyMoment(Context context, String buddyUid, String buddyTid, String did, boolean isMyMoment, int defaultTab, boolean isPublicMoment){
        // The menu titles, fragments and args lists must keep the same length and order: tab 0 is
        // the note wall and tab 1 is the album.
        int[] menuTitles = new int[]{
                            R.string.bdd_780m_1_subheader_post,
                            R.string.bdd_system_common_svcName_pAlbums
        };

        ArrayList<String> fragments = new ArrayList<>();
        ArrayList<Bundle> args = new ArrayList<>();

        fragments.add(NTS550M1NoteWallFragment_.class.getCanonicalName());
        Bundle momentBundle = new Bundle();
        momentBundle.putString("did", did);
        momentBundle.putString("buddyUid", buddyUid);
        momentBundle.putString("buddyTid", buddyTid);
        momentBundle.putBoolean("isMyMoment", isMyMoment);
        momentBundle.putBoolean("isUserPublicMoment", isPublicMoment);
        args.add(momentBundle);


        fragments.add(BDDCustom400M1Fragment_.class.getCanonicalName());
        Bundle albumBundle = new Bundle();
        albumBundle.putString("did", did);
        albumBundle.putString("buddyUid", buddyUid);
        albumBundle.putString("buddyTid", buddyTid);
        albumBundle.putBoolean("isMyMoment", isMyMoment);
        // showCreate is set only on the album bundle, and only when the album tab opens first. For
        // example, defaultTab 1 gives curTab 1 and showCreate true, while defaultTab 0 leaves the
        // key absent.
        if (defaultTab == 1) {
            albumBundle.putBoolean("showCreate", true);
        }
        args.add(albumBundle);

        // Uses NEW_TASK|CLEAR_TOP, and the title resource switches on isMyMoment between the
        // my-moments label and the generic moment header.
        BDDCommonSubHeaderActivity_
            .intent(context)
            .flags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .displayChatOption(true)
            .displayEventCenterOption(true)
            .title(isMyMoment ? R.string.bdd_system_common_btn_myMoments : R.string.bdd_780m_1_header_moment)
            .isShowSubTitle(true)
            .did(did)
            .menus(menuTitles)
            .fragments(fragments)
            .args(args)
            .curTab(defaultTab)
            .start();
    }

    /**
     * Bizz Moment
     */
    public static void viewBizzGroupMoment(Context context, SocialBizzGroup item){
        // item must be non-null because its tid and display name are read directly.
        viewBizzGroupMoment(context, item.getTid(), item.getDisplayName());
    }

    /**
     * View a bizz group moment.
     */
    public static void viewBizzGroupMoment(Context context, String bizGroupTid, String bizGroupName){
        getBizzGroupMomentIntentBuilder(context, bizGroupTid, bizGroupName, null).start();
    }

    public static void viewBizzGroupMomentOnTop(Context context, String bizGroupTid, String bizGroupName) {
        // Reuses the shared builder, then adds search, a drawer and NEW_TASK|CLEAR_TOP, which the
        // plain view call does not set.
        BDDCommonSubHeaderActivity_.IntentBuilder_ intent = MomentStarter.getBizzGroupMomentIntentBuilder(
                context, bizGroupTid, bizGroupName, null);
        intent.displaySearchOption(true);
        intent.flags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.hasDrawer(true);
        intent.start();
    }

    /**
     * View bizz chat.
     */
    public static void viewBizzGroupChat(Context context, String bizGroupTid, String bizGroupName, String messageId){
        // Tab index 1 is the chat room only when biz chat is enabled. When it is disabled, the
        // lists hold two entries and index 1 is the album fragment.
        getBizzGroupMomentIntentBuilder(context, bizGroupTid, bizGroupName, messageId).curTab(1).start();
    }

    /**
     * Get a bizz moment builder according to a message should be showed at the beginning or not.
     */
    public static BDDCommonSubHeaderActivity_.IntentBuilder_ getBizzGroupMomentIntentBuilder(Context context, String bizGroupTid, String bizGroupName, String messageId){
        // The flag is read once so that the menu titles and the fragment list below agree on the
        // tab count.
        boolean isBizChatEnabled = FeatureUtils.isBizChatEnabled(context);
        int[] menuTitles = isBizChatEnabled ? new int[]{
                            R.string.bdd_780m_1_subheader_post,
                            R.string.bdd_713m_1_subheader_chat,
                            R.string.bdd_system_common_svcName_pAlbums
        } : new int[]{
                R.string.bdd_780m_1_subheader_post,
                R.string.bdd_system_common_svcName_pAlbums
        };
        ArrayList<String> fragments = new ArrayList<>();
        ArrayList<Bundle> args = new ArrayList<>();

        fragments.add(NTS550M1NoteWallFragment_.class.getCanonicalName());
        Bundle momentBundle = new Bundle();
        momentBundle.putString("bizGroupTid", bizGroupTid);
        args.add(momentBundle);

        // The chat fragment is inserted between the note wall and the album so the positions match
        // menuTitles: enabled gives [post, chat, albums], and disabled gives [post, albums].
        if(isBizChatEnabled) {
            fragments.add(BDD761M1ChatRoomFragment_.class.getCanonicalName());
            Bundle chatBundle = new Bundle();
            chatBundle.putString("extraTid", bizGroupTid);
            // The messageId goes through unchanged, so a null value is stored as null.
            chatBundle.putString("searchForMsgId", messageId);
            args.add(chatBundle);
        }

        fragments.add(BDDCustom400M1Fragment_.class.getCanonicalName());
        Bundle albumBundle = new Bundle();
        albumBundle.putString("bizGroupTid", bizGroupTid);
        args.add(albumBundle);

        // The builder is returned without being started so callers can add flags, a tab or other
        // options first. The group's tid and name become the tid and the string title.
        return BDDCommonSubHeaderActivity_
                .intent(context)
                .displayChatOption(true)
                .displayEventCenterOption(true)
                .tid(bizGroupTid)
                .strTitle(bizGroupName)
                .menus(menuTitles)
                .fragments(fragments)
                .args(args);
    }
}

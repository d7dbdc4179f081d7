/*
 * Opens group information as a dialog fragment on the FragmentActivity behind the given context.
 * The public start overloads fill in defaults (a fresh ExtraGroupInfoViewData, no dismiss
 * listener, no owner name), and all four lead into startGroupInfoDialog, which picks the intro or
 * the group view fragment by the boolean flag. startForTempChat builds the temp chat fragment
 * directly.
 */
package com.cydador.bdd.android.ui.groupInfoView;

import android.content.Context;
import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

public class GroupInfoViewStarter {
    /**
     * Join path values carried in ExtraGroupInfoViewData, where EXPLORER is the default.
     */
    public enum JoinType {
        ID,
        LINK,
        EXPLORER
    }

    public static void start(Context context, String tid, boolean isGroup){
        start(context, tid, isGroup, new ExtraGroupInfoViewData());
    }

    public static void start(Context context, String tid, boolean isGroup, ExtraGroupInfoViewData data){
        start(context, tid, isGroup, data, null);
    }

    public static void start(Context context, String tid, boolean isGroup, ExtraGroupInfoViewData data, DialogInterface.OnDismissListener onDismissListener){
        startGroupInfoDialog(context, tid, isGroup, data, onDismissListener, null);
    }

    public static void start(Context context, String tid, boolean isGroup, ExtraGroupInfoViewData data, DialogInterface.OnDismissListener onDismissListener, String ownerName){
        startGroupInfoDialog(context, tid, isGroup, data, onDismissListener, ownerName);
    }

    /**
     * A null tid returns silently. Unlike startGroupInfoDialog, the context is cast without a null
     * check, so it has to be a FragmentActivity.
     */
    public static void startForTempChat(Context context, String tid) {
        if (tid == null) {
            return;
        }

        TempChatViewFragment_.builder()
                .tid(tid)
                .extraViewData(new ExtraGroupInfoViewData())
                .build().show(((FragmentActivity)context).getSupportFragmentManager(), "");
    }

    /**
     * When isIntro is true, the intro fragment is built: it takes ownerName and gets defaults in
     * place of a null data. When it is false, the group view fragment receives data as passed,
     * possibly null, and ownerName is not used.
     */
    private static void startGroupInfoDialog(Context context, String tid, boolean isIntro, ExtraGroupInfoViewData data, DialogInterface.OnDismissListener onDismissListener, String ownerName){
        BaseGroupInfoDialog dialog;
        if (tid == null) {
            return;
        }

        if (isIntro) {
            dialog = BDD747MGroupIntroFragment_.builder()
                    .tid(tid)
                    .ownerName(ownerName)
                    .extraViewData(data == null ? new ExtraGroupInfoViewData() : data)
                    .build();
        } else {
            dialog = BDD858MGroupViewFragment_.builder()
                    .tid(tid)
                    .extraViewData(data)
                    .build();
        }

        // The dialog is built and given the listener before context is checked, so a null context
        // builds the dialog but never shows it.
        dialog.setOnDismissListener(onDismissListener);
        if (context != null) {
            dialog.show(((FragmentActivity) context).getSupportFragmentManager(), "");
        }
    }
}

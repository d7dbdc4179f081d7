/*
 * Starts the member-picker screens and returns their results through startActivityForResult. Every
 * launcher builds an argument Bundle, nests it under the "args" extra, names the fragment to host
 * in the "fragmentClass" extra and opens SingleFragmentActivity_, which takes its content from
 * those extras. The startSelected and startSelectedAcquireDataFromUidList overloads all use
 * RequestCodeStore.SELECT_ASSIGNEE as the request code, while the two startBDDCommon methods take
 * it from the caller. The UID-list overloads share one validation step and one intent builder, so
 * Activity and Fragment callers produce the same extras.
 */
package com.cydador.bdd.android.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.belvalia.bdd.R;
import com.cydador.acc.android.ui.SingleFragmentActivity_;
import com.cydador.bdd.android.ui.BDD856AssignMembersFragment_;
import com.cydador.bdd.android.ui.CommonSearchSelectMemberFragment_;
import com.cydador.bdd.android.ui.CommonSelectBuddyFragment_;
import com.ralvovo.ama.util.RequestCodeStore;
import com.ralvovo.ama.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * bdd856
 */
public class SelectMember {
    private static final Logger logger = LoggerFactory.getLogger(SelectMember.class);
    /**
     * Selection mode for the assign-members screen; value() is the ordinal, so reordering the
     * constants changes the numbers that getEnum maps back.
     */
    public enum Mode {SingleSelected, MultiSelected;
        public int value() {
            return ordinal();
        }
        /**
         * Inverse of value(): 0 gives SingleSelected, 1 gives MultiSelected, and any other number
         * gives null rather than throwing, so callers must handle a null mode.
         */
        public static Mode getEnum(int ordinal) {
            switch (ordinal) {
                case 0:
                    return SingleSelected;
                case 1:
                    return MultiSelected;
                default:
                    return null;
            }
        }
    };

    public static final String KEY_EXTRA_MEMBER = "KEY_EXTRA_MEMBER";


    /**
     * Convenience overload that always asks for the single-select screen.
     */
    public static void startSelected(final Activity from, String tid, String uid){
        startSelected(from, tid, uid, Mode.SingleSelected);
    }

    public static void startSelected(final Activity from, String tid, String uid, Mode mode){
        if(mode== Mode.SingleSelected) {
            // The current assignee, if any, becomes a one-element preselection list; a null or
            // empty uid leaves the list empty so nothing is preselected.
            List<String> origUidList = new ArrayList<>();
            if (!StringUtil.isEmpty(uid)) {
                origUidList.add(uid);
            }

            Intent intent = new Intent(from, SingleFragmentActivity_.class);
            Bundle args = new Bundle();
            args.putString("title", from.getString(com.belvalia.bdd.R.string.bdd_856m_1_header_chooseMembers));
            args.putString("tid", tid);
            args.putBoolean("isSingleSelected", true);
            args.putBoolean("isShowDefaultCell", false);

            // The cast holds because origUidList was created as an ArrayList just above, and
            // putStringArrayList needs that concrete type.
            args.putStringArrayList("selectedUidList", (ArrayList<String>)origUidList);

            intent.putExtra("args", args);
            intent.putExtra("fragmentClass", BDD856AssignMembersFragment_.class.getCanonicalName());

            // The picked result arrives in the caller's onActivityResult under
            // RequestCodeStore.SELECT_ASSIGNEE.
            from.startActivityForResult(intent, RequestCodeStore.SELECT_ASSIGNEE);
        }
        else {
            // TODO: not support MultiSelected yep yey
            logger.error("Not support multiSelected Mode yey, plz ask Robin", new IllegalArgumentException());
        }
    }

    public static void startSelected(final Fragment from, String tid){
        startSelected(from, tid, Mode.SingleSelected);
    }
    /**
     * Same launch as the Activity version, but no selectedUidList is put into args, so the screen
     * opens with nothing preselected; the intent is built from getActivity(), so the fragment must
     * be attached.
     */
    public static void startSelected(final Fragment from, String tid, Mode mode){
        if(mode== Mode.SingleSelected) {
            Intent intent = new Intent(from.getActivity(), SingleFragmentActivity_.class);
            Bundle args = new Bundle();
            args.putString("title", from.getString(com.belvalia.bdd.R.string.bdd_856m_1_header_chooseMembers));
            args.putString("tid", tid);
            args.putBoolean("isSingleSelected", true);
            args.putBoolean("isShowDefaultCell", false);

            intent.putExtra("args", args);
            intent.putExtra("fragmentClass", BDD856AssignMembersFragment_.class.getCanonicalName());
            from.startActivityForResult(intent, RequestCodeStore.SELECT_ASSIGNEE);
        }
        else {
            // TODO: not support MultiSelected yep yey
            logger.error("Not support multiSelected Mode yey, plz ask Robin", new IllegalArgumentException());
        }
    }

    /**
     * Returns without starting anything when a single-select request carries more than one
     * preselected uid; otherwise it passes a null title, so the screen receives a null "title"
     * entry.
     */
    public static void startSelectedAcquireDataFromUidList(final Activity from, String tid, boolean isSingleSelected, boolean isSelectAllMemberList, ArrayList<String> originUidList, ArrayList<String> selectedUidList){
        if(isInvalidParameter(isSingleSelected, selectedUidList))
            return;
        from.startActivityForResult(packSelectedAcquireDataFromUidListBundle(from, null, tid, isSingleSelected, isSelectAllMemberList, originUidList, selectedUidList), RequestCodeStore.SELECT_ASSIGNEE);
    }
    public static void startSelectedAcquireDataFromUidList(final Fragment from, String tid, boolean isSingleSelected, boolean isSelectAllMemberList, ArrayList<String> originUidList, ArrayList<String> selectedUidList){
        if(isInvalidParameter(isSingleSelected, selectedUidList))
            return;
        from.startActivityForResult(packSelectedAcquireDataFromUidListBundle(from.getActivity(), null, tid, isSingleSelected, isSelectAllMemberList,  originUidList, selectedUidList), RequestCodeStore.SELECT_ASSIGNEE);
    }

    /**
     * Use specific/customized UI title
     * @param from
     * @param title
     * @param tid
     * @param isSingleSelected
     * @param isSelectAllMemberList
     * @param originUidList
     * @param selectedUidList
     */
    public static void startSelectedAcquireDataFromUidList(final Activity from, String title, String tid, boolean isSingleSelected, boolean isSelectAllMemberList, ArrayList<String> originUidList, ArrayList<String> selectedUidList){
        if(isInvalidParameter(isSingleSelected, selectedUidList))
            return;
        from.startActivityForResult(packSelectedAcquireDataFromUidListBundle(from, title, tid, isSingleSelected, isSelectAllMemberList, originUidList, selectedUidList), RequestCodeStore.SELECT_ASSIGNEE);
    }
    /**
     * Use specific/customized UI title
     * @param from
     * @param title
     * @param tid
     * @param isSingleSelected
     * @param isSelectAllMemberList
     * @param originUidList
     * @param selectedUidList
     */
    public static void startSelectedAcquireDataFromUidList(final Fragment from, String title, String tid, boolean isSingleSelected, boolean isSelectAllMemberList, ArrayList<String> originUidList, ArrayList<String> selectedUidList){
        if(isInvalidParameter(isSingleSelected, selectedUidList))
            return;
        from.startActivityForResult(packSelectedAcquireDataFromUidListBundle(from.getActivity(), title, tid, isSingleSelected, isSelectAllMemberList,  originUidList, selectedUidList), RequestCodeStore.SELECT_ASSIGNEE);
    }

    /**
     * True only when single select is requested and selectedUidList holds two or more entries,
     * e.g. ["a","b"] has size 2 and is rejected; a null or one-element list passes.
     */
    private static boolean isInvalidParameter(boolean isSingleSelected, ArrayList<String> selectedUidList){
        return isSingleSelected && selectedUidList != null && selectedUidList.size()>1;
    }

    /**
     * Builds the intent shared by every startSelectedAcquireDataFromUidList overload;
     * isAcquireDataFromUidList is always true here, telling the fragment to work from the supplied
     * UID lists.
     */
    private static Intent packSelectedAcquireDataFromUidListBundle(Context context, String title, String tid, boolean isSingleSelected, boolean isSelectAllMemberList, ArrayList<String> originUidList, ArrayList<String> selectedUidList){
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("tid", tid);
        args.putBoolean("isSingleSelected", isSingleSelected);
        args.putBoolean("isSelectAllMemberList", isSelectAllMemberList);
        args.putBoolean("isAcquireDataFromUidList", true);

        // Null lists are left out of the Bundle rather than stored, so the receiver sees the key
        // as absent.
        if (originUidList != null) {
            args.putStringArrayList("originUidList", originUidList);
        }
        if (selectedUidList != null) {
            args.putStringArrayList("selectedUidList", selectedUidList);
        }

        Intent intent = new Intent(context, SingleFragmentActivity_.class);
        intent.putExtra("fragmentClass", BDD856AssignMembersFragment_.class.getCanonicalName());
        intent.putExtra("args", args);
        return intent;
    }


    /**
     * Returns silently on a null fragment; the caller string is stored under "did" beside "tid"
     * and "uid", and the launch uses the SingleFragmentActivity_ intent builder with the caller's
     * request code.
     */
    public static void startBDDCommonSelectMemberForResult(Fragment fragment, int requestCode, String caller, String tenantId, String uid){
        if(fragment==null) {
            return;
        }
        Bundle args = new Bundle();
        args.putString("did", caller);
        args.putString("tid", tenantId);
        args.putString("uid", uid);

        SingleFragmentActivity_.intent(fragment)
            .fragmentClass(CommonSearchSelectMemberFragment_.class.getCanonicalName())
            .args(args)
            .startForResult(requestCode);
    }

    /**
     * Unlike the member picker, the tenant id is stored under "did" and no "tid" entry is written.
     */
    public static void startBDDCommonSelectBuddyForResult(Fragment fragment, int requestCode, String tenantId, String uid){
        if(fragment==null) {
            return;
        }
        Bundle args = new Bundle();
        args.putString("did", tenantId);
        args.putString("uid", uid);

        SingleFragmentActivity_.intent(fragment)
            .fragmentClass(CommonSelectBuddyFragment_.class.getCanonicalName())
            .args(args)
            .startForResult(requestCode);
    }

}

/*
 * Lets the user choose buddies for a temporary chat, first marking as chosen any buddies whose
 * uids were passed in. Choosing exactly one buddy opens a one-to-one chat straight away. Any other
 * count starts a room-creation task, and if that task succeeds it closes the hosting activity.
 */
package com.cydador.bdd.android.ui;

import android.app.Activity;

import com.belvalia.bdd.api.android.data.TempChatroomData;
import com.cydador.bdd.android.data.cache.Buddy;
import com.cydador.bdd.android.starter.Starter713;
import com.ralvovo.ama.data.RestResult;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;

@EFragment
public class TempChatSelectBuddyFragment extends BDDSelectBuddyFragment {
    @FragmentArg
    protected ArrayList<String> preSelectedUidList;

    @Override
    protected void onLoadingComplete(List<SelectOptionItem> result, Throwable error) {
        // Skipped when the uid list is null or empty. Only BuddyDispItem entries are compared,
        // using their stored buddy uid, and each match is marked before the parent displays the
        // result.
        if (preSelectedUidList!=null && !preSelectedUidList.isEmpty()) {
            for (SelectOptionItem item : result) {
                if (item instanceof BuddyDispItem && preSelectedUidList.contains(((BuddyDispItem)item).persist.buddyUserUid)) {
                    item.setSelected(true);
                }
            }
        }

        super.onLoadingComplete(result, error);
    }

    @Override
    protected boolean onResultClicked(List<Buddy> selectedBuddyList) {
        // Returns true after opening the one-to-one chat by the buddy's tid. An empty list, or two
        // or more buddies, take the task path and return false while the task is still running.
        if (selectedBuddyList.size()==1) {
            Buddy buddy = selectedBuddyList.get(0);
            Starter713.startP2PChat(getActivity(), buddy.tid);

            return true;
        }

        new StartTempChatInnerTask(getActivity(), did, selectedBuddyList).execute();

        return false;
    }

    private class StartTempChatInnerTask extends StartTempChatRoomTask {
        /**
         * Inner, non-static class, so onPostExecute can reach the fragment's current activity.
         */
        private StartTempChatInnerTask(Activity activity, String did, List<Buddy> selectedBuddyList) {
            super(activity, did, selectedBuddyList);
        }

        @Override
        protected void onPostExecute(RestResult<TempChatroomData> result) {
            // The base handling runs first; the activity is finished only on success, and only if
            // the fragment is still attached.
            super.onPostExecute(result);

            if (result.isSuccess()) {
                Activity activity = TempChatSelectBuddyFragment.this.getActivity();
                if (activity != null) {
                    activity.finish();
                }
            }
        }
    }
}

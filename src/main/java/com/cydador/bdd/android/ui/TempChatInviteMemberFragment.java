/*
 * Multi-select buddy picker for adding members to the temporary chat identified by selectedTid.
 * prepare sets the header with a done action, a horizontal selection strip, the empty page, the
 * search hint and the subtitle. Confirming the selection starts an invite task for the chosen
 * buddies. After the invite task finishes, the fragment reports FINISHED_SELECT_BUDDY to the
 * activity and closes it.
 */
package com.cydador.bdd.android.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.belvalia.bdd.R;
import com.cydador.acc.android.data.MemberReqStateFsm;
import com.cydador.bdd.android.data.cache.Buddy;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.util.RequestCodeStore;

import java.util.List;
import java.util.Map;

public class TempChatInviteMemberFragment extends BDDSelectBuddyFragment {

    @Override
    protected void prepare() {
        setCustomActionBar(getString(R.string.bdd_856m_1_header_chooseChatMembers), "", getString(R.string.common_done));
        setSingleSelectMode(false);
        setHZScrollViewEnable(true);
        setNeedEmptyPage(R.string.bdd_system_common_empPageContent_addMembers);
        setPlaceholderTextOfSearchBar(getString(R.string.bdd_732m_1_hint_searchBuddies));
        DoBarHelper.setSubtitle(this, selectedTid);
    }

    @Override
    protected boolean onResultClicked(List<Buddy> selectedBuddies) {
        new InviteMemberInnerTask(getActivity()).execute(selectedBuddies);
        // The screen is closed from the task's onPostExecute rather than here, so it stays open
        // while the invite request runs.
        return false;
    }

    private class InviteMemberInnerTask extends InviteMemberTask {

        private InviteMemberInnerTask(Context context) {
            super(context, selectedTid);
        }

        @Override
        protected void onPostExecute(RestResult<Map<String, MemberReqStateFsm>> result) {
            super.onPostExecute(result);
            Intent intent = new Intent();
            Activity activity = getActivity();
            // The activity is null if the fragment was detached while the request ran; in that
            // case no result is set.
            if (activity == null) {
                return;
            }
            // Sent with an empty intent whatever the request returned.
            activity.setResult(RequestCodeStore.FINISHED_SELECT_BUDDY, intent);
            activity.finish();
        }
    }
}

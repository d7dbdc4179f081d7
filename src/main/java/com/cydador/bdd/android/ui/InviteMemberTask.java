/*
 * Background task that sends one request inviting several buddies to tenant tid and returns the
 * per-user result map from the REST call. Only the first list passed to execute is read. Each
 * buddy adds its buddyUserUid to inviteeUids, duplicates included.
 */
package com.cydador.bdd.android.ui;

import android.content.Context;

import com.belvalia.bdd.api.android.data.UserInviteMultipleUsersArgData;
import com.belvalia.bdd.api.android.resource.BDD732MRsc;
import com.cydador.acc.android.data.MemberReqStateFsm;
import com.cydador.acc.android.ui.AccAsyncTask;
import com.cydador.bdd.android.data.cache.Buddy;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.RestRscHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class InviteMemberTask extends AccAsyncTask<List<Buddy>, Void, RestResult<Map<String, MemberReqStateFsm>>> {

    private final String tid;

    public InviteMemberTask(Context context, String tenantId) {
        super(context);
        this.tid = tenantId;
    }


    @Override
    protected RestResult<Map<String, MemberReqStateFsm>> doInBackground(List<Buddy>... params) {
        // tid goes both into the Ids passed with the request and into the request body.
        Ids ids = new Ids().tid(tid);
        UserInviteMultipleUsersArgData userInviteMultipleUsersArgData = new UserInviteMultipleUsersArgData();
        userInviteMultipleUsersArgData.tid = tid;
        userInviteMultipleUsersArgData.inviteeUids = new ArrayList<>();
        for(Buddy buddy : params[0]) {
            userInviteMultipleUsersArgData.inviteeUids.add(buddy.buddyUserUid);
        }
        // The Sync call blocks, but doInBackground runs on a worker thread rather than the main
        // thread.
        return RestRscHolder.getObjectMap(BDD732MRsc.class).inviteMultipleUsersSync(userInviteMultipleUsersArgData, ids);
    }

    @Override
    protected void onPostExecute(RestResult<Map<String, MemberReqStateFsm>> result) {
        super.onPostExecute(result);
    }
}

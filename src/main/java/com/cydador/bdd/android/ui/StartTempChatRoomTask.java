/*
 * Creates a temporary group chat on the server for a list of buddies and opens it. doInBackground
 * sends their user ids with the did to BDD712MRsc.createTempChatSync. onPostExecute caches the
 * returned tenant, chat room and members, then starts the group chat and marks the calling
 * activity RESULT_OK.
 */
package com.cydador.bdd.android.ui;

import android.app.Activity;

import com.belvalia.bdd.api.android.data.TempChatroomData;
import com.belvalia.bdd.api.android.data.TenantExtCreateTempChatArgData;
import com.belvalia.bdd.api.android.resource.BDD712MRsc;
import com.cydador.acc.android.data.ChatRoomData;
import com.cydador.acc.android.data.TenantEbo;
import com.cydador.acc.android.ui.AccAsyncTask;
import com.cydador.bdd.android.data.cache.Buddy;
import com.cydador.bdd.android.data.cache.GroupDao_;
import com.cydador.bdd.android.data.cache.MemberDao_;
import com.cydador.bdd.android.provider.RoomDao;
import com.cydador.bdd.android.starter.Starter713;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SkyListWrapper;
import com.ralvovo.ama.http.RestRscHolder;

import java.lang.ref.WeakReference;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class StartTempChatRoomTask extends AccAsyncTask<Void, Void, RestResult<TempChatroomData>> {
    /**
     * Held weakly so a pending task does not keep a finished activity alive; it may be null by the
     * time the result arrives.
     */
    private final WeakReference<Activity> activityRef;
    private final String did;
    private final List<Buddy> buddyList;

    public StartTempChatRoomTask(Activity context, String did, List<Buddy> buddyList) {
        super(context);
        this.activityRef = new WeakReference<Activity>(context);
        this.did = did;
        this.buddyList = buddyList;
    }

    @Override
    protected RestResult<TempChatroomData> doInBackground(Void... contextUIRequestDataList) {
        Ids ids = new Ids();
        ids.did(did);

        TenantExtCreateTempChatArgData arg = new TenantExtCreateTempChatArgData();
        arg.uidList = new ArrayList<String>();
        // buddyList must be non-null; an empty list sends an empty uid list.
        for (Buddy buddy : buddyList) {
            arg.uidList.add(buddy.buddyUserUid);
        }

        return RestRscHolder.getObjectMap(BDD712MRsc.class).createTempChatSync(arg, ids);
    }

    @Override
    protected void onPostExecute(RestResult<TempChatroomData> result) {
        super.onPostExecute(result);
        // A null result ends here without setting the activity result.
        if (result == null) {
            return;
        }
        try {
            final Activity activity = activityRef.get();
            TempChatroomData entity = result.getEntity();
            if (entity != null) {
                TenantEbo tenantEbo = entity.tenantEbo;
                ChatRoomData chatroomData = entity.chatroomData;
                SkyListWrapper memberInfo = entity.memberInfo;

                // Each part of the response is cached only when present.
                if (tenantEbo != null) {
                    GroupDao_.getInstance_(getContext())
                            .createOrUpdateGroup(tenantEbo);
                }

                if (chatroomData != null) {
                    RoomDao.INSTANCE.createOrUpdateGroupChatRoom(chatroomData);
                }

                if (memberInfo != null) {
                    MemberDao_.getInstance_(getContext())
                            .batchCacheMembers(memberInfo.list);
                }

                // The chat opens only with a tenant id and a live activity.
                if( tenantEbo!=null && tenantEbo.tid!=null && activity != null )
                {
                        Starter713.startGroupChat( activity , tenantEbo.tid );
                }
            }

            // RESULT_OK is set even when the response carried no entity.
            if (activity != null) {
                activity.setResult(Activity.RESULT_OK);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}

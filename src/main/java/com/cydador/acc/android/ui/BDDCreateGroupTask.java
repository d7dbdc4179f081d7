/*
 * Creates a tenant on the server from a TenantEbo and an optional image Uri under the current
 * domain. In the same background run it fetches the new tenant's group data and converts it for
 * display. On the UI thread, if both steps succeeded and the activity is still usable, it records
 * a success event for buddy-type apps, opens the invite-members screen for the group, and finishes
 * the activity.
 */
package com.cydador.acc.android.ui;

import android.app.Activity;
import android.net.Uri;

import com.belvalia.bdd.api.android.data.TenantExtGetGroupComprehensiveDataByTidArgData;
import com.belvalia.bdd.api.android.resource.BDD712MRsc;
import com.belvalia.bdd.api.android.resource.BDD790MRsc;
import com.cydador.acc.android.data.MobDispGroupData;
import com.cydador.acc.android.data.TenantEbo;
import com.cydador.bdd.android.data.DispGroupData;
import com.cydador.bdd.android.data.DispGroupDataCreator;
import com.cydador.bdd.android.rsc.BDD790MRscProxy;
import com.cydador.bdd.android.ui.BDD732InviteMembersActivity;
import com.cydador.bdd.android.ui.BDD732InviteMembersActivity_;
import com.cydador.bdd.android.util.BddDataPoint;
import com.cydador.bdd.android.util.UiUtils;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.util.AppType;
import com.solrotor.abs.android.AbsCoreDataPoint;

import java.lang.ref.WeakReference;

public class BDDCreateGroupTask extends AccAsyncTask<Object, Void, DispGroupData>{
    /**
     * This field holds the activity only weakly, so a pending task does not keep a closed screen
     * in memory.
     */
    private final WeakReference<Activity> activityRef;
    private final TenantEbo tenantEbo;
    private final Uri uri;

    BDDCreateGroupTask(Activity activity, TenantEbo tenantEbo, Uri uri){
        super(activity);
        this.activityRef = new WeakReference<>(activity);
        this.tenantEbo = tenantEbo;
        this.uri = uri;
    }

    @Override
    protected DispGroupData doInBackground(Object... params) {
        // The tenant is created under the did from getCurrentDid.
        Ids ids = new Ids().did(getCurrentDid());
        RestResult<TenantEbo> result = RestRscHolder.getObjectMap(BDD712MRsc.class).createTenant(tenantEbo, uri, ids);
        // If creation fails, no group lookup is made and null is returned.
        if (result.isSuccess()) {
            return retrieveGroupData(result.getEntity().tid);
        }
        return null;
    }

    private DispGroupData retrieveGroupData(String tid) {
        TenantExtGetGroupComprehensiveDataByTidArgData data = new TenantExtGetGroupComprehensiveDataByTidArgData();
        data.tid = tid;
        // The lookup runs synchronously on the background thread, with null as its second
        // argument.
        RestResult<MobDispGroupData> result = RestRscHolder.getObjectMap(BDD790MRsc.class).getGroupComprehensiveDataByTidSync(data, null);
        if(result.isSuccess())
            return DispGroupDataCreator.create(result.getEntity());
        // A failed lookup is reported with the current did and the new group's tid, and null
        // is returned even though the group already exists.
        new BDD790MRscProxy().sendAssertion(data, result, getCurrentDid(), tid);
        return null;
    }

    @Override
    protected void onPostExecute(DispGroupData domainData) {
        super.onPostExecute(domainData);

        Activity activity = activityRef.get();
        // If the activity has been collected, get() returns null; that case and a failed result
        // both end here without any UI change.
        if (domainData == null || !UiUtils.isActivityAvailable(activity)) {
            return;
        }
        // The success event is recorded only for buddy-type apps.
        if(AppType.isBuddyType(activity))
            BddDataPoint.track110A(AbsCoreDataPoint.ActionEnum110A.CreateGroupSuccess);

        startInviteMembersActivity(activity, domainData);
        // The invite screen is started first, and the create screen is then finished so it does
        // not remain under it.
        activity.finish();
    }

    private void startInviteMembersActivity(Activity activity, DispGroupData domainData) {
        // Done is passed as the invite screen's done action, along with the new group's data.
        BDD732InviteMembersActivity_.intent(activity)
                .groupData(domainData)
                .doneAction(BDD732InviteMembersActivity.DoneAction.Done)
                .start();
    }
}

/*
 * Upgrades a temporary chat, given as a Uri, into a group for the tenant in ebo on a background
 * thread, caches the returned group, and then opens its group chat. The activity is held only
 * through a weak reference. Once it has been collected, caching, exception reporting and
 * navigation are all skipped. Any exception makes doInBackground return null, and onPostExecute
 * does nothing for null.
 */
package com.cydador.bdd.android.ui;

import android.app.Activity;
import android.net.Uri;

import com.belvalia.bdd.api.android.resource.BDD761MRsc;
import com.cydador.acc.android.data.MobDispGroupData;
import com.cydador.acc.android.data.TenantEbo;
import com.cydador.acc.android.ui.AccAsyncTask;
import com.cydador.bdd.android.data.DispGroupData;
import com.cydador.bdd.android.data.DispGroupDataCreator;
import com.cydador.bdd.android.data.cache.CacheRevampUtil;
import com.cydador.bdd.android.starter.Starter713;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.util.SkyServiceUtil;

import java.lang.ref.WeakReference;

public class UpgradeTempchatTask extends AccAsyncTask<Object, Void, MobDispGroupData> {

    /**
     * Weak so that a long request does not keep a finished activity in memory; every use checks
     * get() for null first.
     */
    final WeakReference<Activity> activityRef;
    final TenantEbo ebo;

    public UpgradeTempchatTask(Activity context, TenantEbo ebo) {
        super(context);
        this.activityRef = new WeakReference<>(context);
        this.ebo = ebo;
    }

    @Override
    protected MobDispGroupData doInBackground(Object... objects) {
        MobDispGroupData result = null;
        try {
            final TenantEbo ebo = this.ebo;
            // The caller must pass the conversation Uri as the first execute argument. Passing a
            // different type throws here, and the catch below turns that into a null result.
            final Uri convUri = (Uri) objects[0];
            final Ids ids = new Ids().tid(ebo.tid);
            final BDD761MRsc rsc = RestRscHolder.getObjectMap(BDD761MRsc.class);
            result = (MobDispGroupData) rsc.upgradeTempChat(ebo, convUri, ids).getEntity();
            // The group is cached only when the server returned one and the activity still exists.
            if (null != activityRef.get() && null != result)
                CacheRevampUtil.INSTANCE.cacheGroup(result);
        } catch (Exception ex) {
            // Errors are reported through the task context only while the activity is alive.
            if (null != activityRef.get())
                SkyServiceUtil.handleException(getContext(), ex);
            return null;
        }
        return result;
    }

    @Override
    protected void onPostExecute(MobDispGroupData groupData) {
        super.onPostExecute(groupData);
        // Runs on the UI thread. It reads activityRef again because the activity may have gone
        // since doInBackground finished.
        if (null != groupData && null != activityRef.get()) {
            final DispGroupData dispGroupData = DispGroupDataCreator.create(groupData);
            // The group chat is opened by the tid of the display data built from the server
            // result.
            Starter713.startGroupChat(activityRef.get(), dispGroupData.getTid());
        }
    }
}

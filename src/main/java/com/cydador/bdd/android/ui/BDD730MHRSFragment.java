/*
 * Roster list screen for HRS employee data: it supplies the row view, filters locally by display
 * name or work email, and loads entries through two paths. retrieveFullCachedData starts an async
 * roster request, blocks only for the cached copy to show as a preview, and later hands the
 * network result to onFullRestDataReady after async preparation, or an empty list on failure.
 * retrieveFilteredData runs a blocking server search by display name.
 */
package com.cydador.bdd.android.ui;

import android.content.Context;
import android.view.View;

import com.belvalia.hrs.android.data.EmployeeListRoster2ArgData;
import com.belvalia.hrs.android.data.RosterData;
import com.belvalia.hrs.android.resource.HRS710MRsc;
import com.ralvovo.ama.data.IRosterData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CacheFirstApiCallback;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class BDD730MHRSFragment extends BaseRosterFragment {

    @Override
    protected void afterInject() {
    }

    @Override
    protected View getAdapterItemView(Context context) {
        return BDD730MRosterHRSItemView_.build(context);
    }

    @Override
    protected boolean doFilter(IRosterData item, String filterText) {
        // Items are assumed to be RosterData; any other IRosterData makes this cast throw.
        RosterData data = (RosterData) item;
        // An item matches when either its display name or its non-null work email contains the
        // filter text.
        return  StringUtil.isContained(data.getDisplayUserName(), filterText) ||
                (data.workEmail != null && StringUtil.isContained(data.workEmail.toString(), filterText));
    }

    @Override
    protected List<IRosterData> retrieveFullCachedData() {
        EmployeeListRoster2ArgData argData = new EmployeeListRoster2ArgData();

        CacheFirstApiCallback<Page<RosterData>> apiCallback = new CacheFirstApiCallback<Page<RosterData>>(this) {

            @Override
            public void onSuccess(RestResult<Page<RosterData>> restResult) {
                Page<RosterData> page = restResult.getEntity();
                // A success with a null page or list delivers nothing, so onFullRestDataReady is
                // not called on that path.
                if (page != null && page.getList() != null) {
                    prepareListContentsAsync(
                        new ArrayList(page.getList()),
                        page.getColumnNames(),
                        list -> {
                            onFullRestDataReady(list);
                        }
                    );
                }
            }

            @Override
            public void onCacheFound(RestResult<Page<RosterData>> restResult) {
            }

            @Override
            public void onFailed(RestResult<Page<RosterData>> restResult) {
                super.onFailed(restResult);
                // An empty list is still delivered on failure, so whatever waits on the full data
                // gets an answer.
                onFullRestDataReady(new ArrayList());
            }
        };
        RestRscHolder.getObjectMap(HRS710MRsc.class).listRoster2Async(argData, new Ids().tid(tid), apiCallback);
        // Blocks until the cache lookup returns; the fresh network result arrives separately
        // through onSuccess.
        RestResult<Page<RosterData>> restResult = apiCallback.waitForCache();   //for cache preview
        if (restResult != null) {
            Page<RosterData> page = restResult.getEntity();
            // Cached entries are prepared synchronously here, unlike the async preparation used
            // for the network result.
            return prepareListContents(new ArrayList(page.getList()), page.getColumnNames());
        } else {
            return new ArrayList<>();
        }
    }

    @Override
    protected List<IRosterData> retrieveFilteredData(String keyword) {
        EmployeeListRoster2ArgData argData = new EmployeeListRoster2ArgData();
        // The keyword goes to the server as userDispName, so filtering happens remotely rather
        // than through doFilter.
        argData.userDispName = keyword;
        HRS710MRsc rsc = RestRscHolder.getObjectMap(HRS710MRsc.class);
        RestResult<Page<RosterData>> restResult = rsc.listRoster2Sync(argData, new Ids().tid(this.tid));
        // An unsuccessful result yields an empty list instead of an error.
        if (restResult.isSuccess()) {
            Page<RosterData> page = restResult.getEntity();
            return prepareListContents(new ArrayList(page.getList()), page.getColumnNames());
        } else {
            return new ArrayList<>();
        }
    }
}

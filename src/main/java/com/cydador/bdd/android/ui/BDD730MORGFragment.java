/*
 * Shows an organisation roster in which each item is a RosterData rendered by
 * BDD730MRosterORGItemView_ and filtered by display name. The full list is loaded cache-first: the
 * cached page is prepared synchronously and returned, while the server response is later passed
 * through prepareListContentsAsync and delivered to onFullRestDataReady. Searches instead query
 * the server by name and block until the answer arrives.
 */
package com.cydador.bdd.android.ui;

import android.content.Context;
import android.view.View;

import com.belvalia.org.android.data.OrgMemberListRoster2ArgData;
import com.belvalia.org.android.data.RosterData;
import com.belvalia.org.android.resource.ORG502MRsc;
import com.ralvovo.ama.data.IRosterData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CacheFirstApiCallback;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.util.Callback;
import com.ralvovo.ama.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class BDD730MORGFragment extends BaseRosterFragment {

    @Override
    protected View getAdapterItemView(Context context) {
        // Builds from getActivity(), not from the passed context.
        return BDD730MRosterORGItemView_.build(getActivity());
    }

    @Override
    protected boolean doFilter(IRosterData rosterData, String input) {
        boolean shouldShow = false;
        // Every item must be a RosterData; the cast fails for any other IRosterData.
        RosterData user = (RosterData) rosterData;
        if (StringUtil.isContained(user.getDisplayUserName(), input)) {
            shouldShow = true;
        }

        return shouldShow;
    }

    @Override
    protected List<IRosterData> retrieveFullCachedData() {
        OrgMemberListRoster2ArgData memberListRoster2ArgData = new OrgMemberListRoster2ArgData();

        // onCacheFound is left empty because the cached page is taken through waitForCache below
        // instead.
        CacheFirstApiCallback<Page<RosterData>> cacheFirstApiCallback = new CacheFirstApiCallback<Page<RosterData>>(this) {
            @Override
            public void onCacheFound(final RestResult<Page<RosterData>> pRestResult) { }

            @Override
            public void onSuccess(final RestResult<Page<RosterData>> pRestResult) {
                Page<RosterData> page = pRestResult.getEntity();
                prepareListContentsAsync(new ArrayList<IRosterData>(page.getList()), page.getColumnNames(), new Callback<List<IRosterData>>() {
                    @Override
                    public void call(final List<IRosterData> restDataList) {
                        onFullRestDataReady(restDataList);
                    }
                });
            }

            @Override
            public void onFailed(RestResult<Page<RosterData>> result) {
                super.onFailed(result);
                // On failure the roster is still completed, with an empty list.
                onFullRestDataReady(new ArrayList<IRosterData>());
            }
        };

        RestRscHolder.getObjectMap(ORG502MRsc.class).listRoster2Async(memberListRoster2ArgData,
                new Ids().tid(tid), cacheFirstApiCallback);

        // Blocks until the cache outcome is known; null means nothing cached, so an empty list is
        // returned now and the network result arrives later through onSuccess.
        RestResult<Page<RosterData>> restResult = cacheFirstApiCallback.waitForCache();
        if (null != restResult) {
            Page<RosterData> page = restResult.getEntity();

            return prepareListContents(new ArrayList<IRosterData>(page.getList()), page.getColumnNames());
        } else {
            return new ArrayList<>();
        }
    }

    @Override
    protected List<IRosterData> retrieveFilteredData(String input) {
        OrgMemberListRoster2ArgData memberListRoster2ArgData = new OrgMemberListRoster2ArgData();
        // Name filtering happens on the server through userDispName rather than through doFilter.
        memberListRoster2ArgData.userDispName = input;

        RestResult<Page<RosterData>> restResult = RestRscHolder.getObjectMap(ORG502MRsc.class)
                .listRoster2Sync(memberListRoster2ArgData,
                        new Ids().tid(tid));

        // Any unsuccessful result yields an empty list, not an error.
        if (restResult.isSuccess()) {
            Page<RosterData> page = restResult.getEntity();

            return prepareListContents(new ArrayList<IRosterData>(page.getList()), page.getColumnNames());
        }

        return new ArrayList<>();
    }

    // Nothing to set up after injection for this roster.
    protected void afterInject() {}
}

/*
 * Shows a searchable list of the members of the group identified by `tid`, and each row can push
 * its own edits back into the list. Once the views are bound, `initViews` sets up the action bar
 * and the search view. It then creates a `SearchProvider`, which loads up to 1000 members in one
 * request and rewrites their display names. Search input filters the provider's data by display
 * name, and pull-to-refresh or matching cache-update broadcasts re-run `prepare`. The provider
 * listener then drives the refresh indicator, the big-group footer and the empty page. `onDestroy`
 * uses `searchProvider`, so it expects `initViews` to have run first.
 */
package com.cydador.bdd.android.ui;

import android.app.ActionBar;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.BuddyListGroupMemberForBuddyArgData;
import com.belvalia.bdd.api.android.resource.BDD750MRsc;
import com.cydador.acc.android.data.GroupMemberData;
import com.cydador.acc.android.ui.SingleFragmentActivity;
import com.cydador.bdd.android.app.CacheUpdatedActionHelper;
import com.cydador.bdd.android.data.cache.ExtraHandler;
import com.cydador.bdd.android.util.DisplayNameRetriever;
import com.cydador.bdd.android.util.MemberDisplayRetriever;
import com.cydador.common.android.widget.PageGuideUtil;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.provider.BaseSearchProvider;
import com.ralvovo.ama.provider.ISearchProvider;
import com.ralvovo.ama.provider.SearchProviderListener;
import com.ralvovo.ama.ui.AmaFragment;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.widget.IconSearchView;
import com.ralvovo.ama.widget.PDRListView;
import com.ralvovo.ama.widget.SimpleEmptyPageHintView;
import com.ralvovo.ama.widget.adapter.BaseSearchAdapter;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.util.ArrayList;
import java.util.List;

public class BDDCustom737M1GroupsMemberListFragment extends AmaFragment<SingleFragmentActivity> {
    /**
     * Group id taken from the fragment argument. It is sent with the member request and handed to
     * every row view.
     */
    protected String tid;

    protected IconSearchView searchView;

    protected PDRListView pdrListView;

    protected CoreApplication app;

    protected SkyMobileSetting skyMobileSetting;
    private SearchProvider searchProvider;

    protected SimpleEmptyPageHintView emptyPage;

    private SearchAdapter adapter;
    
    /**
     * Domain id captured in `initViews`. It picks the subtitle, scopes the display-name rewrite
     * and filters cache broadcasts in the receiver.
     */
    private String cacheCurrentDid;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keeps the soft keyboard hidden when the screen opens, even though a search field is
        // present.
        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // The receiver is registered before any view exists, which is why `onReceive` bails out
        // while `adapter` is still null. `onDestroy` unregisters the same instance.
        CacheUpdatedActionHelper.registerReceiver(getActivity(), cacheUpdatedActionReceiver, "ACTION_updateGlobalUserProfile", "ACTION_updateUserProfile", "ACTION_updateBuddy");
    }
    
    
    private BDDSearchModeHandler searchModeHandler;

    /**
     * Called after the views are bound. `initPDRListView` creates `searchProvider`, so the
     * listener registration and `prepare` must come after it. The mode handler then reads
     * `isBigGroup` from that provider.
     */
    public void initViews() {
        cacheCurrentDid = skyMobileSetting.getCurrentDomainId();
        ActionBar actionBar = requireActivity().getActionBar();
        
        if(actionBar != null) {
            actionBar.setTitle(R.string.bdd_730m_1_separator_members);
            // Only domains that are not the official one get a subtitle.
            if(!skyMobileSetting.isOfficialDomain(cacheCurrentDid)) {
                DoBarHelper.setDefaultSubtitle(getActivity(), cacheCurrentDid);
            }
        }
        // The guide key here must match the key passed to `PageGuideUtil.dismiss` in `onDestroy`.
        PageGuideUtil.with(requireActivity(), "KEY_BDD737M1_ADD_BUDDIES_ROSTER_LIST", getString(R.string.bdd_737m_2_info_roster, DisplayNameRetriever.INSTANCE.obtainDomainName(skyMobileSetting.getCurrentDomainId())), R.id.pageGuideRoster).showWhenCondition();

        initSearchView();
        initPDRListView();
        
        // The listener is attached before `prepare` so the loading callbacks for the first load
        // are not missed.
        searchProvider.addListener(searchProviderListener);
        searchProvider.prepare();
        
        searchModeHandler = new BDDSearchModeHandler(requireActivity(), searchView, pdrListView);
        searchModeHandler.setBigGroup(searchProvider.isBigGroup());
    }
    
    private final IconSearchView.Listener searchCriteriaChangeListener = new IconSearchView.SimpleListener() {
        @Override
        public void onSearchInputChanged(CharSequence searchInput, boolean actionBtnPushed) {
            notifyDataChanged();
        }
    };

    private void initSearchView() {
        searchView.setTextChangedDelay(0);
        searchView.toggleActionButton(false);
        searchView.setListener(searchCriteriaChangeListener);
        searchView.setHint(getString(skyMobileSetting.getCurrentDomainId().equals(tid)
                ? R.string.bdd_749m_1_hint_searchMembers
                : R.string.bdd_749m_1_hint_searchMembers));
    }

    private void initPDRListView() {
        pdrListView.setCustomProgressBar((SmoothProgressBar) requireActivity().findViewById(R.id.extra_invite_bar));
        // All members arrive in a single page, so load-more is off and `onLoadMore` does nothing.
        pdrListView.setEnableLoadMore(false);
        
        // The provider is built from the application context and `tid`, and the adapter reads its
        // rows from it.
        searchProvider = new SearchProvider(app, tid);
        adapter = new SearchAdapter(searchProvider);
        
        pdrListView.setAdapter(adapter);
        pdrListView.setPDRListViewListener(pdrListViewListener);
    }

    private final PDRListView.IPDRListViewListener pdrListViewListener = new PDRListView.IPDRListViewListener() {
        @Override
        public void onRefresh() {
            // Pull-to-refresh re-runs the full fetch rather than just re-filtering.
            searchProvider.prepare();
        }

        @Override
        public void onLoadMore() {
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        
        // Stops the provider created in `initPDRListView`.
        searchProvider.shutdown();
        CacheUpdatedActionHelper.unregisterReceiver(getActivity(), cacheUpdatedActionReceiver);
        PageGuideUtil.dismiss("KEY_BDD737M1_ADD_BUDDIES_ROSTER_LIST");
    }

    protected void notifyDataChanged() {
        // Trimming means input of only spaces counts as no criteria, so the full list comes back.
        String keyword = searchView.getSearchInputText().trim();
        searchProvider.filter(keyword);
    }
    
    private SearchProviderListener<GroupMemberData> searchProviderListener = new SearchProviderListener<GroupMemberData>() {
        @Override
        public void onDataInitialized() {
        }

        @Override
        public void onDataLoading(String criteria) {
            // Callbacks can arrive after the fragment is detached, and then there is no UI to
            // touch.
            if (!BDDCustom737M1GroupsMemberListFragment.this.isAdded()) {
                return;
            }
            // Pull-to-refresh is blocked while loading, and the empty page is re-evaluated against
            // the current filtered list.
            pdrListView.setPullRefreshEnable(false);
            pdrListView.showRefresh();
            showEmptyPage();
        }

        @Override
        public void onDataLoaded(String criteria, int lastSize) {
            if (!BDDCustom737M1GroupsMemberListFragment.this.isAdded()) {
                return;
            }
            pdrListView.stopRefresh();

            // Example, big group: with criteria "ann", a footer that is present is removed and
            // pull-to-refresh stays off. With criteria "", the footer is appended only if absent
            // (the `isAppend` check prevents duplicates) and pull-to-refresh is re-enabled.
            boolean hasCriteria = StringUtil.isNonEmpty(criteria);
            
            if (searchModeHandler.isBigGroup()) {
                if (!hasCriteria && !searchModeHandler.isAppend()) {
                    searchModeHandler.appendFooter();
                
                } else if (hasCriteria && searchModeHandler.isAppend()) {
                    searchModeHandler.removeFooter();
                }
            }
            
            if (hasCriteria) {
                pdrListView.setPullRefreshEnable(false);
                pdrListView.stopRefresh();
            } else {
                pdrListView.setPullRefreshEnable(true);
            }
        }

        @Override
        public void onDataChanged(List<? extends GroupMemberData> filteredDataList) {
            // Each new filter result decides again whether the empty page shows.
            showEmptyPage();
        }

        @Override
        public void onItemFilterPassed(GroupMemberData item, String criteria) {
        }
    };

    private class SearchAdapter extends BaseSearchAdapter<GroupMemberData> {
        SearchAdapter(ISearchProvider<GroupMemberData> searchProvider) {
            super(searchProvider);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows are reused as they are. Only a newly built row gets the update
            // listener, so each row registers it once.
            BDDCustom737M1GroupsMemberItemView itemView = (BDDCustom737M1GroupsMemberItemView) convertView;
            
            if (itemView == null) {
                itemView = BDDCustom737M1GroupsMemberItemView_.build(getActivity());
                itemView.setOnUpdateListener(onUpdateListener);
            }
            
            GroupMemberData groupMember = (GroupMemberData) getItem(position);
            // The group id travels with each member so the row can act within this group.
            itemView.setData(tid, groupMember);
            
            return itemView;
        }
    }

    private class SearchProvider extends BaseSearchProvider<GroupMemberData> {
        SearchProvider(Context context, String tid) {
            super(context, tid);
        }

        @Override
        public List<GroupMemberData> prepareFullSmallGroupData() {
            // Small groups use the same request as searches, with an empty keyword, so both paths
            // share one fetch routine.
            return filterBigGroupData("");
        }

        @Override
        public List<GroupMemberData> filterBigGroupData(String criteria) {
            BuddyListGroupMemberForBuddyArgData arg = new BuddyListGroupMemberForBuddyArgData();
            arg.inviteeGroupTid = tid;
            arg.keyword = criteria;
            arg.page = 0;
            // Only page 0 with 1000 entries is requested and no further page follows, so at most
            // 1000 members come back per call.
            arg.pageSize = 1000;
    
            List<GroupMemberData> list = null;
            Ids ids = new Ids().tid(tid);
            RestResult<Page<GroupMemberData>> result = RestRscHolder.getObjectMap(BDD750MRsc.class).listGroupMemberForBuddySync(arg, ids);
            
            // On failure an empty list is returned rather than null. The provider then sees no
            // members and the empty page appears.
            if (result.isSuccess()) {
                list = result.getEntity().getList();
                
                // Names are rewritten for the current domain before they are returned, so
                // `passedFilter` matches against the rewritten names.
                list = MemberDisplayRetriever.INSTANCE.batchFixMemberDisplayName(cacheCurrentDid, list, true);
            	
            } else {
                list = new ArrayList<GroupMemberData>();
            }
            
            return list;
        }

        @Override
        public boolean passedFilter(GroupMemberData item, String criteria) {
            // A member passes when its display name contains the criteria, as decided by
            // `StringUtil.isContained`.
            return StringUtil.isContained(item.getDisplayUserName(), criteria);
        }
        
    }

    private final BroadcastReceiver cacheUpdatedActionReceiver = new BroadcastReceiver() {
        // One handler instance is kept across broadcasts and reused for every intent.
        ExtraHandler handler = new ExtraHandler();

        @Override
        public void onReceive(Context context, Intent intent) {
            if (adapter == null) {
                return;
            }
            
            // Extras the handler recognises reload only on the last message for the current
            // domain. Any other broadcast reloads unconditionally.
            if (handler.handle(intent.getExtras())) {
                if (handler.isLast() && handler.isDid(cacheCurrentDid)) {
                    searchProvider.prepare();
                }
            } else {
                searchProvider.prepare();
            }
        }
    };

    private void showEmptyPage() {
        if (isShowEmptyPage()) {
            showEmptyPage(true);
        } else {
            showEmptyPage(false);
        }
    }

    private boolean isShowEmptyPage() {
        // True both before anything is loaded and when the search matches nobody, since only the
        // filtered list's size is checked.
        boolean noData = searchProvider.getFilteredDataList().size() == 0;
        return noData;
    }

    private void showEmptyPage(boolean isShow) {
        if (isShow) {
            emptyPage.setVisibility(View.VISIBLE);
            emptyPage.showHint(R.string.bdd_737m_2_empPageContent_rosterW);
        } else {
            emptyPage.setVisibility(View.GONE);
        }
    }
    
    private BDDCustom737M1GroupsMemberItemView.OnUpdateListener onUpdateListener = new BDDCustom737M1GroupsMemberItemView.OnUpdateListener() {
        @Override
        public void onItemUpdated(GroupMemberData item) {
            // Row edits go into the provider's data so that filtering and redraws see them.
            searchProvider.updateItem(item);
        }
    };

}

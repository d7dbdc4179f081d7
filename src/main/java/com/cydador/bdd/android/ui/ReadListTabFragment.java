/*
 * Shows two tabs, read and unread, over one list view whose adapter reads whichever list belongs
 * to currentTab. Each tab keeps its own list, loaded flag, more-pages flag, count and running
 * task, indexed by TAB_READ and TAB_UNREAD. onViewCreated builds the tabs and starts the read
 * tab's first load, and the unread tab loads the first time it is chosen. Pull to refresh and load
 * more go through loadData, whose ReadListTask fetches a page off the main thread and hands it to
 * onTaskFinished, which merges it, updates the tab title and redraws only if that tab is on
 * screen.
 */
package com.cydador.bdd.android.ui;

import android.app.ActionBar;
import android.content.Context;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.belvalia.bdc.android.data.ReadData;
import com.belvalia.bdd.R;
import com.cydador.acc.android.ui.AccAsyncTask;
import com.cydador.bdd.android.data.cache.GroupDao_;
import com.cydador.bdd.android.util.MemberDisplayRetriever;
import com.cydador.bdd.android.util.UiUtils;
import com.google.android.material.tabs.TabLayout;
import com.ralvovo.ama.data.SkyListWrapper;
import com.ralvovo.ama.exception.RestException;
import com.ralvovo.ama.ui.AmaActivity;
import com.ralvovo.ama.ui.AmaFragment;
import com.ralvovo.ama.util.SkyMobileSetting_;
import com.ralvovo.ama.widget.AmaReloadHintView;
import com.ralvovo.ama.widget.PDRListView;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Two tabs listing who has read a content and who has not. Subclasses give the group, the counts
 * known on entry and the two list requests, which run off the main thread. The read list pages by
 * its last entry, the unread list by the last entry's readUuid.
 */
public abstract class ReadListTabFragment extends AmaFragment<AmaActivity> implements PDRListView.IPDRListViewListener {

    private static final Logger logger = LoggerFactory.getLogger(ReadListTabFragment.class);

    /**
     * These positions also index every per-tab array below, so the tabs must be added in this
     * order.
     */
    private static final int TAB_READ = 0;
    private static final int TAB_UNREAD = 1;

    protected TabLayout tabLayout;
    protected PDRListView listView;
    protected AmaReloadHintView reloadView;

    private final List<ReadData> readList = new ArrayList<ReadData>();
    private final List<ReadData> unreadList = new ArrayList<ReadData>();
    /**
     * Per-tab state: whether a page has come back, whether the last page reported more, the number
     * in the tab title (null shows the title without one), and the task now running (null when
     * none).
     */
    private final boolean[] loaded = new boolean[2];
    private final boolean[] hasMore = new boolean[2];
    private final Integer[] counts = new Integer[2];
    private final ReadListTask[] tasks = new ReadListTask[2];
    private int currentTab = TAB_READ;
    private ReaderAdapter adapter;
    private String did;
    private boolean bizGroup;
    private boolean moment;

    abstract boolean isBizGroup();

    abstract Integer readTabInitCount();

    abstract Integer unreadTabInitCount();

    abstract String getGroupTid();

    protected abstract boolean isMoment();

    /**
     * Both are called in doInBackground, off the main thread; a null return ends the load with no
     * data and leaves the tab's list as it was.
     */
    abstract SkyListWrapper<ReadData> retrieveReadDataList(ReadData reference);

    abstract SkyListWrapper<ReadData> retrieveUnreadDataList(String uuid);

    protected String getDid() {
        return did;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        did = SkyMobileSetting_.getInstance_(getActivity()).getCurrentDomainId();
        // Counts known on entry, shown in the tab titles until a finished load replaces them.
        counts[TAB_READ] = readTabInitCount();
        counts[TAB_UNREAD] = unreadTabInitCount();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // TabLayout needs an AppCompat theme.
        View view = View.inflate(new ContextThemeWrapper(getActivity(), R.style.Theme_AppCompat), R.layout.bdd_read_list_tab, null);
        tabLayout = (TabLayout) view.findViewById(R.id.read_list_tabs);
        listView = (PDRListView) view.findViewById(R.id.read_list_view);
        reloadView = (AmaReloadHintView) view.findViewById(R.id.read_list_reload_view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Read before initActionBar, which uses moment to choose the subtitle, and reused by every
        // row in getView.
        bizGroup = isBizGroup();
        moment = isMoment();
        initActionBar();

        // Selected while being added, before the listener is attached, so no selectTab runs here;
        // the read tab's first load comes from the loadData call at the end.
        tabLayout.addTab(tabLayout.newTab().setText(getTabTitle(TAB_READ)), true);
        tabLayout.addTab(tabLayout.newTab().setText(getTabTitle(TAB_UNREAD)));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                selectTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        adapter = new ReaderAdapter();
        listView.setAdapter(adapter);
        listView.setPDRListViewListener(this);
        // Load more stays off until a finished page reports more pages.
        listView.setEnableLoadMore(false);
        loadData(TAB_READ, true);
    }

    private void initActionBar() {
        ActionBar actionBar = getActivity() == null ? null : getActivity().getActionBar();
        if (actionBar == null) {
            return;
        }
        actionBar.setTitle(R.string.bdd_852m_1_header_readList);
        if (moment) {
            actionBar.setSubtitle(R.string.bdd_system_common_txt_myMoment);
        } else {
            actionBar.setSubtitle(GroupDao_.getInstance_(getActivity()).getTenantName(getGroupTid()));
        }
    }

    private String getTabTitle(int tab) {
        Integer count = counts[tab];
        if (tab == TAB_READ) {
            // Example: a count of 12 formats the readCount string with 12; a null count gives the
            // plain read label.
            return count == null ? getString(R.string.bdd_852m_1_tab_read) : getString(R.string.bdd_852m_1_tab_readCount, count);
        }
        return count == null ? getString(R.string.bdd_852m_1_tab_unread) : getString(R.string.bdd_852m_1_tab_unreadCount, count);
    }

    private void selectTab(int tab) {
        // The adapter reads currentTab, so it is set before notifyDataSetChanged to show the new
        // tab's list.
        currentTab = tab;
        adapter.notifyDataSetChanged();
        listView.setEnableLoadMore(hasMore[tab]);
        // A tab loads only on its first visit; a failed load leaves loaded false, so choosing the
        // tab again retries it.
        if (!loaded[tab]) {
            loadData(tab, true);
        } else {
            showHintIfEmpty();
        }
    }

    private List<ReadData> getList(int tab) {
        return tab == TAB_READ ? readList : unreadList;
    }

    /**
     * Loads the first page when refresh is set, otherwise the page after the last loaded entry.
     * One request runs per tab at a time.
     */
    private void loadData(int tab, boolean refresh) {
        // A call while this tab's task runs is dropped; stopRefresh ends a pull-to-refresh spinner
        // that may have started it.
        if (tasks[tab] != null) {
            listView.stopRefresh();
            logger.debug("ReadListTask is still running");
            return;
        }
        List<ReadData> list = getList(tab);
        // Example: with 20 entries and refresh false, the reference is the entry at index 19 and
        // the next page follows it; refresh or an empty list asks for the first page.
        ReadData reference = (refresh || list.isEmpty()) ? null : list.get(list.size() - 1);
        tasks[tab] = new ReadListTask(getActivity(), tab, reference);
        tasks[tab].execute();
        manageAsyncTask(tasks[tab]);
    }

    private class ReadListTask extends AccAsyncTask<Void, Void, SkyListWrapper<ReadData>> {
        private final int tab;
        private final ReadData reference;

        ReadListTask(Context context, int tab, ReadData reference) {
            super(context);
            this.tab = tab;
            this.reference = reference;
            this.setShowProgress(false);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The full-area progress shows only for a first load into an empty list; otherwise the
            // current entries stay on screen during the request.
            if (reference == null && getList(tab).isEmpty()) {
                reloadView.showProgress();
            }
        }

        @Override
        protected SkyListWrapper<ReadData> doInBackground(Void... params) {
            try {
                SkyListWrapper<ReadData> wrapper;
                if (tab == TAB_READ) {
                    wrapper = retrieveReadDataList(reference);
                } else {
                    // The unread request pages by the readUuid of the last entry, not by the entry
                    // itself.
                    wrapper = retrieveUnreadDataList(reference == null ? null : reference.readUuid);
                }
                if (wrapper == null) {
                    return null;
                }
                // a failed request's wrapper (BDDCustom852MFragment's) holds no list: an empty one
                wrapper.setList(MemberDisplayRetriever.INSTANCE.batchFixMemberDisplayName(getDid(),
                        wrapper.getList() != null ? wrapper.getList() : new ArrayList<ReadData>(), false));
                return wrapper;
            } catch (RestException e) {
                // Whether the task ends in onPostExecute or onCancelled, no wrapper is passed on,
                // so a failed request never changes the list.
                cancelOnException(e);
                return null;
            }
        }

        @Override
        protected void onPostExecute(SkyListWrapper<ReadData> wrapper) {
            super.onPostExecute(wrapper);
            // A null reference marks a first-page load, which replaces the list instead of
            // appending to it.
            onTaskFinished(tab, reference == null, wrapper);
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            onTaskFinished(tab, reference == null, null);
        }
    }

    private void onTaskFinished(int tab, boolean clear, SkyListWrapper<ReadData> wrapper) {
        // Cleared first, even if the fragment is detached, so a later load for this tab is not
        // refused as still running.
        tasks[tab] = null;
        if (UiUtils.isFragmentNotAttached(this)) {
            return;
        }
        listView.stopRefresh();
        reloadView.hideAll();
        if (wrapper != null) {
            List<ReadData> list = getList(tab);
            if (clear) {
                // A first page replaces the list; a later page is appended after the reference
                // entry.
                list.clear();
            }
            list.addAll(wrapper.getList());
            loaded[tab] = true;
            // A null moreInfo counts as no more pages.
            hasMore[tab] = wrapper.getMoreInfo() != null && wrapper.getMoreInfo();
            // The server's total wins; once every page is in, the list size is the count.
            if (wrapper.getTotalCount() != null) {
                counts[tab] = wrapper.getTotalCount().intValue();
            } else if (!hasMore[tab]) {
                counts[tab] = list.size();
            }
            TabLayout.Tab tabView = tabLayout.getTabAt(tab);
            if (tabView != null) {
                tabView.setText(getTabTitle(tab));
            }
        }
        // A load for the hidden tab updates only its data and title; its list is drawn when that
        // tab is selected.
        if (tab == currentTab) {
            listView.setEnableLoadMore(hasMore[tab]);
            adapter.notifyDataSetChanged();
            // a list that failed to load is not shown as an empty one
            if (loaded[tab]) {
                showHintIfEmpty();
            }
        }
    }

    private void showHintIfEmpty() {
        if (getList(currentTab).isEmpty()) {
            reloadView.showNoContent(getString(currentTab == TAB_READ
                    ? R.string.bdd_852m_1_empPageContent_read : R.string.bdd_852m_1_empPageContent_unread));
        } else {
            reloadView.hideAll();
        }
    }

    /** Pull to refresh */
    @Override
    public void onRefresh() {
        loadData(currentTab, true);
    }

    /** Press load more */
    @Override
    public void onLoadMore() {
        // The load-more indicator is stopped at once rather than when the page arrives.
        listView.stopLoadMore();
        // With no loaded entry there is no reference to page from, so nothing is requested.
        if (hasMore[currentTab] && !getList(currentTab).isEmpty()) {
            loadData(currentTab, false);
        }
    }

    private class ReaderAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return getList(currentTab).size();
        }

        @Override
        public ReadData getItem(int position) {
            return getList(currentTab).get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MemberItemView view;
            if (convertView != null) {
                view = (MemberItemView) convertView;
            } else {
                view = MemberItemView_.build(getContext());
            }
            // Rows are reused across both tabs; each is rebound with the group id and the flags
            // read in onViewCreated.
            view.update(getItem(position), getGroupTid(), bizGroup, moment);
            return view;
        }
    }
}

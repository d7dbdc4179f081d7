/*
 * Shows the current domain's block list as a searchable, swipeable list and lets the user unblock
 * or unfriend an entry. afterViews reads the domain id, wires the list and search box, registers a
 * cache-update receiver and starts LoadBlockListDataTask. That task's result is sorted by name and
 * passed to setBlockData, which either builds a BlockedBuddyAdapter or shows the empty page. Row
 * buttons, or context menu items routed through the row's actions, set currentEbo and open a
 * confirm dialog. A positive answer runs BuddyTask, which calls the server and then reruns
 * afterViews to reload the list.
 */
package com.cydador.bdd.android.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.BuddyBlockListEbo;
import com.belvalia.bdd.api.android.data.BuddyBlockListUnblockUserArgData;
import com.belvalia.bdd.api.android.data.BuddyUnfriendByUidArgData;
import com.belvalia.bdd.api.android.resource.BDD750MRsc;
import com.cydador.acc.android.ui.AccAsyncTask;
import com.cydador.acc.android.ui.SingleFragmentActivity;
import com.cydador.acc.android.util.ConfirmDialog;
import com.cydador.bdd.android.app.CacheUpdatedActionHelper;
import com.cydador.bdd.android.data.cache.Buddy;
import com.cydador.bdd.android.data.cache.BuddyDao;
import com.cydador.bdd.android.data.cache.UserExt;
import com.cydador.bdd.android.data.cache.UserExtDao;
import com.cydador.bdd.android.util.DisplayNameRetriever;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SkyListWrapper;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.ui.AmaListFragment;
import com.ralvovo.ama.util.ComparisonUtils;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.util.SkyServiceUtil;
import com.ralvovo.ama.util.SwipeListAdapter;
import com.ralvovo.ama.widget.PDRListView;
import com.ralvovo.ama.widget.SimpleEmptyPageHintView;
import com.ralvovo.ama.widget.SimpleSearchView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

@EFragment
public class BDDCustom707M1Fragment extends AmaListFragment<SingleFragmentActivity> implements PDRListView.IPDRListViewListener, SimpleSearchView.OnSearchViewChangeListener,
        ConfirmDialog.ConfirmDialogListener{

    @Bean
    protected SkyMobileSetting mSkyMobileSetting;

    @ViewById(R.id.loadedBuddiedBuddyfl)
    protected LinearLayout searchll;

    @ViewById
    protected PDRListView pdrListView;

    @ViewById
    protected SimpleEmptyPageHintView emptyPage;

    @ViewById(R.id.input)
    protected SimpleSearchView mSearchInput;

    @Bean
    protected BuddyDao buddyDao;

    @Bean
    protected UserExtDao userExtDao;

    /**
     * Domain id read in afterViews. Every cache lookup and display-name lookup in this class
     * passes it, so those only work after afterViews has run.
     */
    private String did;
    DisplayNameRetriever displayNameRetriever = DisplayNameRetriever.INSTANCE;
    /**
     * Row picked by the last unbuddy or unblock click. onPositivePressed acts on it, and it is not
     * cleared after the task runs.
     */
    BuddyBlockListEbo currentEbo;
    /**
     * Set when a context menu opens for a view implementing the actions interface, so that
     * onContextItemSelected can dispatch to that row.
     */
    private BDDCustom707M1ItemActions currentItemActions;

    BDD750MRsc bdd750mRsc;

    /**
     * Task ids and dialog ids are separate sets even though the numbers overlap: dialog 1
     * (unblock) maps to task 2, and dialog 2 (unbuddy) maps to task 1.
     */
    private final static int ID_UNFRIEND_TASK = 1;
    private final static int ID_UNBLOCK_TASK = 2;
    private final static int ID_DIALOG_UNBLOCK = 1;
    private final static int ID_DIALOG_UNBUDDY = 2;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void refresh() {
    }

    /**
     * Filters only on submit or when the box is cleared, so typing does not refilter on each key.
     * An empty query restores the full list.
     */
    @Override
    public void onSearchViewChanged(CharSequence query, boolean submitted) {
        if (submitted || "".equals(query.toString())) {
            BlockedBuddyAdapter adapter = (BlockedBuddyAdapter) getListAdapter();
            if (adapter != null)
                adapter.getFilter().filter(query);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fetched before the views exist; both background tasks use it for their server calls.
        bdd750mRsc = RestRscHolder.getObjectMap(BDD750MRsc.class);
    }

    /**
     * Also serves as the reload path for onRefresh and BuddyTask. setListAdapter(null) drops the
     * old rows before the new load finishes.
     */
    @AfterViews
    public void afterViews() {
        did = mSkyMobileSetting.getCurrentDomainId();

        setListAdapter(null);
        getActivity().getActionBar().setTitle(getString(R.string.bdd_707m_1_header_blocked));
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        pdrListView.setPDRListViewListener(this);
        pdrListView.setEnableLoadMore(false);
        mSearchInput.setOnSearchViewChangeListener(this);
        mSearchInput.setHint(getString(R.string.bdd_707m_1_hint_search));

        CacheUpdatedActionHelper.registerReceiver(getActivity(),
                cacheUpdatedActionReceiver, "ACTION_updateGlobalUserProfile", "ACTION_updateBuddy");

        // Runs the server fetch off the UI thread; its onPostExecute hands the list to
        // setBlockData.
        new LoadBlockListDataTask(getActivity()).execute();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Pairs with the registration in afterViews so the receiver stops firing once the fragment
        // is gone.
        CacheUpdatedActionHelper.unregisterReceiver(getActivity(), cacheUpdatedActionReceiver);
    }

    @Override
    public void onPositivePressed(int id, Object data) {
        // Does nothing until a row was chosen. The dialog id picks the task type; an id matching
        // neither case leaves TASK_TYPE at 0, so BuddyTask makes no call but still reloads.
        if (currentEbo != null) {
            BuddyTask buddyTask = new BuddyTask(getActivity());
            switch (id) {
                case ID_DIALOG_UNBLOCK:
                    buddyTask.TASK_TYPE = ID_UNBLOCK_TASK;
                    break;
                case ID_DIALOG_UNBUDDY:
                    buddyTask.TASK_TYPE = ID_UNFRIEND_TASK;
                    break;
            }
            buddyTask.execute(currentEbo);
            manageAsyncTask(buddyTask);
        }
    }

    /**
     * Cached buddy for a user oid in the current domain; null when not cached.
     */
    private Buddy getBuddyByOid(long userOid) {
        return buddyDao.queryFullBuddyByUserExtOid(userOid, did);
    }

    private UserExt getGloalUser(long userOid) {
        return userExtDao.queryByUserOid(did, userOid);
    }

    /**
     * Fetches the block list synchronously on a background thread. It returns null on failure,
     * which setBlockData treats like an empty list.
     */
    private class LoadBlockListDataTask extends AccAsyncTask<Void, Void, List<BuddyBlockListEbo>> {

        public LoadBlockListDataTask(Context context) {
            super(context);
        }

        @Override
        protected List<BuddyBlockListEbo> doInBackground(Void... params) {
            Ids ids = new Ids().did(getCurrentDid());
            RestResult<SkyListWrapper<BuddyBlockListEbo>> rr = bdd750mRsc.getMyBlockListSync(ids);
            if (rr.isSuccess()) {
                return rr.getEntity().getList();
            }
            else {
                return null;
            }
        }

        @Override
        protected void onPostExecute(List<BuddyBlockListEbo> data) {
            super.onPostExecute(data);
            setBlockData(data);
        }
    }

    /**
     * Returns early when the fragment is no longer attached, since the views may be gone. Null and
     * empty both hide the search and list and show the empty page.
     */
    protected void setBlockData(List<BuddyBlockListEbo> data) {
        if (!isAdded())
            return;

        pdrListView.stopRefresh();
        if (data != null) {
            // Sorts in place by display name before the adapter is built, so rows appear in name
            // order.
            Collections.sort(data, comparator);
        }
        if (data == null || data.size() == 0) {
            searchll.setVisibility(View.GONE);
            mSearchInput.setVisibility(View.GONE);
            pdrListView.setVisibility(View.GONE);
            showEmptyPage(true);
        }
        else {
            searchll.setVisibility(View.VISIBLE);
            mSearchInput.setVisibility(View.VISIBLE);
            pdrListView.setVisibility(View.VISIBLE);
            showEmptyPage(false);

            BlockedBuddyAdapter adapter = new BlockedBuddyAdapter(getActivity(), -1, data);
            setListAdapter(adapter);
            // Reapplies the current search text, so a refresh after an action keeps the user's
            // filter.
            adapter.getFilter().filter(mSearchInput.getText());
        }
    }

    /**
     * Pull-to-refresh reruns the whole setup, including a fresh server fetch.
     */
    @Override
    public void onRefresh() {
        afterViews();
    }

    /**
     * Orders rows by name for setBlockData.
     */
    private final Comparator<BuddyBlockListEbo> comparator = new Comparator<BuddyBlockListEbo>() {
        @Override
        public int compare(BuddyBlockListEbo lhs, BuddyBlockListEbo rhs) {
            // Each row's name is its server nickname when it has one, else the local display
            // name, so every row is always compared on the same name.
            String lhsName = (lhs.buddyUserEbo != null && lhs.buddyUserEbo.dispUserNickname != null) ? lhs.buddyUserEbo.dispUserNickname : displayNameRetriever.obtainUserDisplayName(lhs.buddyUserOid.intValue(), did, "A1229");
            String rhsName = (rhs.buddyUserEbo != null && rhs.buddyUserEbo.dispUserNickname != null) ? rhs.buddyUserEbo.dispUserNickname : displayNameRetriever.obtainUserDisplayName(rhs.buddyUserOid.intValue(), did, "A1230");
            return ComparisonUtils.compareAlphabetically(lhsName, rhsName);

        }
    };

    /**
     * Acts on the single row passed as params[0]. TASK_TYPE must be set before execute. Exceptions
     * are handed to handleException and not rethrown.
     */
    private class BuddyTask extends AccAsyncTask<BuddyBlockListEbo, Void, Void> {
        public int TASK_TYPE;

        public BuddyTask(Context context) {
            super(context);
        }

        @Override
        protected Void doInBackground(BuddyBlockListEbo... params) {
            Ids ids = new Ids().did(getCurrentDid());

            try {
                switch (TASK_TYPE) {
                    case ID_UNBLOCK_TASK:
                        BuddyBlockListUnblockUserArgData data = new BuddyBlockListUnblockUserArgData();
                        data.buddyUid = params[0].buddyUid;
                        bdd750mRsc.unblockUserSync(data, ids);

                        break;
                    case ID_UNFRIEND_TASK:
                        BuddyUnfriendByUidArgData args = new BuddyUnfriendByUidArgData();
                        args.buddyUid = params[0].buddyUid;
                        bdd750mRsc.unfriendByUidSync(args, ids);

                        // drop the cached buddy once unfriended
                        Buddy buddy = getBuddyByOid(params[0].buddyUserOid.intValue());
                        // The local cache entry is removed only when a cached buddy with a tid
                        // exists.
                        if (buddy != null && buddy.tid != null) {
                            buddyDao.remove(params[0].buddyUserOid.intValue(), getCurrentDid());
                        }
                        break;
                }
            } catch (Exception e) {
                SkyServiceUtil.handleException(BDDCustom707M1Fragment.this.getActivity(), e);
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Reloads the list whether or not the server call succeeded.
            afterViews();
        }
    }

    /**
     * list is the same object handed to the superclass, so refilling it changes what the adapter
     * shows. originalValues holds the full set once filtering first runs.
     */
    private class BlockedBuddyAdapter extends SwipeListAdapter<BuddyBlockListEbo> implements Filterable {
        private List<BuddyBlockListEbo> list;
        private List<BuddyBlockListEbo> originalValues;

        public BlockedBuddyAdapter(Context context, int resource, List<BuddyBlockListEbo> objects) {
            super(context, resource, objects);

            list = objects;
        }

        @Override
        public boolean canSwipeable(int position) {
            return true;
        }

        @Override
        public boolean canSwipeLeft(int position) {
            return true;
        }

        /**
         * The swipe distance comes from the row view itself; it is 0 for null or other view types.
         */
        @Override
        public float getLeftOffset(View parent) {
            float result = 0;

            if (parent == null) {
                return result;
            }

            if (parent instanceof BDDCustom707M1ItemView) {
                result = ((BDDCustom707M1ItemView) parent).getSwipeLeftOffset();
            }

            return result;
        }

        @Override
        public float getRightOffset( View parent) {
            return 0;
        }

        @Override
        public void swipeLeft(int position) {

        }

        @Override
        public void swipeRight(int position) {

        }

        /**
         * Reuses convertView when given. The row and callback are rebound every time because a
         * recycled view may still hold another row.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            BDDCustom707M1ItemView itemView;
            if (convertView == null) {
                itemView = BDDCustom707M1ItemView_.build(BDDCustom707M1Fragment.this.getActivity());
            } else {
                itemView = (BDDCustom707M1ItemView) convertView;
            }

            if (itemView != null) {
                BuddyBlockListEbo ebo = getItem(position);
                itemView.update(did, position, ebo);
                itemView.setItemViewCallback(itemViewCallback);
            }

            return itemView;
        }

        /**
         * A new Filter is made on each call, but the snapshot lives in the adapter, so every
         * filter works from the same original rows.
         */
        @Override
        public Filter getFilter() {
            Filter filter = new Filter() {

                @SuppressWarnings("unchecked")
                @Override
                protected void publishResults(CharSequence constraint, Filter.FilterResults results) {

                    // Replaces the list's contents rather than the list itself, because the
                    // superclass reads from this same object.
                    list.clear();
                    list.addAll((List<BuddyBlockListEbo>) results.values);
                    notifyDataSetChanged();
                }

                @Override
                protected Filter.FilterResults performFiltering(CharSequence constraint) {
                    Filter.FilterResults oReturn = new Filter.FilterResults();
                    List<BuddyBlockListEbo> changedBuddyList = new ArrayList<>();

                    // Snapshot taken before any filtering, while list still holds every row. Later
                    // searches start from it. For example, after "a" keeps 2 of 5 rows, "ab" still
                    // scans all 5.
                    if (originalValues == null) {
                        originalValues = new ArrayList<>(list);
                    }
                    String userName;
                    if (constraint == null || constraint.length() == 0) {
                        oReturn.count = originalValues.size();
                        oReturn.values = originalValues;
                    } else {
                        // Both sides are lowercased, so the match ignores case: a name "Ann"
                        // matches the query "an".
                        constraint = constraint.toString().toLowerCase();
                        for (int i = 0; i < originalValues.size(); i++) {
                            // Rows without buddyUserEbo get an empty name, so any non-empty query
                            // drops them.
                            if (originalValues.get(i).buddyUserEbo != null) {
                                BuddyBlockListEbo buddyBlockListEbo = originalValues.get(i);
                                userName = displayNameRetriever.obtainUserDisplayName(buddyBlockListEbo.buddyUserOid.intValue(), did, "A1231");
                            } else {
                                userName = "";
                            }
                            if (userName.toLowerCase().contains(constraint.toString()))
                                changedBuddyList.add(originalValues.get(i));
                        }

                        oReturn.count = changedBuddyList.size();
                        oReturn.values = changedBuddyList;
                    }

                    return oReturn;
                }
            };

            return filter;
        }
    }

    /**
     * Toggles the empty-page hint; setBlockData hides or shows the search and list to match.
     */
    private void showEmptyPage(boolean show) {
        if (show) {
            emptyPage.setVisibility(View.VISIBLE);
            emptyPage.showHint(R.string.bdd_744m_1_empPageContent_blockedMembers);
        } else {
            emptyPage.setVisibility(View.GONE);
        }
    }

    /**
     * Both buttons go to one handler, which tells them apart by view id.
     */
    private BDDCustom707M1ItemView.ItemViewCallback itemViewCallback = new BDDCustom707M1ItemView.ItemViewCallback() {

        @Override
        public void onUnBuddyClicked(View view) {
            doUnBuddyOrUnBlockClicked(view);
        }

        @Override
        public void onUnBlockClicked(View view) {
            doUnBuddyOrUnBlockClicked(view);
        }

        // The view is registered only while the menu opens, so only a long press, not the default
        // gesture, shows it.
        @Override
        public void onLongClicked(int position, View view) {
            BDDCustom707M1Fragment.this.registerForContextMenu(view);
            getActivity().openContextMenu(view);
            unregisterForContextMenu(view);
        }
        
    };

    /**
     * The row's data comes from the view tag. currentEbo is set even when the tag is null, which
     * leaves onPositivePressed with nothing to do.
     */
    private void doUnBuddyOrUnBlockClicked(View view) {
        final BuddyBlockListEbo ebo = (BuddyBlockListEbo) view.getTag();
        currentEbo = ebo;
        if (ebo == null) {
            return;
        }
        Buddy buddy = getBuddyByOid(ebo.buddyUserOid.intValue());

        ConfirmDialog confirmDialog = null;
        // View ids other than the two buttons produce no dialog.
        if (view.getId() == R.id.unBuddy) {
            confirmDialog = initUnBuddyConfirmDialog(ebo, buddy);
        } else if (view.getId() == R.id.unBlock) {
            confirmDialog = initUnBlockConfirmDialog(ebo, buddy);
        }
        if (confirmDialog == null) {
            return;
        }
        confirmDialog.show();
    }

    /**
     * The header title uses the global user profile when one is found, else the row's user oid.
     * Menu items are added only for actions marked visible, and each action's id serves as both
     * item id and order.
     */
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        if (v instanceof BDDCustom707M1ItemView) {
            BDDCustom707M1ItemView ItemView = (BDDCustom707M1ItemView) v;

            BuddyBlockListEbo ebo = ItemView.getEbo();
            UserExt userObj = ebo.buddyUserEbo != null ? getGloalUser(ebo.buddyUserEbo.accountOid.intValue()) : null;
            if (userObj != null) {
                menu.setHeaderTitle(displayNameRetriever.obtainUserDisplayName(userObj.userOid, did, "A1232"));
            } else {
                menu.setHeaderTitle(displayNameRetriever.obtainUserDisplayName(ebo.buddyUserOid.intValue(), did, "A1232"));
            }
        }

        if (v instanceof BDDCustom707M1ItemActions) {
            currentItemActions = (BDDCustom707M1ItemActions) v;
            Map<BDDCustom707M1ItemView.Action, Boolean> map = currentItemActions.getActionVisibility();
            for (BDDCustom707M1ItemView.Action key : map.keySet()) {
                if (map.get(key)) {
                    menu.add(Menu.NONE, key.getId(), key.getId(), key.getTextRes());
                }
            }
        }
    }

    /**
     * Always returns true, so the selection is treated as handled even when no row actions are
     * set.
     */
    @Override
    public boolean onContextItemSelected(MenuItem item) {
        if (currentItemActions != null) {
            switch (BDDCustom707M1ItemView.Action.parseId(item.getItemId())) {
                case UnBuddy:
                    currentItemActions.onUnBuddyClick();
                    break;
                case UnBlock:
                    currentItemActions.onUnBlockClick();
                    break;
            }
        }

        return true;
    }

    /**
     * The name comes from the cached buddy's profile when present, else from the row's user oid. A
     * positive press reaches onPositivePressed with ID_DIALOG_UNBUDDY.
     */
    private ConfirmDialog initUnBuddyConfirmDialog(BuddyBlockListEbo ebo, Buddy buddy) {
        final ConfirmDialog confirmDialog = new ConfirmDialog(getActivity(), R.string.bdd_707m_1_ppContent_unbuddy, ID_DIALOG_UNBUDDY, this, false, null);
        if (buddy != null && buddy.userExtProfile != null) {
            confirmDialog.setContent(getString(R.string.bdd_707m_1_ppContent_unbuddy, displayNameRetriever.obtainUserDisplayName(buddy.userExtProfile.userOid, did, "A1233")));
        }
        else {
            confirmDialog.setContent(getString(R.string.bdd_707m_1_ppContent_unbuddy, displayNameRetriever.obtainUserDisplayName(ebo.buddyUserOid.intValue(), did, "A1234")));
        }
        confirmDialog.setYesButtonContent(getString(R.string.bdd_system_common_btn_unbuddy));
        return confirmDialog;
    }

    /**
     * Same name preference as the unbuddy dialog, except that the fallback first tries the global
     * user profile through setUnBlockDialogContent.
     */
    private ConfirmDialog initUnBlockConfirmDialog(BuddyBlockListEbo ebo, Buddy buddy) {
        final ConfirmDialog confirmDialog = new ConfirmDialog(getActivity(), R.string.bdd_707m_1_ppContent_unblock, ID_DIALOG_UNBLOCK, this, false, null);
        if (buddy != null && buddy.userExtProfile != null) {
            confirmDialog.setContent(getString(R.string.bdd_707m_1_ppContent_unblock, displayNameRetriever.obtainUserDisplayName(buddy.userExtProfile.userOid, did,"A1235")));
        } else {
            setUnBlockDialogContent(confirmDialog, ebo);
        }
        confirmDialog.setYesButtonContent(getString(R.string.bdd_system_common_btn_unblock));
        return confirmDialog;
    }

    private void setUnBlockDialogContent(ConfirmDialog confirmDialog, BuddyBlockListEbo ebo) {
        // Looks up by the account oid in buddyUserEbo when present. Otherwise the row's user oid
        // is used.
        UserExt userObj = ebo.buddyUserEbo != null ? getGloalUser(ebo.buddyUserEbo.accountOid.intValue()) : null;
        if (userObj != null) {
            confirmDialog.setContent(getString(R.string.bdd_707m_1_ppContent_unblock, displayNameRetriever.obtainUserDisplayName(userObj.userOid, did, "A1236")));
        } else {
            confirmDialog.setContent(getString(R.string.bdd_707m_1_ppContent_unblock, displayNameRetriever.obtainUserDisplayName(ebo.buddyUserOid.intValue(), did,"A1237")));
        }
    }
    
    /**
     * Fires on profile or buddy cache updates and only redraws the rows, so names refresh without
     * another server fetch.
     */
    private final BroadcastReceiver cacheUpdatedActionReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            BlockedBuddyAdapter adapter = (BlockedBuddyAdapter) getListAdapter();
            if (adapter != null)
                adapter.notifyDataSetChanged();
        }
    };
}

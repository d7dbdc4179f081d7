/*
 * Shows a paged, searchable list of the groups (TenantEbo) found in the current domain, loaded
 * through discoverGroupsAsync. afterViews sets the title, wires the list and search listeners and
 * starts the first load, which may show cached data. getGroupsData builds each request from the
 * search text, mLoadPage, pageSize and autoJoin. Both the cache callback and the success callback
 * feed appendData, which records the total page count, stores the total record count on the cached
 * root group and fills the adapter through setGroupsData. mLoadPage is shared state: refresh and
 * search reset it to 0, load-more increments it, and setGroupsData sets it again from the returned
 * page number.
 */
package com.cydador.acc.android.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvalia.bdd.api.android.data.TenantExtDiscoverGroupsArgData;
import com.belvalia.bdd.api.android.resource.BDD800MRsc;
import com.cydador.acc.android.data.TenantEbo;
import com.cydador.acc.android.data.chat.Domain;
import com.cydador.bdd.android.app.CacheUpdatedActionHelper;
import com.cydador.bdd.android.data.cache.Group;
import com.cydador.bdd.android.data.cache.GroupDao;
import com.cydador.bdd.android.imageloader.BDDImageLoader;
import com.cydador.bdd.android.imageloader.source.GroupPhotoUrlSource;
import com.cydador.bdd.android.imageloader.source.UserPhotoSource;
import com.cydador.bdd.android.provider.DomainDao;
import com.cydador.bdd.android.ui.DoBarHelper;
import com.cydador.bdd.android.ui.groupInfoView.ExtraGroupInfoViewData;
import com.cydador.bdd.android.ui.groupInfoView.GroupInfoViewStarter;
import com.cydador.bdd.android.ui.userInfoView.MemberViewStarter;
import com.cydador.bdd.android.util.DisplayNameRetriever;
import com.cydador.bdd.android.util.UiUtils;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.ImageSizeEnum;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CacheFirstApiCallback;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.ui.AmaListFragment;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.util.ViewHolder;
import com.ralvovo.ama.widget.IconSearchView;
import com.ralvovo.ama.widget.PDRListView;
import com.ralvovo.ama.widget.SimpleEmptyPageHintView;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Class that represents the Discover Groups view.
 *
 */
public class BDDCustom722M2ExploreGroupsFragment extends AmaListFragment<SingleFragmentActivity> implements PDRListView.IPDRListViewListener {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void refresh() {

    }

    /**
     * Reloads from page 0 over the network, skipping the cache, the same way a pull-to-refresh
     * does.
     */
    public void onRefreshBtnClicked() {
        this.onRefresh();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    DisplayNameRetriever displayNameRetriever = DisplayNameRetriever.INSTANCE;

    protected IconSearchView searchView;

    protected PDRListView pdrListView;

    protected SimpleEmptyPageHintView emptyPage;

    protected SkyMobileSetting mSkyMobileSetting;

    protected GroupDao groupDao;

    protected CoreApplication app;

    DomainDao domainDao = DomainDao.INSTANCE;

    private TenantAdapter adapter;

    /**
     * Zero-based index of the page to request next or last loaded; setGroupsData overwrites it
     * from the server's page number after each result.
     */
    private int mLoadPage = 0;

    /**
     * Total pages reported by the last result; it stays 0 until a result arrives, so onLoadMore
     * returns early before then.
     */
    private int mTotalPage = 0;

    /**
     * Sent as the page size on every request, so most domains fit on one page.
     */
    protected int pageSize = 1000;

    // {Custom 722m2
    private String did;
    /**
     * afterViews sets this equal to did; it is the key of the cached group whose public group
     * count is updated after each load.
     */
    private String rootGroupTid;
    /**
     * Copied as-is into every request; it may be null because it is a boxed Boolean.
     */
    protected Boolean autoJoin;
    // }Custom 722m2

    boolean isFirstLoadAndWaitForBackground = true;


    /**
     * Expects the views, mSkyMobileSetting and the DAOs to be assigned before it runs, because it
     * reads the domain id and wires listeners straight away.
     */
    public void afterViews() {
        did = mSkyMobileSetting.getCurrentDomainId();
        rootGroupTid = did;
        // Set page title
        // {Custom 722m2
        if (!mSkyMobileSetting.isBelvaLiaDomain(did)) {
            Domain domain = domainDao.queryDomainByDid(did);
            if (domain != null) {
                UiUtils.setTitle(this.getActivity(), this.getString(com.belvalia.bdd.R.string.bdd_734m_2_header_publicGroups),
                    StringUtil.decorateSubTitle(domain.name));
            } else {
                UiUtils.setTitle(this.getActivity(), this.getString(com.belvalia.bdd.R.string.bdd_734m_2_header_publicGroups));
            }
        } else {
            UiUtils.setTitle(this.getActivity(), this.getString(com.belvalia.bdd.R.string.bdd_734m_2_header_groups));
        }
        // }Custom 722m2

        pdrListView.setPDRListViewListener(this);
        // The cast requires the view with this id in the host activity to be a SmoothProgressBar.
        pdrListView.setCustomProgressBar((SmoothProgressBar) this.getActivity().findViewById(com.belvalia.bdd.R.id.extra_722m2_bar));

        DoBarHelper.setDefaultSubtitle(this);

        searchView.attachSimpleWatcher();
        searchView.setListener(searchViewListener);
        searchView.toggleActionButton(false);

        // On the first load, useCache is true so a cached page can appear at once, and forceAppend
        // is false so a 304 response does not append the same data again.
        getGroupsData(true, false, false);
    }

    /**
     * useCache decides whether a cached page is shown, forceAppend makes a network result be
     * applied even when its status is 304, and isSearch chooses the empty-page hint and the search
     * box visibility.
     */
    protected void getGroupsData(boolean useCache, final boolean forceAppend, final boolean isSearch) {
        TenantExtDiscoverGroupsArgData tenantDiscoverGroupsArgData = new TenantExtDiscoverGroupsArgData();
        tenantDiscoverGroupsArgData.keyword = searchView.getSearchInputText();
        tenantDiscoverGroupsArgData.page = mLoadPage;
        tenantDiscoverGroupsArgData.pageSize = pageSize;
        tenantDiscoverGroupsArgData.autoJoin = autoJoin;

        if (isFirstLoadAndWaitForBackground) {
            this.pdrListView.showRefresh();
        }

        Ids ids = new Ids().did(did);

        RestRscHolder.getObjectMap(BDD800MRsc.class).discoverGroupsAsync(tenantDiscoverGroupsArgData, ids, new CacheFirstApiCallback<Page<TenantEbo>>(
            this) {
            @Override
            public void onCacheFound(RestResult<Page<TenantEbo>> result) {
                // The fragment may already be detached when the callback runs, so the UI is not
                // touched then.
                if (getActivity() == null) {
                    return;
                }

                // Refresh, load-more and search pass useCache false, so a stale cached page is not
                // mixed into their results.
                if (useCache && result != null) {
                    appendData(result, isSearch);
                }
            }

            @Override
            public void onSuccess(RestResult<Page<TenantEbo>> result) {
                if (getActivity() == null) {
                    return;
                }

                isFirstLoadAndWaitForBackground = false;
                pdrListView.stopRefresh();

                // A 304 status (not modified) is ignored unless forceAppend is true; every caller
                // except the first load passes true.
                if (forceAppend || result.getStatus() != 304) {
                    appendData(result, isSearch);
                }
            }

            @Override
            public void onFailed(RestResult<Page<TenantEbo>> result) {
                super.onFailed(result);

                if (getActivity() == null) {
                    return;
                }

                // A failure also clears the first-load flag and stops the indicator, so later
                // cached results stop it normally.
                isFirstLoadAndWaitForBackground = false;
                pdrListView.stopRefresh();
            }
        });

    }

    /**
     * isShow toggles the hint view; isSearch picks the no-result text, otherwise the
     * explore-public-groups text.
     */
    private void showEmptyPage(boolean isShow, boolean isSearch) {
        if (isShow) {
            emptyPage.setVisibility(View.VISIBLE);

            if (isSearch) {
                emptyPage.showHint(com.belvalia.bdd.R.string.bdd_system_common_empPageContent_noResult);
                emptyPage.hintCreateBtn();
            } else {
                emptyPage.showHint(com.belvalia.bdd.R.string.bdd_734m_0_empPageContent_explorePubGroups);
            }
        } else {
            emptyPage.setVisibility(View.GONE);
        }
    }

    /**
     * The steps run in this order so that mTotalPage is updated before setGroupsData uses it to
     * enable load-more.
     */
    private void appendData(RestResult<Page<TenantEbo>> result, boolean isSearch) {
        this.mTotalPage = result.getEntity().getTotalPages();
        this.setCachePublicGroupCount(result.getEntity());
        this.setGroupsData(result.getEntity(), isSearch);
    }

    /**
     * Stores the page's total record count as numOfPublicGrps on the cached group for (did,
     * rootGroupTid), saves it and broadcasts a group update. Nothing happens if that group is not
     * cached. An SQLException is printed and swallowed, so the list is still filled.
     */
    private void setCachePublicGroupCount(Page<TenantEbo> page) {
        try {
            Group group = groupDao.queryMyGroup(did, rootGroupTid);
            if (group != null) {
                group.numOfPublicGrps = page.getTotalRecs();
                groupDao.createOrUpdate(group);
                CacheUpdatedActionHelper.broadcastGroupUpdate(app, CacheUpdatedActionHelper.nextBroadcastId(app), rootGroupTid, 1,
                    1);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    protected void setGroupsData(Page<TenantEbo> page, boolean isSearch) {
        if (page == null) {
            return;
        }

        // While the first load is still pending, a cached page leaves the refresh indicator
        // running.
        if (!isFirstLoadAndWaitForBackground) {
            this.pdrListView.stopRefresh();
        }
        this.pdrListView.stopLoadMore();

        // The page's items are copied into a new list before being handed to the adapter.
        ArrayList<TenantEbo> list = new ArrayList<TenantEbo>(page.getList());

        if (this.adapter != null) {
            // Page 0 means a fresh load, so the old rows are removed; for later pages the new rows
            // are appended.
            if (mLoadPage == 0) {
                this.adapter.clear();
            }
        }

        // The first result creates the adapter and attaches it to the list; after that the adapter
        // is reused.
        if (this.adapter == null) {
            this.adapter = new TenantAdapter(getActivity(), 0, list);
            setListAdapter(this.adapter);
        } else {
            this.adapter.addAll(list);
        }

        // With no rows, the search box is hidden only outside search mode, so after a search with
        // no results the user can still edit the query.
        if (this.adapter.getCount() == 0) {
            if (!isSearch) {
                searchView.setVisibility(View.GONE);
            }
            pdrListView.setVisibility(View.GONE);
            showEmptyPage(true, isSearch);
        } else {
            searchView.setVisibility(View.VISIBLE);
            pdrListView.setVisibility(View.VISIBLE);
            showEmptyPage(false, isSearch);
        }

        adapter.notifyDataSetChanged();

        // The page number is treated as one-based. For example, pageNo 2 of totalPages 3 gives
        // mLoadPage 1 and 1 < 2 keeps load-more on, while pageNo 3 gives 2 < 2 and turns it off.
        this.mLoadPage = page.getPageNo() - 1;
        pdrListView.setEnableLoadMore(mLoadPage < mTotalPage - 1);
    }

    @Override
    public void onRefresh() {
        this.mLoadPage = 0;
        this.getGroupsData(false, true, false);
    }

    @Override
    public void onLoadMore() {
        // There is no next page when mLoadPage + 1 reaches mTotalPage; for example, with mLoadPage
        // 0 and mTotalPage 1 the method returns.
        if (((mLoadPage + 1) >= mTotalPage)) {
            return;
        }

        ++mLoadPage;
        this.getGroupsData(false, true, false);
    }

    // Compare this field for preventing fast double click.
    private static long lastClickTime;

    /**
     * The static timestamp is shared by every instance. A click within 1000 ms after the last
     * accepted click is rejected, and lastClickTime moves only on accepted clicks. A zero or
     * negative gap, as when the clock moves back, counts as accepted.
     */
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (0 < timeD && timeD < 1000) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * onActionButtonClicked installs this listener while search is collapsed; a tap re-enables
     * typing, shows the action button and soft keyboard, and restores the search listener.
     */
    View.OnClickListener onSearchClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            searchView.setSearchInputOnClickListener(null);
            searchView.setTextInputEnable(true);
            searchView.toggleActionButton(true);
            searchView.setListener(searchViewListener);
            searchView.showSoftInput();
        }
    };

    private final IconSearchView.SimpleListener searchViewListener = new IconSearchView.SimpleListener() {
        @Override
        public void onSearchInputChanged(CharSequence text, final boolean isPressEnter) {
            // A search runs only when Enter is pressed with non-empty text; typing alone and an
            // empty query do nothing.
            if (!isPressEnter) {
                return;
            }

            if (text == null || text.length() == 0) {
                return;
            }

            // Resets to page 0 and empties the list at once, so old rows do not stay visible while
            // the search request runs.
            mLoadPage = 0;
            TenantAdapter adapter = (TenantAdapter) getListAdapter();

            if (adapter != null) {
                adapter.clear();
                adapter.notifyDataSetChanged();
            }
            // isSearch true makes an empty result show the no-result hint and keep the search box
            // visible.
            getGroupsData(false, true, true);
        }

        @Override
        public void onActionButtonClicked() {
            searchView.setSearchInputOnClickListener(onSearchClickListener);
            searchView.setTextInputEnable(false);
            searchView.toggleActionButton(false);
            searchView.setListener(null);

            searchView.setHint(getString(com.belvalia.bdd.R.string.bdd_734m_2_hint_search));
            searchView.cleanWithoutNotifying();
            mLoadPage = 0;
            getGroupsData(false, true, false);
        }
    };

    /**
     * Binds each TenantEbo to a discover_group_item row; the resource id passed to super is 0
     * because getView inflates and fills the rows itself.
     */
    public class TenantAdapter extends ArrayAdapter<TenantEbo> {
        private LayoutInflater mInflater;
        private Context mContext;

        public TenantAdapter(Context context, int textViewResourceId, List<TenantEbo> list) {
            super(context, textViewResourceId, list);
            mContext = context;
            mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final TenantEbo tenantEbo = getItem(position);
            // Recycled rows keep their views, so every field below is reset on each bind,
            // visibility included.
            if (convertView == null) {
                convertView = mInflater.inflate(com.belvalia.bdd.R.layout.discover_group_item, null);
            }

            final ImageView groupPhoto = ViewHolder.get(convertView, com.belvalia.bdd.R.id.dicover_group_list_item_iv_photo);

            final ImageView ownerPhotoView = ViewHolder.get(convertView, com.belvalia.bdd.R.id.img_owner_photo);

            final TextView groupName = ViewHolder.get(convertView, com.belvalia.bdd.R.id.discover_group_list_item_tv_name);
            groupName.setText(tenantEbo.tenantName);

            TextView cntOfMember = ViewHolder.get(convertView, com.belvalia.bdd.R.id.discover_group_list_item_tv_cntOfMember);
            cntOfMember.setText(String.valueOf(tenantEbo.numOfMembers));

            final TextView ownerName = ViewHolder.get(convertView, com.belvalia.bdd.R.id.tv_owner);

            // The owner's display name is looked up by owner oid in the current domain; when it is
            // empty, the owner label is hidden.
            String ownerOidName = displayNameRetriever.obtainUserDisplayName(tenantEbo.ownerUserOid, did, "A1210");

            if (!StringUtil.isEmpty(ownerOidName)) {
                ownerName.setText(ownerOidName);
                ownerName.setVisibility(View.VISIBLE);
            } else {
                ownerName.setVisibility(View.GONE);
            }

            final TextView description = ViewHolder.get(convertView, com.belvalia.bdd.R.id.discover_group_list_item_tv_description);
            description.setText(tenantEbo.description);
            description.setVisibility(StringUtil.isEmpty(tenantEbo.description) ? View.GONE : View.VISIBLE);

            // The uid is derived from the owner oid; an empty uid hides the owner photo. The same
            // uid is passed to the group-info and member screens.
            final String uid = Starter.getUidFromUserOid(mContext, tenantEbo.ownerUserOid);

            if (StringUtil.isEmpty(uid)) {
                ownerPhotoView.setVisibility(View.GONE);
            } else {
                BDDImageLoader.loadPhoto(ownerPhotoView, new UserPhotoSource(uid, tenantEbo.did, ImageSizeEnum.Tiny));
                ownerPhotoView.setVisibility(View.VISIBLE);
            }

            View lockView = ViewHolder.get(convertView, com.belvalia.bdd.R.id.discover_group_list_item_lock);
            // The lock view is hidden only when the group is both autoJoin and public; in every
            // other case it is shown.
            boolean isLockVisible = tenantEbo.autoJoin && tenantEbo.publicTenant;
            lockView.setVisibility(isLockVisible ? View.GONE : View.VISIBLE);

            // The listeners are set again on every bind so a recycled row opens the group now
            // bound to it, not the one it showed before.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rejects a second tap within one second so the group-info screen is not
                    // opened twice.
                    if (isFastDoubleClick()) {
                        return;
                    }

                    ExtraGroupInfoViewData infoData = new ExtraGroupInfoViewData().setUid(uid).setDid(tenantEbo.did);

                    GroupInfoViewStarter.start(getActivity(), tenantEbo.tid, true, infoData, null, ownerOidName);
                }
            });

            ownerPhotoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the owner's member view within the current domain and this group.
                    MemberViewStarter.start(requireActivity(), did, tenantEbo.tid, uid, null);
                }
            });

            ownerName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MemberViewStarter.start(requireActivity(), did, tenantEbo.tid, uid, null);
                }
            });

            // Load group photo alternatively at last.
            if (tenantEbo.tenantPhoto != null) {
                BDDImageLoader.loadPhoto(groupPhoto, new GroupPhotoUrlSource(tenantEbo.tenantPhoto.getTinyUrl()));
            } else {
                // Default group photo.
                BDDImageLoader.loadPhoto(groupPhoto, com.belvalia.bdd.R.drawable.img_bdd731m_default_group);
            }

            return convertView;
        }
    }
}

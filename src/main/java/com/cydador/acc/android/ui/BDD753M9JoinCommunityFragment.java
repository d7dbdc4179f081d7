/*
 * Screen for finding a community to join, built from a ListView whose header is BDD753M9HeaderView
 * and whose rows mix separator, community and "more" items. With an empty search box it shows data
 * from exploreCommunityAsync: categories go to the header and the hottest communities to the rows.
 * Typing a keyword switches to discoverDomainsAsync results and removes the header.
 * latestSearchKeyword is the shared state that lets late callbacks from an older query discard
 * themselves. Tapping a community opens BDD753M9ExploreCommunityDialog_, and tapping a "more" row
 * opens the category listing screen.
 */
package com.cydador.acc.android.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.DiscoTypeEnum;
import com.belvalia.bdd.api.android.data.DomainDiscoverDomainsArgData;
import com.belvalia.bdd.api.android.data.DomainEbo;
import com.belvalia.bdd.api.android.data.ExploreCommunityData;
import com.belvalia.bdd.api.android.resource.BDD753MRsc;
import com.cydador.bdd.android.imageloader.BDDImageLoader;
import com.cydador.bdd.android.imageloader.source.GroupPhotoUrlSource;
import com.cydador.bdd.android.util.Utils;
import com.cydador.common.android.widget.PageGuideUtil;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CacheFirstApiCallback;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.ui.AmaFragment;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.util.ViewHolder;
import com.ralvovo.ama.widget.IconSearchView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.List;

/**
 * The rawtypes suppression covers getCurrentAdapter, which returns the adapter as a raw
 * ArrayAdapter.
 */
@SuppressWarnings("rawtypes")
@EFragment(R.layout.bdd_753m_9_join_community)
public class BDD753M9JoinCommunityFragment extends AmaFragment<SingleFragmentActivity> {

    /**
     * Created once in afterViews, then added or removed as the list header depending on whether a
     * search is active. refreshUI is called on it with each recommendation result.
     */
    BDD753M9HeaderView headerView;
    /**
     * Holds the rows; it is reached later through getCurrentAdapter, which unwraps it from the
     * HeaderViewListAdapter the list puts around it.
     */
    ExploreCommunityAdapter exploreCommunityAdapter;

    @ViewById(R.id.lv_discover_community)
    protected ListView listView;

    @ViewById(R.id.loading)
    View loading;
    
    @ViewById(R.id.iconSearch)
    protected IconSearchView searchView;

    @ViewById(R.id.searchDiver)
    View searchDiver;

    @Bean
    protected SkyMobileSetting skyMobileSetting;

    boolean fromStartBelvaLia = false;

    /**
     * Current search text, where an empty string means recommendation mode. Callbacks compare
     * against it to drop replies for earlier queries. For example, results for "ca" that arrive
     * after the user has typed "cat" are ignored.
     */
    private String latestSearchKeyword = "";

    @AfterViews
    protected void afterViews() {
        // The header is added before setAdapter, so listView.getAdapter returns a
        // HeaderViewListAdapter, which getCurrentAdapter casts to.
        headerView = BDD753M9HeaderView_.build(getActivity());
        listView.addHeaderView(headerView);

        // Resource id 0 is passed because getView inflates its own layouts and never uses it.
        exploreCommunityAdapter = new ExploreCommunityAdapter(getActivity(), 0, new ArrayList<>());
        listView.setAdapter(exploreCommunityAdapter);

        initSearchFunctions();
        // Recommendations load at start because the search box begins empty.
        obtainRecommandDomains();

        setActionBarTitle(this.getString(R.string.bdd_753m_5_header_joinDomainInv,
        		this.skyMobileSetting.getDomainNamingByAppType()));
        // The key matches the one dismissed in onDestroy.
        PageGuideUtil.with(this.getActivity(), "KEY_BDD753M9_JOIN_COMMUNITY", R.string.bdd_753m_8_info_selectInvite, PageGuideUtil.PageGuidePosition.BOTTOM).showWhenCondition();
    }
    
    /**
     * Searches communities by keyword, asking for one page as large as an int allows. Cached and
     * fresh replies go through the same check: skip if the activity is gone or the keyword changed
     * since this request; otherwise replace the rows with showhSearchedResultDomainList.
     */
    private void obtainPublicDomain(final String searchDomainKeyword) {
    	final DomainDiscoverDomainsArgData domainDiscoverDomainsArgData = new DomainDiscoverDomainsArgData();

    	Ids ids = (new Ids()).did(skyMobileSetting.getBuddyOrDomainIdByAppType());
        domainDiscoverDomainsArgData.pageSize = Integer.MAX_VALUE;
        domainDiscoverDomainsArgData.keyword = searchDomainKeyword;
        
        RestRscHolder.getObjectMap(BDD753MRsc.class).discoverDomainsAsync(domainDiscoverDomainsArgData, ids, new CacheFirstApiCallback<Page<DomainEbo>>(this) {

            @Override
            public void onCacheFound(RestResult<Page<DomainEbo>> results) {
                if (getActivity() == null ||getActivity().isFinishing()||getActivity().isDestroyed()||!searchDomainKeyword.equals(latestSearchKeyword)){
                    return;
                }

                if (results != null && results.getEntity().getList() != null) {
                	BDD753M9JoinCommunityFragment.this.showhSearchedResultDomainList(results.getEntity().getList());
                }
            }

            @Override
            public void onSuccess(RestResult<Page<DomainEbo>> results) {
                if (getActivity() == null ||getActivity().isFinishing()||getActivity().isDestroyed()||!searchDomainKeyword.equals(latestSearchKeyword)){
                    return;
                }

                if (results != null && results.getEntity().getList() != null) {
                	BDD753M9JoinCommunityFragment.this.showhSearchedResultDomainList(results.getEntity().getList());
                }
            }
        });

    }

    /**
     * Restores the header if a search removed it, hides the loading view, passes categories to the
     * header, and replaces the rows with a "hottest" section. Example: three hottest communities
     * with moreInfo true give five rows: a separator, the three communities, then More(Hotness).
     */
    private void showRecommandDomainList(ExploreCommunityData data){
        if(listView.getHeaderViewsCount() == 0) {
            listView.addHeaderView(headerView);
        }

        loading.setVisibility(View.GONE);

        List<ExploredDomainItem> rlist = new ArrayList<>();
        orginizeExploreDomainList(rlist, data.hottest.getList(), data.hottest.getMoreInfo(), DiscoTypeEnum.Hotness, R.string.bdd_753m_8_separator_hotDomain);

        headerView.refreshUI(data.categories);

        BDD753M9JoinCommunityFragment.this.getCurrentAdapter().clear();
        BDD753M9JoinCommunityFragment.this.getCurrentAdapter().addAll(rlist);
        BDD753M9JoinCommunityFragment.this.getCurrentAdapter().notifyDataSetChanged();
    }

    /**
     * Cached and fresh replies are ignored once the user has typed a keyword, so recommendations
     * never overwrite search results. On failure only the loading view is hidden, and whatever
     * rows are present stay.
     */
    private void obtainRecommandDomains() {
        Ids ids = (new Ids()).did(skyMobileSetting.getBuddyOrDomainIdByAppType());

        RestRscHolder.getObjectMap(BDD753MRsc.class).exploreCommunityAsync(ids, new CacheFirstApiCallback<ExploreCommunityData>(this) {

            @Override
            public void onCacheFound(RestResult<ExploreCommunityData> results) {
                if (getActivity() == null ||getActivity().isFinishing()||getActivity().isDestroyed()||!StringUtil.isEmpty(latestSearchKeyword)){
                    return;
                }

                if (results != null) {
                    showRecommandDomainList(results.getEntity());
                }
            }

            @Override
            public void onSuccess(RestResult<ExploreCommunityData> results) {
                if (getActivity() == null ||getActivity().isFinishing()||getActivity().isDestroyed()||!StringUtil.isEmpty(latestSearchKeyword)){
                    return;
                }

                if (results != null) {
                    showRecommandDomainList(results.getEntity());
                }
            }

            @Override
            public void onFailed(RestResult<ExploreCommunityData> results){
                super.onFailed(results);
                if (getActivity() == null ||getActivity().isFinishing()||getActivity().isDestroyed()){
                    return;
                }

                loading.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Appends one section to output. A null or empty dlist adds nothing. Otherwise it adds a
     * titled Separator, one DomainItemInfo per community in order, and a trailing More when
     * hasMore is true. The title is the resource string formatted with the plural domain naming.
     */
    private void orginizeExploreDomainList(List<ExploredDomainItem> output, List<DomainEbo> dlist, boolean hasMore, DiscoTypeEnum morePageType,  int separatorStringId) {
        if (dlist != null && dlist.size() > 0) {
            output.add(new Separator(getString(separatorStringId, this.skyMobileSetting.getDomainPluralNamingByAppType())));
            for (DomainEbo dEbo : dlist) {
                output.add(new DomainItemInfo(dEbo));
            }
            if (hasMore) {
                output.add(new More(morePageType));
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the guide shown in afterViews under the same key so it does not outlive the
        // screen.
        PageGuideUtil.dismiss("KEY_BDD753M9_JOIN_COMMUNITY");
    }

    /**
     * Returns the ExploreCommunityAdapter created in afterViews, unwrapped from the
     * HeaderViewListAdapter that the header made the list put around it.
     */
    private ArrayAdapter getCurrentAdapter() {
        HeaderViewListAdapter adapter = ((HeaderViewListAdapter) listView.getAdapter());
        return ((ExploreCommunityAdapter)adapter.getWrappedAdapter());
    }
    
    /**
     * Each text change records the keyword and clears the rows at once. It then starts a search
     * for non-empty text or reloads recommendations for empty text. Every change sends its own
     * request, and stale replies are dropped by the keyword checks in the callbacks.
     */
    private void initSearchFunctions() {
        searchView.setHint(this.getString(R.string.bdd_749m_1_hint_searchDomain,
        		this.skyMobileSetting.getLowerDomainPluralNamingByAppType()));

        searchView.setListener(new IconSearchView.SimpleListener() {

            @Override
            public void onSearchInputChanged(CharSequence string, boolean append) {
                latestSearchKeyword = string.toString();

                getCurrentAdapter().clear();
                getCurrentAdapter().notifyDataSetChanged();

                if (!StringUtil.isEmpty(string.toString())) {
                    BDD753M9JoinCommunityFragment.this.obtainPublicDomain(string.toString());
                } else {
                    BDD753M9JoinCommunityFragment.this.obtainRecommandDomains();
                }
            }

        });

        searchView.toggleActionButton(false);


    }

    /**
     * Shows search results as plain community rows with no separator or More rows. It also removes
     * the header, so categories and the demo entry are hidden during a search. A null list leaves
     * the list empty.
     */
    private void showhSearchedResultDomainList(List<DomainEbo> list1){

        if ((((BDD753M9JoinCommunityFragment)this).getActivity()) == null) {
            return;
        }

        loading.setVisibility(View.GONE);
        getCurrentAdapter().clear();

        if(list1 != null) {

            List<ExploredDomainItem> list = new ArrayList<>();
            for (DomainEbo info : list1) {
                list.add(new DomainItemInfo(info));
            }

            getCurrentAdapter().addAll(list);
        }


        if(listView.getHeaderViewsCount() > 0) {
            listView.removeHeaderView(headerView);
        }

        getCurrentAdapter().notifyDataSetChanged();

    }

    /**
     * Row item for one community; the adapter tags its view with the DomainEbo so the click
     * listener can open the dialog.
     */
    private class DomainItemInfo implements ExploredDomainItem{
        public DomainEbo domain;

        public DomainItemInfo(DomainEbo domain){
            this.domain = domain;
        }


        @Override
        public Type getItemType() {
            return Type.DOMAIN;
        }
    }

    /**
     * Section heading row; its view is tagged with the Separator itself, which the click listener
     * ignores.
     */
    private class Separator implements  ExploredDomainItem {
        public String title;

        public Separator(String title){
            this.title = title;
        }

         @Override
        public Type getItemType() {
            return Type.SEPARATOR;
        }
    }


    /**
     * Row that opens the category listing filtered by discoTypeEnum, passed as discoTypeOrdinal.
     */
    private class More implements  ExploredDomainItem {
        public DiscoTypeEnum discoTypeEnum;

        public More(DiscoTypeEnum discoTypeEnum){
            this.discoTypeEnum = discoTypeEnum;
        }

        @Override
        public Type getItemType() {
            return Type.MORE;
        }
    }


    /**
     * The Type ordinal doubles as the adapter's view type, so the order of the constants fixes
     * view type ids 0 to 2.
     */
    private interface  ExploredDomainItem {
        Type getItemType();

        enum Type {
            SEPARATOR, DOMAIN, MORE
        }
    }


    /**
     * Renders the three item kinds. getViewTypeCount and getItemViewType make ListView hand a
     * recycled convertView only to a row of the same kind, which the per-kind layouts in getView
     * rely on.
     */
    public class ExploreCommunityAdapter extends ArrayAdapter<ExploredDomainItem> {

        private LayoutInflater inflater;

        public ExploreCommunityAdapter(Context context, int resource, List<ExploredDomainItem> objects) {
            super(context, resource, objects);
            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        /**
         * Shared by all rows, it dispatches on the view tag. A DomainEbo opens the explore dialog,
         * a More opens the category screen, and any other tag, such as a Separator, does nothing.
         */
        View.OnClickListener exploreCommunityClicked = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Object tag = v.getTag();

                if (tag instanceof DomainEbo) {
                    DomainEbo domain = (DomainEbo) tag;
                    BDD753M9ExploreCommunityDialog_.builder().ebo(domain).build().show(getActivity().getSupportFragmentManager(), "");

                } else if (tag instanceof More ) {
                    More more= (More) tag;
                    String clzName = BDD753M10CategoryCommunityFragment_.class.getCanonicalName();

                    Bundle args = new Bundle();
                    args.putSerializable("discoTypeOrdinal", more.discoTypeEnum.value());

                    SingleFragmentActivity_.intent(getActivity()).fragmentClass(clzName).args(args).start();
                }
            }
        };


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ExploredDomainItem info = getItem(position);

            switch (info.getItemType()){
                case DOMAIN:
                    convertView = communityView(convertView, ((BDD753M9JoinCommunityFragment.DomainItemInfo) info).domain, position);
                    break;
                case SEPARATOR:
                    convertView = seperatorView(convertView, (BDD753M9JoinCommunityFragment.Separator) info);
                    break;
                case MORE:
                    convertView = moreView(convertView, (BDD753M9JoinCommunityFragment.More) info);
                    break;
            }

            // Set on every row kind, including separators, whose tag matches neither branch of the
            // listener.
            convertView.setOnClickListener(exploreCommunityClicked);
            return convertView;
        }

        private View moreView(View view, BDD753M9JoinCommunityFragment.More more) {
            if (view==null) {
                view = inflater.inflate(R.layout.discover_comunity_item_more, null);
            }

            view.setTag(more);
            return view;
        }

        private View seperatorView(View view, BDD753M9JoinCommunityFragment.Separator seperator) {
            if (view==null) {
                view = inflater.inflate(R.layout.discover_comunity_item_separator, null);
            }

            ViewHolder.<TextView>get(view, R.id.head).setText(seperator.title);

            view.setTag(seperator);
            return view;
        }

        /**
         * Fills a community row. The separator line depends on the next item: a long line when the
         * next item is a Separator or More, and a short line when it is another community or this
         * is the last row. Example: rows [Separator, A, B, More] give A a short line and B a long
         * one.
         */
        private View communityView(View convertView, DomainEbo domainEbo, int position) {

            View item = convertView;

            if(item == null){
                item = inflater.inflate(R.layout.discover_community_item, null);
            }

            ImageView icon = ViewHolder.get(item, R.id.dicover_community_list_item_iv_photo);

            TextView name = ViewHolder.get(item, R.id.discover_community_list_item_tv_name);
            TextView numOfMember = ViewHolder.get(item, R.id.discover_community_list_item_tv_cntOfMember);
            TextView description =ViewHolder.get(item, R.id.discover_community_list_item_tv_description);
            int visibleRes = R.drawable.ic_bdd753_private;
            Drawable visibleIndicator = getResources().getDrawable(visibleRes);

            View numOfMemberLabel = ViewHolder.get(item, R.id.discover_community_list_item_cntOfMember);
            View detailInfoView = ViewHolder.get(item, R.id.discover_community_detail_infos);

            View separatorLine = ViewHolder.get(item, R.id.community_separate_line);
            View separatorLine_long = ViewHolder.get(item, R.id.community_separate_line_long);


            item.setTag(domainEbo);

            // Use the long separator line when the next item is not a domain
            int offset = position + 1;
            if(offset <= getCount() -1 && !ExploredDomainItem.Type.DOMAIN.equals(getItem(offset).getItemType())){

                separatorLine.setVisibility(View.GONE);
                separatorLine_long.setVisibility(View.VISIBLE);
            }else{
                separatorLine.setVisibility(View.VISIBLE);
                separatorLine_long.setVisibility(View.GONE);
            }

            // Shows "<10" unless the domain allows showing the count and has a value; both
            // member-count views are hidden further down regardless.
            if(domainEbo !=null && domainEbo.showMemberCnt && domainEbo.numOfMembers !=null){

                numOfMember.setText(String.valueOf(Utils.safeGet(domainEbo.numOfMembers)));
            }else{
                numOfMember.setText("<10");
            }

            if(domainEbo != null && domainEbo.domainName !=null){
                name.setText(domainEbo.domainName);
            }

            if(domainEbo != null && !StringUtil.isEmpty(domainEbo.description)){
                description.setVisibility(View.VISIBLE);
                description.setText(domainEbo.description);
            }else{
                description.setVisibility(View.GONE);
            }

            // A lock icon marks domains that need approval; a null autoJoin shows no lock.
            if(domainEbo != null && domainEbo.autoJoin != null){
                if(domainEbo.autoJoin){
                    name.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                }else{
                    name.setCompoundDrawablesWithIntrinsicBounds(null, null, visibleIndicator, null);
                }
            }else{
                name.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }

            // Uses the tiny photo URL when there is a photo, otherwise the default group image, so
            // a recycled row always gets an image set for this community.
            if(domainEbo != null && domainEbo.domainPhoto != null){
                BDDImageLoader.loadPhoto(icon, new GroupPhotoUrlSource(domainEbo.domainPhoto.getTinyUrl()));
            }else{
                BDDImageLoader.loadPhoto(icon, R.drawable.img_bdd731m_default_group);
            }

            numOfMember.setVisibility(View.GONE);
            numOfMemberLabel.setVisibility(View.GONE);
            detailInfoView.setVisibility(View.GONE);

            item.setTag(domainEbo);

            return item;
        }

        @Override
        public int getViewTypeCount() {
            return ExploredDomainItem.Type.values().length;
        }

        @Override
        public int getItemViewType(int position) {
            return this.getItem(position).getItemType().ordinal();
        }

    }


}

package com.cydador.bdd.android.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.ExploreUserInfoData;
import com.belvalia.bdd.api.android.data.UserExtExploreUserArgData;
import com.belvalia.bdd.api.android.resource.BDD739MRsc;
import com.cydador.acc.android.ui.SingleFragmentActivity;
import com.cydador.bdd.android.imageloader.BDDImageLoader;
import com.cydador.bdd.android.ui.userInfoView.MemberViewStarter;
import com.cydador.bdd.android.util.UiUtils;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.ui.AmaFragment;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.widget.AmaReloadHintView;
import com.ralvovo.ama.widget.IconSearchView;
import com.ralvovo.ama.widget.PDRListView;

import java.util.ArrayList;
import java.util.List;

/**
 * People of the current (official) domain, found by a name search and loaded a page at a time. A
 * row opens the person's profile.
 */
public class BDD739MExplorePeopleFragment extends AmaFragment<SingleFragmentActivity> implements PDRListView.IPDRListViewListener {

    private static final int PAGE_SIZE = 30;

    protected SkyMobileSetting setting;

    protected View mLayout;
    protected IconSearchView mSearch;
    protected PDRListView mPDRListView;
    protected AmaReloadHintView reloadHintView;

    private final List<ExploreUserInfoData> users = new ArrayList<>();
    private final PeopleAdapter adapter = new PeopleAdapter();
    /**
     * The keyword and page of the request in flight; the search box may change meanwhile.
     */
    private volatile String keyword = "";
    private volatile int nextPage = 1;

    protected void AfterViews() {
        UiUtils.setTitle(getActivity(), R.string.bdd_739m_1_header_explorePeople);
        mPDRListView.setAdapter(adapter);
        mPDRListView.setPDRListViewListener(this);
        mPDRListView.setEnableLoadMore(false);
        mPDRListView.setOnItemClickListener((parent, view, position, id) -> {
            Object item = parent.getItemAtPosition(position);
            if (item instanceof ExploreUserInfoData && ((ExploreUserInfoData) item).uid != null) {
                String did = setting.getCurrentDomainId();
                MemberViewStarter.start(requireActivity(), did, did, ((ExploreUserInfoData) item).uid, null);
            }
        });
        mSearch.setListener(new IconSearchView.SimpleListener() {
            @Override
            public void onSearchInputChanged(CharSequence text, boolean done) {
                // The box reports each pause in typing; an unchanged keyword is not searched again
                // unless the user pressed enter.
                if (done || !text.toString().trim().equals(keyword)) {
                    searchFromFirstPage();
                }
            }
        });
        reloadHintView.setOnClickListener(v -> searchFromFirstPage());
        searchFromFirstPage();
    }

    private void searchFromFirstPage() {
        keyword = mSearch.getSearchInputText().trim();
        nextPage = 1;
        mPDRListView.showRefresh();
        doSearch();
    }

    @Override
    public void onRefresh() {
        searchFromFirstPage();
    }

    @Override
    public void onLoadMore() {
        doSearch();
    }

    /**
     * Blocking network call; the generated subclass runs it on a background thread, and the result
     * is posted back to the UI thread.
     */
    protected void doSearch() {
        UserExtExploreUserArgData argData = new UserExtExploreUserArgData();
        argData.keyword = keyword;
        argData.page = nextPage;
        argData.pageSize = PAGE_SIZE;
        RestResult<Page<ExploreUserInfoData>> result = RestRscHolder.getObjectMap(BDD739MRsc.class)
                .exploreUserSync(argData, new Ids().did(setting.getCurrentDomainId()));
        if (!keyword.equals(argData.keyword) || nextPage != argData.page) {
            // A newer search has started since this request was sent; its result no longer applies.
            return;
        }
        if (result.isSuccess() && result.getEntity() != null) {
            updateData(result);
        } else {
            onCancelledUIUpdate();
        }
    }

    /**
     * The first page replaces the list, later pages are appended.
     */
    protected void updateData(RestResult<Page<ExploreUserInfoData>> result) {
        Page<ExploreUserInfoData> page = result.getEntity();
        if (nextPage == 1) {
            users.clear();
        }
        if (page.getList() != null) {
            users.addAll(page.getList());
        }
        nextPage = page.getNextPageNo();
        adapter.notifyDataSetChanged();
        mPDRListView.stopRefresh();
        mPDRListView.stopLoadMore();
        mPDRListView.setEnableLoadMore(page.isShowNextPage());
        if (users.isEmpty()) {
            reloadHintView.showNoContent(getString(R.string.bdd_739m_1_empPageContent_noPeople));
        } else {
            reloadHintView.hideAll();
        }
    }

    /**
     * A failed load keeps what is shown; with nothing shown, the hint offers to load again.
     */
    protected void onCancelledUIUpdate() {
        mPDRListView.stopRefresh();
        mPDRListView.stopLoadMore();
        if (users.isEmpty()) {
            reloadHintView.showHint(R.string.bdd_739m_1_info_tapToReload);
        }
    }

    private class PeopleAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return users.size();
        }

        @Override
        public ExploreUserInfoData getItem(int position) {
            return users.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView != null ? convertView
                    : LayoutInflater.from(parent.getContext()).inflate(R.layout.bdd_custom739m1_item, parent, false);
            ExploreUserInfoData user = getItem(position);
            ((TextView) view.findViewById(R.id.name)).setText(user.name);
            ImageView photo = (ImageView) view.findViewById(R.id.photo);
            if (user.photoUrl != null) {
                BDDImageLoader.loadPhoto(photo, user.photoUrl);
            } else {
                photo.setImageDrawable(null);
            }
            return view;
        }
    }
}

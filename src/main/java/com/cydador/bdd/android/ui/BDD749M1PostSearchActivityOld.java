/*
 * Runs a search over wall posts. Views slide in after layout, and pressing enter sends the typed
 * text to one of three list endpoints: the timeline or moment list keyed by the domain id, or the
 * wall list keyed by tid. Two WallApiCallback instances share lastSegment, the most recent page.
 * The search callback replaces the adapter rows, while the load-more callback appends a page
 * requested with the last row's activityUuid as the cursor. A cache-update receiver is registered
 * when the entry animation ends and only redraws rows. Back runs an exit animation and then
 * finishes through the base class.
 */
package com.cydador.bdd.android.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.belvalia.bdc.android.wall.WallActivityIntf;
import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.WallActivityListMomentArgData;
import com.belvalia.bdd.api.android.data.WallActivityListTimelineArgData;
import com.belvalia.bdd.api.android.data.WallActivityListWallActivityArgData;
import com.belvalia.bdd.api.android.resource.BDD721MRsc;
import com.belvalia.bdd.api.android.resource.BDD740MRsc;
import com.belvalia.bdd.api.android.resource.BDD780MRsc;
import com.cydador.acc.android.ui.AccActivity;
import com.cydador.bdd.android.app.CacheUpdatedActionHelper;
import com.cydador.bdd.android.ui.bdd749.m1.WallDataAdapter;
import com.cydador.bdd.android.ui.bdd749.m1.WallItemClickHandler;
import com.cydador.bdd.android.ui.social.CountSeparatorItemView;
import com.cydador.bdd.android.ui.social.CountSeparatorItemView_;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SkyListWrapper;
import com.ralvovo.ama.http.BaseRestApiCallback;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.util.SkyServiceUtil;
import com.ralvovo.ama.widget.IconSearchView;
import com.ralvovo.ama.widget.PDRListView;
import com.ralvovo.ama.widget.util.ViewInterceptor;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * AndroidAnnotations binds the layout, views, extras, app and bean fields through a generated
 * subclass, so they can first be used in afterViews.
 */
@EActivity(resName="bdd_749m1_post_search_old")
public class BDD749M1PostSearchActivityOld extends AccActivity {
    private static final Logger logger = LoggerFactory.getLogger(BDD749M1PostSearchActivityOld.class);

    /**
     * Bound to the main looper in onCreate and used only to defer the entry animation until after
     * afterViews returns.
     */
    private Handler                           uiHandler;
    /**
     * Created blocking, unblocked when the entry animation ends and blocked again when the exit
     * animation starts, so panelMask swallows touches during the transitions.
     */
    private ViewInterceptor                   panelInterceptor;
    /**
     * Set by startOutAnim and never cleared, so repeated back presses start only one exit
     * animation.
     */
    private boolean                           pendingAnimation;
    /**
     * Last page received. Search failures reset it to null, and the load-more error path reads its
     * moreInfo and totalCount.
     */
    private SkyListWrapper<WallActivityIntf>  lastSegment;
    /**
     * Callback for the first page, whose result replaces all rows. loadMoreApiCallback appends its
     * result instead.
     */
    private WallApiCallback                   searchApiCallback;
    private WallApiCallback loadMoreApiCallback;

    /**
     * List header showing the match count, kept in sync with lastSegment.totalCount.
     */
    private CountSeparatorItemView            headView;

    @App
    protected CoreApplication app;

    @Bean
    protected SkyMobileSetting mSettings;

    @ViewById(resName="container")
    protected View container;

    @ViewById(resName="search_panel_mask")
    protected View searchPanelMask;

    @ViewById(resName="search_panel")
    protected View searchPanel;

    @ViewById(resName="search_view")
    protected IconSearchView searchView;

    @ViewById(resName="wall_list")
    protected PDRListView wallList;

    @ViewById(resName="panel_mask")
    protected View panelMask;

    /**
     * Source selection: isFromMyWall wins over isFromMoment, and when neither is set the wall
     * endpoint is used, which needs tid.
     */
    @Extra
    protected boolean isFromMyWall;

    @Extra
    protected boolean isFromMoment;

    @Extra
    protected String tid;

    /**
     * Domain id read from settings in afterViews and sent with timeline and moment requests.
     */
    String did;
    private WallDataAdapter wallDataAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        uiHandler        = new Handler(this.getMainLooper());
        pendingAnimation = false;
    }

    @AfterViews
    protected void afterViews() {
        did = mSettings.getCurrentDomainId();

        headView = CountSeparatorItemView_.build(this);
        headView.setText(R.string.bdd_749m_1_msg_foundPosts);

        // The interceptor starts out blocking touches, so the list can't be touched before the
        // entry animation finishes.
        panelMask.setOnTouchListener(panelInterceptor = new ViewInterceptor(true));

        searchView.setListener(new SearchViewListener());

        // Pull-to-refresh stays off. Load more stays off until a page arrives whose moreInfo is
        // true.
        wallList.setPullRefreshEnable(false);
        wallList.setEnableLoadMore(false);

        // Item clicks go to WallItemOnClickListener. isFromMyWall and isFromMoment are passed on
        // so the adapter can vary its rows.
        wallDataAdapter = new WallDataAdapter(this, new WallItemOnClickListener(), isFromMyWall);
        wallDataAdapter.setIsMoment(isFromMoment);
        wallList.setAdapter(wallDataAdapter);
        wallList.setPDRListViewListener(new PDRListViewListener());
        wallList.setCustomProgressBar((SmoothProgressBar)findViewById(R.id.extra_wall_bar));

        wallList.addHeaderView(headView);

        // The boolean selects replace (true) or append (false) handling in WallApiCallback.
        searchApiCallback = new WallApiCallback(this, true);
        loadMoreApiCallback = new WallApiCallback(this, false);

        startInAnim();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration made when the entry animation ends.
        CacheUpdatedActionHelper.unregisterReceiver(this, cacheUpdatedActionReceiver);
    }

    @Override
    public void onBackPressed() {
        // Clears any visible refresh or load-more indicator before the exit animation.
        this.stopRefreshList();
        startOutAnim();
    }

    @Click(resName="search_panel_mask")
    protected void onBgMaskClicked() {
        onBackPressed();
    };

    //----------------------------------------------------------------------

    protected void loadMyWallData() {
        // The first page is requested with a null activityUuid, unlike the next-page variant,
        // which passes the last row's uuid as a cursor. searchComment asks for comment text to be
        // matched as well.
        try {
            WallActivityListTimelineArgData apiArg = new WallActivityListTimelineArgData();
            apiArg.activityUuid = null;
            apiArg.searchText   = searchView.getSearchInputText();
            apiArg.searchComment = true;

            Ids ids = new Ids().did(did);

            searchApiCallback.forceFetch();
            BDD721MRsc bdd721mRsc = app.getObjectMap(BDD721MRsc.class);
            bdd721mRsc.listTimeline(searchApiCallback, apiArg, ids);
        } catch (Exception e) {
            // Any failure while building or sending the request counts as a failed search, so the
            // rows are cleared and the count drops to 0.
            handleErrorCondition(true);
            handleException(e);
        }
    }

    protected void loadMyWallDataForNextPage() {
        try {
            // The cursor is the last row. For example, with 20 rows, index 19's activityUuid is
            // sent and the next page is expected to follow it.
            int          lastItemIdx = wallDataAdapter.getCount()-1;
            WallActivityIntf itemObj      = wallDataAdapter.getData(lastItemIdx);

            WallActivityListTimelineArgData apiArg = new WallActivityListTimelineArgData();
            apiArg.activityUuid = itemObj.getActivityUuid();
            apiArg.searchText   = searchView.getSearchInputText();
            apiArg.searchComment = true;

            Ids ids = new Ids().did(did);

            loadMoreApiCallback.forceFetch();
            BDD721MRsc bdd721mRsc = app.getObjectMap(BDD721MRsc.class);
            bdd721mRsc.listTimeline(loadMoreApiCallback, apiArg, ids);
        } catch (Exception e) {
            // Failures here keep the existing rows and re-enable load more so the user can retry.
            handleErrorCondition(false);
            handleException(e);
        }
    }

    protected void loadMainWallData() {
        try {
            WallActivityListWallActivityArgData apiArg = new WallActivityListWallActivityArgData();
            apiArg.activityUuid = null;
            apiArg.searchText   = searchView.getSearchInputText();
            apiArg.searchComment = true;

			// Without a tid the wall request can't be made. The thrown exception carries the
			// current stack trace as its message and is caught below, so it takes the normal error
			// path.
			if(tid == null) {
				throw new RuntimeException(buildStackTraceString(Thread.currentThread().getStackTrace()));
			}
            Ids ids = new Ids().tid(tid);

            searchApiCallback.forceFetch();
            BDD740MRsc bdd740mRsc = app.getObjectMap(BDD740MRsc.class);
            bdd740mRsc.listWallActivity(searchApiCallback, apiArg, ids);
        } catch (Exception e) {
            handleErrorCondition(true);
            handleException(e);
        }
    }

    protected void loadMainWallDataForNextPage() {
        try {
            int          lastItemIdx = wallDataAdapter.getCount()-1;
            WallActivityIntf itemObj      = wallDataAdapter.getData(lastItemIdx);

            WallActivityListWallActivityArgData apiArg = new WallActivityListWallActivityArgData();
            apiArg.activityUuid = itemObj.getActivityUuid();
            apiArg.searchText   = searchView.getSearchInputText();
            apiArg.searchComment = true;

			if(tid == null) {
				throw new RuntimeException(buildStackTraceString(Thread.currentThread().getStackTrace()));
			}
            Ids ids = new Ids().tid(tid);

            loadMoreApiCallback.forceFetch();
            BDD740MRsc bdd740mRsc = app.getObjectMap(BDD740MRsc.class);
            bdd740mRsc.listWallActivity(loadMoreApiCallback, apiArg, ids);
        } catch (Exception e) {
            handleErrorCondition(false);
            handleException(e);
        }
    }

    //----------------------------------------------------------------------

    protected void setMatchCountView(long num) {
        // Narrowing cast: counts above Integer.MAX_VALUE would wrap.
        headView.setCount((int)num);
    }

    protected boolean hasNextPage(SkyListWrapper<WallActivityIntf> dataSegment) {
        // A null segment means no more pages. Otherwise the server's moreInfo flag decides.
        return (dataSegment == null)? false:dataSegment.getMoreInfo() ;
    }

    protected void stopRefreshList() {
        wallList.stopRefresh();
        wallList.stopLoadMore();
    }

    //----------------------------------------------------------------------

    protected void handleException(Exception e) {
        SkyServiceUtil.handleException(this, e);
    }

    //----------------------------------------------------------------------

    private void handleErrorCondition(boolean isBySearch) {
        // Dismiss loading progress and leave the empty list displayed
        stopRefreshList();

        // Search failure resets everything: no last page, no load more, count 0 and an empty list.
        if (isBySearch) {
            lastSegment = null;
            wallList.setEnableLoadMore(false);
            setMatchCountView(0);
            wallDataAdapter.cleanData();
        } else {
            // Relies on lastSegment holding the page that enabled load more, and restores its
            // state and count.
            wallList.setEnableLoadMore(hasNextPage(lastSegment));// User can load more to retry
            setMatchCountView(lastSegment.totalCount);
        }
    }

    //----------------------------------------------------------------------

    private void loadMomentData() {
        // Same request shape as the wall loaders but for moments, keyed by domain id, and without
        // a try block, so exceptions reach the listener.
        WallActivityListMomentArgData apiArg = new WallActivityListMomentArgData();
        apiArg.activityUuid = null;
        apiArg.searchText   = searchView.getSearchInputText();
        apiArg.searchComment = true;

        Ids ids = new Ids().did(did);

        searchApiCallback.forceFetch();
        BDD780MRsc bdd780mRsc = app.getObjectMap(BDD780MRsc.class);
        bdd780mRsc.listMoment(searchApiCallback, apiArg, ids);
    }

    /**
     * Uses the last row's activityUuid as the cursor and sends the result to the append callback.
     */
    private void loadMomentDataForNextPage() {
        int          lastItemIdx = wallDataAdapter.getCount()-1;
        WallActivityIntf itemObj      = wallDataAdapter.getData(lastItemIdx);

        WallActivityListMomentArgData apiArg = new WallActivityListMomentArgData();
        apiArg.activityUuid = itemObj.getActivityUuid();
        apiArg.searchText   = searchView.getSearchInputText();
        apiArg.searchComment = true;

        Ids ids = new Ids().did(did);

        BDD780MRsc bdd780mRsc = app.getObjectMap(BDD780MRsc.class);
        bdd780mRsc.listMoment(loadMoreApiCallback, apiArg, ids);
    }

    /**
     * Concatenates the frames with no separator and returns an empty string for a null or empty
     * array.
     */
    private static String buildStackTraceString(StackTraceElement[] elements) {
		StringBuilder sb = new StringBuilder();
		if(elements != null && elements.length > 0) {
			for(StackTraceElement element : elements) {
				sb.append(element.toString());
			}
		}
		return sb.toString();
	}
    //----------------------------------------------------------------------

    private void disableViewsWhenStartingToSearchOrLoadMore(boolean isBySearch) {
        // Both modes lock the search view. Only a new search also turns off load more, since the
        // old paging no longer applies.
        if (isBySearch) {
            searchView.setUiEnabled(false, false, true);
            wallList.setEnableLoadMore(false);
        } else {
            searchView.setUiEnabled(false, false, true);
        }
    }

    /**
     * A search turns load more back on here, and the success handler then corrects it from
     * hasNextPage.
     */
    private void enableViewsWhenFinishingSearchingOrLoadingMore(boolean isBySearch) {
        if (isBySearch) {
            searchView.setEnabled(true);
            wallList.setEnableLoadMore(true);
        } else {
            searchView.setEnabled(true);
        }
    }

    //----------------------------------------------------------------------

    private class WallItemOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The adapter's row view is expected to carry its WallActivityIntf item as the tag.
            WallActivityIntf data = (WallActivityIntf)v.getTag();
            // Timeline rows can come from different walls, so each row's own tid is used.
            // Otherwise every row belongs to this activity's tid.
            String clickedTid = (isFromMyWall ? data.getTid() : BDD749M1PostSearchActivityOld.this.tid);
            WallItemClickHandler.handle(BDD749M1PostSearchActivityOld.this, data, clickedTid, isFromMoment);
        }
    }

    //----------------------------------------------------------------------

    private class WallApiCallback extends BaseRestApiCallback<SkyListWrapper<WallActivityIntf>> {

        /**
         * True means the result replaces the rows and scrolls to the top. False means it is
         * appended.
         */
        private boolean isBySearch;

        public WallApiCallback(Context context, boolean bySearch) {
            super(context);
            this.isBySearch = bySearch;
        }

        @Override
        public void onSuccessActivityNotFinished(RestResult<SkyListWrapper<WallActivityIntf>> result) {
            super.onSuccessFragmentNotFinished(result);

            // A missing result, entity or list is treated like a failed request for this mode.
            if (result != null
                && result.getEntity() != null
                && result.getEntity().getList() != null) {
                // Dismiss loading progress

                stopRefreshList();
                enableViewsWhenFinishingSearchingOrLoadingMore(isBySearch);

                // Stored before the adapter update so hasNextPage and the count below read this
                // page.
                lastSegment = result.getEntity();

                // Simply set the data into the adapter and refresh list view
                if (isBySearch) {
                    wallDataAdapter.setData(lastSegment.getList());
                    // Returns to the first row so a new search's results start in view.
                    wallList.setSelection(0);
                } else {
                    wallDataAdapter.appendData(lastSegment.getList());
                }

                // For a page with moreInfo true and totalCount 37, load more turns on and the
                // header shows 37.
                wallList.setEnableLoadMore(hasNextPage(lastSegment));
                setMatchCountView(lastSegment.totalCount);
            } else {
                handleErrorCondition(isBySearch);
            }
        }

        @Override
        public boolean onErrorActivityNotFinished(Exception e) {
            // Unlocks the views, applies the mode's error state, reports the exception, and
            // returns whatever the base class decides.
            enableViewsWhenFinishingSearchingOrLoadingMore(isBySearch);
            handleErrorCondition(isBySearch);
            handleException(e);
            return super.onErrorFragmentNotFinished(e);
        }
    }

    //----------------------------------------------------------------------

    private void startInAnim() {
        // Posted so it runs after the current main-thread work, when getHeight() values are read
        // for the start offsets.
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                AnimatorSet anims = new AnimatorSet();
                // The search view drops in from one height above in 100 ms while the container
                // rises from one height below in 200 ms.
                anims.playTogether(
                    ObjectAnimator.ofFloat(searchView, "translationY", -searchView.getHeight(), 0.0f).setDuration(100),
                    ObjectAnimator.ofFloat(container, "translationY", container.getHeight(), 0.0f).setDuration(200));
                anims.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Only after the entry animation are cache updates listened for, the
                        // keyboard shown and touches allowed through.
                        CacheUpdatedActionHelper.registerReceiver(BDD749M1PostSearchActivityOld.this, cacheUpdatedActionReceiver,
                                                                  "ACTION_updateGlobalUserProfile", "ACTION_updateUserProfile", "ACTION_updateBuddy");
                        searchView.showSoftInput();
                        panelInterceptor.setBlock(false);
                    }
                });
                anims.start();
            }
        });
    }

    private void startOutAnim() {
        // Runs at most once per activity because pendingAnimation is never reset.
        if (!pendingAnimation) {
            pendingAnimation = true;
            panelInterceptor.setBlock(true);

            AnimatorSet anims = new AnimatorSet();
            // Mirrors the entry animation: search view up and out, container down and out.
            anims.playTogether(
                    ObjectAnimator.ofFloat(searchView, "translationY", 0.0f, -searchView.getHeight()).setDuration(100),
                    ObjectAnimator.ofFloat(container, "translationY", 0.0f, container.getHeight()).setDuration(200));
            anims.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    searchView.hideSoftInput();

                    try {
                        // Calls the base implementation directly, because this class's
                        // onBackPressed would restart the exit animation. An IllegalStateException
                        // is only logged and the activity stays open.
                        BDD749M1PostSearchActivityOld.super.onBackPressed();
                    }
                    catch (IllegalStateException ex) {
                        logger.warn(ex.getMessage()+"");
                    }
                }
            });
            anims.start();
        }
    }

    private class PDRListViewListener implements PDRListView.IPDRListViewListener {
        @Override
        public void onRefresh() {
            // not used
        }

        @Override
        public void onLoadMore() {
            // Same source order as a search: my wall, then moment, then main wall.
            if (isFromMyWall) {
                loadMyWallDataForNextPage();
            } else if (isFromMoment) {
                loadMomentDataForNextPage();
            } else {
                loadMainWallDataForNextPage();
            }
            // Runs after the request is sent, so a synchronous failure is handled before the
            // search view is locked.
            disableViewsWhenStartingToSearchOrLoadMore(false);
        }
    }

    private class SearchViewListener implements IconSearchView.Listener {
        @Override
        public void onSearchInputChanged(CharSequence inputText, boolean enterIsHit) {
            // Only enter starts a search. Typing alone does nothing, and each enter restarts from
            // the first page.
            if (enterIsHit) {
                // Hides the background mask and shows the result panel with a refresh indicator
                // until the callback stops it.
                searchPanelMask.setVisibility(View.GONE);
                searchPanel.setVisibility(View.VISIBLE);
                wallList.showRefresh();
                if (isFromMyWall) {
                    loadMyWallData();
                } else if (isFromMoment) {
                    loadMomentData();
                } else {
                    loadMainWallData();
                }
                disableViewsWhenStartingToSearchOrLoadMore(true);
            }
        }

        @Override
        public void onActionButtonClicked() {
            // The action button exits the same way as back.
            onBackPressed();
        }
    }

    private final BroadcastReceiver cacheUpdatedActionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only redraws existing rows so they pick up the updated cached profile data. Nothing
            // is refetched, and an empty or missing adapter is skipped.
            if(wallDataAdapter != null && wallDataAdapter.getCount() != 0) {
                wallDataAdapter.notifyDataSetChanged();
            }
        }
    };
}

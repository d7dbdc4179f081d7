/*
 * Lists moments or blog activity on the wall, depending on the fromDashboard extra, and offers
 * floating buttons to post a note or create an album. afterInject resolves the current domain,
 * takes its account group id as tid when the screen comes from the dashboard, and sets the title
 * and subtitle. loadData and loadNextPageInBackground fetch pages through a shared API callback,
 * using the last adapter item's activity uuid as the paging cursor. A successful album creation
 * comes back through onActivityResult and opens the user's own moments.
 */
package com.cydador.bdd.android.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.belvalia.bdc.android.wall.WallActivityIntf;
import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.WallActivityListBlogArgData;
import com.belvalia.bdd.api.android.data.WallActivityListMomentArgData;
import com.belvalia.bdd.api.android.resource.BDD780MRsc;
import com.cydador.acc.android.data.chat.Domain;
import com.cydador.acc.android.ui.ActionBarChangeable;
import com.cydador.acc.android.ui.SingleFragmentActivity_;
import com.cydador.acc.android.ui.Starter;
import com.cydador.bda.android.ui.BDDCustom400CreateEditFragment;
import com.cydador.bda.android.ui.BDDCustom400CreateEditFragment_;
import com.cydador.bdd.android.app.BuddyAccountManager;
import com.cydador.bdd.android.imageloader.source.AppIconSVGSource;
import com.cydador.bdd.android.provider.DomainDao;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SkyListWrapper;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.http.SkyOkHttpProxy;
import com.ralvovo.ama.util.RequestCodeStore;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.widget.PromotedActionsMenu;

import java.sql.SQLException;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BDD780M1MomentListFragment extends BDD800M1MainWallFragment {

    private final static Logger logger = LoggerFactory.getLogger(BDD780M1MomentListFragment.class);

    @Bean
    protected BuddyAccountManager bam;

    @ViewById
    protected LinearLayout searchBarFrame;
    @ViewById
    protected LinearLayout my_moment;

    /**
     * Chooses both the data source (moments or blog) and whether tid must be taken from the domain
     * record.
     */
    @Extra
    protected boolean fromDashboard;

    /**
     * afterInject and the click handlers read this without a null check, so it must be set before
     * afterInject runs.
     */
    protected SkyMobileSetting mSettings;
    /**
     * The domain id taken in afterInject; the lock check, moment loading and the post-album
     * navigation all use it.
     */
    String did;
    DomainDao domainDao = DomainDao.INSTANCE;

    /**
     * When fromDashboard is true, a missing domain, a domain with an empty accountGroupTid, or a
     * failed query finishes the activity and returns early, so no title is set and tid keeps its
     * previous value.
     */
    protected void afterInject() {
        did = mSettings.getCurrentDomainId();
        Domain currentDomain = null;
        if (fromDashboard) {
            try {
                currentDomain = domainDao.queryOneForCurrentDomain(did);
                if ( currentDomain == null || StringUtil.isEmpty(currentDomain.accountGroupTid)) {
                    getActivity().finish();
                    return;
                }
            } catch (SQLException e) {
                e.printStackTrace();
                getActivity().finish();
                return;
            }
            this.tid = currentDomain.accountGroupTid;
        }
        if ( getActivity() instanceof ActionBarChangeable) {
            // Title and subtitle are set only when the host activity implements
            // ActionBarChangeable.
            getActivity().setTitle((isMyMoment())? R.string.bdd_system_common_btn_myMoments : R.string.bdd_780m_1_header_moment);
            // Official domains get no subtitle. Otherwise the subtitle is empty when currentDomain
            // is null, which is always the case when not coming from the dashboard.
            if( !mSettings.isOfficialDomain(did)){
                ((ActionBarChangeable)getActivity()).setSubTitle((currentDomain != null? StringUtil.decorateSubTitle(currentDomain.name): ""));
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The logged-in user id is read from the account manager on each creation.
        this.currentLoginUserId = bam.getUid();
    }

    protected void afterView(){
        DoBarHelper.setDefaultSubtitle(this);
    }

    /**
     * The tags must match the ones given to addItem in onCreateFloatActions; any other tag just
     * closes the menu.
     */
    protected PromotedActionsMenu.PromoteButtonListener promoteButtonListener = new PromotedActionsMenu.PromoteButtonListener() {

        @Override
        public void onButtonClick(int tag) {
            floatActions.closePromotedActions();
            switch (tag) {
                case 400:{
                    startCreateMyNote();
                    break;
                }
                case 403: // sAlbum svc code
                    showCreateAlbumDialog();
                    break;
            }
        }
    };

    /**
     * Two items are added under tags 403 and 400. The main button opens the menu only when the
     * current domain is not locked; with a null did the lock check is skipped.
     */
    @Override
    protected boolean onCreateFloatActions(PromotedActionsMenu floatActions) {
        this.floatActions = floatActions;
        floatActions.addItem(403,
                AppIconSVGSource.fromColorRes(getActivity(),
                        "bda",
                        R.color.white),
                R.string.bdd_system_common_svcName_sAlbum,
                promoteButtonListener);
        floatActions.addItem(400,
                AppIconSVGSource.fromColorRes(getActivity(),
                        "nts",
                        R.color.white),
                R.string.bdd_780m_1_btn_post,
                promoteButtonListener);

        this.floatActions.setMainItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if ( did != null && paidLockUtil.isLockedStateByDid(did)) {
                    paidLockUtil.showLockedDialog(getActivity());
                }
                else {
                    BDD780M1MomentListFragment.this.floatActions.onMenuClick();
                }
            }
        });

        return true;
    }

    protected int getGuideLayoutRes(){
        return R.layout.services_operation_guild;
    }

    @Override
    protected RestResult<SkyListWrapper<WallActivityIntf>> loadData(boolean next) {
        if(fromDashboard) {
            return loadMomentData(next, null);
        } else {
            return loadBlogData(next, null);
        }
    }
    @Override
    protected RestResult<SkyListWrapper<WallActivityIntf>> loadNextPageInBackground(RestResult<SkyListWrapper<WallActivityIntf>> result) {
        // The adapter must hold at least one item, since the last item's uuid is the cursor and an
        // empty adapter would ask for index -1.
        WallDataAdapter wallDataAdapter = (WallDataAdapter)adapter;
        WallActivityIntf lastWallActivity = wallDataAdapter.getItem(wallDataAdapter.getCount()-1);
        if(fromDashboard) {
            WallActivityListMomentArgData args = new WallActivityListMomentArgData();
            args.activityUuid = lastWallActivity.getActivityUuid();
            return loadMomentData(false, args);
        } else {
            WallActivityListBlogArgData args = new WallActivityListBlogArgData();
            args.activityUuid = lastWallActivity.getActivityUuid();
            return loadBlogData(false, args);
        }
    }

    /**
     * The request is sent asynchronously and waitForCache then blocks on the callback. The result
     * is cached and returned only when first is true or args is non-null. Example: loadData(true)
     * returns it, loadData(false) returns null, and a next-page call with args returns it.
     */
    private RestResult<SkyListWrapper<WallActivityIntf>> loadMomentData(boolean first, WallActivityListMomentArgData args) {

        RestRscHolder.getObjectMap(BDD780MRsc.class).listMomentAsync(args, new Ids().did(did), this.wallApiCallback);

        RestResult<SkyListWrapper<WallActivityIntf>> wallResult = wallApiCallback.waitForCache();

        if ((first || args != null) && wallResult != null) {
            SkyOkHttpProxy.INSTANCE.putMemoryCache(wallResult);
            return wallResult;
        }

        return null;
    }

    private RestResult<SkyListWrapper<WallActivityIntf>> loadBlogData(boolean first, WallActivityListBlogArgData args) {
        BDD780MRsc rsc = RestRscHolder.getObjectMap(BDD780MRsc.class);
        return null;
    }

    @Click(R.id.my_moment)
    public void onMymomentClick() {
        // The domain id is read again from settings here instead of using did.
        Starter.startMyMoment(getActivity(), 0, mSettings.getCurrentDomainId());
    }

    @Override
    protected int getLayoutID() {
        return R.layout.dashboard_and_my_moment_list_fragment;
    }

    @Override
    protected void showTopView() {
        super.showTopView();
        // The search bar is shown and hidden together with the parent's top view.
        searchBarFrame.setVisibility(View.VISIBLE);
    }

    @Override
    protected void hideTopView() {
        super.hideTopView();
        searchBarFrame.setVisibility(View.GONE);
    }

    @Override
    protected BDDSvcTopSearchView buildSearchBar() {
        return BDD780M1MomentListSvcTopSearchView_.build(getActivity());
    }

    @Override
    protected String getServicesName() {
        return "moment";
    }

    @Override
    protected boolean isMoment() {
        return true;
    }

    @Override
    protected boolean isMyMoment() {
        return false;
    }

    @Override
    protected void updateActionButton(boolean editMode) {
        if(getActivity()==null) {
            return;
        }
        promoteButton.setVisibility(View.VISIBLE);
    }

    public void showCreateAlbumDialog(){
        // The album editor is opened in create mode for the current tid, hosted in a
        // single-fragment activity. Its result comes back to onActivityResult under
        // EDIT_CREATE_ALBUM.
        Bundle args = BDDCustom400CreateEditFragment_.builder()
                .functionType(BDDCustom400CreateEditFragment.FunctionType.Create)
                .tid(tid)
                .isMyMoment(true)
                .isMySelf(true)
                .args();
        Intent intent = SingleFragmentActivity_.intent(getActivity()).fragmentClass(BDDCustom400CreateEditFragment_.class.getCanonicalName()).args(args).get();
        startActivityForResult(intent, RequestCodeStore.EDIT_CREATE_ALBUM);
    }

    public void startCreateMyNote() {
        Starter.startBDDCustom570M1(getActivity(), this.tid, null, true, true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        logger.debug("requestCode : " + requestCode);
        // Only a RESULT_OK from album creation does anything; cancelled results and other request
        // codes are ignored after the parent handles them.
        if ( Activity.RESULT_OK == resultCode ) {
            switch (requestCode) {
                case RequestCodeStore.EDIT_CREATE_ALBUM:
                    Starter.startMyMoment(getActivity(), 1, did);
                    break;
            }
        }
    }
}

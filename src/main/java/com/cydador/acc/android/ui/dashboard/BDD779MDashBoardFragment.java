/*
 * Shows a dashboard screen as a grid: a header of fixed tiles (wall, notes, files, albums, links,
 * bulletins, moment), then app entries that DashboardAdapter draws from a name list plus the
 * latest DashboardData. Setup runs in two stages: afterInject reads the domain id and my-shelf
 * flag from settings, then afterViews inflates the header and footer, wires listeners, registers
 * the broadcast receivers and builds the first list. onResume, pull-to-refresh, broadcasts and a
 * successful network load all lead to initDomainPlans, which refills the shared userApps list and
 * pushes it to the adapter. Red-dot state for the wall and moment tiles is read from NoteInfoUtil
 * and also raised on the host activity. onDestroy unregisters the receivers that afterViews
 * registered.
 */
package com.cydador.acc.android.ui.dashboard;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.DashboardData;
import com.belvalia.bdd.api.android.data.InfoTypeEnum;
import com.belvalia.bdd.api.android.data.UserExtDashboard2ArgData;
import com.belvalia.bdd.api.android.resource.BDD701MRsc;
import com.cydador.acc.android.notification.DeviceEventBroadcastUtil;
import com.cydador.acc.android.notification.EventGroup;
import com.cydador.acc.android.ui.ACCCustom702M1Activity;
import com.cydador.acc.android.ui.SingleFragmentActivity_;
import com.cydador.acc.android.ui.Starter;
import com.cydador.acc.android.ui.boomButton.BoomButtonActionHandler;
import com.cydador.acc.android.util.NoteInfoUtil;
import com.cydador.bdd.android.app.BuddyAccountManager;
import com.cydador.bdd.android.app.CacheUpdatedActionHelper;
import com.cydador.bdd.android.starter.MomentStarter;
import com.cydador.bdd.android.util.BddDataPoint;
import com.cydador.bdd.android.util.Utils;
import com.cydador.common.android.widget.PageGuideUtil;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CacheFirstApiCallback;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.ui.AmaFragment;
import com.ralvovo.ama.util.AppType;
import com.ralvovo.ama.util.DateUtil;
import com.ralvovo.ama.util.JsonUtil;
import com.ralvovo.ama.util.RequestCodeStore;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.util.UserDefaultPreference;
import com.ralvovo.ama.widget.NewPullDownRefreshView;
import com.ralvovo.ama.widget.PromotedActionsMenu;
import com.solrotor.abs.android.AbsCoreDataPoint;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import in.srain.cube.views.GridViewWithHeaderAndFooter;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.codehaus.jackson.type.TypeReference;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Dashboard fragment.
 */
@EFragment
public class BDD779MDashBoardFragment extends AmaFragment<ACCCustom702M1Activity> {
    /**
     * Supplies the user oid used to look up the wall and moment red-dot state.
     */
    @Bean
    protected BuddyAccountManager bam;

	@ViewById
    protected PromotedActionsMenu promoteButton;

    @ViewById
    protected FrameLayout pageGuideMyShelf;

	@ViewById
	protected GridViewWithHeaderAndFooter gridView;

	@ViewById
	protected NewPullDownRefreshView newpdrView;

    @ViewById
    protected SmoothProgressBar smoothProgressBar;

    @Bean
    protected NoteInfoUtil noteInfoUtil;

    @Bean
    protected SkyMobileSetting settings;

    /**
     * Created in afterViews; initDomainPlans uses it without a null check, so the list can only be
     * rebuilt after afterViews has run.
     */
    private DashboardAdapter dashboardAdapter;

    /**
     * Stays null until the first onSuccess, so earlier rebuilds hand the adapter a null entity.
     */
    private DashboardData dashboardData;

    /**
     * One instance is reused: initDomainPlans clears and refills it on each call and passes the
     * same list to the adapter.
     */
    private List<String> userApps;

    /**
     * Header tiles, looked up in afterViews from the inflated header layout rather than injected.
     */
    private DashboardHeaderHorizontalItemView wallView;
    private DashboardHeaderItemView notesView, filesView, albumsView,linksView;
    private DashboardHeaderHorizontalItemView bulletinsView;
    private DashboardHeaderHorizontalItemView momentView;
    private TextView moreText;

    private RelativeLayout understandMore;
    /**
     * Set in afterInject; decides which tiles show, whether long clicks do anything, and whether
     * the page guide appears.
     */
    private boolean isMyShelf = false;
    private String did;

    private BoomButtonActionHandler boomButtonActionHandler;

    private Logger logger = LoggerFactory.getLogger(BDD779MDashBoardFragment.class);

    /**
     * Turning the dot on also raises the activity's dashboard flag, but turning it off does not
     * clear it; the click listener clears that flag.
     */
    protected void setMyWallRed(boolean isRedHot) {

        // Skips the update once the host activity is gone or finishing, so no tile view is touched
        // after that.
        if(getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        if (isRedHot) {
            wallView.showRedDot(true);
            if(getActivity() instanceof ACCCustom702M1Activity) {
                ((ACCCustom702M1Activity) getActivity()).setDashBoardRedHotByWall(true);
            }
        } else {
            wallView.showRedDot(false);
        }
    }

    /**
     * Same pattern as setMyWallRed, applied to the moment tile and the activity's moment flag.
     */
    protected void setMomentRed(boolean isRedHot) {
        if(getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        if (isRedHot) {
            momentView.showRedDot(true);

            if(getActivity() instanceof ACCCustom702M1Activity) {
                ((ACCCustom702M1Activity) getActivity()).setDashBoardRedHotByMoment(true);
            }
        } else {
            momentView.showRedDot(false);
        }
    }

    /**
     * Receives the event id already filtered by BaseNotifReceiver. Events in the red-dot group
     * recompute the wall dot and rebuild the app list; event 11879, registered separately in
     * afterViews, only recomputes the moment dot.
     */
    private final BroadcastReceiver deviceEventReceiver = new BaseNotifReceiver() {
        @Override
        protected void handle(int eventGroup) {

            // Ignores events that arrive once the activity context is no longer available.
            if (!Utils.isContextExist(getActivity()))
                return;

            if (EventGroup.GroupRedDot.contains(eventGroup)) {
                boolean isRedHot = noteInfoUtil.getMyWallRedHot(bam.getUserOid());
                setMyWallRed(isRedHot);

                initDomainPlans();
            } else if(eventGroup == 11879) {
                boolean isRedHot = noteInfoUtil.getMomentRedHot(bam.getUserOid());
                setMomentRed(isRedHot);
            }
        }
    };

    /**
     * Both cache actions trigger the same list rebuild; a null or unmatched action does nothing.
     */
    private final BroadcastReceiver cacheUpdatedActionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent.getAction() != null) {
                String action = intent.getAction();
                switch (action) {
                    case "ACTION_updateTenantProfile": {
                        initDomainPlans();
                        break;
                    }
                    case "ACTION_updateUserApps": {
                        initDomainPlans();
                        break;
                    }
                }
            }
        }
    };

    /**
     * Runs before the views exist, so anything computed here is ready when afterViews chooses tile
     * visibility.
     */
    @AfterInject
    protected void afterInject() {
        this.did = settings.getCurrentDomainId();
        this.isMyShelf = settings.isMyShelf(did);
        this.boomButtonActionHandler = new BoomButtonActionHandler(getActivity());
    }

    /**
     * Unregisters both receivers so broadcasts stop reaching this fragment after it is destroyed,
     * then removes the my-shelf tip.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        DeviceEventBroadcastUtil.unregister(getActivity(), deviceEventReceiver);
        CacheUpdatedActionHelper.unregisterReceiver(getActivity(), cacheUpdatedActionReceiver);

        dismissPageGuide();
    }

    /**
     * Registers receivers first, then builds the header, adapter and listeners, and finally shows
     * the page guide.
     */
    @AfterViews
    protected void afterViews() {
        DeviceEventBroadcastUtil.register(getActivity(), deviceEventReceiver, EventGroup.GroupRedDot);
        DeviceEventBroadcastUtil.register(getActivity(), deviceEventReceiver, 11879);

        CacheUpdatedActionHelper.registerReceiver(getActivity(), cacheUpdatedActionReceiver, "ACTION_updateTenantProfile", "ACTION_updateUserApps");

        // customized header view
        View view = View.inflate(getActivity(), R.layout.header_bdd_779m_dashboard, null);
        View footerView = View.inflate(getActivity(), R.layout.footer_bdd_779m_dashboard, null);

        wallView = (DashboardHeaderHorizontalItemView) view.findViewById(R.id.wallView);
        notesView = (DashboardHeaderItemView) view.findViewById(R.id.notesView);
        filesView = (DashboardHeaderItemView) view.findViewById(R.id.filesView);
        albumsView = (DashboardHeaderItemView) view.findViewById(R.id.albumsView);
        bulletinsView = (DashboardHeaderHorizontalItemView) view.findViewById(R.id.bulletinsView);
        linksView = (DashboardHeaderItemView) view.findViewById(R.id.linksView);
        momentView = (DashboardHeaderHorizontalItemView) view.findViewById(R.id.momentView);
        understandMore = (RelativeLayout) view.findViewById(R.id.understandMore);
        moreText = (TextView) view.findViewById(R.id.more_text);
        wallView.setOnClickListener(onClickListener);
        notesView.setOnClickListener(onClickListener);
        filesView.setOnClickListener(onClickListener);
        albumsView.setOnClickListener(onClickListener);
        linksView.setOnClickListener(onClickListener);
        bulletinsView.setOnClickListener(onClickListener);
        momentView.setOnClickListener(onClickListener);
        understandMore.setOnClickListener(onClickListener);

        // My shelf hides both bulletins and moment and shows the learn-more row; an official
        // domain hides only bulletins; any other domain hides only moment.
        if(isMyShelf) {
            bulletinsView.setVisibility(View.GONE);
            momentView.setVisibility(View.GONE);
            understandMore.setVisibility(View.VISIBLE);
        } else if (settings.isOfficialDomain(did)) {
            bulletinsView.setVisibility(View.GONE);
        } else {
            momentView.setVisibility(View.GONE);
        }

        // The extra text row is shown only for the work app type.
        moreText.setVisibility(AppType.isWorkType(getActivity()) ? View.VISIBLE : View.GONE);
        gridView.addHeaderView(view);
        gridView.addFooterView(footerView);
        this.dashboardAdapter = new DashboardAdapter(getActivity(), did, isMyShelf);
        gridView.setAdapter(dashboardAdapter);
        // First build, before any network data, so the adapter gets only the app names and a null
        // entity.
        initDomainPlans();

        // setup pull to refresh view
        newpdrView.setCustomProgressBar(smoothProgressBar);
        // Pulling down starts the network load; the callback's onFinished calls stopRefresh to end
        // the progress bar.
        newpdrView.setINewPDRListener(this::loadNoticeData);

        // On my shelf the long click is consumed without action; otherwise it opens the drag
        // fragment for the current domain id.
        gridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                if (isMyShelf) {
                    return true;
                }
                Bundle bundle = new Bundle();
                bundle.putString("did", did);
                SingleFragmentActivity_.intent(getActivity()).fragmentClass(DashBoardDragFragment_.class.getCanonicalName()).args(bundle).start();
                return true;
            }
        });

        // Item clicks go to the adapter, which acts on the clicked view.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dashboardAdapter.onItemClick(view);
            }
        });

        wallView.setOnLongClickListener(onLongClickListener);
        notesView.setOnLongClickListener(onLongClickListener);
        filesView.setOnLongClickListener(onLongClickListener);
        albumsView.setOnLongClickListener(onLongClickListener);
        momentView.setOnLongClickListener(onLongClickListener);
        bulletinsView.setOnLongClickListener(onLongClickListener);
        linksView.setOnLongClickListener(onLongClickListener);

        // Icon keys passed to each tile's SVG setter.
        wallView.setIconSvg("wall");
        bulletinsView.setIconSvg("bbs");
        momentView.setIconSvg("moments");
        notesView.setIconSvg("nts");
        filesView.setIconSvg("fms");
        albumsView.setIconSvg("bda");
        linksView.setIconSvg("lnk");

        showPageGuide();
    }

    /**
     * Re-runs onResume only while the fragment is resumed, reloading the list, the data and both
     * red dots.
     */
    public void onRefreshDashboard() {
        if(getActivity() == null) {
            return;
        }
        if(this.isResumed()) {
            onResume();
        }
    }

    /**
     * Rebuilds the list from current data first, then starts the network load, whose success
     * rebuilds it again.
     */
    @Override
    public void onResume() {
        super.onResume();
        initDomainPlans();
        final long bodOid=bam.getUserOid();
        loadNoticeData();
        setMyWallRed(noteInfoUtil.getMyWallRedHot(bodOid));
        setMomentRed(noteInfoUtil.getMomentRedHot(bodOid));
    }

    /**
     * Load notice data task
     */
    private void loadNoticeData() {
        refreshNoticeCountTask();
    }

    /**
     * Requests dashboard data for the current domain id, sending the device time zone. With the
     * cache-first callback, onCacheFound only logs, so a cached entity is not applied here; only
     * onSuccess stores the entity and rebuilds the list.
     */
    private void refreshNoticeCountTask() {
        final String domainId=did;
        Ids ids=new Ids().did(domainId);
        UserExtDashboard2ArgData data=new UserExtDashboard2ArgData();
        data.timeZone=DateUtil.getSystemTimezone();
        RestRscHolder.getObjectMap(BDD701MRsc.class).dashboard2Async(data, ids, new CacheFirstApiCallback<DashboardData>(this) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onCacheFound(RestResult<DashboardData> result) {
                logger.debug("Cache found");
            }

            @Override
            public void onCacheNotFound() {
                super.onCacheNotFound();
                logger.debug("No cache found");
            }

            @Override
            public void onSuccess(RestResult<DashboardData> result) {
                dashboardData=result.getEntity();
                initDomainPlans();
            }

            // onFinished ends the pull-to-refresh spinner, whether it was started by a pull or by
            // onResume.
            @Override
            public void onFinished() {
                super.onFinished();
                stopRefresh();
            }
        });
    }

    protected void stopRefresh() {
        newpdrView.stopRefresh();
    }

    /**
     * Dispatches by view id: each tile records a data point for the domain and then opens its list
     * screen with the domain id and my-shelf flag.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int viewId = v.getId();
            if (viewId == R.id.momentView) {
                BddDataPoint.track104A(AbsCoreDataPoint.ActionEnum104A.Moments, did);
                MomentStarter.viewDashboardMoment(getActivity());
                setMomentRed(false);

                if(getActivity() instanceof ACCCustom702M1Activity) {
                    ((ACCCustom702M1Activity) getActivity()).setDashBoardRedHotByMoment(false);
                }
            } else if (viewId == R.id.wallView) {
                BddDataPoint.track104A(AbsCoreDataPoint.ActionEnum104A.DashboardWall, did);
                Starter.startDashboardWallList(getActivity(), did, isMyShelf);
                // The wall tile's own dot is cleared only when the clicked view is a
                // DashboardWallItemView, while the activity flag below is cleared either way.
                if (v instanceof DashboardWallItemView) {
                    setMyWallRed(false);
                }

                if(getActivity() instanceof ACCCustom702M1Activity) {
                    ((ACCCustom702M1Activity) getActivity()).setDashBoardRedHotByWall(false);
                }
            } else if (viewId == R.id.notesView) {
                BddDataPoint.track104A(AbsCoreDataPoint.ActionEnum104A.Notes, did);
                Starter.startDashboardNoteList(getActivity(), did, isMyShelf);
            } else if (viewId == R.id.filesView) {
                BddDataPoint.track104A(AbsCoreDataPoint.ActionEnum104A.Files, did);
                Starter.startDashboardFileList(getActivity(), did, isMyShelf);
            } else if (viewId == R.id.albumsView) {
                BddDataPoint.track104A(AbsCoreDataPoint.ActionEnum104A.Albums, did);
                Starter.startDashboardAlbumList(getActivity(), did, isMyShelf, false);
            } else if (viewId == R.id.linksView) {
                BddDataPoint.track104A(AbsCoreDataPoint.ActionEnum104A.Links, did);
                Starter.startDashboardLinkList(getActivity(), did, isMyShelf);
            } else if (viewId == R.id.bulletinsView) {
                BddDataPoint.track104A(AbsCoreDataPoint.ActionEnum104A.Notes, did);
                Starter.startDashboardBbsList(getActivity(), did, isMyShelf);
            } else if (viewId == R.id.understandMore) {
                // For the buddy app type the learn-more row does nothing; otherwise it opens a web
                // view with the private-space title and URL.
                if(AppType.isBuddyType(getActivity())) {
                    return;
                }
                Starter.startWebViewFragment(getActivity(), InfoTypeEnum.InfoPrivateSpace.toString(getActivity())
                        , Utils.getPrivateUnderstandMoreUrl(InfoTypeEnum.InfoPrivateSpace));
            }
        }
    };

    /**
     * Same behaviour as the grid's long-click listener, shared by all seven header tiles.
     */
    private View.OnLongClickListener onLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            if (isMyShelf) {
                return true;
            }
            Bundle bundle = new Bundle();
            bundle.putString("did", did);
            SingleFragmentActivity_.intent(getActivity()).fragmentClass(DashBoardDragFragment_.class.getCanonicalName()).args(bundle).start();
            return true;
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK is ignored.
        if(resultCode != Activity.RESULT_OK) {
            return;
        }

        // A file-path result is passed to the boom button handler to create a file entry; every
        // other OK result opens the wall list with the my-shelf flag forced to true.
        if(RequestCodeStore.GET_FILE_PATH == requestCode) {
            boomButtonActionHandler.createFMS(data, isMyShelf);

        } else {
            Starter.startDashboardWallList(getActivity(), did, true);
        }
    }

    /**
     * Shown only on my shelf; the key ties show and dismiss to the same tip, and showWhenCondition
     * decides whether it actually appears.
     */
    public void showPageGuide() {
        if(!isMyShelf) {
            return;
        }
        PageGuideUtil.with(getActivity(), "KEY_BDD781M1_MYSHELF_DASHBOARD_TIPS", getString(R.string.bdd_781m_1_info_myShelf)
                , pageGuideMyShelf, PageGuideUtil.PageGuideStyle.FLOAT, com.belvalia.bdd.R.drawable.ic_tips_yellow_20).showWhenCondition();
    }

    public void dismissPageGuide() {
        if(!isMyShelf) {
            return;
        }
        PageGuideUtil.dismiss("KEY_BDD781M1_MYSHELF_DASHBOARD_TIPS");
    }

    /**
     * Builds the app names in a fixed order: calendar, task and event always; poll for any domain
     * that is not my shelf; workflow plus the stored JSON list only for domains that are neither
     * my shelf nor official. Example: a regular domain whose stored JSON is ["a"] gives calendar,
     * task, event, poll, workflow, a; my shelf gives just the first three.
     */
    private void initDomainPlans() {
        if(userApps == null) {
            userApps = new ArrayList<>();
        } else {
            userApps.clear();
        }

        userApps.add("calendar");
        userApps.add("task");
        userApps.add("event");

        if(!isMyShelf) {
            if (settings.isOfficialDomain(did)) {
                userApps.add("poll");
            } else {
                userApps.add("poll");
                userApps.add("workflow");

                String userAppJson = UserDefaultPreference.getUserApp(did);
                if (StringUtil.isNonEmpty(userAppJson)) {

                    final TypeReference typeRef = new TypeReference<List<String>>() {};

                    List list = (List) new JsonUtil().parseJson(userAppJson, typeRef);
                    // Stored entries are appended without removing duplicates, so a stored name
                    // that matches a built-in one appears twice.
                    userApps.addAll(list);
                }
            }

        }

        dashboardAdapter.updateList(userApps,dashboardData);
    }

    /**
     * Reads the EVENT_ID extra with a default of 0 and passes only non-zero ids to handle, so
     * intents without that extra are dropped.
     */
    private abstract class BaseNotifReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            int eventId = intent.getIntExtra("EVENT_ID", 0);
            if (eventId == 0)
                return;

            handle(eventId);
        }

        protected abstract void handle(int eventId);
    }
}

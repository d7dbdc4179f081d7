/*
 * Turns a tapped notification into navigation to the screen it points at. route() drops null or
 * throttled notifications and those without a page id, switches the current domain to the
 * notification's domain when that domain is active, and then passes the notification down a chain
 * of four handlers: base, group, app code and detail. Each handler either starts a screen and
 * stops, or calls doNext to hand the notification to the next handler. The base handler covers
 * home, feedback, social, domain-join, create-domain and URL pages. The group handler checks
 * membership and opens roster, join-request, in-group home and tool pages; the app-code handler
 * opens custom fragments for native pages; the detail handler fetches user info and opens a
 * generated context activity with a key object built per app code. When routing gives up or hands
 * off, end() notifies an activity that implements RouteFinished.
 */
package com.cydador.acc.android.notification;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.belvalia.bdd.api.android.data.DomainJoinReqData;
import com.belvalia.bdd.api.android.data.DomainReqTypeEnum;
import com.belvalia.ccn.android.data.AdminLogEbo;
import com.belvalia.ccn.android.data.ClockPunchReqEbo;
import com.belvalia.ckn.android.data.CheckInEbo;
import com.belvalia.codegen.activity.CgContextActivity_;
import com.belvalia.ers.android.data.ExpenseEbo;
import com.belvalia.hrs.android.data.CalendarEbo;
import com.belvalia.hrs.android.data.EmployeeEbo;
import com.belvalia.lve.android.data.LeaveReqEbo;
import com.belvalia.lvs.android.data.LeaveRequestEbo;
import com.belvalia.ots.android.data.OvertimeReqEbo;
import com.belvalia.pal.android.data.EmpPayrollEbo;
import com.belvalia.rfa.android.data.RequestEbo;
import com.belvalia.sft.android.data.DayShiftEbo;
import com.cydador.acc.android.data.GroupTypeEnum;
import com.cydador.acc.android.data.PageData;
import com.cydador.acc.android.ui.ACCCustom702M1Activity;
import com.cydador.acc.android.ui.AccAsyncTask;
import com.cydador.acc.android.ui.BDD713M1InGroupFrameActivity;
import com.cydador.acc.android.ui.SingleFragmentActivity_;
import com.cydador.acc.android.ui.Starter;
import com.cydador.acc.android.util.UrlDispatcher;
import com.cydador.acc.android.util.async.FetchReqDataTask;
import com.cydador.acc.android.util.async.OperateCallBack;
import com.cydador.bdd.android.data.cache.Buddy;
import com.cydador.bdd.android.data.cache.BuddyDao;
import com.cydador.bdd.android.data.cache.CacheRevampUtil;
import com.cydador.bdd.android.data.cache.Group;
import com.cydador.bdd.android.data.cache.GroupDao;
import com.cydador.bdd.android.provider.DomainDao;
import com.cydador.bdd.android.provider.RoomDao;
import com.cydador.bdd.android.service.AssertReportService;
import com.cydador.bdd.android.starter.Starter713;
import com.cydador.bdd.android.ui.toolCenter.BDD765M2ToolInfoFragment_;
import com.cydador.bdd.android.util.AppServiceUtil;
import com.cydador.bdd.android.util.DisplayNameRetriever;
import com.cydador.bdd.android.util.JoinDomainHelper_;
import com.cydador.bdd.android.util.Utils;
import com.cydador.bdp.android.ui.BDP600M3PollDetailFragment_;
import com.cydador.bdt.android.ui.BDT650M4TaskDetailFragment_;
import com.cydador.evt.android.ui.EVT500M3EventDetailFragment_;
import com.cydador.fms.android.ui.FMS100M3FileDetailFragment_;
import com.cydador.gbs.android.data.EventEbo;
import com.cydador.lnk.android.ui.LNK450M3LinkDetailFragment_;
import com.cydador.nts.android.ui.NTS550M3NoteDetailFragment_;
import com.ralvovo.ama.CoreApplication_;
import com.ralvovo.ama.data.NotifyData;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SkyUserInfo;
import com.ralvovo.ama.util.Callback;
import com.ralvovo.ama.util.CollectionUtil;
import com.ralvovo.ama.util.ErrorMessageUtil;
import com.ralvovo.ama.util.FlowController;
import com.ralvovo.ama.util.LongTermTask;
import com.ralvovo.ama.util.SkyMobileConstant;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.util.SkyMobileSetting_;
import com.ralvovo.ama.util.StringUtil;

import java.io.Serializable;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RouteUtil {

    private static final Logger logger = LoggerFactory.getLogger(RouteUtil.class);
        /**
         * Shows the client error-code dialogs: 601 when the user has no web roles and 307 when a
         * buddy or group membership is missing.
         */
        ErrorMessageUtil errorMessageUtil;
    /**
     * Read for the current domain id, the shelf id and embedded web URLs, and written by
     * trySetCurrentDomainId, routeAppCode and the save-current-service steps, so routing changes
     * what later screens see as current.
     */
    SkyMobileSetting setting;
    /**
     * Looks up the domain id for a tenant id when the notification does not carry one.
     */
    protected RoomDao roomDao = RoomDao.INSTANCE;


    /**
     * Used for the buddy check on social pages, for authorization of buddy notifications and for
     * finding the buddy's user oid in 1:1 buddy groups.
     */
    BuddyDao buddyDao;

    /**
     * Answers whether the user is in a group, both for the pending-versus-joined group view and
     * for authorization.
     */
    GroupDao groupDao;
    /**
     * Consulted only to confirm that a domain is active before it becomes the current domain.
     */
    DomainDao domainDao = DomainDao.INSTANCE;
    /**
     * Loads the Group object for the tool pages inside a background task.
     */
    CacheRevampUtil cacheRevampUtil = CacheRevampUtil.INSTANCE;

    /**
     * Implemented by an activity that must learn when a route stops without opening a screen of
     * its own; end() calls it.
     */
    public interface RouteFinished {
        public void onRouteFinished();
    }
    /**
     * Page ids that RouteAppCodeHandler opens itself through routeAppCode; isNativePage checks
     * membership here, and any page id not listed passes on to RouteDetailHandler.
     */
    private final String[] nativePages = new String[]{
        "550M3",
        "600M3",
        "650M3",
        "500M3",
        "400M3",
        "402M1",
        "100M3",
        "102M2",
        "101M4",
        "450M3"

    };
    /**
     * Page ids for which routeAppCode skips the class lookup and passes the built class name
     * straight to the starter; "402M1" is also a native page, so it reaches that step.
     */
    private final String[] ignoreList = new String[]{
            "402M1"
    };

    /**
     * The chain is built from its tail because each constructor takes its successor, giving the
     * order base, group, app code, detail. RouteDetailHandler has no successor and never calls
     * doNext.
     */
    private final RouteHandler routeDetailHandler = new RouteDetailHandler();
    private final RouteHandler routeAppCodeHandler = new RouteAppCodeHandler(routeDetailHandler);
    private final RouteHandler routeGroupHandler = new RouteGroupHandler(routeAppCodeHandler);
    private final RouteHandler routeBaseHandler = new RouteBaseHandler(routeGroupHandler);
    /**
     * route() stops a notification whenever control() returns true, before any handler sees it, so
     * rapid repeat taps are cut off here.
     */
    private final FlowController flowController = new FlowController(1000);

    /**
     * Fetches the join request for itemId in the background, then opens the admin
     * outgoing-invitation screen when its type is Invite and the admin request-join screen
     * otherwise. An empty itemId starts nothing, and a cancelled fetch does nothing.
     */
    private void routePageByFetchReqType(final Context context, String itemId, final String tid) {
        if (StringUtil.isNonEmpty(itemId)) {
            new FetchReqDataTask(context, new OperateCallBack<DomainJoinReqData>() {
                @Override
                public void onTaskPostExecute(DomainJoinReqData domainJoinReqData) {
                    if (domainJoinReqData.reqType == DomainReqTypeEnum.Invite) {
                        Starter.start753M8OutGoingInvitation4Admin(context, domainJoinReqData, tid);
                    } else {
                        Starter.startBDD753M8RequestJoin4Admin(context, domainJoinReqData, tid);
                    }
                }

                @Override
                public void onTaskCancelled() {

                }
            }).execute(itemId);
        }
    }

    /**
     * Prefers the "srcAppCode" notification parameter and falls back to the notification's own app
     * code when it is null or empty. For example, a "srcAppCode" of "ers" wins over any app code,
     * while an empty parameter yields getAppCode().
     */
    private String fetchAppCode(NotifyData notifData) {
        String srcAppCode = notifData.getNotifParamValue("srcAppCode");
        return StringUtil.isEmpty(srcAppCode) ? notifData.getAppCode() : srcAppCode ;
    }

    /**
     * Checked exception thrown by buildCgContextHelperObj for an app code it has no key object
     * for; startDetail catches it and ends the route. The message carries both the app code and
     * the page id.
     */
    private class EboBuildNotFoundException  extends Throwable {
        private final String appCode;
        private final String pageId;

        EboBuildNotFoundException(String appCode, String pageId) {
            super(String.format("Build ebo fails, appCode: %s, pageId: %s", appCode, pageId));
            this.appCode = appCode;
            this.pageId = pageId;
        }
    }
    /**
     * Fallback fragment classes by page id, used by tryClass when the class built from app code
     * and page id cannot be loaded. Repeated puts for one key leave a single entry, so seven page
     * ids are mapped, with "650M3" and "650M4" both giving the task detail fragment.
     */
    private static final HashMap<String, Class> map = new HashMap<>();
    static {
        map.put("500M3", EVT500M3EventDetailFragment_.class);
        map.put("550M3", NTS550M3NoteDetailFragment_.class);
        map.put("600M3", BDP600M3PollDetailFragment_.class);
        map.put("650M4", BDT650M4TaskDetailFragment_.class);
        map.put("100M3", FMS100M3FileDetailFragment_.class);
        map.put("650M3", BDT650M4TaskDetailFragment_.class);
        map.put("100M3", FMS100M3FileDetailFragment_.class);
        map.put("450M3", LNK450M3LinkDetailFragment_.class);
        map.put("100M3", FMS100M3FileDetailFragment_.class);
        map.put("100M3", FMS100M3FileDetailFragment_.class);
        map.put("100M3", FMS100M3FileDetailFragment_.class);
        map.put("100M3", FMS100M3FileDetailFragment_.class);
        map.put("100M3", FMS100M3FileDetailFragment_.class);
        map.put("100M3", FMS100M3FileDetailFragment_.class);
    }
    /**
     * Returns null for an unmapped page id, which makes routeAppCode fall back to the global home.
     */
    private static Class mapping(String pageId) {
        return map.get(pageId);
    }

    /**
     * Routes without a confirm callback, so a failed membership check in the group handler
     * finishes the activity instead of waiting on a dialog.
     */
    public void route(Activity activity, NotifyData notifData) {
        route(activity, notifData, null);
    }

    /**
     * A null notification returns without calling end(). Event 11825 starts the demo-domain join
     * before any check, so it runs even when the throttle or page-id check then stops routing.
     * Throttled or unroutable notifications call end() so a RouteFinished activity is not left
     * waiting. The domain switch happens before the chain so that handlers reading the current
     * domain id see the notification's domain.
     */
    public void route(Activity activity, NotifyData notifData, Callback<DialogInterface> confirmCallback) {
        if (null == notifData) {
            return;
        }
        if (notifData.getEventId() == 11825){
            JoinDomainHelper_.getInstance_(activity).JoinDemoDomain();
        }

        if (flowController.control() || !routeable(notifData)) {
            end(activity);
            return;
        }

        trySetCurrentDomainId(notifData);
        routeBaseHandler.route(activity, notifData, confirmCallback);
    }

    /**
     * True only for a non-null notification with a non-empty page id.
     */
    private boolean routeable(NotifyData notifData) {

        return notifData != null && checkPageId(notifData);
    }

    private boolean checkPageId(NotifyData notifData) {
        String targetPage = notifData.getPageId();

        if (StringUtil.isEmpty(targetPage)) return false;

        return true;

    }
    /**
     * Takes the domain id from the notification or, when that is empty, from roomDao by tenant id.
     * It switches the current domain only when that id differs from the current one and is active.
     * It returns true only when it switched, and an SQLException leaves the current domain
     * unchanged and returns false; route() ignores the result.
     */
    private boolean trySetCurrentDomainId(NotifyData notifData) {
        try {
            String did = notifData.getDid();

            if (StringUtil.isEmpty(did))
            {
                did = roomDao.queryDidByTenantId(notifData.getTid());

                if (StringUtil.isEmpty(did))
                    return false;
            }

            if (!did.equals(setting.getCurrentDomainIdEvenNotOnMainThread()))
            {
                if(domainDao.isActiveDomain(did))
                {
                    setting.setCurrentDomainId(did);
                    return true;
                }
            }

        } catch (SQLException ex) {
        }

        return false;
    }

    /**
     * Activities that do not implement RouteFinished get no signal.
     */
    private void end(Activity activity) {
        if (activity instanceof RouteFinished) {
            ((RouteFinished) activity).onRouteFinished();
        }
    }

    /**
     * Base of the chain: each subclass either handles the notification or calls doNext, and a
     * handler without a successor silently drops it.
     */
    abstract class RouteHandler {
        private RouteHandler next;

        RouteHandler() {}

        RouteHandler(RouteHandler next) {
            this.next = next;
        }

        abstract public void route(Activity activity, NotifyData notifData, Callback<DialogInterface> confirmCallback);

        void doNext(Activity activity, NotifyData notifData, Callback<DialogInterface> confirmCallback) {
            if (next != null) {
                next.route(activity, notifData, confirmCallback);
            }
        }
    }

    /**
     * Handles pages that need no membership check. The checks run in order and the first match
     * returns, so page-id prefixes are tested before the event-id check and the URL check.
     */
    private class RouteBaseHandler extends RouteHandler {
        public RouteBaseHandler(RouteHandler next) {
            super(next);
        }
        @Override
        public void route(Activity activity, NotifyData notifData, Callback<DialogInterface> confirmCallback) {
            String tid = notifData.getTid();
            String pageId = notifData.getPageId();
            int eventId = notifData.getEventId();

            // Any "702M" page just goes to the global home.
            if (pageId.startsWith("702M")) {
                SkyMobileConstant.startGlobalHome(activity);
                return;
            }

            // Feedback
            if (pageId.startsWith("771M")) {
                // A feedback notification without a "feedbackId" returns without opening anything
                // and without calling end().
                String feedbackId = notifData.getNotifParamValue("feedbackId");
                if (!StringUtil.isEmpty(feedbackId)) {
                    Starter.start705FeedbackDetailActivity(activity, feedbackId);
                }
                return;
            }

            // Social list, buddy view
            if (pageId.startsWith("750M")) {
                // The buddy check uses the current domain id from the settings, which
                // trySetCurrentDomainId may just have changed. A known buddy opens the buddy view
                // with the notification's domain id; otherwise the pending buddy view opens with
                // the current domain id and gets the confirm callback.
                if (buddyDao.isBuddy(notifData.getSenderUserOid().intValue(), SkyMobileSetting_.getInstance_(activity).getCurrentDomainIdCheckedS33()))
                {
                    Starter.startSocialListPageAndOpenBuddyView(activity, notifData.getSenderUserOid().intValue(), notifData.getDid(), notifData.getTid());
                    return;
                }
                else
                {
                    Starter.startSocialListPageAndOpenPendingBuddyView(activity, notifData.getSenderUserOid().intValue(), SkyMobileSetting_.getInstance_(activity).getCurrentDomainIdCheckedS33(), tid, confirmCallback);
                    return;
                }
            }

            // Members go to the group view, and everyone else to the pending group view, which
            // gets the confirm callback.
            if (pageId.startsWith("731M")) {
                if (isAlreadyInGroup(tid))
                {
                    Starter.startSocialListPageAndOpenGroupView(activity,tid);
                    return;
                }

                Starter.startSocialListPageAndOpenPendingGroupView(activity, tid, confirmCallback);
                return;
            }

            // Domain external join
            if (pageId.startsWith("BDD753M")) {
                // Events 11810, 11811 and 11822 need the "itemId" parameter as the request oid and
                // end the route when it is missing. Event 11821 opens the outgoing request. Any
                // other event on these pages returns without calling end().
                if (eventId == 11810
                        || eventId == 11811
                        || eventId == 11822) {
                    String reqOid = notifData.getNotifParamValue("itemId");
                    if (reqOid != null) {
                        Starter.start753M8IncomingInvitation4ReqMember(activity, tid, reqOid, confirmCallback);
                    } else {
                        end(activity);
                    }
                } else if (eventId == 11821) {
                    Starter.start753M8OutGoingRequest4ReqMember(activity, tid, confirmCallback);
                }
                return;
            }

            // Create domain
            if (eventId == 13816) {
                Starter.startJoinCreateDomain(activity);
                return;
            }

            // notification for web
            if (Utils.isUrlPattern(pageId)) {
                UrlDispatcher.action(activity, pageId);
                end(activity);
                return;
            }
            doNext(activity, notifData, confirmCallback);
        }
        /**
         * An SQL failure is logged and counts as not being a member, so the caller shows the
         * pending group view.
         */
        private boolean isAlreadyInGroup(String tid) {
            boolean result = false;
            try {
                result = (groupDao.queryMyGroup(tid) != null);
            } catch (SQLException ex) {
                logger.error(String.format("groupDao.queryMyGroup fail, tid=%s", tid), ex);
            }

            return result;
        }
    }


    /**
     * Checks authorization first, then picks a target from the page id and event id; the first
     * matching branch wins, and anything unmatched goes to the next handler.
     */
    private class RouteGroupHandler extends RouteHandler {
        public RouteGroupHandler(RouteHandler next) {
            super(next);
        }
        @Override
        public void route(Activity activity, final NotifyData notifData, Callback<DialogInterface> confirmCallback) {
            String tid = notifData.getTid();
            String did = notifData.getDid();
            String pageId = notifData.getPageId();

            // When authorization fails with a callback present, checkAuthorized has already queued
            // the 307 dialog. Without a callback no dialog is shown, so the activity is finished
            // instead.
            if (!checkAuthorized(activity, notifData, confirmCallback)) {
                if (confirmCallback == null) {
                    activity.finish();
                }
                return;
            }

            // The order matters: event 11802 on "730M" is handled first, then 11804 and 11805,
            // then 2950 and 2969. Events 3034 and 3035 match on any page id, and only then does a
            // plain "730M" go to the roster. "730M/getJoinReq" never equals "730M", so it reaches
            // its own branch.
            if (isDomainJoinReuqest(notifData)) {
                Starter.start730M2JoinRequestFragmentBackToRoster(activity, tid);
            }
            else if (pageId.equals("730M") && ((notifData.getEventId() == 11804)||(notifData.getEventId() == 11805))) {
                    Starter.start730M2JoinRequestFragmentBackToRoster(activity, tid);
            }
            else if (pageId.equals("730M") && (notifData.getEventId() == 2950)) {
                Starter.startGroupIncomingRequest(activity, tid);
            }
            else if (pageId.equals("730M") && (notifData.getEventId() == 2969)) {
                Starter.startRosterPage(activity, tid, did);
            }
            else if ((notifData.getEventId() == 3034)||(notifData.getEventId() == 3035)) {
                // When the notification has no domain id, the tenant id is used as the domain id
                // for the roster.
                Starter.startRosterPage(activity, tid, did == null ? tid : did);
            }
            else if (pageId.equals("730M")) {
                Starter.startRosterPage(activity, tid, did);
            }
            else if ((notifData.getEventId() == 11808 || notifData.getEventId() == 11820|| notifData.getEventId() == 11819) && notifData.getPageId().equals("730M/getJoinReq")) {
                // Events 11808, 11819 and 11820 need the join request's type, so the screen is
                // chosen only after the asynchronous fetch.
                routePageByFetchReqType(activity, notifData.getItemId(), notifData.getTid());
            }
            else if (pageId.startsWith("713M")) {

                logger.debug("route to InGroup Home, pageId:" + pageId + ", tid:" + tid);

                // A tid equal to the buddy or work domain id is reported through
                // AssertReportService with the page id, tid and notification JSON, but routing
                // still goes on to the in-group home.
                if (setting.isBuddyOrWorkDomainId(tid))
                {
                    final Map<String, String> extraInfo = new HashMap<>();

                    extraInfo.put("PageId", pageId);
                    extraInfo.put("Tid", tid);
                    extraInfo.put("NotifyData", notifData.toJson());

                    AssertReportService.report(activity, new Exception("Group tid should not be 0*8 or 1*8 from RouteUtil.RouteGroupHandler#route()"), "504", extraInfo);
                }
                Starter713.startBDD713M1(activity, tid);
            }
            else if (pageId.startsWith("765M2")) {
                // Tested before "765M" because "765M2" also starts with "765M". Event 11826 opens
                // the explore-tools page; any other event loads the group in the background and,
                // when found, opens the tool info fragment with the group and the "appCode"
                // parameter. A missing group stops silently.
                if (notifData.getEventId() == 11826)
                    Starter.startBDD765M1ExploreToolsFragment(activity);
                else
                    new LongTermTask<Group>((FragmentActivity)activity) {
                        @Override
                        public Group doTask() throws Throwable {
                            return cacheRevampUtil.retrieveGroup(tid);
                        }

                        @Override
                        public void onResult(Group result) {
                            super.onResult(result);

                            if (null == result)
                                return;

                            Bundle args = new Bundle();

                            args.putSerializable("groupData", result);
                            args.putString("appCode", notifData.getNotifParamValue("appCode"));
                            SingleFragmentActivity_.intent(activity).fragmentClass(BDD765M2ToolInfoFragment_.class.getCanonicalName()).args(args).start();
                        }
                    }.start();


            }
            else if (pageId.startsWith("765M")) {
                // Loads the group off the main thread and opens the tool store for it; a missing
                // group stops without calling end().
                new LongTermTask<Group>((FragmentActivity)activity) {
                    @Override
                    public Group doTask() throws Throwable {
                        return cacheRevampUtil.retrieveGroup(tid);
                    }

                    @Override
                    public void onResult(Group result) {
                        super.onResult(result);

                        if (null == result)
                            return;

                        Starter.startBDD765MToolStoreFragment(activity, result, notifData.getTid());
                    }
                }.start();
            }
            else {
                doNext(activity, notifData, confirmCallback);
            }
        }
    }

    /**
     * Resolves native pages by app code; a null app code goes to the global home, and non-native
     * pages pass on to the detail handler.
     */
    private class RouteAppCodeHandler extends RouteHandler {
        RouteAppCodeHandler(RouteHandler next) {
            super(next);
        }
        @Override
        public void route(Activity activity, NotifyData notifData, Callback<DialogInterface> confirmCallback) {

            String appCode = notifData.getAppCode();
            String pageId = notifData.getPageId();

            // Only null is rejected here; an empty app code passes on.
            if (!hasAppcode(activity, notifData, appCode)) return;

            // "101M2" is not a native page, so the bts case must be handled before the native
            // check. It saves the current service for the current domain and opens the in-group
            // frame on the Other tab.
            if ("bts".equalsIgnoreCase(appCode) && "101M2".equalsIgnoreCase(pageId))
            {
                ACCCustom702M1Activity.saveCurSvc(setting.getCurrentDomainId(), appCode);
                Starter713.startBDD713M1(activity, notifData.getTid(), BDD713M1InGroupFrameActivity.Tab.Other, appCode, false);
                return;
            }

            // native pages, dispatch by appcode
            if (isNativePage(pageId))
            {
                routeAppCode(activity, notifData);
            }
            else
            {
                doNext(activity, notifData, confirmCallback);
            }
        }

        private boolean hasAppcode(Activity activity, NotifyData notifData, String appCode) {
            if (appCode == null) {
                logger.debug(String.format("appCode is null, notifyData: %s", notifData));
                SkyMobileConstant.startGlobalHome(activity);
                return false;
            }
            return true;
        }

        /**
         * Builds PageData from the notification, handles two app-code and page pairs that open the
         * in-group frame, parses the record id, adds the buddy's user oid for 1:1 buddy groups,
         * then resolves the fragment class and starts it.
         */
        private void routeAppCode(Activity activity, NotifyData notifData) {
            String appCode = notifData.getAppCode();
            String pageId = notifData.getPageId();

            PageData pageData = new PageData();

            // The source tid is preferred when the notification has one.
            pageData.tid = notifData.getSrcTidIfExist();
            pageData.recordItemId = notifData.getItemId();
            pageData.appCode = appCode;
            pageData.pageId = pageId;
            // Marks the page as opened from a chat-room notification.
            pageData.chatroom = notifData.getType() == NotifyData.NotifTypeEnum.ChatRoom;


            // ccn page "102M2" opens inside the in-group frame instead of a custom fragment.
            if (appCode.equalsIgnoreCase("ccn") && pageId.equalsIgnoreCase("102M2")) {
                ACCCustom702M1Activity.saveCurSvc(setting.getCurrentDomainId(), pageData.appCode);
                Starter713.startBDD713M1(activity, pageData.tid, BDD713M1InGroupFrameActivity.Tab.Other, pageData.appCode, false);
                return;
            }


            // Event 14402 targets the "originTid" parameter instead of the source tid and finishes
            // the current activity before starting. The record id is passed as "filterItem" so the
            // in-group frame can filter to it.
            if (appCode.equalsIgnoreCase("sft") && pageId.equalsIgnoreCase("101M4")) {
                String tid = pageData.tid;
                int eventId = notifData.getEventId();
                if (eventId == 14402)
                {
                    tid = notifData.getNotifParamValue("originTid");
                    if(activity != null)
                        activity.finish();
                }
                ACCCustom702M1Activity.saveCurSvc(setting.getCurrentDomainId(), pageData.appCode);
                Bundle args = new Bundle();
                args.putString("filterItem", notifData.getRecordId());
                Starter713.startBDD713M1(activity, tid, pageData.appCode, false, 0, args);
                return;
            }

            // For "500M3", a record id that is not all digits is kept as the encoded oid. Every
            // other value is parsed as a long, with an empty id giving null. For example, "500M3"
            // with "aB3x" sets recordOidEnc, "550M3" with "42" sets recordOid to 42, and "550M3"
            // with "aB3x" ends the route.
            String recordId = notifData.getRecordId();

            if (pageId.equals("500M3") && !StringUtil.isDigit(recordId)) {
                pageData.recordOidEnc = recordId;
            }
            else {
                try {
                    pageData.recordOid = StringUtil.isEmpty(recordId) ? null : Long.parseLong(recordId);
                }
                catch (NumberFormatException ex) {
                    logger.debug(String.format("recordOid is not a number : %s", notifData.getRecordId()));
                    end(activity);
                    return;
                }
            }
            // 1:1 buddy group: pass the buddy's user oid along
            if (buddyDao.isBuddyGroup(notifData.getTid())) {
                Long userOid = getBuddyUserOid(notifData.getTid());
                if (userOid != null) {
                    pageData.userOid = userOid;
                }
            }

            // The fragment class name is built from the app code and the page id. For example,
            // "NTS" with "550M3" gives com.cydador.nts.android.ui.BDDCustom550M3Fragment_.
            String targetClassname = String.format("com.cydador.%s.android.ui.BDDCustom%sFragment_", appCode.toLowerCase(), pageId);
            logger.debug(String.format("targetClassname : %s", targetClassname));

            // tryClass loads the built name and falls back to the page-id map. A null result sends
            // the user to the global home; otherwise the found class's name replaces the built
            // one, so for "650M3" the fallback yields the task detail fragment.
            if(!ignoreTryClass(pageId)) { //skip try for some page
                Class targetClass = tryClass(targetClassname, pageId);
                if (targetClass == null) {
                    SkyMobileConstant.startGlobalHome(activity);
                    return;
                } else {
                    targetClassname = targetClass.getCanonicalName();
                }
            }
            // Sets the current tid for this app code before the page starts, so the page reads the
            // notification's group.
            setting.setCurrentTid(notifData.getTid(), appCode);
            Starter.startBDDCustomFromNotification(activity, pageData, notifData, targetClassname);
        }
    }

    /**
     * Last handler in the chain: it never calls doNext and ends the route whenever it cannot open
     * a page.
     */
    private class RouteDetailHandler extends RouteHandler {
        // final handler
        private RouteDetailHandler() { }

        @Override
        public void route(final Activity activity,
                          final NotifyData notifData,
                          Callback<DialogInterface> confirmCallback) {
            final String appCode = fetchAppCode(notifData);
            // Core apps have no detail route here, so the route ends.
            if (AppServiceUtil.isCoreApp(appCode)) {
                end(activity);
                return;
            }

            // Calls the API for the user's info for this app code and tid in the background. A
            // failed result cancels the task with its rest exception, which reaches onCancelled
            // and ends the route; a null result also ends it.
            new AccAsyncTask<Void, Void, SkyUserInfo>(activity) {
                @Override
                protected SkyUserInfo doInBackground(Void... voids) {
                    logger.debug("detail page route");
                    RestResult<SkyUserInfo> result = CoreApplication_.getInstance().getGeneralRsc().invokeAPI(appCode, notifData.getTid());
                    if (result.isSuccess()) {
                        return result.getEntity();
                    } else {
                        cancelOnException(result.getRestException());
                        return null;
                    }
                }

                @Override
                protected void onPostExecute(SkyUserInfo skyUserInfo) {
                    super.onPostExecute(skyUserInfo);
                    if (skyUserInfo == null) {
                        logger.debug("detail page route end");
                        end(activity);
                        return;
                    }
                    logger.debug("detail page startDetail");
                        startDetail(activity, notifData, skyUserInfo);
                }

                @Override
                protected void onCancelled(Exception ex) {
                    super.onCancelled(ex);
                    end(activity);
                }
            }.execute();
        }

        /**
         * Web apps open an embedded web page built from the notification. All others get a key
         * object from buildCgContextHelperObj, passed as "ARG_KEY_EBO" together with
         * "IS_FROM_NOTIFICATION" to the generated context activity. An unsupported app code or a
         * record id that does not parse ends the route. A user with no web roles gets error 601
         * instead, and dismissing it ends the route.
         */
        private void startDetail(Activity activity, NotifyData notifData, final SkyUserInfo skyUserInfo) {
            final String appCode = fetchAppCode(notifData);
            // The target page is the second "/"-separated segment of "funcPageMobile", or "" when
            // there is none.
            final String toPageId = parseToPageId(notifData.getNotifParamValue("funcPageMobile"));
            logger.debug("toPageId"+toPageId);
            if (isOpenWeb(appCode)) {
                Starter.startSkyWebFragment(activity,
                        buildUrl(notifData),
                        DisplayNameRetriever.INSTANCE.obtainAppNameFromAppCode(appCode),
                        skyUserInfo);
            } else {
                CgContextHelperObj helper;
                try {
                    helper = buildCgContextHelperObj(notifData);
                } catch (EboBuildNotFoundException | NumberFormatException ebhe) {
                    //TODO 通知用戶點擊失敗
                    end(activity);
                    return;
                }
                Bundle pageArgs = new Bundle();
                pageArgs.putSerializable("ARG_KEY_EBO", helper.keyEbo);
                pageArgs.putBoolean("IS_FROM_NOTIFICATION", true);

                logger.debug("appCode : "+appCode);
                logger.debug("toPageId : "+toPageId);
                if(skyUserInfo.getDwebRoles().size() == 0)
                {
                    errorMessageUtil.showMessageByClientErrorCode(activity, 601, new String[] { SkyMobileSetting_.getInstance_(activity).getDomainNamingByAppType() }, di -> end(activity));
                    return;
                }

                CgContextActivity_
                        .intent(activity)
                        .skyUserInfo(skyUserInfo)
                        .fromPageId(helper.fromPageId)
                        .appCode(appCode)
                        .toPageId(toPageId)
                        .pageArgs(pageArgs)
                        .startForResult(0);
            }
        }

        /**
         * Unlike fetchAppCode, only a null "srcAppCode" falls back to the notification's app code;
         * the "itemId" parameter is the key in the URL.
         */
        private String buildUrl(NotifyData notifData) {
            String pageId = notifData.getNotifParamValue("funcPageMobile");

            String srcAppCode = notifData.getNotifParamValue("srcAppCode");
            String appCode = srcAppCode == null ? notifData.getAppCode() : srcAppCode;

            String key = notifData.getNotifParamValue("itemId");
            return setting.getEmbeddedWebUrl(appCode,pageId,key);
        }
    }

    /**
     * Decides between the embedded web page and the context activity in startDetail.
     */
    private boolean isOpenWeb(String appCode) {
        return CollectionUtil.in(appCode, new String[0]);
    }

    /**
     * True for page ids in ignoreList, whose fragment name routeAppCode uses as built.
     */
    private boolean ignoreTryClass(String pageId) {

        return CollectionUtil.in(pageId,ignoreList);
    }

    /**
     * Carries the key object put into the page arguments and the page id the context activity
     * starts from; both stay null when no branch sets them.
     */
    private class CgContextHelperObj {
        Serializable keyEbo;
        String fromPageId;
    }

    /**
     * Chooses the key object by the app code from fetchAppCode. Most branches take the record id,
     * the "itemId" parameter and the "srcItemKey" parameter, and where both are read, a non-null
     * "srcItemKey" overrides the record id. Integer.parseInt can throw NumberFormatException,
     * which startDetail catches like the exception thrown for an unknown app code.
     */
    private CgContextHelperObj buildCgContextHelperObj(NotifyData notifData) throws EboBuildNotFoundException {
        String appCode = fetchAppCode(notifData);
        String toPageId = parseToPageId(notifData.getNotifParamValue("funcPageMobile"));  // page id part of funcPageMobile

        CgContextHelperObj obj = new CgContextHelperObj();

        // gbs is handled only for pages containing "402M4"; other gbs pages fall through to the
        // exception. An empty "eventOidEnc" falls back to "srcItemKey".
        if (appCode.equals("gbs") && toPageId.contains("402M4")) {
            EventEbo event = new EventEbo();
            String eventOidEnc = notifData.getNotifParamValue("eventOidEnc");
            event.eventOidEnc = StringUtil.isEmpty(eventOidEnc) ?
                    notifData.getNotifParamValue("srcItemKey") : eventOidEnc;
            event.itemId = notifData.getItemId();
            obj.keyEbo = event;
            obj.fromPageId = "List401M2";
        } else if (appCode.equals("ers")) {
            ExpenseEbo expense = new ExpenseEbo();
            expense.tid = notifData.getTid();
            expense.expenseId = notifData.getRecordId();
            expense.itemId = notifData.getNotifParamValue("itemId");
            obj.keyEbo = expense;
            if(notifData.getPageId().equalsIgnoreCase("BoomERS102M4")){
                obj.fromPageId = "BoomERS102M4";
            }else{
                obj.fromPageId = "";
            }
        } else if (appCode.equals("lve")) {
            // Dashboard notifications carry the encoded id as the record id; others carry it in
            // "srcItemKey".
            LeaveReqEbo leaveReq = new LeaveReqEbo();
            String from = notifData.getNotifParamValue("notifyfrom");
            if("dashboard".equals(from)){
                leaveReq.leaveReqIdEnc = notifData.getRecordId();
            }else{
                leaveReq.leaveReqIdEnc = notifData.getNotifParamValue("srcItemKey");
            }
            logger.debug("srcItemKey : "+notifData.getNotifParamValue("srcItemKey"));
            obj.keyEbo = leaveReq;
            obj.fromPageId = "List101M2";
            if(notifData.getPageId().equalsIgnoreCase("BoomLVE101M4")){
                logger.debug("+ button click lve !");
            }
        } else if (appCode.equals("lvs")) {
            LeaveRequestEbo lvs = new LeaveRequestEbo();
            String from = notifData.getNotifParamValue("notifyfrom");
            if("dashboard".equals(from)){
                lvs.leaveReqIdEnc = notifData.getRecordId();
            }else {
                lvs.leaveReqIdEnc = notifData.getNotifParamValue("srcItemKey");
            }
            lvs.itemId = notifData.getItemId();
            obj.keyEbo = lvs;
            obj.fromPageId = "";
        } else if (appCode.equals("ccn")) {
            // Pages "152M3" and "153M3" use an admin log key whose oid is parsed from a non-empty
            // record id. All other ccn pages use a clock-punch key, where "srcItemKey" overrides
            // the record id.
            if(toPageId.contains("152M3") ||toPageId.contains("153M3") ) {
                AdminLogEbo adminLog = new AdminLogEbo();
                if (StringUtil.isNonEmpty(notifData.getRecordId())) {
                    adminLog.logOid = Integer.parseInt(notifData.getRecordId());
                }
                obj.keyEbo = adminLog;
            }else {
                ClockPunchReqEbo clock = new ClockPunchReqEbo();
                clock.reqOidEnc = notifData.getRecordId();
                clock.itemId = notifData.getNotifParamValue("itemId");
                if (notifData.getNotifParamValue("srcItemKey") != null) {
                    clock.reqOidEnc = notifData.getNotifParamValue("srcItemKey");
                }
                obj.keyEbo = clock;
            }
            obj.fromPageId = "";
        } else if (appCode.equals("hrs")) {
            // Employee keys come from "srcItemKey" for "710M2" pages and from "empOidEnc" for
            // "720M4" pages. Dashboard notifications get a calendar key with from-page
            // "List730M1". Any other hrs notification leaves the key and from-page null.
            if (notifData.getPageId().contains("710M2")) {
                EmployeeEbo employee = new EmployeeEbo();
                employee.empOidEnc = notifData.getNotifParamValue("srcItemKey");
                employee.itemId = notifData.getItemId();
                obj.keyEbo = employee;
            }
            else if (notifData.getPageId().contains("720M4")){
                EmployeeEbo employee = new EmployeeEbo();
                employee.empOidEnc = notifData.getNotifParamValue("empOidEnc");
                obj.keyEbo = employee;
            } else if ("dashboard".equals(notifData.getNotifParamValue("notifyfrom"))){
                CalendarEbo calendar = new CalendarEbo();
                calendar.calOidEnc = notifData.getItemId();
                obj.keyEbo = calendar;
                obj.fromPageId = "List730M1";
            }
        } else if (appCode.equals("rfa")) {
            // A non-null "srcItemKey" replaces the record id as the request id; the from-page
            // follows the ers rule with "BoomRFA102M4".
            RequestEbo requestEbo = new RequestEbo();
            requestEbo.tid =  notifData.getTid();
            requestEbo.requestId = notifData.getRecordId();
            requestEbo.itemId = notifData.getNotifParamValue("itemId");
            if (notifData.getNotifParamValue("srcItemKey") != null) {
                requestEbo.requestId = notifData.getNotifParamValue("srcItemKey");
            }
            obj.keyEbo = requestEbo;
            if(notifData.getPageId().equalsIgnoreCase("BoomRFA102M4")){
                obj.fromPageId = "BoomRFA102M4";
            }else{
                obj.fromPageId = "";
            }
        } else if (appCode.equals("sft")) {
             // The day-shift oid is parsed only from a non-empty record id.
             DayShiftEbo dayShift = new DayShiftEbo();
            dayShift.tid =  notifData.getTid();
            dayShift.itemId = notifData.getNotifParamValue("itemId");
            if(StringUtil.isNonEmpty(notifData.getRecordId()))
            dayShift.dayShiftOid = Integer.parseInt(notifData.getRecordId());
            obj.keyEbo = dayShift;
            obj.fromPageId = "";
        } else if (appCode.equals("ots")) {
            // A non-null "srcItemKey" replaces the record id as the encoded overtime id.
            OvertimeReqEbo overTime = new OvertimeReqEbo();
            overTime.tid =  notifData.getTid();
            overTime.itemId = notifData.getNotifParamValue("itemId");
            overTime.otReqIdEnc = notifData.getRecordId();
            if (notifData.getNotifParamValue("srcItemKey") != null) {
                overTime.otReqIdEnc = notifData.getNotifParamValue("srcItemKey");
            }
            obj.keyEbo = overTime;
            obj.fromPageId = "";
        } else if (appCode.equals("pal")) {
            // The payroll oid is parsed only from a non-empty record id.
            EmpPayrollEbo empPayroll = new EmpPayrollEbo();
            if(StringUtil.isNonEmpty(notifData.getRecordId()))
            empPayroll.empPayrollOid = Integer.parseInt(notifData.getRecordId());
            obj.keyEbo = empPayroll;
            obj.fromPageId = "";
        }else if (appCode.equals("ckn")) {
            // The record id is parsed without an emptiness check, so an empty or null id throws
            // NumberFormatException and ends the route in startDetail.
            CheckInEbo checkIn = new CheckInEbo();
            checkIn.checkOid = Integer.parseInt(notifData.getRecordId());
            obj.keyEbo = checkIn;
            obj.fromPageId = "";
        } else {
            throw new EboBuildNotFoundException(appCode, toPageId);
        }

        return obj;
    }

    /**
     * Returns the segment after the first "/". For example, "List/101M4" gives "101M4" and "a/b/c"
     * gives "b", while "abc" and "x/" give "".
     */
    private String parseToPageId(String funcPageMobile) {
        if (!StringUtil.isEmpty(funcPageMobile) && funcPageMobile.contains("/")) {
            String[] temp = funcPageMobile.split("/");
            if (temp.length > 1) {
                return temp[1];
            }
        }
        return "";
    }

    /**
     * Account and business notifications always pass. With a "tid" parameter, the user must be a
     * buddy or a member of that group. Buddy notifications need the buddy, and all others need
     * group membership unless the tid is the user's shelf domain id. nonBuddy and nonMember always
     * return false, so each failing check queues the 307 dialog and then returns false.
     */
    private boolean checkAuthorized(Activity activity, NotifyData notifData, Callback<DialogInterface> cb) {
        String isTid = notifData.getNotifParamValue("tid");
        boolean isEmptyTid = StringUtil.isEmpty(isTid);
        // A non-empty "tid" parameter overrides the notification's tid and allows either a buddy
        // or a group.
        boolean isSelfTid = !isEmptyTid;
        String tid = isSelfTid ? isTid : notifData.getTid();
        boolean isEmptyTidInTables = StringUtil.isEmpty(tid);

        if (notifData.isForAccount() || notifData.isForBiz()) {
            return true;
        }

        if (isSelfTid) {    // load tid from notification paramValues
            if (!buddyDao.exists(tid) && !groupDao.exists(tid, GroupTypeEnum.MyGroup) && !nonMember(activity, cb)) {
                return false;
            }
        } else if (notifData.isForBuddy()) {
            // should has buddy, but no.
            if ((isEmptyTidInTables || !buddyDao.exists(tid)) && !nonBuddy(activity, cb)) {
                return false;
            }
        } else if (isEmptyTidInTables || !groupDao.exists(tid, GroupTypeEnum.MyGroup)) {
            if (!isEmptyTidInTables && tid.equals(setting.getMyShelfDid()))
                return true;

            if (!nonMember(activity, cb)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Queues error 307 on the UI thread only when a callback is present and the activity is not
     * finishing, then returns false at once, before the dialog shows, so callers can use it inline
     * as a failing check.
     */
    private boolean nonBuddy(final Activity activity, final Callback<DialogInterface> callback) {
        activity.runOnUiThread(() -> {
            if (activity != null && !activity.isFinishing() && callback != null)
                errorMessageUtil.showMessageByClientErrorCode(activity, 307, null, callback);
        });
        return false;
    }

    /**
     * Same behaviour as nonBuddy, showing the same 307 dialog for a missing group membership.
     */
    private boolean nonMember(final Activity activity, final Callback<DialogInterface> callback) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (activity != null && !activity.isFinishing() && callback != null)
                    errorMessageUtil.showMessageByClientErrorCode(activity, 307, null, callback);
            }
        });
        return false;
    }

    /**
     * A domain join request is event 11802 on page "730M"; the group handler tests it before the
     * other "730M" branches.
     */
    private boolean isDomainJoinReuqest(NotifyData message) {
        return message.getEventId().equals(11802) && message.getPageId().equals("730M");
    }

    /**
     * Loads the class by name; when it is not found, returns the page-id mapping, which may be
     * null.
     */
    private Class<?> tryClass(String targetClassname, String pageId) {
        try {
            return Class.forName(targetClassname);
        } catch (ClassNotFoundException e) {
            logger.debug("targetClassname not found !");
        return mapping(pageId);
        }
    }

    /**
     * Returns the buddy's user oid for a buddy-group tid, or null when there is no buddy or the
     * query fails.
     */
    private Long getBuddyUserOid(String tid) {
        try {
            Buddy buddy = buddyDao.queryFullBuddyByTid(tid);
            return buddy != null ? Long.valueOf(buddy.buddyUserOid) : null;
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Decides whether routeAppCode handles the page or it passes on to the detail handler.
     */
    private boolean isNativePage(String pageId) {

        return CollectionUtil.in(pageId, nativePages);
    }

}

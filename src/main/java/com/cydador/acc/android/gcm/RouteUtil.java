/*
 * Routes a tapped notification to the screen it points at by passing it down a fixed chain of
 * handlers, where each handler either opens a page or hands the notification to the next. route()
 * first gates the call through a FlowController and a page-id check, may switch the current
 * domain, and then starts the chain at RouteBaseHandler. The chain runs from social and URL pages,
 * through group pages with a membership check, then native app pages found by class name, to
 * detail pages that need the user's info from a REST call first. Every path that gives up calls
 * end(), which tells an activity implementing RouteFinished that routing is over.
 */
package com.cydador.acc.android.gcm;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;

import com.belvalia.bdd.api.android.data.DomainJoinReqData;
import com.belvalia.bdd.api.android.data.DomainReqTypeEnum;
import com.belvalia.ccn.android.data.ClockPunchReqEbo;
import com.belvalia.codegen.activity.CgContextActivity_;
import com.belvalia.ers.android.data.ExpenseEbo;
import com.belvalia.hrs.android.data.CalendarEbo;
import com.belvalia.hrs.android.data.EmployeeEbo;
import com.belvalia.lve.android.data.LeaveReqEbo;
import com.belvalia.lvs.android.data.LeaveRequestEbo;
import com.belvalia.ots.android.data.OvertimeReqEbo;
import com.belvalia.rfa.android.data.RequestEbo;
import com.belvalia.sft.android.data.DayShiftEbo;
import com.cydador.acc.android.data.GroupTypeEnum;
import com.cydador.acc.android.data.MobDispGroupData;
import com.cydador.acc.android.data.PageData;
import com.cydador.acc.android.data.TenantUserTypeEnum;
import com.cydador.acc.android.ui.ACCCustom702M1Activity;
import com.cydador.acc.android.ui.AccAsyncTask;
import com.cydador.acc.android.ui.BDD713M1InGroupFrameActivity;
import com.cydador.acc.android.ui.SingleFragmentActivity_;
import com.cydador.acc.android.ui.Starter;
import com.cydador.acc.android.ui.boomButton.BuilderBoomButtonManager;
import com.cydador.acc.android.util.MobDispGroupDataLoader;
import com.cydador.acc.android.util.UrlDispatcher;
import com.cydador.acc.android.util.async.FetchReqDataTask;
import com.cydador.acc.android.util.async.OperateCallBack;
import com.cydador.bdd.android.data.DispGroupData;
import com.cydador.bdd.android.data.DispGroupDataCreator;
import com.cydador.bdd.android.data.cache.Buddy;
import com.cydador.bdd.android.data.cache.BuddyDao;
import com.cydador.bdd.android.data.cache.GroupDao;
import com.cydador.bdd.android.provider.DomainDao;
import com.cydador.bdd.android.provider.RoomDao;
import com.cydador.bdd.android.service.AssertReportService;
import com.cydador.bdd.android.starter.Starter713;
import com.cydador.bdd.android.ui.toolCenter.BDD765M2ToolInfoFragment_;
import com.cydador.bdd.android.util.AppServiceUtil;
import com.cydador.bdd.android.util.DisplayNameRetriever_;
import com.cydador.bdd.android.util.JoinDomainHelper;
import com.cydador.bdd.android.util.JoinDomainHelper_;
import com.cydador.bdd.android.util.Utils;
import com.cydador.bdp.android.ui.BDP600M3PollDetailFragment_;
import com.cydador.bdt.android.ui.BDT650M4TaskDetailFragment_;
import com.cydador.evt.android.ui.EVT500M3EventDetailFragment_;
import com.cydador.fms.android.ui.FMS100M3FileDetailFragment_;
import com.cydador.gbs.android.data.EventEbo;
import com.cydador.nts.android.ui.NTS550M3NoteDetailFragment_;
import com.google.common.base.Strings;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.CoreApplication_;
import com.ralvovo.ama.data.NotifyData;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SkyUserInfo;
import com.ralvovo.ama.exception.RestException;
import com.ralvovo.ama.http.BaseRestApiCallback;
import com.ralvovo.ama.http.RestApiCallback;
import com.ralvovo.ama.util.Callback;
import com.ralvovo.ama.util.CollectionUtil;
import com.ralvovo.ama.util.ErrorMessageUtil;
import com.ralvovo.ama.util.FlowController;
import com.ralvovo.ama.util.SkyMobileConstant;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.util.SkyMobileSetting_;
import com.ralvovo.ama.util.StringUtil;

import java.io.Serializable;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A single shared instance, so the handler chain, the FlowController and the injected DAOs are
 * built once and reused by every route() call.
 */
@EBean(scope = EBean.Scope.Singleton)
public class RouteUtil {
    private static final Logger logger = LoggerFactory.getLogger(RouteUtil.class);

    @App
    CoreApplication app;
    @Bean
    ErrorMessageUtil errorMessageUtil;
    @Bean
    SkyMobileSetting setting;
    @Bean
    BuddyDao buddyDao;
    @Bean
    RoomDao roomDao;
    @Bean
    GroupDao groupDao;
    @Bean
    DomainDao domainDao;
    @Bean
    BuilderBoomButtonManager builderBoomButtonManager;

    /**
     * Page ids that RouteAppCodeHandler opens itself by building a fragment class name. Any other
     * page id passes on to RouteDetailHandler.
     */
    private final String[] nativePages = {
            "550M3",
            "600M3",
            "650M3",
            "500M3",
            "400M3",
            "402M1",
            "100M3",
            "102M2",
            "101M4"
    };

    /**
     * Page ids whose built class name is used without the reflection lookup in tryClass.
     */
    private final String[] ignoreList = {
            "402M1"
    };

    /**
     * The chain is built back to front because each handler takes its successor in its
     * constructor. Calls run base, then group, then app code, then detail, and the detail handler
     * has no successor.
     */
    private final RouteHandler routeDetailHandler = new RouteDetailHandler();
    private final RouteHandler routeAppCodeHandler = new RouteAppCodeHandler(routeDetailHandler);
    private final RouteHandler routeGroupHandler = new RouteGroupHandler(routeAppCodeHandler);
    private final RouteHandler routeBaseHandler = new RouteBaseHandler(routeGroupHandler);

    /**
     * Gates route(): when control() returns true, the notification is not routed and end() is
     * called instead.
     */
    private final FlowController flowController = new FlowController(1000L);

    /**
     * Passed to MobDispGroupDataLoader.loadGroup as the REST callback for the 765M pages. Both
     * overrides defer to the base class, which gets the application context at field
     * initialisation.
     */
    private final RestApiCallback<MobDispGroupData> dataCallback = new BaseRestApiCallback<MobDispGroupData>(CoreApplication_.getInstance().getApplicationContext()){
        @Override
        public void onSuccessActivityNotFinished(RestResult<MobDispGroupData> result) {
            super.onSuccessActivityNotFinished(result);
        }

        @Override
        public boolean onErrorActivityNotFinished(Exception ex) {
            return super.onErrorActivityNotFinished(ex);
        }
    };

    /**
     * Loads the join request for itemId on a background task, then opens the admin invitation page
     * if the request is an Invite and the admin join-request page otherwise. Nothing happens if
     * the task is cancelled.
     */
    private void routePageByFetchReqType(Context context, String itemId, String tid) {
        FetchReqDataTask fetchReqDataTask = new FetchReqDataTask(context, new OperateCallBack<DomainJoinReqData>() {
            @Override
            public void onTaskPostExecute(DomainJoinReqData reqData) {
                if (reqData.reqType == DomainReqTypeEnum.Invite) {
                    Starter.start753M8OutGoingInvitation4Admin(context, reqData, tid);
                } else {
                    Starter.startBDD753M8RequestJoin4Admin(context, reqData, tid);
                }
            }

            @Override
            public void onTaskCancelled() {

            }
        });
        fetchReqDataTask.execute(itemId);
    }

    /**
     * Prefers the srcAppCode notification parameter and falls back to the notification's own app
     * code when that parameter is null or empty. The result can still be null when both are
     * missing.
     */
    private String fetchAppCode(NotifyData notifyData){
        String srcAppCode = notifyData.getNotifParamValue("srcAppCode");
        if(Strings.isNullOrEmpty(srcAppCode)){
            srcAppCode = notifyData.getAppCode();
        }
        return srcAppCode;
    }

    /**
     * Fallback page-id-to-fragment table used by tryClass when the built class name does not load.
     * It returns null for any page id that is not a key.
     */
    private static Class mapping(String pageId) {
        return map.get(pageId);
    }

    private static final HashMap<String, Class> map;

    static {
        // HashMap keeps one entry per key, so the repeated 100M3 puts leave a single entry. 650M3
        // and 650M4 both map to the same task detail fragment.
        map = new HashMap<>();
        map.put("500M3", EVT500M3EventDetailFragment_.class);
        map.put("550M3", NTS550M3NoteDetailFragment_.class);
        map.put("600M3", BDP600M3PollDetailFragment_.class);
        map.put("650M4", BDT650M4TaskDetailFragment_.class);
        map.put("100M3", FMS100M3FileDetailFragment_.class);
        map.put("650M3", BDT650M4TaskDetailFragment_.class);
        map.put("100M3", FMS100M3FileDetailFragment_.class);
        map.put("100M3", FMS100M3FileDetailFragment_.class);
        map.put("100M3", FMS100M3FileDetailFragment_.class);
        map.put("100M3", FMS100M3FileDetailFragment_.class);
        map.put("100M3", FMS100M3FileDetailFragment_.class);
        map.put("100M3", FMS100M3FileDetailFragment_.class);
        map.put("100M3", FMS100M3FileDetailFragment_.class);
    }


    public void route(Activity activity, NotifyData notifyData) {
        route(activity, notifyData, null);
    }

    /**
     * The callback is handed on to the handlers. It decides whether an unauthorized route shows a
     * dialog or finishes the activity.
     */
    public void route(Activity activity, NotifyData notifyData, Callback<DialogInterface> callback) {
        if (notifyData != null) {
            // This check runs before the FlowController gate, so the join is attempted even when
            // routing itself is then skipped.
            if (notifyData.getEventId().intValue() == 11825) { //喚醒，重新加入demo domain
                JoinDomainHelper joinDomainHelper = JoinDomainHelper_.getInstance_(activity);
                joinDomainHelper.JoinDemoDomain();
            }

            // The flow controller is asked first, so control() is called on every non-null
            // notification. A notification without a page id goes to end().
            if (!flowController.control() && routeable(notifyData)) {
                // The boolean result is ignored. Routing goes on whether or not the domain was
                // switched.
                trySetCurrentDomainId(notifyData);
                routeBaseHandler.route(activity, notifyData, callback);
            } else {
                end(activity);
            }
        }
    }

    /**
     * False on a null notification or on a null or empty page id.
     */
    private boolean routeable(NotifyData notifyData) {
        return notifyData != null && checkPageId(notifyData);
    }

    private boolean checkPageId(NotifyData notifyData) {
        return !Strings.isNullOrEmpty(notifyData.getPageId());
    }

    /**
     * Switches the current domain to the one the notification belongs to. It returns true only
     * when a switch actually happened, and false when no domain id can be found, when the domain
     * is already current or inactive, or when a query throws SQLException.
     */
    private boolean trySetCurrentDomainId(NotifyData notifyData) {
        try {
            String did = notifyData.getDid();
            if (Strings.isNullOrEmpty(did)) {
                // With no domain id on the notification, it is looked up from the tenant id
                // through the room table.
                did = roomDao.queryDidByTenantId(notifyData.getTid());
                if (Strings.isNullOrEmpty(did)) {
                    return false;
                }
            }
            // The domain is set only when it differs from the current one and domainDao reports it
            // active, so an inactive domain never becomes current.
            if (!did.equals(setting.getCurrentDomainIdEvenNotOnMainThread())) {
                if(domainDao.isActiveDomain(did)) {
                    setting.setCurrentDomainId(did);
                    return true;
                }
            }
        } catch (SQLException e) {
            return false;
        }
        return false;
    }

    /**
     * Activities that do not implement RouteFinished get no signal that routing stopped.
     */
    private void end(Activity activity) {
        if(activity instanceof RouteFinished) {
            ((RouteFinished)activity).onRouteFinished();
        }
    }

    /**
     * Builds the key object and origin page for CgContextActivity from the app code. The page id
     * comes from the part of funcPageMobile after the first slash. An unknown app code throws, and
     * startDetail then logs it and calls end().
     */
    private CgContextHelperObj buildCgContextHelperObj(NotifyData notifyData) throws EboBuildNotFoundException {
        String appCode = fetchAppCode(notifyData);
        // Example: a funcPageMobile of "web/402M4" gives "402M4", while a value without a slash
        // gives "", which never contains 402M4.
        String pageId = parseToPageId(notifyData.getNotifParamValue("funcPageMobile"));

        CgContextHelperObj result = new CgContextHelperObj();

        // For gbs, only pages containing 402M4 are built here. Any other gbs page falls through to
        // the final else and throws.
        if (appCode.equals("gbs") && pageId.contains("402M4")) {
            EventEbo tmp = new EventEbo();
            String eventOid = notifyData.getNotifParamValue("eventOidEnc");
            // The encrypted event oid parameter is preferred, and srcItemKey is used when it is
            // null or empty.
            if (Strings.isNullOrEmpty(eventOid)) {
                eventOid = notifyData.getNotifParamValue("srcItemKey");
            }
            tmp.eventOidEnc = eventOid;
            tmp.itemId = notifyData.getItemId();
            result.keyEbo = tmp;
            result.fromPageId = "List401M2";
        } else if (appCode.equals("ers")) {
            ExpenseEbo expenseEbo = new ExpenseEbo();
            expenseEbo.tid = notifyData.getTid();
            expenseEbo.expenseId = notifyData.getRecordId();
            expenseEbo.itemId = notifyData.getNotifParamValue("itemId");
            result.keyEbo = expenseEbo;
            // fromPageId is the boom-button page id only when the notification's page id matches
            // it, ignoring case. Otherwise it is an empty string.
            if(notifyData.getPageId().equalsIgnoreCase(builderBoomButtonManager.boomButtonERSNotiPageId)) {
                result.fromPageId = builderBoomButtonManager.boomButtonERSNotiPageId;
            } else {
                result.fromPageId = "";
            }
        } else if (appCode.equals("lve")) {
            LeaveReqEbo leaveReqEbo = new LeaveReqEbo();
            // A notification from the dashboard carries the leave id in recordId, while others
            // carry it in the srcItemKey parameter.
            if("dashboard".equals(notifyData.getNotifParamValue("notifyfrom"))){
                leaveReqEbo.leaveReqIdEnc = notifyData.getRecordId();
            }else{
                leaveReqEbo.leaveReqIdEnc = notifyData.getNotifParamValue("srcItemKey");
            }
            logger.debug("srcItemKey : " + notifyData.getNotifParamValue("srcItemKey"));
            result.keyEbo = leaveReqEbo;
            result.fromPageId = "List101M2";
            // Matching the boom-button page only adds a log line. It does not change fromPageId,
            // which stays List101M2.
            if(notifyData.getPageId().equalsIgnoreCase(builderBoomButtonManager.boomButtonLVENotiPageId)) {
                logger.debug("+ button click lve !");
            }
        } else if (appCode.equals("lvs")) {
            LeaveRequestEbo leaveReqEbo = new LeaveRequestEbo();
            if("dashboard".equals(notifyData.getNotifParamValue("notifyfrom"))){
                leaveReqEbo.leaveReqIdEnc = notifyData.getRecordId();
            }else{
                leaveReqEbo.leaveReqIdEnc = notifyData.getNotifParamValue("srcItemKey");
            }
            leaveReqEbo.itemId = notifyData.getItemId();
            result.keyEbo = leaveReqEbo;
            result.fromPageId = "";
        } else if (appCode.equals("ccn")) {
            ClockPunchReqEbo ccnReqEbo = new ClockPunchReqEbo();
            ccnReqEbo.reqOidEnc = notifyData.getRecordId();
            ccnReqEbo.itemId = notifyData.getNotifParamValue("itemId");
            // A non-null srcItemKey replaces the recordId set above, even when it is an empty
            // string.
            if(notifyData.getNotifParamValue("srcItemKey") != null){
                ccnReqEbo.reqOidEnc = notifyData.getNotifParamValue("srcItemKey");
            }
            result.keyEbo = ccnReqEbo;
            result.fromPageId = "";
        } else if (appCode.equals("hrs")) {
            // On a 710M2 page the key is an employee and fromPageId stays null. On any other page,
            // only a dashboard notification builds a calendar key, so both fields stay null
            // otherwise.
            if(notifyData.getPageId().contains("710M2")){
                EmployeeEbo employeeEbo = new EmployeeEbo();
                employeeEbo.empOidEnc = notifyData.getNotifParamValue("srcItemKey");
                employeeEbo.itemId = notifyData.getItemId();
                result.keyEbo = employeeEbo;
            }else {
                if ("dashboard".equals(notifyData.getNotifParamValue("notifyfrom"))) {
                    CalendarEbo calendarEbo = new CalendarEbo();
                    calendarEbo.calOidEnc = notifyData.getItemId();
                    result.keyEbo = calendarEbo;
                    result.fromPageId = "List730M1";
                }
            }
        } else if (appCode.equals("rfa")) {
            RequestEbo requestEbo = new RequestEbo();
            requestEbo.tid = notifyData.getTid();
            requestEbo.requestId = notifyData.getRecordId();
            requestEbo.itemId = notifyData.getNotifParamValue("itemId");
            // Same override rule as ccn: any non-null srcItemKey wins over recordId.
            if(notifyData.getNotifParamValue("srcItemKey") != null){
                requestEbo.requestId = notifyData.getNotifParamValue("srcItemKey");
            }
            result.keyEbo = requestEbo;
            if(notifyData.getPageId().equalsIgnoreCase(builderBoomButtonManager.boomButtonRFANotiPageId)) {
                result.fromPageId = builderBoomButtonManager.boomButtonRFANotiPageId;
            } else {
                result.fromPageId = "";
            }
        } else if (appCode.equals("sft")) {
            DayShiftEbo dayShiftEbo = new DayShiftEbo();
            dayShiftEbo.tid = notifyData.getTid();
            dayShiftEbo.itemId = notifyData.getNotifParamValue("itemId");
            // dayShiftOid is set only for a non-empty recordId. Integer.parseInt throws the
            // unchecked NumberFormatException on a non-numeric one, and this method does not
            // handle it.
            if (StringUtil.isNonEmpty(notifyData.getRecordId())) {
                dayShiftEbo.dayShiftOid = Integer.parseInt(notifyData.getRecordId());
            }
            result.keyEbo = dayShiftEbo;
            result.fromPageId = "";
        } else if (appCode.equals("ots")) {
            OvertimeReqEbo overtimeReqEbo = new OvertimeReqEbo();
            overtimeReqEbo.tid = notifyData.getTid();
            overtimeReqEbo.itemId = notifyData.getNotifParamValue("itemId");
            overtimeReqEbo.otReqIdEnc = notifyData.getRecordId();
            if(notifyData.getNotifParamValue("srcItemKey") != null){
                overtimeReqEbo.otReqIdEnc = notifyData.getNotifParamValue("srcItemKey");
            }
            result.keyEbo = overtimeReqEbo;
            result.fromPageId = "";
        } else {
            // Reached for any app code not matched above. appCode and pageId go into the message,
            // for example "Build ebo fails, appCode: xyz, pageId: 402M1".
            throw new EboBuildNotFoundException(appCode, pageId);
        }
        return result;
    }

    /**
     * A checked Throwable, so buildCgContextHelperObj must declare it and startDetail must catch
     * it.
     */
    private class EboBuildNotFoundException extends Throwable {
        private final String appCode;
        private final String pageId;
        EboBuildNotFoundException(String appCode, String pageId) {
            super(String.format("Build ebo fails, appCode: %s, pageId: %s", appCode, pageId));
            this.appCode = appCode;
            this.pageId = pageId;
        }
    }

    /**
     * keyEbo goes into the page args under ARG_KEY_EBO. fromPageId is passed to CgContextActivity
     * and may be empty or null.
     */
    private class CgContextHelperObj {
        Serializable keyEbo;
        String fromPageId;
    }

    private boolean isOpenWeb(String appCode) {
        // The array is empty, so the answer rests entirely on what CollectionUtil.in gives for no
        // candidates.
        String[] openWebAppCode = new String[] { };

        return CollectionUtil.in(appCode, openWebAppCode);
    }

    private boolean ignoreTryClass(String pageId) {
        return CollectionUtil.in(pageId, ignoreList);
    }

    /**
     * Decides whether the user may open a notification tied to a buddy or group tenant. Account
     * and business notifications are always authorized. A failing check shows client error 307
     * through nonBuddy or nonMember before returning false.
     */
    private boolean checkAuthorized(Activity activity, NotifyData data, Callback<DialogInterface> callback) {
        boolean authorized = true;

        String notifParamTid = data.getNotifParamValue("tid");
        // A tid in the notification parameters marks a reminder, and that tid is used in place of
        // the notification's own.
        boolean reminder = !Strings.isNullOrEmpty(notifParamTid);
        String tid = reminder ? notifParamTid : data.getTid();
        boolean nullTid = Strings.isNullOrEmpty(tid);

        if (!data.isForAccount() && !data.isForBiz()) {
            if (reminder) {
                // A reminder passes if the tid is either a buddy or one of my groups. Because
                // nonMember always returns false, reaching it both shows the message and makes the
                // result false.
                if(!buddyDao.exists(tid) && !groupDao.exists(tid, GroupTypeEnum.MyGroup) && !nonMember(activity, callback)) {
                    authorized = false;
                }
            } else if (data.isForBuddy()) {
                // Example: a buddy notification with tid T1 not found in buddyDao calls nonBuddy,
                // which queues the 307 dialog and returns false, so authorized becomes false.
                if ((nullTid || !buddyDao.exists(tid))
                        && !nonBuddy(activity, callback)) {
                    authorized = false;
                }
            } else {
                // A group notification passes when the tid is one of my groups or equals my shelf
                // domain id. A null or empty tid fails both tests.
                if ((nullTid || !groupDao.exists(tid, GroupTypeEnum.MyGroup))
                        && (nullTid || !tid.equals(setting.getMyShelfDid()))
                        && !nonMember(activity, callback)) {
                    authorized = false;
                }
            }
        }

        return authorized;
    }

    private boolean nonBuddy(Activity activity, Callback<DialogInterface> callback) {
        // The dialog is posted to the UI thread, so this returns false at once, before the message
        // appears. It is shown only when a callback was given and the activity is not finishing.
        activity.runOnUiThread(() -> {
            if (activity != null && !activity.isFinishing() && callback != null) {
                errorMessageUtil.showMessageByClientErrorCode(activity, 307, null, callback);
            }
        });

        return false;
    }

    /**
     * Shows the same 307 client error as nonBuddy and likewise always returns false.
     */
    private boolean nonMember(Activity activity, Callback<DialogInterface> callback) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (activity != null && !activity.isFinishing() && callback != null) {
                    errorMessageUtil.showMessageByClientErrorCode(activity, 307, null, callback);
                }
            }
        });
        return false;
    }

    /**
     * Both the event id and the exact page id 730M must match. A page id like "730M/getJoinReq"
     * does not.
     */
    private boolean isDomainJoinReuqest(NotifyData notifyData) {
        return notifyData.getEventId().equals(11802)
                && notifyData.getPageId().equals("730M");
    }

    /**
     * Base of the chain. Each subclass either handles the notification or calls doNext.
     */
    abstract class RouteHandler {
        private RouteHandler next;
        RouteHandler() {
        }
        RouteHandler(RouteHandler next) {
            this.next = next;
        }

        public abstract void route(Activity activity, NotifyData notifyData, Callback<DialogInterface> callback);

        /**
         * With no successor this does nothing, so a notification that reaches the end of the chain
         * without a match is silently dropped.
         */
        void doNext(Activity activity, NotifyData notifyData, Callback<DialogInterface> callback) {
            if (next != null) {
                next.route(activity, notifyData, callback);
            }
        }
    }

    private class RouteBaseHandler extends RouteHandler {
        public RouteBaseHandler(RouteHandler next) {
            super(next);
        }

        /**
         * The prefix tests run in order and the first match wins. Several branches do nothing and
         * do not call end() when their inner condition fails, such as an empty feedbackId or an
         * unlisted event id.
         */
        @Override
        public void route(Activity activity, NotifyData notifyData, Callback<DialogInterface> callback) {
            String tid = notifyData.getTid();
            String pageId = notifyData.getPageId();

            if (pageId.startsWith("702M")) {
                SkyMobileConstant.startGlobalHome(activity);
            }
            else if(pageId.startsWith("771M")){
                String feedbackId = notifyData.getNotifParamValue("feedbackId");
                if(!TextUtils.isEmpty(feedbackId)){
                    Starter.start705FeedbackDetailActivity(activity, feedbackId);
                }
            }
            else if (pageId.startsWith("750M")) {
                // The sender is checked as a buddy in the current domain. Known buddies open the
                // buddy view, and others open the pending view, which receives the callback.
                if(buddyDao.isBuddy(notifyData.getSenderUserOid().intValue(), SkyMobileSetting_.getInstance_(activity).getCurrentDomainIdCheckedS33())){
                    Starter.startSocialListPageAndOpenBuddyView(activity, notifyData.getSenderUserOid().intValue());
                }else {
                    Starter.startSocialListPageAndOpenPendingBuddyView(activity, notifyData.getSenderUserOid().intValue(), SkyMobileSetting_.getInstance_(activity).getCurrentDomainIdCheckedS33(), callback);
                }
            }
            else if (pageId.startsWith("731M")) {
                // A tid that is one of my groups opens the group view. Otherwise the pending group
                // view opens.
                if(isAlreadyInGroup(tid)){
                    Starter.startSocialListPageAndOpenGroupView(activity, tid);
                }else{
                    Starter.startSocialListPageAndOpenPendingGroupView(activity, tid, callback);
                }
            }
            else if (pageId.startsWith("BDD753M")) {
                int eventId = notifyData.getEventId();
                // Only these four event ids start a page. Any other id on a BDD753M page leaves
                // the route with no action.
                switch (eventId) {
                    case 11810:
                    case 11811:
                    case 11822:
                        Starter.start753M8IncomingInvitation4ReqMember(activity, tid, callback);
                        break;
                    case 11821:
                        Starter.start753M8OutGoingRequest4ReqMember(activity, tid, callback);
                        break;
                }
            }
            else if (pageId.startsWith("765M2")) {
                if(notifyData.getEventId().intValue() == 11826){
                    Starter.startBDD765M1ExploreToolsFragment(activity);
                }
            }
            else if(Utils.isUrlPattern(pageId)){
                // A page id that is itself a URL is handed to UrlDispatcher instead of a page.
                UrlDispatcher.action(activity, pageId);
            }
            else{
                doNext(activity, notifyData, callback);
            }
        }

        /**
         * A SQLException is logged and treated as not in the group, which leads to the pending
         * group view.
         */
        private boolean isAlreadyInGroup(String tid) {
            try {
                return groupDao.queryMyGroup(tid) != null;
            } catch (SQLException e) {
                logger.error(String.format("groupDao.queryMyGroup fail, tid=%s", tid), e);
            }

            return false;
        }
    }

    private class RouteGroupHandler extends RouteHandler {
        public RouteGroupHandler(RouteHandler next) {
            super(next);
        }

        /**
         * Authorization is checked first, so no group page opens for a non-member. The remaining
         * branches are tested in order, with event-id tests mixed with exact and prefix page-id
         * tests.
         */
        @Override
        public void route(Activity activity, NotifyData notifyData, Callback<DialogInterface> callback) {
            String tid = notifyData.getTid();
            String did = notifyData.getDid();
            String pageId = notifyData.getPageId();
            if (!checkAuthorized(activity, notifyData, callback)) {
                // With a callback, the dialog queued by checkAuthorized handles the outcome.
                // Without one, the activity is finished at once.
                if (callback == null) {
                    activity.finish();
                }
            }
            else if (isDomainJoinReuqest(notifyData)) {
                // When my role in the group cannot be found, the join-request page is opened with
                // the Owner user type.
                DispGroupData dispGroupData = groupDao.queryMyDispGroupData(tid);
                Starter.start730M2JoinRequestFragmentBackToRoster(activity, tid, dispGroupData != null ? dispGroupData.getGroupUserType() : TenantUserTypeEnum.Owner, "");
            } else if (pageId.equals("730M")
                    && (notifyData.getEventId().intValue() == 11804 || notifyData.getEventId().intValue() == 11805)) {
                DispGroupData dispGroupData = groupDao.queryMyDispGroupData(tid);
                Starter.start730M2JoinRequestFragmentBackToRoster(activity, tid, dispGroupData != null ? dispGroupData.getGroupUserType() : TenantUserTypeEnum.Owner, "");
            } else if (pageId.equals("730M") && notifyData.getEventId().intValue() == 2950) {

                Starter.startGroupIncomingRequest(activity, tid);
            } else if (pageId.equals("730M") && notifyData.getEventId().intValue() == 2969) {

                Starter.startRosterPage(activity, tid, did);
            }else if (notifyData.getEventId().intValue() == 3034
                    || notifyData.getEventId().intValue() == 3035) {
                // For these two event ids a missing domain id falls back to the tenant id. The
                // plain 730M branch below passes did unchanged, even when null.
                if (did == null)
                    did = tid;
                Starter.startMemberListFormNotification(activity, tid, did);
            } else if (pageId.equals("730M")) {
                Starter.startMemberListFormNotification(activity, tid, did);
            } else if ((notifyData.getEventId().intValue() == 11808
                    || notifyData.getEventId().intValue() == 11820
                    || notifyData.getEventId().intValue() == 11819)
                    && notifyData.getPageId().equals("730M/getJoinReq")) {
                // The page id must be exactly "730M/getJoinReq". The plain "730M" tests above
                // would not match it because they use equals.
                routePageByFetchReqType(activity, notifyData.getItemId(), notifyData.getTid());
            } else if (pageId.startsWith("713M")) {
                logger.debug("route to InGroup Home, pageId:" + pageId + ", tid:" + tid);
                // The tid is reported to AssertReportService when it is a buddy or work domain id,
                // but the group page is still started afterwards.
                if (setting.isBuddyOrWorkDomainId(tid)) {
                    Map<String, String> extraInfo = new HashMap<>();
                    extraInfo.put("PageId", pageId);
                    extraInfo.put("Tid", tid);
                    extraInfo.put("NotifyData", notifyData.toJson());

                    AssertReportService.report(activity, new Exception("Group tid should not be 0*8 or 1*8 from RouteUtil.RouteGroupHandler#route()"), "504", extraInfo);
                }

                Starter713.startBDD713M1(activity, tid);
            } else if (pageId.startsWith("765M2")) {
                // The group is loaded asynchronously. The tool info page opens only from the
                // success callback, with the group data and the appCode parameter as fragment
                // args.
                MobDispGroupDataLoader loader = new MobDispGroupDataLoader(CoreApplication_.getInstance());
                loader.loadGroup(tid, dataCallback, new Callback<MobDispGroupData>() {
                    @Override
                    public void call(MobDispGroupData result) {
                        DispGroupData data = DispGroupDataCreator.create(result);
                        Bundle args = new Bundle();
                        args.putSerializable("groupData", data);
                        args.putString("appCode", notifyData.getNotifParamValue("appCode"));
                        SingleFragmentActivity_.intent(activity).fragmentClass(BDD765M2ToolInfoFragment_.class.getCanonicalName()).args(args).start();
                    }
                });

            } else if (pageId.startsWith("765M")) {
                // Must follow the 765M2 test, since startsWith("765M") also matches 765M2 page
                // ids.
                MobDispGroupDataLoader loader = new MobDispGroupDataLoader(CoreApplication_.getInstance());
                loader.loadGroup(tid, dataCallback, new Callback<MobDispGroupData>() {
                    @Override
                    public void call(MobDispGroupData result) {
                        DispGroupData data = DispGroupDataCreator.create(result);
                        Starter.startBDD765MToolStoreFragment(activity, data);
                    }
                });

            } else {
                doNext(activity, notifyData, callback);
            }
        }
    }

    private class RouteAppCodeHandler extends RouteHandler {
        RouteAppCodeHandler(RouteHandler next) {
            super(next);
        }

        /**
         * Routes pages from the nativePages list itself and passes every other page on. A null app
         * code stops the chain after opening the global home.
         */
        @Override
        public void route(Activity activity, NotifyData notifyData, Callback<DialogInterface> callback) {
            String appCode = notifyData.getAppCode();
            String pageId = notifyData.getPageId();

            if (hasAppcode(activity, notifyData, appCode)) {
                if (isNativePage(pageId)) {
                    routeAppCode(activity, notifyData);
                } else {
                    doNext(activity, notifyData, callback);
                }
            }
        }

        /**
         * Besides testing for a null app code, this opens the global home screen in that case, and
         * the caller then routes no further.
         */
        private boolean hasAppcode(Activity activity, NotifyData notifyData, String appCode) {
            boolean valid = true;
            if (appCode == null) {
                logger.debug(String.format("appCode is null, notifyData: %s", notifyData));
                SkyMobileConstant.startGlobalHome(activity);
                valid = false;
            }
            return valid;
        }

        private void routeAppCode(Activity activity, NotifyData notifyData) {
            String appCode = notifyData.getAppCode();
            String pageId = notifyData.getPageId();
            // pageData collects the ids the target fragment needs. The tenant comes from
            // getSrcTidIfExist, and chatroom marks a ChatRoom notification.
            PageData pageData = new PageData();
            pageData.tid = notifyData.getSrcTidIfExist();
            pageData.recordItemId = notifyData.getItemId();
            pageData.appCode = appCode;
            pageData.pageId = pageId;
            pageData.chatroom = notifyData.getType() == NotifyData.NotifTypeEnum.ChatRoom;

            // Special pages that open the in-group frame with the service saved as current,
            // instead of a fragment found by class name. Both return right away.
            if (appCode.equalsIgnoreCase("ccn")
                    && pageId.equalsIgnoreCase("102M2")) {
                ACCCustom702M1Activity.saveCurSvc(setting.getCurrentDomainId(), pageData.appCode);
                Starter713.startBDD713M1(activity, pageData.tid, BDD713M1InGroupFrameActivity.Tab.Other, pageData.appCode, false);
                return;
            } else if (appCode.equalsIgnoreCase("sft")
                    && pageId.equalsIgnoreCase("101M4")) {
                String tid = pageData.tid;


                if (notifyData.getEventId().intValue() == 14402) { // 班表指派時增加判斷
                    tid = notifyData.getNotifParamValue("originTid");

                }
                ACCCustom702M1Activity.saveCurSvc(setting.getCurrentDomainId(), pageData.appCode);
                Bundle args = new Bundle();
                args.putString("filterItem", notifyData.getRecordId());
                // The recordId is passed as filterItem so the shift page can filter to that
                // record.
                Starter713.startBDD713M1(activity, tid, pageData.appCode, false, 0, args);
                return;
            } else {
                String recordId = notifyData.getRecordId();

                // Example: on 500M3, recordId "ab12" is not all digits and is kept as
                // recordOidEnc. "123" on any page becomes recordOid 123, and "ab12" on 550M3 fails
                // parseLong and ends the route.
                if (pageId.equals("500M3") && !StringUtil.isDigit(recordId)) {
                    pageData.recordOidEnc = recordId;
                } else {
                    try {
                        pageData.recordOid = TextUtils.isEmpty(recordId) ? null : Long.parseLong(recordId);
                    } catch (NumberFormatException e) {
                        logger.debug(String.format("recordOid is not a number : %s", notifyData.getRecordId()));
                        end(activity);
                        return;
                    }
                }

                // For a buddy's tenant, the buddy's user oid is added when it can be found. A
                // failed lookup leaves userOid unset.
                if (buddyDao.isBuddyGroup(notifyData.getTid())) {
                    Long buddyUserOid = getBuddyUserOid(notifyData.getTid());
                    if (buddyUserOid != null) {
                        pageData.userOid = buddyUserOid;
                    }
                }

                // Example: app code "NTS" and page id "550M3" give
                // com.cydador.nts.android.ui.BDDCustom550M3Fragment_.
                String targetClassname = String.format("com.cydador.%s.android.ui.BDDCustom%sFragment_", appCode.toLowerCase(), pageId);
                logger.debug(String.format("targetClassname : %s", targetClassname));

                // For page ids not in ignoreList, the built name must load or map to a fragment,
                // and a miss opens the global home instead. For ignored ids like 402M1, the built
                // name is passed on unchecked.
                if (!ignoreTryClass(pageId)) {
                    Class<?> clazz = tryClass(targetClassname, pageId);
                    if (clazz == null) {
                        SkyMobileConstant.startGlobalHome(activity);
                        return;
                    } else {
                        targetClassname = clazz.getCanonicalName();
                    }
                }

                // The current tenant is set from the notification before the page starts.
                setting.setCurrentTid(notifyData.getTid());
                Starter.startBDDCustomFromNotification(activity, pageData, notifyData, targetClassname);
            }
        }
    }

    private class RouteDetailHandler extends RouteHandler {
        /**
         * Last link in the chain. It needs SkyUserInfo from the server before it can open a detail
         * page, and every failure ends with end().
         */
        @Override
        public void route(Activity activity, final NotifyData notifyData, Callback<DialogInterface> callback) {

            String appCode = fetchAppCode(notifyData);

            // Core apps have no detail route here and end at once.
            if(!AppServiceUtil.isCoreApp(appCode)){
                new AccAsyncTask<Void, Void, SkyUserInfo>(activity){

                    @Override
                    protected SkyUserInfo doInBackground(Void... params) {
                        CoreApplication app = CoreApplication_.getInstance();
                        SkyUserInfo entity = null;
                        try {
                            logger.debug("detail page route");
                            // The REST call runs in doInBackground, off the main thread. A
                            // RestException cancels the task through cancelOnException and leaves
                            // entity null.
                            RestResult<SkyUserInfo> etagResult = app.getGeneralRsc().invokeAPI(appCode, notifyData.getTid());
                            entity = etagResult.getEntity();
                        } catch (RestException e) {
                            cancelOnException(e);
                        }
                        return entity;
                    }

                    @Override
                    protected void onPostExecute(SkyUserInfo skyUserInfo) {
                        super.onPostExecute(skyUserInfo);
                        // A null user info ends the route without opening anything.
                        if(skyUserInfo == null){
                            logger.debug("detail page route end");
                            end(activity);
                            return;
                        }
                        logger.debug("detail page startDetail");
                        startDetail(activity, notifyData, skyUserInfo);
                    }

                    // The cancel path also calls end(), so an activity waiting on RouteFinished is
                    // told the route stopped.
                    @Override
                    protected void onCancelled(Exception ex) {
                        super.onCancelled(ex);
                        end(activity);
                    }
                }.execute();
            }
            else{
                end(activity);
            }
        }

        /**
         * Opens the detail page inside CgContextActivity, or a web page when isOpenWeb says so.
         * The page id is taken from funcPageMobile in the same way as in buildCgContextHelperObj.
         */
        private void startDetail(Activity activity,
                                 NotifyData notifyData, SkyUserInfo skyUserInfo) {

            String appCode = fetchAppCode(notifyData);
            String toPageId = parseToPageId(notifyData.getNotifParamValue("funcPageMobile"));
            logger.debug("toPageId" + toPageId);

            if (!isOpenWeb(appCode)) { // built into mobile
                CgContextHelperObj cgContextHelperObj;
                try {
                    // An app code with no key-object builder is logged, and the route ends without
                    // opening a page.
                    cgContextHelperObj = buildCgContextHelperObj(notifyData);
                } catch (EboBuildNotFoundException e1) {
                    logger.error(e1.getMessage(), e1);
                    end(activity);
                    return;
                }
                Bundle args = new Bundle();
                args.putSerializable("ARG_KEY_EBO", cgContextHelperObj.keyEbo);

                logger.debug("appCode : " + appCode);
                logger.debug("toPageId : " + toPageId);

                // A user with no dweb roles gets client error 601, filled with the domain naming
                // for this app type, and end() runs from that message's callback.
                if(skyUserInfo.getDwebRoles().size() == 0){
                    errorMessageUtil.showMessageByClientErrorCode(activity, 601, new String[]{SkyMobileSetting_.getInstance_(activity).getDomainNamingByAppType()}, result -> end(activity));
                }else {
                    // Started for a result with request code 0, passing the user info, origin
                    // page, app code, target page and key-object args.
                    CgContextActivity_.intent(activity)
                            .skyUserInfo(skyUserInfo)
                            .fromPageId(cgContextHelperObj.fromPageId)
                            .appCode(appCode)
                            .toPageId(toPageId)
                            .pageArgs(args)
                            .startForResult(0);
                }

            } else { // embedded in mobile
                String url = buildUrl(notifyData);
                String title = DisplayNameRetriever_.getInstance_(activity).obtainAppNameFromAppCode(appCode);
                Starter.startSkyWebFragment(activity, url, title, skyUserInfo);
            }
        }

        /**
         * Unlike fetchAppCode, this falls back only when srcAppCode is null, so an empty
         * srcAppCode is passed through as the app code.
         */
        private String buildUrl(NotifyData notifyData) {
            String funcPageMobile = notifyData.getNotifParamValue("funcPageMobile");
            String appCode = notifyData.getNotifParamValue("srcAppCode");
            if(appCode == null){
                appCode = notifyData.getAppCode();
            }
            return setting.getEmbeddedWebUrl(appCode, funcPageMobile, notifyData.getNotifParamValue("itemId"));
        }
    }

    /**
     * Returns null when the tenant has no buddy or when the query throws SQLException. The
     * exception is printed, not rethrown.
     */
    private Long getBuddyUserOid(String tid) {
        Long buddyUserOid = null;
        try {
            Buddy buddy = buddyDao.queryFullBuddyByTid(tid);
            if (buddy != null) {
                buddyUserOid = buddy.buddyUserOid;
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return buddyUserOid;
    }

    /**
     * Loads the built class by reflection and falls back to the static page-id map when it is
     * missing, so the result can be null.
     */
    private Class<?> tryClass(String targetClassname, String pageId) {
        Class clazz;
        try {
            clazz = Class.forName(targetClassname);
        } catch (ClassNotFoundException e) {
            logger.debug("targetClassname not found !");
            clazz = mapping(pageId);
        }
        return clazz;
    }

    private boolean isNativePage(String pageId) {
        return CollectionUtil.in(pageId, nativePages);
    }

    /**
     * Returns the second slash-separated part, for example "a/b/c" gives "b". It returns "" for
     * null, empty or slash-free input.
     */
    private String parseToPageId(String funcPageMobile) {
        return !Strings.isNullOrEmpty(funcPageMobile) && funcPageMobile.contains("/") ? funcPageMobile.split("/")[1] : "";
    }

    /**
     * Implemented by activities that need to know when a route stops without opening a page, and
     * called only from end().
     */
    public interface RouteFinished {
        void onRouteFinished();
    }
}

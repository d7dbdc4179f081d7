/*
 * Abstract base for comment screens about a domain join request, keeping the current
 * `DomainJoinReqData` in `reqData`. The data is loaded by `FetchReqDataTask` keyed on `itemId`,
 * and the callback binds the comment view and then asks the subclass to refresh it. Two broadcast
 * receivers, registered in `onCreate` and removed in `onDestroy`, refetch whenever a cache update
 * or device event names the current domain (`tid`). Once the request is no longer Processing, the
 * screen scrolls to the top and returns `reqData` to the calling activity as its result.
 */
package com.cydador.acc.android.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;

import com.belvalia.bdd.api.android.data.DomainJoinReqData;
import com.belvalia.bdd.api.android.data.DomainReqStateFsm;
import com.belvalia.bdd.api.android.data.NotificationListNotificationArgData;
import com.belvalia.bdd.api.android.resource.BDD704MRsc;
import com.cydador.acc.android.notification.DeviceEventBroadcastUtil;
import com.cydador.acc.android.service.SkyMessagingManagerProxy;
import com.cydador.acc.android.util.async.FetchReqDataTask;
import com.cydador.acc.android.util.async.OperateCallBack;
import com.cydador.bdd.android.app.CacheUpdatedActionHelper;
import com.cydador.bdd.android.provider.DomainDao;
import com.cydador.bdd.android.util.Utils;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.NotifyData;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SkyListWrapper;
import com.ralvovo.ama.http.LongTermApiCallback;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.util.DateUtil;
import com.ralvovo.ama.util.StringUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class ReqCommentTypeFragment extends CommentableStrategyFragment
{
    /**
     * Extra key under which `reqAlreadyDetermined` places `reqData` in the result intent.
     */
    public static final String RESULT_REQ_DATA = "reqData";
    private Logger logger = LoggerFactory.getLogger(ReqCommentTypeFragment.class);
    private FetchReqDataTask fetchReqDataTask;
    protected DomainJoinReqData reqData;

    OperateCallBack<DomainJoinReqData> callBack = new OperateCallBack<DomainJoinReqData>() {

        @Override
        public void onTaskPostExecute(DomainJoinReqData reqData)
        {
            // The task may finish after the activity is gone, so the result is ignored then.
            if(Utils.contextNotExisted(getActivity()))
                return;

            if(reqData == null)
            {
                // A fresh Throwable is passed only to log a stack trace; the page then backs out,
                // since it cannot render without data.
                logger.error("Can't obtain DomainJoinReqData to display this page", new Throwable());
                onFragmentBackPressed();
            }
            else {
                // The view is bound before `reqData` is replaced, and `refreshCommentView` then
                // draws from the new data.
                bindCommentView();
                ReqCommentTypeFragment.this.reqData = reqData;
                refreshCommentView();
            }
        }

        @Override
        public void onTaskCancelled()
        {
            // A cancelled fetch still binds the comment view, but `reqData` is left unchanged.
            bindCommentView();
        }
    };

    private BroadcastReceiver cacheUpdatedActionReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            if(intent != null)
            {
                String action = intent.getAction();
                if(action != null)
                {
                    String did = intent.getStringExtra("EXTRA_did");
                    String targetTid = intent.getStringExtra("EXTRA_tid");

                    // A `tid` extra matching the current domain is checked first; otherwise a
                    // `did` extra equal to `tid` also triggers a refetch. The action itself is
                    // limited only by the filter registered in `onCreate`.
                    if(!StringUtil.isEmpty(targetTid) && targetTid.equals(tid))
                    {
                        fetchReqMemberTask();
                    }
                    else if(!StringUtil.isEmpty(did) && did.equals(tid))
                    {
                        fetchReqMemberTask();
                    }
                }
            }
        }
    };

    /** Refetches the request when a join request event arrives for the current domain. */
    private BroadcastReceiver eventReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            if(intent != null)
            {
                int eventId = DeviceEventBroadcastUtil.getEventId(intent);
                NotifyData notifyData = DeviceEventBroadcastUtil.getNotifyData(intent);

                // Intents without an event id or notify payload are ignored.
                if(eventId != 0 && notifyData != null)
                {
                    String did = notifyData.getDid();
                    if(did == null)
                        return;
                    switch(eventId)
                    {
                        // Only the two event ids registered in `onCreate` are handled; both
                        // refetch if the event's `did` is this domain.
                        case 11897:
                        case 11898:
                            if(did.equals(tid))
                                fetchReqMemberTask();
                            break;
                    }
                }
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in `onCreate` rather than per view, so both receivers stay active across view
        // recreation until `onDestroy`.
        CacheUpdatedActionHelper.registerReceiver(getActivity(), cacheUpdatedActionReceiver, "ACTION_updateTenantProfile", "ACTION_updateDomainProfile", "ACTION_deleteDomain");
        DeviceEventBroadcastUtil.register(getActivity(), eventReceiver, 11897, 11898);
    }

    @Override
    protected void afterView()
    {
        super.afterView();

        injectDomainIdToParent();

        // When `reqData` is already present, no fetch is made; `itemId` is taken from it and the
        // view is drawn directly.
        if(reqData == null)
        {
            fetchReqMemberTask();
        }
        else {
            this.itemId = reqData.itemId;
            bindCommentView();
            refreshCommentView();
        }

        // Lists notifications for this domain only, with a default argument object.
        Ids ids = new Ids();
        ids.did(tid);
        NotificationListNotificationArgData arg = new NotificationListNotificationArgData();

        BDD704MRsc rscHolder = RestRscHolder.getObjectMap(BDD704MRsc.class);

        rscHolder.listNotificationAsync(arg, ids, new LongTermApiCallback<SkyListWrapper<NotifyData>>(this) {

            @Override
            public void onSuccess(RestResult<SkyListWrapper<NotifyData>> result)
            {
                // The sync event is sent only when caching an unread count of zero for `tid`
                // returns true.
                if(DomainDao.INSTANCE.cacheNotificationUnreadCount(tid, 0))
                    SkyMessagingManagerProxy.INSTANCE.sendSyncEvent(2914, tid);
            }

        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CacheUpdatedActionHelper.unregisterReceiver(getActivity(), cacheUpdatedActionReceiver);
        DeviceEventBroadcastUtil.unregister(getActivity(), eventReceiver);
    }

    protected void fetchReqMemberTask()
    {
        // Prevents overlapping fetches: a new task starts only when none exists or the last one is
        // not RUNNING, and nothing happens while `itemId` is empty.
        if(fetchReqDataTask == null || fetchReqDataTask.getStatus() != AsyncTask.Status.RUNNING)
        {
            if(StringUtil.isNonEmpty(itemId))
            {
                fetchReqDataTask = new FetchReqDataTask(getActivity(), callBack);
                fetchReqDataTask.execute(itemId);
                // Handed to `manageAsyncTask` after execution starts.
                manageAsyncTask(fetchReqDataTask);
            }
        }
    }

    abstract void refreshCommentView();

    private void injectDomainIdToParent()
    {
        if(getActivity() instanceof BadgeEventActivity)
            ((BadgeEventActivity)getActivity()).setCurrentDid(tid);
    }

    @Override
    protected void onPullDownRefresh()
    {
        // While there is no data, or the request is still Processing, pull-down refetches the
        // request; otherwise the parent's refresh runs.
        if(reqData == null || reqData.reqState == DomainReqStateFsm.Processing)
        {
            fetchReqMemberTask();
        }
        else
        {
            super.onPullDownRefresh();
        }
    }

    public String lastUpdateTime()
    {
        String timeStr;
        if(reqData != null && reqData.lastUpdateTime != null)
        {
            // Falls back to a fixed string resource when there is no data or no update time.
            timeStr = DateUtil.getFormatedTime(getActivity(), reqData.lastUpdateTime, DateUtil.TIME_FORMAT_4);
        }
        else
        {
            timeStr = getString(com.belvalia.bdd.R.string.time_format_1);
        }

        return timeStr;
    }

    @Override
    void afterLoadingCompleted()
    {
        // A request in any state other than Processing is treated as decided.
        if(reqData != null && reqData.reqState != DomainReqStateFsm.Processing)
        {
            reqAlreadyDetermined();
            scrollToTop();
        }

        // Enable the ability to long clicked for loading comment.
        enableCommentLongClickedFunction(true);
    }

    @Override
    protected void reqAlreadyDetermined()
    {
        super.reqAlreadyDetermined();

        // `setResult` needs an attached activity; the caller receives RESULT_OK with the current
        // `reqData`.
        if(getActivity() != null)
        {
            Intent intent = new Intent();
            intent.putExtra(RESULT_REQ_DATA, reqData);
            getActivity().setResult(Activity.RESULT_OK, intent);
        }
    }
}

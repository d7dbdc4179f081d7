/*
 * Decides whether a notification is a share link and sends it to one outcome of the callback.
 * isShareLink accepts only event id 11832 with a page id from the fixed list. requestShareLink
 * hands the data straight back when its tid is a group the user belongs to or, for buddy links, an
 * existing buddy. Otherwise it looks the link up by the notification's url param. A looked-up
 * result is accepted only when both its openGroup and inDomain params parse as true, and is
 * rejected otherwise; init must run after groupDao is set, since isInGroup uses the service built
 * from it.
 */
package com.cydador.acc.android.ui.deeplink;

import android.app.Activity;
import android.content.Context;

import com.belvalia.bdd.api.android.data.InviteCodeReqGetNotifyDataByUrlArgData;
import com.belvalia.bdd.api.android.resource.BDD771MCoreRsc;
import com.belvalia.bdd.api.android.resource.BDD771MRsc;
import com.cydador.bdd.android.data.cache.BuddyDao_;
import com.cydador.bdd.android.data.cache.GroupDao;
import com.cydador.bdd.android.service.GroupService;
import com.cydador.bdd.android.service.GroupServiceImpl;
import com.ralvovo.ama.data.NotifyData;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.util.Callback;
import com.ralvovo.ama.util.ErrorMessageUtil;
import com.ralvovo.ama.util.LongTermAsyncTask;

import java.util.Arrays;
import java.util.List;

/**
 * 處理使用者收到分享連結訊息的行為
 */
class ShareLinkImpl implements ShareLink {
    //分享連結的類型
    private static final String PAGE_ID_EVENT = "500M3"; // Event
    private static final String PAGE_ID_FILE = "100M3"; // File
    private static final String PAGE_ID_LINK = "450M3"; // Link
    private static final String PAGE_ID_NOTE = "550M3"; // Note
    private static final String PAGE_ID_POLL = "600M3"; // Poll
    private static final String PAGE_ID_TASK = "650M3"; // Task
    /**
     * Membership is a linear, case-sensitive string-equality scan over these six ids.
     */
    private static final List<String> pageIds = Arrays.asList(PAGE_ID_NOTE, PAGE_ID_TASK, PAGE_ID_EVENT, PAGE_ID_FILE, PAGE_ID_POLL, PAGE_ID_LINK);
    ErrorMessageUtil utils;
    GroupDao groupDao;
    GroupService groupService;
    /**
     * Passed to the background lookup and the buddy check; it stays null when the instance is
     * wired from a context that is not an Activity.
     */
    Activity context;

    /**
     * Must be called after groupDao is assigned, or the service is built around a null dao.
     */
    void init() {
        groupService = new GroupServiceImpl(groupDao);
    }

    @Override
    public boolean isShareLink(NotifyData data) {
        // The null check runs first so contains never sees null; e.g. event id 11832 with page id
        // "550M3" is a share link, while the same event with any id outside the list is not.
        return 11832 == data.getEventId() && data.getPageId() != null && pageIds.contains(data.getPageId());
    }

    @Override
    public void requestShareLink(NotifyData data, FetchShareLinkNotifyDataCallback callback) {
        String domainId = data.getTid();
        String shareLink = data.getNotifParamValue("url");

        if (isInGroup(domainId)){//若連結是在同一Domain，無需打API找到連結的notifyData
            callback.onInGroupOrBuddy(data);
        }else if (data.isForBuddy() && BuddyDao_.getInstance_(context).exists(domainId)){
            callback.onInGroupOrBuddy(data);
        }else{//若連結是在不同Domain，使用url value查詢連結的notifyData
            fetchShareLink(shareLink, callback);
        }
    }

    void fetchShareLink(String url, final FetchShareLinkNotifyDataCallback callback){
        BDD771MRsc rsc = RestRscHolder.getObjectMap(BDD771MRsc.class);
        Callback<NotifyData> notifyDataCallback = new Callback<NotifyData>() {
            @Override
            public void call(NotifyData data) {
                // A null result ends the flow without calling any method of the callback.
                if (data == null)
                    return;

                handleShareLinkNotifyData(callback, data, url);
            }
        };

        new FetchNotifyDataByUrlAsyncTask(context, url, rsc, notifyDataCallback, utils).execute();
    }

    boolean isInDomain(NotifyData data){
        String strInDomain = data.getNotifParamValue("inDomain");
        // Boolean.parseBoolean is true only for "true" in any case, so a missing param (null) or
        // any other text counts as false.
        return Boolean.parseBoolean(strInDomain);
    }

    boolean isOpen(NotifyData data){
        String strOpenGroup = data.getNotifParamValue("openGroup");
        return Boolean.parseBoolean(strOpenGroup);
    }

    private void handleShareLinkNotifyData(FetchShareLinkNotifyDataCallback callback, NotifyData data, String url){
        // Both flags must be true; e.g. openGroup=true with inDomain missing goes to onReject.
        if (isOpen(data) && isInDomain(data)) {
            callback.onOpenGroupAndInDomain(data, url);
        }else{
            callback.onReject(data, url);
        }
    }

    boolean isInGroup(String domainId){
        // A notification with no tid counts as not in a group and falls through to the buddy check
        // or the lookup.
        if (domainId == null)
            return false;

        return groupService.isMemberOf(domainId);
    }

    /**
     * Looks up the url synchronously off the main thread and applies the same accept/reject rule
     * as fetchShareLink.
     */
    protected class FetchShareLinkAsyncTask extends LongTermAsyncTask<Void, Void, NotifyData> {
        private final String url;
        private final BDD771MCoreRsc api;
        private final FetchShareLinkNotifyDataCallback callback;

        private FetchShareLinkAsyncTask(Context context, String url, BDD771MCoreRsc api, FetchShareLinkNotifyDataCallback callback, ErrorMessageUtil errorMessageUtil) {
            super(context, errorMessageUtil);
            this.url = url;
            this.api = api;
            this.callback = callback;
        }

        @Override
        protected NotifyData doInBackground(Void... params) {
            InviteCodeReqGetNotifyDataByUrlArgData reqData = new InviteCodeReqGetNotifyDataByUrlArgData();

            reqData.url = url;

            RestResult<NotifyData> result = api.getNotifyDataByUrlSync(reqData, null);

            // A failed request yields null rather than an exception.
            return result.isSuccess() ? result.getEntity() : null;
        }

        @Override
        protected void onPostExecute(NotifyData notifyData) {
            super.onPostExecute(notifyData);

            // No outcome is delivered when there is no Activity or it is finishing, so a closing
            // screen gets no callback.
            if (ShareLinkImpl.this.context != null && !ShareLinkImpl.this.context.isFinishing())
                handleShareLinkNotifyData(callback, notifyData, url);
        }
    }
}

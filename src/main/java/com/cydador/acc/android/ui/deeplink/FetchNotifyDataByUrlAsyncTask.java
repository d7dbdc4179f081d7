package com.cydador.acc.android.ui.deeplink;

import android.content.Context;

import com.belvalia.bdd.api.android.data.InviteCodeReqGetNotifyDataByUrlArgData;
import com.belvalia.bdd.api.android.resource.BDD771MCoreRsc;
import com.ralvovo.ama.data.NotifyData;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.util.Callback;
import com.ralvovo.ama.util.ErrorMessageUtil;
import com.ralvovo.ama.util.LongTermAsyncTask;

/**
 * Asks the server for the notify data behind a share url and hands it to the callback on the main
 * thread. When the request fails the error is shown and the callback gets null.
 */
class FetchNotifyDataByUrlAsyncTask extends LongTermAsyncTask<Void, Void, NotifyData> {
    private final String url;
    private final BDD771MCoreRsc api;
    private final Callback<NotifyData> callback;

    FetchNotifyDataByUrlAsyncTask(Context context, String url, BDD771MCoreRsc api, Callback<NotifyData> callback,
            ErrorMessageUtil errorMessageUtil) {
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
        if (result.isSuccess()) {
            return result.getEntity();
        }
        cancelOnException(result.getRestException());
        return null;
    }

    @Override
    protected void onPostExecute(NotifyData notifyData) {
        super.onPostExecute(notifyData);
        callback.call(notifyData);
    }

    @Override
    protected void onCancelled(Exception exception) {
        super.onCancelled(exception);
        callback.call(null);
    }
}

package com.cydador.bdd.android.ui;

import android.content.Context;

import com.belvalia.bdd.api.android.data.BuddyReqBatchAddByUserOidArgData;
import com.belvalia.bdd.api.android.data.BuddyReqEbo;
import com.cydador.acc.android.ui.AccAsyncTask;
import com.cydador.bdd.android.rsc.BDD750MRscProxy;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SkyListWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Sends a buddy request to the users given to execute (their user oids) in the given domain and
 * hands the first returned request to the listener.
 */
public class BDD737MAddBuddyTask extends AccAsyncTask<Integer, Void, BuddyReqEbo> {

    private String did;
    private BDD750MRscProxy bdd750MRscProxy;
    private AccAsyncTask.OnTaskListener<BuddyReqEbo> listener;

    public BDD737MAddBuddyTask(Context context, String did) {
        super(context);
        this.did = did;
    }

    /**
     * The proxy sends the request and caches the new buddy or request; the listener is told only
     * when a request came back.
     */
    public void setOnTaskListener(BDD750MRscProxy bdd750MRscProxy, AccAsyncTask.OnTaskListener<BuddyReqEbo> listener) {
        this.bdd750MRscProxy = bdd750MRscProxy;
        this.listener = listener;
    }

    public void setOnTaskListener(BDD750MRscProxy bdd750MRscProxy, final onTaskListener listener) {
        setOnTaskListener(bdd750MRscProxy, new AccAsyncTask.OnTaskListener<BuddyReqEbo>() {
            @Override
            public void onTaskDone(BuddyReqEbo result) {
                listener.onComplete(result);
            }
        });
    }

    @Override
    protected BuddyReqEbo doInBackground(Integer... userOids) {
        BuddyReqBatchAddByUserOidArgData argData = new BuddyReqBatchAddByUserOidArgData();
        argData.userOidList = new ArrayList<Integer>();
        for (Integer userOid : userOids) {
            argData.userOidList.add(userOid);
        }

        RestResult<SkyListWrapper<BuddyReqEbo>> result = bdd750MRscProxy.batchAddByUserOid(argData, did);
        if (!result.isSuccess()) {
            cancelOnException(result.getRestException());
            return null;
        }

        SkyListWrapper<BuddyReqEbo> listWrapper = result.getEntity();
        if (listWrapper == null) {
            return null;
        }
        List<BuddyReqEbo> buddyReqEboList = listWrapper.getList();
        return buddyReqEboList != null && buddyReqEboList.size() > 0 ? buddyReqEboList.get(0) : null;
    }

    @Override
    protected void onPostExecute(BuddyReqEbo buddyReqEbo) {
        super.onPostExecute(buddyReqEbo);
        if (buddyReqEbo != null && listener != null) {
            listener.onTaskDone(buddyReqEbo);
        }
    }

    /**
     * Receives the buddy request sent by the task.
     */
    public interface onTaskListener {
        void onComplete(BuddyReqEbo ebo);
    }
}

/*
 * Rejects one pending join request on a background thread and passes the list the server returns
 * to the nested callback. setTid must be called before execute, since the request ids are built
 * from it. A failed result is not inspected further, so the callback receives null with no message
 * shown.
 */
package com.cydador.acc.android.util.async;

import android.content.Context;

import com.belvalia.bdd.api.android.data.DomainJoinReqData;
import com.belvalia.bdd.api.android.data.DomainReqRejectReqArgData;
import com.belvalia.bdd.api.android.resource.BDD730MRsc;
import com.cydador.acc.android.ui.AccAsyncTask;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SkyListWrapper;
import com.ralvovo.ama.http.RestRscHolder;

import java.util.List;

public class RejectOdRootJoinRequestTask extends AccAsyncTask<DomainJoinReqData, Void, List<DomainJoinReqData>> {

    /**
     * Optional listener. When it is null, onPostExecute notifies no one.
     */
    public OperateCallBack callBack;

    public void setCallBack(OperateCallBack callBack) {
        this.callBack = callBack;
    }

    private String tid;

    public RejectOdRootJoinRequestTask(Context context) {
        super(context);
    }

    public void setTid(String tid) {
	this.tid = tid;
    }

    @Override
    protected List<DomainJoinReqData> doInBackground(DomainJoinReqData... joinReqs) {
	Ids ids = new Ids().tid(tid);
        DomainReqRejectReqArgData arg = new DomainReqRejectReqArgData();
        // Only the first vararg is used, and an empty call throws ArrayIndexOutOfBoundsException.
        arg.uid = joinReqs[0].uid;
        RestResult<SkyListWrapper<DomainJoinReqData>> result = RestRscHolder.getObjectMap(BDD730MRsc.class).rejectReqSync(arg, ids);
	if(result.isSuccess()) {
            return result.getEntity().getList();
	}
	return null;
    }
    @Override
    protected void onPostExecute(List<DomainJoinReqData> result) {
	super.onPostExecute(result);

	if(null != callBack) {
	    callBack.onTaskPostExecute(result);
	}
    }

    public static interface OperateCallBack {
	public void onTaskPostExecute(List<DomainJoinReqData> list);
    }
}

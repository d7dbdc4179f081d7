/*
 * Accepts one pending join request on a background thread and passes the server's updated request
 * list to the nested OperateCallBack on the UI thread. Callers must call setTid before execute,
 * because doInBackground builds the request ids from that value. When the server reports failure,
 * doInBackground returns null after one of two error paths: error code 11878 shows a client
 * message naming the requester, and any other exception goes to cancelOnException.
 */
package com.cydador.acc.android.util.async;

import android.content.Context;

import com.belvalia.bdd.api.android.data.DomainJoinReqData;
import com.belvalia.bdd.api.android.data.DomainReqAcceptReqArgData;
import com.belvalia.bdd.api.android.resource.BDD730MRsc;
import com.cydador.acc.android.ui.AccAsyncTask;
import com.cydador.bdd.android.util.DisplayNameRetriever;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.CoreApplication_;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SkyListWrapper;
import com.ralvovo.ama.exception.RestException;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.util.ErrorMessageUtil;
import com.ralvovo.ama.util.ErrorMessageUtil_;

import java.util.List;

public class ApproveOdRootJoinRequestTask extends AccAsyncTask<DomainJoinReqData, Void, List<DomainJoinReqData>> {

    /**
     * Optional listener. When it is null, onPostExecute finishes without notifying anyone.
     */
    public OperateCallBack callBack;

    public void setCallBack(OperateCallBack callBack) {
        this.callBack = callBack;
    }

    private CoreApplication app = CoreApplication_.getInstance();
    private String tid;
    private ErrorMessageUtil errorMsg;
    private DisplayNameRetriever displayNameRetriever;

    public ApproveOdRootJoinRequestTask(Context context) {
        super(context);
        errorMsg = ErrorMessageUtil_.getInstance_(context);
        displayNameRetriever = DisplayNameRetriever.INSTANCE;
    }

    public void setTid(String tid) {
	this.tid = tid;
    }

    @Override
    protected List<DomainJoinReqData> doInBackground(DomainJoinReqData... joinReqs) {
	// The tid is read here at execution time, so a setTid call made after execute has no effect on
	// this request.
	Ids ids = new Ids().tid(tid);
        DomainReqAcceptReqArgData arg = new DomainReqAcceptReqArgData();
        // Only the first vararg is used and any further ones are ignored. Calling execute with no
        // arguments throws ArrayIndexOutOfBoundsException here.
        arg.uid = joinReqs[0].uid;
        RestResult<SkyListWrapper<DomainJoinReqData>> result = RestRscHolder.getObjectMap(BDD730MRsc.class).acceptReqSync(arg, ids);
	if(result.isSuccess()) {
            // On success the wrapper's list is returned as is and becomes the callback's argument.
            return result.getEntity().getList();
	} else {
            RestException restException = result.getRestException();
            
            if(restException != null) {
                // Error code 11878 is turned into client message 154, with the requester's display
                // name as its only format argument, instead of being passed to cancelOnException.
                if(restException.getErrorCode() == 11878) {
                    errorMsg.showMessageByClientErrorCode(getContext(), 154, new String[] {displayNameRetriever.obtainDisplayName(tid, joinReqs[0].uid, "A1146")});
                } else {
                    cancelOnException(restException);
                }
            }
	}
	// Reached on every failure, including a failed result that carries no RestException, which
	// produces no message at all.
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

/*
 * Loads one join request by item id in the background and reports the outcome through the generic
 * OperateCallBack given to the constructor. onPostExecute forwards the entity, which may be null,
 * to onTaskPostExecute. onCancelled calls onTaskCancelled instead, so each run triggers at most
 * one of the two methods.
 */
package com.cydador.acc.android.util.async;

import android.content.Context;

import com.belvalia.bdd.api.android.data.DomainJoinReqData;
import com.belvalia.bdd.api.android.data.DomainReqGetJoinReqArgData;
import com.belvalia.bdd.api.android.resource.BDD730MRsc;
import com.cydador.acc.android.ui.AccAsyncTask;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.RestRscHolder;

public class FetchReqDataTask extends AccAsyncTask<String, Void, DomainJoinReqData> {

    /**
     * Fixed at construction and may be null, in which case both callbacks are skipped.
     */
    private final OperateCallBack<DomainJoinReqData> fectchReqDataCallBack;

    public FetchReqDataTask(Context context, OperateCallBack fectchReqDataCallBack) {
	super(context);
	this.fectchReqDataCallBack = fectchReqDataCallBack;
    }

    @Override
    protected DomainJoinReqData doInBackground(String... itemIds) {
	DomainReqGetJoinReqArgData arg = new DomainReqGetJoinReqArgData();
	arg.itemId = itemIds[0];

	// No Ids are passed. The success flag is not checked before the entity is read.
	RestResult<DomainJoinReqData> result = RestRscHolder.getObjectMap(BDD730MRsc.class).getJoinReqSync(arg, null);

	return result.getEntity();
    }

    @Override
    protected void onPostExecute(DomainJoinReqData result) {
	super.onPostExecute(result);

	if(null != fectchReqDataCallBack) {
	     fectchReqDataCallBack.onTaskPostExecute(result);
	}
    }

    @Override
    protected void onCancelled() {
	super.onCancelled();

	if(null != fectchReqDataCallBack) {
	     fectchReqDataCallBack.onTaskCancelled();
	}
    }
}

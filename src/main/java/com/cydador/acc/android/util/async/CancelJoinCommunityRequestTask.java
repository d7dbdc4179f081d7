/*
 * Withdraws a request to join a domain. doInBackground sends the cancel call for the domain id
 * given as the first argument, and onPostExecute deletes that domain locally and then notifies the
 * callback. The did field carries that id from the background step to the post-execute step. Any
 * exception is passed to SkyServiceUtil.handleException and yields null, which skips the local
 * delete.
 */
package com.cydador.acc.android.util.async;

import android.content.Context;

import com.belvalia.bdd.api.android.data.DomainReqCancelJoinDomainArgData;
import com.belvalia.bdd.api.android.data.JoinedDomainData;
import com.belvalia.bdd.api.android.resource.BDD753MRsc;
import com.cydador.acc.android.ui.AccAsyncTask;
import com.cydador.bdd.android.provider.DomainDao;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.CoreApplication_;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.util.SkyMobileSetting_;
import com.ralvovo.ama.util.SkyServiceUtil;

public class CancelJoinCommunityRequestTask extends AccAsyncTask<String, Void, JoinedDomainData> {
    private OperateCallBack cancelTaskCallBack;
    /**
     * Stays empty until doInBackground assigns it. onPostExecute reads it to delete the matching
     * local row.
     */
    String did = "";
    CoreApplication app = CoreApplication_.getInstance();

    public void setTaskCallBack(OperateCallBack cancelTaskCallBack) {
        this.cancelTaskCallBack = cancelTaskCallBack;
    }

    public CancelJoinCommunityRequestTask(Context context) {
        super(context);
    }

    @Override
    protected JoinedDomainData doInBackground(String... ids) {
        try {
            // The path ids come from settings (buddy or domain id, by app type). The domain being
            // left travels in the argument body instead.
            Ids id = new Ids().did(SkyMobileSetting_.getInstance_(app).getBuddyOrDomainIdByAppType());

            DomainReqCancelJoinDomainArgData arg = new DomainReqCancelJoinDomainArgData();
            arg.did = ids[0];
            // Recorded before the remote call. Because a thrown call returns null, the delete is
            // still skipped on failure.
            did = arg.did;
            RestResult<JoinedDomainData> result = RestRscHolder.getObjectMap(BDD753MRsc.class).cancelJoinDomainSync(arg, id);

            // The success flag is not checked, so whatever entity comes back, null included,
            // decides whether the delete happens.
            return result.getEntity();

        } catch(Exception e) {
            // Also catches the ArrayIndexOutOfBoundsException raised when execute is called with
            // no arguments.
            SkyServiceUtil.handleException(getContext(), e);
        }
        return null;
    }

    @Override
    protected void onPostExecute(JoinedDomainData result) {
        super.onPostExecute(result);
        // The local domain row is deleted only when the request returned a result.
        if(null != result) {
            DomainDao.INSTANCE.deleteDomain(did);
        }
        if(null != cancelTaskCallBack) {
            // The callback receives null on failure as well, so it must handle that case.
            cancelTaskCallBack.onTaskPostExecute(result);
        }
    }

    public static interface OperateCallBack {
	public void onTaskPostExecute(JoinedDomainData joinedDomainData);
    }
}

/*
 * Joins the user to a demo domain and acts on the result. JoinDemoDomain shows a non-cancelable
 * progress dialog and sends the async request with a JoinDemoDomainCallback whose listener is this
 * helper, and onSyncDomain passes the outcome to syncDomain. On success it syncs the local domain
 * store, selects the joined domain if it is stored locally, starts group and member fetch jobs and
 * opens the domain page. On failure it either switches to a domain id carried in the error or
 * shows the error. JoinDomainHelper_ runs syncDomain on a background thread and posts dialog
 * dismissal to the UI thread.
 */
package com.cydador.bdd.android.util;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.belvalia.bdd.api.android.resource.BDD753MRsc;
import com.cydador.acc.android.ui.Starter;
import com.cydador.acc.android.util.DomainUtil;
import com.cydador.bdd.android.job.JobApi_;
import com.cydador.bdd.android.job.JobPriority;
import com.cydador.bdd.android.job.MonitorJobParams;
import com.cydador.bdd.android.provider.DomainDao;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.CoreApplication_;
import com.ralvovo.ama.exception.RestException;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.util.ErrorMessageUtil_;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.util.SkyMobileSetting_;
import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.widget.LoadingIndicatorDialog;

import java.sql.SQLException;

public class JoinDomainHelper implements JoinDemoDomainCallback.JoinDemoDomainCallbackListener{

    private Context context;

    DomainDao domainDao = DomainDao.INSTANCE;

    SkyMobileSetting setting;

    private LoadingIndicatorDialog progressDialog;

    CoreApplication app;

    JoinDomainHelper(Context context) {
        this.context = context;
        init();
    }

    private void init() {
        app = CoreApplication_.getInstance();
        setting = SkyMobileSetting_.getInstance_(context);
        domainDao = DomainDao.INSTANCE;

        progressDialog = new LoadingIndicatorDialog(context);
        // With these flags the dialog stays up until closeProgressDialog runs on one of
        // syncDomain's paths.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
    }

    public void JoinDemoDomain(){
        // Any other context type does nothing: no dialog is shown and no request is sent.
        if (context instanceof FragmentActivity){
            progressDialog.show();
            JoinDemoDomainCallback callback = new JoinDemoDomainCallback((FragmentActivity) context);
            callback.setListener(this);

            BDD753MRsc rsc = RestRscHolder.getObjectMap(BDD753MRsc.class);
            rsc.joinDemoDomainAsync(null, callback);
        }
    }

    public void JoinDemoDomain(JoinDemoDomainCallback callback){
        progressDialog.show();

        // The caller's callback is reused, but its listener is replaced with this helper.
        callback.setListener(this);

        BDD753MRsc rsc = RestRscHolder.getObjectMap(BDD753MRsc.class);
        rsc.joinDemoDomainAsync(null, callback);
    }

    public void syncDomain(boolean isScucess, Exception e, String did) {
        try {
            if (isScucess) {

                domainDao.syncWithServer();

                // Runs after syncWithServer, so the existence check sees the store as that sync
                // left it; a did that is not stored locally leaves the current domain unchanged.
                validateCurrentDid(did);

                //reset sub-fragment
                setting.clearCurrentFragment();

                // With an empty did, only the progress dialog is closed on this path.
                if (!StringUtil.isEmpty(did)) {
                    JobApi_.getInstance_(app).fetchAndSyncGroupByTid(new MonitorJobParams(JobPriority.High, "JoinDomainHelper.syncCache"), did);
                    JobApi_.getInstance_(app).fetchMemberListByTid(new MonitorJobParams(JobPriority.High, "JoinDomainHelper.syncCache"), did);

                    closeProgressDialog(progressDialog);

                    // This casts context to Activity, so this path needs the helper to be built on
                    // an Activity; that activity is finished after the domain page starts.
                    Starter.startDomainPage((Activity) context, true);
                    ((Activity) context).finish();
                } else {
                    closeProgressDialog(progressDialog);
                }
            } else {
                String switchDid = null;

                // The error's second parameter is read as a domain id to switch to; for example,
                // params {"a", "d1"} give switchDid "d1", and fewer than two params leave it null.
                if (e instanceof RestException && ((RestException)e).getParams() != null && ((RestException)e).getParams().length > 1 ){
                    switchDid = ((RestException)e).getParams()[1];
                }

                closeProgressDialog(progressDialog);

                //current user already a domain contact switch to that domain
                if (StringUtil.isNonEmpty(switchDid) && domainDao.isDomainExist(switchDid)){
                    DomainUtil.switchAndRestart(switchDid);
                }else {
                    // A non-REST exception only closes the dialog and shows nothing.
                    if (e instanceof RestException){
                        ErrorMessageUtil_.getInstance_(context).showRestExceptionMessage(context, (RestException) e);
                    }
                }
            }
        } catch (SQLException e1) {
            // A database failure only closes the dialog; no page opens and no message is shown.
            e1.printStackTrace();
            closeProgressDialog(progressDialog);
        }
    }

    protected void closeProgressDialog(LoadingIndicatorDialog progressDialog){
        // Dismissal is skipped when the dialog is not showing, and an IllegalArgumentException
        // from dismiss is printed and swallowed.
        if (progressDialog.isShowing()) {
            try {
                progressDialog.dismiss();
            }catch (IllegalArgumentException e1){
                e1.printStackTrace();
            }
        }
    }


    private void validateCurrentDid(String did){
        if (domainDao.isDomainExist(did)){
            setting.setCurrentDomainId(did);
        }
    }

    @Override
    public void onSyncDomain(boolean isScucess, Exception e, String did) {
        syncDomain(isScucess, e, did);
    }
}

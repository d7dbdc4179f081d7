/*
 * Lifecycle-aware REST callback for the join-demo-domain request that turns either outcome into
 * one onSyncDomain call on its listener, carrying a success flag and either the failure's
 * exception or the joined domain's did.
 */
package com.cydador.bdd.android.util;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.belvalia.bdd.api.android.data.JoinedDomainData;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.LifecycleAwareApiCallback;

public class JoinDemoDomainCallback extends LifecycleAwareApiCallback<JoinedDomainData> {

    /**
     * Must be set before the request completes, because both outcomes call it directly.
     */
    private JoinDemoDomainCallbackListener listener;


    public void setListener(JoinDemoDomainCallbackListener listener) {
        this.listener = listener;
    }

    public JoinDemoDomainCallback(Fragment fragment) {
        super(fragment);
    }

    public JoinDemoDomainCallback(FragmentActivity activity) {
        super(activity);
    }


    @Override
    public void onSuccess(RestResult<JoinedDomainData> restResult) {
        // A null result or entity on success notifies nobody, so the listener hears nothing for
        // that request.
        if (restResult != null && restResult.getEntity() != null){
            listener.onSyncDomain(true, null, restResult.getEntity().domainEbo.did);
        }
    }


    @Override
    public void onFailed(RestResult<JoinedDomainData> restResult) {
        // Base failure handling runs first, and then the listener gets false and the result's
        // RestException.
        super.onFailed(restResult);
        listener.onSyncDomain(false, restResult.getRestException(), null);
    }


    public interface JoinDemoDomainCallbackListener {
        void onSyncDomain(boolean isScucess, Exception e, String did);
    }
}

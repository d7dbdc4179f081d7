/*
 * Confirms leaving a group behind a typed verification code. The base dialog calls confirmAction
 * once the code matches, and that starts a background task against the REST resources. A group
 * owner who is the only member deletes the domain, and anyone else leaves it. On success the local
 * domain record is removed and the DAO's post-delete step runs. On failure an error message is
 * shown from the background thread and the result is null, so onPostExecute does nothing.
 */
package com.cydador.bdd.android.ui;

import android.annotation.SuppressLint;
import android.content.Context;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.resource.BDD708MRsc;
import com.belvalia.bdd.api.android.resource.BDD754MRsc;
import com.cydador.acc.android.ui.AccAsyncTask;
import com.cydador.bdd.android.util.UserType;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.exception.RestException;
import com.ralvovo.ama.util.ErrorMessageUtil;
import com.ralvovo.ama.util.MessageUtil;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.util.SkyServiceUtil;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;

@EFragment(resName = "confirm_number_dialog")
public class BDDLeaveGroupConfirmDialog extends BaseConfirmNumberDialog {
    /**
     * Domain id sent to the server inside the request Ids; the local deletion afterwards uses
     * mobDispGroupData.getDid() instead.
     */
    @FragmentArg
    protected String did;

    @Bean
    protected ErrorMessageUtil errorMessageUtil;

    @Bean
    protected SkyMobileSetting skyMobileSetting;


    @Override
    protected void confirmAction() {
        // The task runs off the UI thread and is passed to manageAsyncTask after it has been
        // started.
        LeaveDomainTask leaveDomainTask = new LeaveDomainTask(getActivity());
        leaveDomainTask.execute();
        manageAsyncTask(leaveDomainTask);
    }

    @Override
    protected String getContentMessage() {
        String tenantName = mobDispGroupData.getTenantName();
        // The tenant name fills the placeholder of the leave-verification string that becomes the
        // dialog body.
        return getString(R.string.bdd_772m_0_ppContent_leaveVerify, tenantName);
    }

    @Override
    protected String getConfirmText() {
        return getString(R.string.bdd_system_common_btn_leave);
    }

    /**
     * Inner non-static task, so it reads did, mobDispGroupData and the injected utilities of the
     * enclosing dialog; the StaticFieldLeak lint warning this raises is suppressed.
     */
    @SuppressLint("StaticFieldLeak")
    private class LeaveDomainTask extends AccAsyncTask<Void, Void, RestResult<Void>> {

        LeaveDomainTask(Context context) {
            super(context);
        }

        @Override
        protected RestResult<Void> doInBackground(Void... params) {
            RestResult<Void> restResult;
            try {
                Ids ids = new Ids().did(did);
                // The sole owner deletes the domain instead of leaving it
                if (UserType.identifyOwner(mobDispGroupData.getGroupUserType())
                        && mobDispGroupData.getNumOfMembers() == 1) {
                    restResult = (RestResult) app.getObjectMap(BDD754MRsc.class).deleteDomainSync(ids);
                } else {
                    restResult = (RestResult) app.getObjectMap(BDD708MRsc.class).leaveDomainSync(ids);
                }
            } catch (Exception e) {
                // Error code 2940 gets client message 156, formatted with the lower-case domain
                // naming passed twice; every other exception, REST or not, goes to the generic
                // handler. Both are called on the background thread.
                if (e instanceof RestException && ((RestException) e).getErrorCode() == 2940) {
                    errorMessageUtil.showMessageByClientErrorCode(BDDLeaveGroupConfirmDialog.this.getActivity(), 156,
                            new String[]{skyMobileSetting.getLowerDomainNamingByAppType(), skyMobileSetting.getLowerDomainNamingByAppType()});
                } else {
                    SkyServiceUtil.handleException(BDDLeaveGroupConfirmDialog.this.getActivity(), e);
                }
                // Null marks failure so onPostExecute skips the success path.
                restResult = null;
            }
            return restResult;
        }

        @Override
        protected void onPostExecute(RestResult<Void> restResult) {
            super.onPostExecute(restResult);
            // The activity check covers the dialog being detached while the request ran; the toast
            // and afterDeleteDomain both need a non-null activity.
            if (restResult != null && BDDLeaveGroupConfirmDialog.this.getActivity() != null) {
                MessageUtil.showToastWithoutMixpanel(BDDLeaveGroupConfirmDialog.this.getActivity(), R.string.bdd_system_common_msg_successful);
                // The local record is removed only after the server call returned without an
                // exception, then afterDeleteDomain runs with the activity.
                domainDao.deleteDomain(mobDispGroupData.getDid(), true);
                domainDao.afterDeleteDomain(BDDLeaveGroupConfirmDialog.this.getActivity());
            }
        }
    }
}

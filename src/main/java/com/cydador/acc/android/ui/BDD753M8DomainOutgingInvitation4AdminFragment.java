/*
 * Shows an administrator one outgoing domain invitation, with the invitee's photo, name and a
 * status line built from the request state. afterView sets the title and hides the approve and
 * reject buttons, leaving cancel as the only action. Cancelling runs CancelInviteTask, which sends
 * a cancel call for the invitee's uid in the domain given by tid and then fetches the request data
 * again. Once the request has been decided, reqAlreadyDetermined hides the cancel button as well.
 */
package com.cydador.acc.android.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.DomainReqCancelInviteArgData;
import com.belvalia.bdd.api.android.resource.BDD730MRsc;
import com.cydador.bdd.android.imageloader.BDDImageLoader;
import com.cydador.bdd.android.imageloader.source.UserPhotoSource;
import com.cydador.bdd.android.ui.DoBarHelper;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.ImageSizeEnum;
import com.ralvovo.ama.http.RestRscHolder;

public class BDD753M8DomainOutgingInvitation4AdminFragment extends ReqCommentTypeFragment {
    protected ImageView joinReqPhoto;
    protected TextView  joinReqName;
    protected TextView  statusMsg;

    @Override
    protected void afterView() {
        super.afterView();
        DoBarHelper.setDefaultSubtitle(this);
        DoBarHelper.setTitle(this, R.string.bdd_730m_1_separator_outgoing);
        // Only cancel applies to an invitation the admin sent, so both decision buttons are
        // hidden.
        findViewById(R.id.btn_approve).setVisibility(View.GONE);
        findViewById(R.id.btn_reject).setVisibility(View.GONE);
    }

    @Override
    protected void refreshCommentView() {
        statusMsg.setVisibility(View.VISIBLE);

        BDDImageLoader.loadPhoto(joinReqPhoto, new UserPhotoSource(reqData.uid, setting.getCurrentOfficialDidByAppType(), ImageSizeEnum.Tiny));
        joinReqName.setText(reqData.userDispName);

        // When the state is null, no branch runs and the status view keeps its earlier text. For
        // example, Expired gives the expired string filled in with lastUpdateTime().
        if(reqData.reqState != null) {
            String statusText;
            switch (reqData.reqState) {
                case Processing:
                    statusText = getString(R.string.bdd_747m_3_status_domainInvSent);
                    break;
                case Expired:
                    statusText = getString(R.string.bdd_747m_3_status_expired, lastUpdateTime());
                    break;
                case Rejected:
                    statusText = getString(R.string.bdd_747m_3_status_declined, lastUpdateTime());
                    break;
                case Cancelled:
                    statusText = getString(R.string.bdd_747m_3_status_canceled, lastUpdateTime());
                    break;
                case Success:
                    statusText = getString(R.string.bdd_747m_3_status_joined, lastUpdateTime());
                    break;
                default:
                    // Any state not listed above shows this fixed English text instead of a
                    // resource string.
                    statusText = "status can't handle, please feedback this situation";
            }

            statusMsg.setText(statusText);
        }
    }

    protected void onCanceledClicked() {
        // The task is passed to manageAsyncTask after it has been started.
        CancelInviteTask task = new CancelInviteTask(getActivity());
        task.execute(reqData.uid);
        manageAsyncTask(task);
    }

    @Override
    public void reqAlreadyDetermined() {
        super.reqAlreadyDetermined();
        findViewById(R.id.btn_cancel).setVisibility(View.GONE);
    }

    @Override
    int getNoCommentsTipStringRsc() {
        return R.string.bdd_747m_4_empPageContent_commentForInvited;
    }

    @Override
    int getMainResId() {
        return R.layout.bdd_custom730m1_member_list_item_view;
    }

    public class CancelInviteTask extends AccAsyncTask<String, Void, Object>{

        public CancelInviteTask(Context context) {
            super(context);
        }

        @Override
        protected Object doInBackground(String... uids) {
            DomainReqCancelInviteArgData reqCancelInviteArgData = new DomainReqCancelInviteArgData();
            // Only the first uid is used; onCanceledClicked passes exactly one.
            reqCancelInviteArgData.uid = uids[0];

            Ids ids = new Ids();
            // The target domain comes from the tid fragment argument.
            ids.did(tid);

            // Blocks on the REST call, which is allowed here because doInBackground runs off the
            // main thread.
            return RestRscHolder.getObjectMap(BDD730MRsc.class).cancelInviteSync(reqCancelInviteArgData, ids).getEntity();
        }

        @Override
        protected void onPostExecute(Object object) {
            super.onPostExecute(object);
            // Reloads the request data once the call finishes, whatever object it returned.
            fetchReqMemberTask();
        }
    }
}

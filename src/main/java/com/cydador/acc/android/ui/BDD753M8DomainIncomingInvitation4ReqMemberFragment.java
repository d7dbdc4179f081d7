/*
 * Shows an incoming domain invitation inside the request-and-comments screen that
 * ReqCommentTypeFragment provides, and lets the user join or decline. afterView first finds the
 * domain by tid in the local cache and fills itemId from it if needed. It then lets the superclass
 * build the request view before setting the title, photo and name. refreshCommentView turns the
 * request state into a status line. Join and reject each run an AccAsyncTask that calls the
 * matching endpoint with tid off the UI thread, updates the local cache, broadcasts the change and
 * reloads the request through fetchReqMemberTask.
 */
package com.cydador.acc.android.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.DomainReqAcceptInviteArgData;
import com.belvalia.bdd.api.android.data.DomainReqRejectInviteArgData;
import com.belvalia.bdd.api.android.data.JoinedDomainData;
import com.belvalia.bdd.api.android.resource.BDD753MRsc;
import com.cydador.acc.android.data.chat.Domain;
import com.cydador.acc.android.data.chat.DomainType;
import com.cydador.bdd.android.app.CacheUpdatedActionHelper;
import com.cydador.bdd.android.imageloader.BDDImageLoader;
import com.cydador.bdd.android.provider.DomainDao;
import com.cydador.bdd.android.ui.DoBarHelper;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.util.Callback;
import com.ralvovo.ama.util.ErrorMessageUtil_;
import com.ralvovo.ama.util.StringUtil;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

import java.sql.SQLException;

/**
 * The layout comes from getMainResId rather than from the annotation; tid, itemId, reqData and
 * setting are used here without being declared in this class.
 */
@EFragment
public class BDD753M8DomainIncomingInvitation4ReqMemberFragment extends ReqCommentTypeFragment {

    @ViewById(R.id.domain_photo)
    protected ImageView domainPhoto;

    @ViewById(R.id.domain_name)
    protected TextView domainName;

    @ViewById(R.id.msg)
    protected TextView statusMsg;

    Callback<DialogInterface> callback = new Callback<DialogInterface>() {

        @Override
        public void call(DialogInterface obj) {
            onFragmentBackPressed();
        }
    };

    @Override
    protected void afterView() {

        // The domain must already be in the local cache. If it is missing, client error 323 is
        // shown and super.afterView is skipped, so the title, photo and name are never filled.
        Domain domain = DomainDao.INSTANCE.queryDomainByDid(tid);
        if (domain == null) {
            ErrorMessageUtil_.getInstance_(getActivity()).showMessageByClientErrorCode(getActivity(), 323, null);
            return;
        }
        // itemId falls back to the domain's iid and is filled in before super.afterView runs.
        if (StringUtil.isEmpty(itemId))
            itemId = domain.iid;

        super.afterView();

        DoBarHelper.setTitle(this, getString(R.string.bdd_758m_1_separator_invitedDomain, setting.getDomainPluralNamingByAppType()));

        BDDImageLoader.loadPhoto(domainPhoto, domain.smallPhotoUrl);
        domainName.setText(domain.name);
    }

    @Override
    protected void refreshCommentView() {
        statusMsg.setVisibility(View.VISIBLE);
        // A null state leaves the message visible with its previous text. Expired, Rejected and
        // Cancelled include lastUpdateTime in the message.
        if (reqData.reqState != null) {
            final String msg;
            switch (reqData.reqState)  {
                case Processing:
                    msg = getString(R.string.bdd_747m_3_status_domainInvRec);
                    break;
                case Expired:
                    msg = getString(R.string.bdd_747m_3_status_expired, lastUpdateTime());
                    break;
                case Rejected:
                    msg = getString(R.string.bdd_747m_3_status_declined, lastUpdateTime());
                    break;
                case Cancelled:
                    msg = getString(R.string.bdd_747m_3_status_canceled, lastUpdateTime());
                    break;
                case Success:
                    msg = getString(R.string.bdd_747m_5_status_alreadyJoined);
                    break;
                default:
                    msg = "status can't handle, please feedback this situation";
                    break;
            }
            statusMsg.setText(msg);
        }
    }


    @Override
    int getNoCommentsTipStringRsc() {
        return R.string.bdd_747m_4_empPageContent_commentForAdmin;
    }

    @Override
    int getMainResId() {
        return R.layout.bdd_753m8_child_view_outgoing_invitation;
    }

    @Click(R.id.join_domain)
    protected void onJoinClicked() {
        AcceptJoinDomainTask task = new AcceptJoinDomainTask(getActivity());

        task.execute(tid);
        manageAsyncTask(task);
    }

    @Click(R.id.reject_domain)
    protected void onRejectClicked() {
        RejectJoinDomainTask task = new RejectJoinDomainTask(getActivity());

        task.execute(tid);
        manageAsyncTask(task);
    }


    @Override
    public void reqAlreadyDetermined() {
        super.reqAlreadyDetermined();
        // Once the request has been decided, both the join and reject buttons are hidden through
        // the host activity's views.
        getActivity().findViewById(R.id.join_domain).setVisibility(View.GONE);
        getActivity().findViewById(R.id.reject_domain).setVisibility(View.GONE);
    }

    public class AcceptJoinDomainTask extends AccAsyncTask<String, Void, JoinedDomainData> {

        public AcceptJoinDomainTask(Context context) {
            super(context);
        }

        @Override
        protected JoinedDomainData doInBackground(String... domainIds) {
            DomainReqAcceptInviteArgData didParam = new DomainReqAcceptInviteArgData();
            // Only the first parameter is read, so the task must be executed with the domain id as
            // its first argument; onJoinClicked passes tid.
            didParam.did = domainIds[0];

            RestResult<JoinedDomainData> rr = RestRscHolder.getObjectMap(BDD753MRsc.class).acceptInviteSync(didParam, null);

            // A failed call returns null, and onPostExecute treats null as nothing to do.
            if (rr.isSuccess())
                return rr.getEntity();
            return null;
        }

        @Override
        protected void onPostExecute(JoinedDomainData domainEbo) {
            super.onPostExecute(domainEbo);
            if (domainEbo != null) {
                try {
                    // The joined domain is cached as Others and a profile-update broadcast is
                    // sent. If caching throws, the task is cancelled with the exception, yet
                    // fetchReqMemberTask below still runs.
                    DomainDao.INSTANCE.cache(domainEbo.domainEbo, DomainType.Others);
                    CacheUpdatedActionHelper.broadcastDomainProfileUpdate(getActivity(), -1L, domainEbo.domainEbo.did, 1, 1);
                } catch (SQLException e) {
                    this.cancelOnException(e);
                }
                fetchReqMemberTask();
            }
        }
    }

    public class RejectJoinDomainTask extends AccAsyncTask<String, Void, Boolean> {

        public RejectJoinDomainTask(Context context) {
            super(context);
        }

        @Override
        protected Boolean doInBackground(String... domainIds) {
            DomainReqRejectInviteArgData rejectInviteRequest = new DomainReqRejectInviteArgData();
            rejectInviteRequest.did = domainIds[0];

            // Yields true on success and null on failure, never false, so onPostExecute needs only
            // a null check.
            return RestRscHolder.getObjectMap(BDD753MRsc.class).rejectInviteSync(rejectInviteRequest, null).isSuccess() ? true : null;
        }

        @Override
        protected void onPostExecute(Boolean noResult) {
            super.onPostExecute(noResult);

            if (noResult != null) {
                // On success the domain tid is removed from the local cache, a group-delete
                // broadcast is sent for it, and the request is reloaded.
                DomainDao.INSTANCE.deleteDomain(tid);
                CacheUpdatedActionHelper.broadcastGroupDelete(getActivity(), -1L, tid, 1, 1);
                fetchReqMemberTask();
            }
        }
    }
}

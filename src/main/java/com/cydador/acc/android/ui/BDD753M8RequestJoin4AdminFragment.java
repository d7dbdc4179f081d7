/*
 * Shows an administrator one incoming request to join the domain, with the requester's photo, name
 * and a status line built from the request state. Approve and reject start async tasks that carry
 * the tid and the request data. When a task finishes, its callback shows a success toast and hides
 * both buttons through reqAlreadyDetermined. For decided requests, determineAdmin supplies the
 * approving admin's display name when an approver id is known, and a generic admin label
 * otherwise.
 */
package com.cydador.acc.android.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.DomainJoinReqData;
import com.cydador.acc.android.util.async.ApproveOdRootJoinRequestTask;
import com.cydador.acc.android.util.async.RejectOdRootJoinRequestTask;
import com.cydador.bdd.android.imageloader.BDDImageLoader;
import com.cydador.bdd.android.imageloader.source.UserPhotoSource;
import com.cydador.bdd.android.ui.DoBarHelper;
import com.cydador.bdd.android.util.DisplayNameRetriever;
import com.ralvovo.ama.data.ImageSizeEnum;
import com.ralvovo.ama.util.MessageUtil;

import java.util.List;

public class BDD753M8RequestJoin4AdminFragment extends ReqCommentTypeFragment {
    protected ImageView joinReqPhoto;
    /**
     * A shared instance used by determineAdmin to resolve an approver id to a display name.
     */
    DisplayNameRetriever retriever = DisplayNameRetriever.INSTANCE;
    protected TextView  joinReqName;
    protected TextView  statusMsg;
    protected View      cancel;

    @Override
    protected void afterView() {
        super.afterView();
        DoBarHelper.setDefaultSubtitle(this);
        DoBarHelper.setTitle(this, R.string.bdd_730m_1_separator_incoming);
    }

    @Override
    protected void refreshCommentView() {
        statusMsg.setVisibility(View.VISIBLE);
        // Cancelling does not apply to a request someone else sent, so the cancel view is always
        // hidden here.
        cancel.setVisibility(View.GONE);

        joinReqName.setText(reqData.userDispName);
        BDDImageLoader.loadPhoto(joinReqPhoto, new UserPhotoSource(reqData.uid, setting.getCurrentOfficialDidByAppType(), ImageSizeEnum.Tiny));

        // A null state skips the switch and leaves the status text unchanged. For example,
        // Rejected with approver 42 formats the declined string with that admin's name and
        // lastUpdateTime().
        if(reqData.reqState != null) {
            String statusText;
            switch (reqData.reqState) {
                case Processing:
                    statusText = getString(R.string.bdd_747m_3_status_domainRequest);
                    break;
                case Expired:
                    statusText = getString(R.string.bdd_747m_3_status_domainReqExp, lastUpdateTime());
                    break;
                case Rejected:
                    statusText = getString(R.string.bdd_747m_3_status_domainReqDec, determineAdmin(), lastUpdateTime());
                    break;
                case Cancelled:
                    statusText = getString(R.string.bdd_747m_3_status_domainReqCan, lastUpdateTime());
                    break;
                case Success:
                    statusText = getString(R.string.bdd_747m_3_status_domainReqApp, determineAdmin(), lastUpdateTime());
                    break;
                default:
                    statusText = "status can't handle, please feedback this situation";
            }

            statusMsg.setText(statusText);
        }
    }

    private String determineAdmin() {
        String retValue;

        // An approver id is needed before a name can be looked up; without one, the result is the
        // generic admin string.
        if (reqData != null && reqData.approveUserOid != null) {
            retValue = retriever.obtainUserDisplayName(
                    reqData.approveUserOid.intValue(), tid, "A1214");
        } else {
            retValue = getString(R.string.bdd_system_common_txt_admin);
        }

        return retValue;
    }

    protected void onPhotoClicked() {
        Starter.startBDD867MUserInfoFragment(this, null, null, reqData.uid);
    }

    protected void onApproveClicked() {
        ApproveOdRootJoinRequestTask task = new ApproveOdRootJoinRequestTask(getActivity());
        task.setTid(tid);
        task.setCallBack(new ApproveOdRootJoinRequestTask.OperateCallBack() {
            @Override
            public void onTaskPostExecute(List<DomainJoinReqData> domainJoinReqDataList) {
                // The callback can arrive after the fragment has left its activity; returning
                // early avoids using a null context for the toast.
                if (getActivity() == null) {
                    return;
                }
                MessageUtil.showToastNoTrack(getActivity(), R.string.bdd_system_common_msg_successful);
                // Hides both decision buttons, since the request is now decided.
                reqAlreadyDetermined();
            }
        });
        task.execute(reqData);
    }

    protected void onRejecClicked() {
        RejectOdRootJoinRequestTask task = new RejectOdRootJoinRequestTask(getActivity());
        task.setTid(tid);
        task.setCallBack(new RejectOdRootJoinRequestTask.OperateCallBack() {
            @Override
            public void onTaskPostExecute(List<DomainJoinReqData> domainJoinReqDataList) {
                if (getActivity() == null) {
                    return;
                }
                MessageUtil.showToastNoTrack(getActivity(), R.string.bdd_system_common_msg_successful);
                reqAlreadyDetermined();
            }
        });
        task.execute(reqData);
    }

    @Override
    public void reqAlreadyDetermined() {
        super.reqAlreadyDetermined();
        // The buttons are looked up in the activity's whole view tree, so this needs an attached
        // activity.
        getActivity().findViewById(R.id.btn_approve).setVisibility(View.GONE);
        getActivity().findViewById(R.id.btn_reject).setVisibility(View.GONE);
    }

    @Override
    int getNoCommentsTipStringRsc() {
        return R.string.bdd_747m_4_empPageContent_commentForApply;
    }

    @Override
    int getMainResId() {
        return R.layout.bdd_custom730m1_member_list_item_view;
    }
}

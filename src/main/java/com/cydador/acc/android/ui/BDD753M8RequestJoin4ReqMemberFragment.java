/*
 * Shows a member's own request to join a community, with its status line and comment area from
 * ReqCommentTypeFragment. afterView looks up the Domain for tid through DomainDao and leaves the
 * screen when none exists. Otherwise it copies the domain's iid into itemId before the base setup
 * runs, then fills the title, name and photo. refreshCommentView maps reqData.reqState to a status
 * text. The cancel button runs CancelJoinCommunityRequestTask for tid, and its callback closes the
 * screen. reqAlreadyDetermined hides that button.
 */
package com.cydador.acc.android.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.JoinedDomainData;
import com.cydador.acc.android.data.chat.Domain;
import com.cydador.acc.android.util.async.CancelJoinCommunityRequestTask;
import com.cydador.bdd.android.imageloader.BDDImageLoader;
import com.cydador.bdd.android.provider.DomainDao;
import com.cydador.bdd.android.ui.DoBarHelper;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@EFragment
public class BDD753M8RequestJoin4ReqMemberFragment extends ReqCommentTypeFragment {

    private Logger logger = LoggerFactory.getLogger(BDD753M8RequestJoin4ReqMemberFragment.class);

    @ViewById(R.id.iv_domain_img)
    protected ImageView domainImage;

    @ViewById(R.id.domain_name)
    protected TextView domainName;

    @ViewById(R.id.domain_desc)
    protected TextView reqStatus;

    @ViewById(R.id.cancel_request)
    View cancelRequest;

    DomainDao domainDao = DomainDao.INSTANCE;

    /**
     * The result is ignored: any completion of the cancel task backs out of this fragment.
     */
    CancelJoinCommunityRequestTask.OperateCallBack callBack = new CancelJoinCommunityRequestTask.OperateCallBack() {

        @Override
        public void onTaskPostExecute(JoinedDomainData result) {
            onFragmentBackPressed();
        }
    };

    @Click(R.id.cancel_request)
    protected void onCancelRequest() {
        CancelJoinCommunityRequestTask cancelTask = new CancelJoinCommunityRequestTask(getActivity());
        cancelTask.setTaskCallBack(callBack);
        // tid is passed as the task's only parameter.
        cancelTask.execute(tid);
    }

    @AfterViews
    @Override
    protected void afterView() {
        Domain domain = domainDao.queryDomainByDid(tid);
        if(domain == null){
            // The new Throwable records the stack trace in the log without throwing.
            logger.error("There's no Community infos did=".concat(tid), new Throwable());
            onFragmentBackPressed();
            return;
        }

        // Replaces any itemId that came from the arguments, and is set before super.afterView
        // runs.
        itemId = domain.iid;
        super.afterView();

        DoBarHelper.setTitle(this, R.string.bdd_747m_4_btn_reqtoJoin);

        domainName.setText(domain.name);

        //設定domain 圖示
        if (domain.smallPhotoUrl != null)
            BDDImageLoader.loadPhoto(domainImage, domain.smallPhotoUrl);
    }

    @Override
    void refreshCommentView(){
        String statusStr = null;
        // A null state leaves both the status text and the divider untouched.
        if(reqData.reqState != null){
            switch (reqData.reqState){
            case Processing:
                statusStr = getString(R.string.bdd_747m_3_msg_requestSentAwait);
                break;
            case Expired:
                statusStr = getString(R.string.bdd_747m_3_status_domainReqExp, lastUpdateTime());
                break;
            case Rejected:
                // The Rejected text takes two values, the admin label and the last update time.
                statusStr = getString(R.string.bdd_747m_3_status_domainReqDec, getString(R.string.bdd_system_common_txt_admin), lastUpdateTime());
                break;
            case Cancelled:
                statusStr = getString(R.string.bdd_747m_3_status_domainReqCan, lastUpdateTime());
                break;
            case Success:
                statusStr = getString(R.string.bdd_747m_5_status_alreadyJoined);
                break;
            default:
                statusStr = "status can't handle, please feedback this situation";
            }

            reqStatus.setText(statusStr);
            // The divider becomes visible only once a status text has been set.
            findViewById(R.id.main_view_line).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void reqAlreadyDetermined(){
        super.reqAlreadyDetermined();
        // Hides the cancel button after the base handling runs.
        cancelRequest.setVisibility(View.GONE);
    }

    @Override
    int getNoCommentsTipStringRsc() {
        return R.string.bdd_747m_4_empPageContent_commentForAdmin;
    }

    @Override
    int getMainResId() {
        return R.layout.child_view_member_req_comment_header;
    }
}

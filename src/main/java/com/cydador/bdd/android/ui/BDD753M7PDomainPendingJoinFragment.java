/*
 * Shows a pending request to join the domain whose did arrives as a fragment argument, and lets
 * the user withdraw it. afterView loads the local Domain record, leaving the screen if none
 * exists, and otherwise shows its photo, name and a waiting-for-approval text. The cancel button
 * sends the domain id to the server in CancelJoinCommunityRequestTask, which deletes the local
 * record when a result comes back and then goes back. When attached to a SingleFragmentActivity,
 * back finishes the activity and relaunches through Starter.
 */
package com.cydador.bdd.android.ui;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.DomainReqCancelJoinDomainArgData;
import com.belvalia.bdd.api.android.data.JoinedDomainData;
import com.belvalia.bdd.api.android.resource.BDD753MRsc;
import com.cydador.acc.android.data.chat.Domain;
import com.cydador.acc.android.ui.AccAsyncTask;
import com.cydador.acc.android.ui.SingleFragmentActivity;
import com.cydador.acc.android.ui.Starter;
import com.cydador.bdd.android.imageloader.BDDImageLoader;
import com.cydador.bdd.android.imageloader.BDDImageLoaderConstraint;
import com.cydador.bdd.android.provider.DomainDao;
import com.cydador.bdd.android.util.Utils;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.ui.AmaFragment;
import com.ralvovo.ama.util.SkyMobileSetting;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@EFragment(R.layout.bdd_753m_7_p_pending_join)
public class BDD753M7PDomainPendingJoinFragment extends AmaFragment {
    @FragmentArg("did")
    protected String did;

    @ViewById(R.id.iv_domain_photo)
    ImageView domainPhoto;
    @ViewById(R.id.tv_desc)
    TextView desc;

    private Logger logger = LoggerFactory.getLogger(BDD753M7PDomainPendingJoinFragment.class);

    @Bean
    SkyMobileSetting skyMobileSetting;
    DomainDao domainDao = DomainDao.INSTANCE;

    /**
     * Null until afterView finds the record; onCancelClicked reads its id, so the cancel button
     * depends on that lookup having succeeded.
     */
    private com.cydador.acc.android.data.chat.Domain domain = null;

    @AfterViews
    protected void afterView() {
        domain = domainDao.queryDomainByDid(did);
        if (domain == null) {
            // The new Throwable only records a stack trace in the log.
            logger.error("Get Domain Info Error", new Throwable());
            if (Utils.isContextExist(getActivity())) {
                getActivity().onBackPressed();
            }
            return;
        }

        BDDImageLoader.loadPhotoWithOptions(domainPhoto, domain.largePhotoUrl, BDDImageLoaderConstraint.requestOptionWithPlaceholders(R.drawable.default_pic1));
        getActivity().setTitle(domain.name);
        desc.setText(getString(R.string.bdd_753m_7_info_waitApprove, domain.name));
    }

    @Click(R.id.btn_cancel_join)
    protected void onCancelClicked() {
        // The local domain id is passed as the single task parameter.
        new CancelJoinCommunityRequestTask(getActivity()).execute(domain.id);
    }

    private class CancelJoinCommunityRequestTask extends AccAsyncTask<String, Void, JoinedDomainData> {

        public CancelJoinCommunityRequestTask(Context context) {
            super(context);
        }

        @Override
        protected JoinedDomainData doInBackground(String... params) {
            // Ids carries the buddy or domain id chosen by app type as request context, separate
            // from the did being cancelled.
            Ids ids = new Ids().did(skyMobileSetting.getBuddyOrDomainIdByAppType());

            DomainReqCancelJoinDomainArgData argData = new DomainReqCancelJoinDomainArgData();
            argData.did = params[0];

            RestResult<JoinedDomainData> result = RestRscHolder.getObjectMap(BDD753MRsc.class).cancelJoinDomainSync(argData, ids);
            // The entity is returned without checking isSuccess, so onPostExecute decides on null
            // alone.
            return result.getEntity();
        }

        @Override
        protected void onPostExecute(JoinedDomainData result) {
            super.onPostExecute(result);
            // The local domain record is deleted only when the request returned a result.
            if (result != null) {
                domainDao.deleteDomain(domain.id);
            }
            // The fragment may have been detached while the request ran, leaving no activity.
            if (Utils.isContextExist(getActivity())) {
                getActivity().onBackPressed();
            }
        }
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        if (activity instanceof SingleFragmentActivity) {
            SingleFragmentActivity mActivity = (SingleFragmentActivity) activity;
            // Back from this screen finishes the whole activity and starts the app again through
            // Starter instead of popping the fragment.
            mActivity.setOnFragBackPressed(new SingleFragmentActivity.onFragBackPressed() {
                @Override
                public void onBackPressed() {
                    activity.finish();
                    Starter.launch(activity);
                }
            });
        }
    }
}

/*
 * Shows the entry screen for starting work, with cards to create a domain, join a domain or join a
 * demo domain, plus an optional testimony banner. onCreate binds a BDDStartWorkDoPresenter,
 * onResume starts the presenter and onDestroy stops it. The BDDStartContract.View setters give the
 * presenter a way to fill the cards and to show or hide the banner. The click handlers open the
 * create or join fragments through Starter, passing the inherited type. The demo join runs through
 * the inherited joinDomainHelper, whose callback records a tracking event before handing off to
 * the shared join-demo callback.
 */
package com.cydador.bdd.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.InfoTypeEnum;
import com.belvalia.bdd.api.android.data.JoinedDomainData;
import com.cydador.acc.android.ui.Starter;
import com.cydador.bdd.android.util.BddDataPoint;
import com.cydador.bdd.android.util.JoinDemoDomainCallback;
import com.cydador.bdd.android.util.Utils;
import com.ralvovo.ama.data.RestResult;
import com.solrotor.abs.android.AbsCoreDataPoint;

public abstract class StartWorkDoFragment extends JoinDomainStartWorkDoFragment implements BDDStartContract.View {

    protected LeadingPageCard   createDomainCard;

    protected LeadingPageCard   joinDomainCard;

    protected LeadingPageCard   joinDemoDomainCard;

    protected View              joinDomainCircleDivider;

    protected LeadingPageCard   joinDomainCircle;

    protected RelativeLayout    rlGotoInfoTestimony;

    protected TextView          tvGotoInfoTestimony;

    /**
     * Assigned only through setPresenter. onResume and onDestroy dereference it, so it must be set
     * before the first resume.
     */
    private BDDStartContract.Presenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this flag the framework never calls onCreateOptionsMenu, and the help item would
        // stay hidden.
        setHasOptionsMenu(true);
        // This class keeps no reference to the new presenter itself; it holds only the one passed
        // back through setPresenter.
        new BDDStartWorkDoPresenter().bind(this);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bdd756_startworkdo, container, false/*attachToRoot*/);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so start may be called many times over the
        // fragment's life.
        presenter.start();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stop is paired with destroy rather than pause, so one stop follows any number of starts.
        presenter.stop();
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        // The fragment inflates no menu of its own; opt_custom must already be present, and this
        // only sets its icon and makes it visible.
        MenuItem m = menu.findItem(R.id.opt_custom);
        m.setIcon(R.drawable.ic_bdd722m_help);
        m.setVisible(true);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        boolean result;
        // Only the help item is handled here; any other item falls through to the superclass
        // result.
        if (item.getItemId() == R.id.opt_custom) {
            String title = (InfoTypeEnum.InfoJoinWorkplace).toString(getActivity());
            Starter.startWebViewFragment(getActivity(), title, Utils.getJoinWorkUrl());
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    public void setCreateDomainCard(String title, String summary) {
        createDomainCard.setIcon(R.drawable.img_avatar_create_domain);
        createDomainCard.setTitle(title);
        createDomainCard.setInfo(summary);
    }

    @Override
    public void setJoinDomainCard(String title, String summary) {
        joinDomainCard.setIcon(R.drawable.img_avatar_join_domain);
        joinDomainCard.setTitle(title);
        joinDomainCard.setInfo(summary);
    }

    @Override
    public void setJoinDemoDomainCard(String title, String summary) {
        joinDemoDomainCard.setIcon(R.drawable.img_avatar_demo_domain);
        joinDemoDomainCard.setTitle(title);
        joinDemoDomainCard.setInfo(summary);
    }

    @Override
    public void setInfoTestimony(CharSequence testimony) {
        tvGotoInfoTestimony.setText(testimony);
        // The banner becomes visible only once text has been set.
        rlGotoInfoTestimony.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideInfoTestimony() {
        // GONE rather than INVISIBLE, so the banner takes no layout space.
        rlGotoInfoTestimony.setVisibility(View.GONE);
    }

    protected void onCreateDomainClicked() {
        Starter.startBDD756M1StartWorkDoCreateDomainFragment(getActivity(), type);
    }

    protected void onJoinDomainClicked() {
        Starter.startBDD756M1StartWorkDoJoinDomainFragment(getActivity(), type);
    }

    protected void onJoinDemoDomainClicked() {
        // Tracked before the request is sent, so each tap is counted whatever the outcome.
        BddDataPoint.track110A(AbsCoreDataPoint.ActionEnum110A.JoinDemoWorkplace);

        StartWorkDoJoinDemoDomainCallback callback = new StartWorkDoJoinDemoDomainCallback(this);
        joinDomainHelper.JoinDemoDomain(callback);
    }

    protected void onGotoInfoTestimony() {
        String title = (InfoTypeEnum.InfoTestimony).toString(getActivity());
        Starter.startWebViewFragment(getActivity(), title, Utils.getTestiMonyUrl());
    }

    protected void onGotoToolIntro() {
        Starter.startBDD765M1ExploreToolsFragment(this.getActivity());
    }

    @Override
    public void setPresenter(BDDStartContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Records success or error events for the demo join, then lets the base callback handle the
     * result.
     */
    private class StartWorkDoJoinDemoDomainCallback extends JoinDemoDomainCallback {

        StartWorkDoJoinDemoDomainCallback(Fragment currentFragment) {
            super(currentFragment);
        }

        @Override
        public void onSuccess(RestResult<JoinedDomainData> result) {
            // The event is recorded only when the inherited type is StartWorkDo, and before super
            // runs, so it is logged before any follow-up handling.
            if (JoinDomainBaseFragment.SubmitRegDomainEmailType.StartWorkDo.equals(type))
                BddDataPoint.track115A(AbsCoreDataPoint.ActionEnum115A.joinDemoSuccess);
            super.onSuccess(result);
        }

        @Override
        public void onFailed(RestResult<JoinedDomainData> errorRs) {
            if (JoinDomainBaseFragment.SubmitRegDomainEmailType.StartWorkDo.equals(type))
                BddDataPoint.track115A(AbsCoreDataPoint.ActionEnum115A.joinDemoError);

            super.onFailed(errorRs);
        }
    }
}

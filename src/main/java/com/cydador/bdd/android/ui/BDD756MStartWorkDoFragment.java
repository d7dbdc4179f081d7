/*
 * Deprecated start screen offered to a user with no workplace yet, built on StartWorkDoFragment:
 * it fixes the flow type to StartWorkDo, records itself as the current fragment, sets the action
 * bar title and shows the work-circle entry. initViews runs once the views are bound and creates
 * the double-back helper that onBackPressed depends on. Each click handler records an analytics
 * action before passing control to the parent's handler.
 */
package com.cydador.bdd.android.ui;

import android.app.ActionBar;
import android.app.Activity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.belvalia.bdd.R;
import com.cydador.acc.android.ui.DoubleBackToExistHelper;
import com.cydador.acc.android.ui.SingleFragmentActivity;
import com.cydador.acc.android.util.DomainUtil;
import com.cydador.acc.android.util.FakeInvitelinkFactory;
import com.cydador.bdd.android.util.BddDataPoint;
import com.cydador.bdd.android.util.UiUtils;
import com.solrotor.abs.android.AbsCoreDataPoint.ActionEnum115A;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;

@Deprecated
@EFragment()
public class BDD756MStartWorkDoFragment extends StartWorkDoFragment{

    @Bean
    protected FakeInvitelinkFactory factory;

    private DoubleBackToExistHelper doubleBackToExistHelper;

    /**
     * Runs after injection, so setting is available here.
     */
    @Override
    @AfterInject
    void afterInject(){
        super.afterInject();
        // Assigned after super.afterInject and after arguments are injected, so this value wins
        // over any type passed in the fragment arguments.
        type = JoinDomainBaseFragment.SubmitRegDomainEmailType.StartWorkDo;

        // The subclass with the trailing underscore is stored, since that is the class actually
        // instantiated.
        setting.setCurrentFragment(BDD756MStartWorkDoFragment_.class);
    };

    @Override
    public void setTitle() {
        // Both the activity and its action bar can be missing, for example while detached, so each
        // is checked before use.
        final Activity activity = getActivity();

        if (null==activity) return;

        final ActionBar actionBar = activity.getActionBar();
        if (null==actionBar) return;;

        // The header string is formatted with the app name as its argument, and the home arrow is
        // disabled so the user cannot navigate up from here.
        actionBar.setTitle(getString(R.string.bdd_756m_1_header_startWorkDo, getString(R.string.app_name)));
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setHomeButtonEnabled(false);
    }

    /**
     * Must run after views are bound, because it uses joinDomainCircle and joinDomainCircleDivider
     * without null checks, and it is the only place doubleBackToExistHelper is assigned.
     */
    protected void initViews() {
        BddDataPoint.track115A(ActionEnum115A.startWorkDo);

        //disable actionbar home arrow
        UiUtils.hideActionbarArrow(context);

        UiUtils.hideKeyboardWhenClickNotEditText(getView(), getActivity());

        // Relies on factory already being injected, which happens in onCreate, before any view
        // exists.
        factory.checkClipBoardInviteLink();

        // shouldCheckDoubleBack always returns true, so every back press goes through the
        // double-press check; the activity is finished only if it is still alive.
        doubleBackToExistHelper = new DoubleBackToExistHelper(context) {
            @Override
            protected void onDoubleBackPress() {
                final Activity activity = getActivity();
                if(activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                    activity.finish();
                }
            }

            @Override
            protected boolean shouldCheckDoubleBack() {
                return true;
            }
        };

        // show the work-circle entry and its divider by default
        joinDomainCircleDivider.setVisibility(View.VISIBLE);

        joinDomainCircle.setVisibility(View.VISIBLE);
        joinDomainCircle.setTitle(getString(R.string.bdd_753m_18_listItem_enterWorkDoNetwork));
        joinDomainCircle.setInfo(getString(R.string.bdd_753m_18_info_enterWorkDoNetwork));
        // Replaces any click handling with a direct domain switch and restart using a fixed id
        // argument.
        joinDomainCircle.setOnClickListener(view -> DomainUtil.switchAndRestart("11111111"));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The item is assumed to exist in the menu inflated by the parent.
        MenuItem item = menu.findItem(R.id.opt_event_center);
        item.setVisible(false);
    }

    @Override
    protected void onBackPressed(SingleFragmentActivity activity, FragmentManager fragmentManager) {
        // Back presses go only to the helper, never to the parent, so this depends on initViews
        // having run.
        doubleBackToExistHelper.onBackPress();
    }

    @Override
    protected void onCreateDomainClicked(){
        // Each handler below logs its analytics action first, so the event is recorded even if the
        // parent then navigates away.
        BddDataPoint.track115A(ActionEnum115A.createWorkplace);

        super.onCreateDomainClicked();
    }

    @Override
    protected void onJoinDomainClicked(){
        BddDataPoint.track115A(ActionEnum115A.joinWorkplace);
        super.onJoinDomainClicked();
    }

    @Override
    protected void onJoinDemoDomainClicked(){
        BddDataPoint.track115A(ActionEnum115A.joinDemo);
        super.onJoinDemoDomainClicked();
    }

    @Override
    protected void onGotoInfoTestimony() {
        BddDataPoint.track115A(ActionEnum115A.testimonies);
        super.onGotoInfoTestimony();
    }

    @Override
    protected void onGotoToolIntro() {
        BddDataPoint.track115A(ActionEnum115A.toolsIntro);
        super.onGotoToolIntro();
    }
}

/*
 * Acts as the view half of the domain invite page, with BDD757M1DomainInvitePresenter deciding
 * through the show and dismiss methods which sections appear. After injection the fragment
 * registers for back presses and builds the presenter; onResume then calls start and onDestroy
 * calls stop. Click handlers track the action, then open a public or unbinding invite through
 * OpenInviteViaOtherAppProxy, or launch the phone or email invite screen with the did and from
 * arguments. Back presses go to the presenter along with from.
 */
package com.cydador.bdd.android.ui;

import android.app.ActionBar;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.cydador.acc.android.ui.SingleFragmentActivity;
import com.cydador.acc.android.ui.SingleFragmentActivity_;
import com.cydador.acc.android.util.async.OpenInviteViaOtherAppProxy;
import com.cydador.bdd.android.provider.DomainDao;
import com.cydador.bdd.android.util.BddDataPoint;
import com.cydador.common.android.widget.ActionGuideUtil;
import com.cydador.common.android.widget.PageGuideUtil;
import com.ralvovo.ama.ui.AmaFragment;
import com.ralvovo.ama.util.SkyMobileConstant;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.solrotor.abs.android.AbsCoreDataPoint.ActionEnum101A;
import com.solrotor.abs.android.AbsCoreDataPoint.FromEnum101A;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.bdd_757m_1_domain_invite_page)
public class BDD757M1DomainInviteFragment
        extends AmaFragment<SingleFragmentActivity>
        implements SingleFragmentActivity.onFragBackPressed, BDD757M1DomainInviteContract.View {
    DomainDao domainDao = DomainDao.INSTANCE;

    @ViewById(R.id.public_separator)
    protected TextView publicSeparator;

    @ViewById(R.id.inviteLinkBot)
    protected View inviteLink;

    @ViewById(R.id.other_separator)
    protected TextView otherSeparator;

    @ViewById(R.id.email_phone_layout)
    protected View emailPhoneLayout;

    @ViewById(R.id.unbindingDomainInviteLayout)
    protected View unBindingDomainInviteLayout;

    @ViewById(R.id.unbindingDomainInvite)
    protected RelativeLayout unBindingDomainInvite;

    @ViewById(R.id.unbindingInfoText)
    protected TextView unbindingInfoText;

    @ViewById(R.id.inviteLinkTextBot)
    protected TextView inviteLinkTextBot;

    @ViewById(R.id.inviteLinkText)
    protected TextView inviteLinkText;

    @Bean
    protected SkyMobileSetting setting;

    @FragmentArg
    protected String did;

    /**
     * Defaults to None; the link click handlers replace None with VerifyByDomainEmail, while the
     * phone and email screens receive it unchanged.
     */
    @FragmentArg
    protected FromEnum101A from = FromEnum101A.None;

    /**
     * Set only through setPresenter; onResume, onDestroy and onBackPressed all dereference it, so
     * it must be set before the fragment resumes.
     */
    private BDD757M1DomainInviteContract.Presenter presenter;

    @AfterInject
    protected void afterInject() {
        // Runs before the views are bound, so the presenter exists ahead of onResume's call to
        // start.
        this.getActivityInstance().setOnFragBackPressed(this);
        // the presenter registers itself through setPresenter
        new BDD757M1DomainInvitePresenter(this, did);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Called on every resume, including returns from the phone and email screens opened below.
        presenter.start();
    }

    @Click(R.id.inviteLinkTextBot)
    protected void onInviteLinkClicked() {
        BddDataPoint.track101A(ActionEnum101A.VerifyDomainEmail, FromEnum101A.None, did);

        // Uses from unless it is None: NewDomainFlow, for example, is passed on, while None
        // becomes VerifyByDomainEmail. The proxy's task is then handed to manageAsyncTask.
        OpenInviteViaOtherAppProxy proxy = new OpenInviteViaOtherAppProxy(this.getActivity(), BDD757MActionEnum.Public, from != FromEnum101A.None ? from : FromEnum101A.VerifyByDomainEmail);
        proxy.execute();
        this.manageAsyncTask(proxy.getTask());
    }

    @Click(R.id.unbindingDomainInvite)
    protected void onUnbindingDomainInvite() {
        BddDataPoint.track101A(ActionEnum101A.VerifyDomainEmail, FromEnum101A.None, did);

        // Same flow as the invite link click, but with the UNBINDING_DOMAIN action.
        OpenInviteViaOtherAppProxy proxy = new OpenInviteViaOtherAppProxy(this.getActivity(), BDD757MActionEnum.UNBINDING_DOMAIN, from != FromEnum101A.None ? from : FromEnum101A.VerifyByDomainEmail);
        proxy.execute();
        this.manageAsyncTask(proxy.getTask());
    }

    @Click(R.id.btnInviteByPhone)
    protected void onInviteByPhoneClicked() {
        BddDataPoint.track101A(ActionEnum101A.VerifyMobile, FromEnum101A.None, did);

        Bundle bundle = new Bundle();
        bundle.putString("did", did);
        // Both did and tid carry the same domain id for the phone invite screen.
        bundle.putString("tid", did);
        bundle.putSerializable("from", from);
        // Starts a new single-fragment activity that hosts the phone invite fragment, named by its
        // class, with the bundle as its arguments.
        SingleFragmentActivity_.intent(this.getActivity())
                .fragmentClass(BDD757M4InviteByPhoneFragment_.class.getCanonicalName())
                .args(bundle)
                .start();
    }

    @Click(R.id.btnInviteByEmail)
    protected void onInviteByEmailClicked() {
        BddDataPoint.track101A(ActionEnum101A.VerifyEmail, FromEnum101A.None, did);

        Bundle bundle = new Bundle();
        bundle.putString("did", did);
        bundle.putSerializable("from", from);
        SingleFragmentActivity_.intent(this.getActivity())
                .fragmentClass(BDD757M3InviteByEmailFragment_.class.getCanonicalName())
                .args(bundle)
                .start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.stop();
    }

    @Override
    public void onBackPressed() {
        presenter.onBackPressed(from);
    }

    @Override
    public void setTitle(int titleResId) {
        ActionBar actionBar = getActivity().getActionBar();
        if (actionBar != null) {
            actionBar.setTitle(titleResId);
        }
        // The subtitle helper runs for this did even when the action bar is null.
        DoBarHelper.setDefaultSubtitle(this, did);
    }

    @Override
    public void showActionGuide() {
        // The guide is keyed by this string, the same one dismissActionGuide uses, and
        // showWhenCondition leaves it to ActionGuideUtil whether the guide appears.
        ActionGuideUtil.with(this.getActivity(), unBindingDomainInvite, "KEY_BDD757M1_UNBINDING_DOMAIN_INVITE", getString(R.string.bdd_757m_1_info_adminApprove, setting.getProductType()), ActionGuideUtil.TooltipPosition.TOP)
                .setCaveMode(ActionGuideUtil.CaveStyle.RECT)
                .showWhenCondition();
    }

    @Override
    public void dismissActionGuide() {
        ActionGuideUtil.dismiss("KEY_BDD757M1_UNBINDING_DOMAIN_INVITE");
    }

    @Override
    public void showPageGuide(String actionBarName) {
        PageGuideUtil.with(this.getActivity(), "KEY_BDD757M1_WORKSPACE_INVITE", actionBarName, PageGuideUtil.PageGuidePosition.BOTTOM)
                .showWhenCondition();
    }

    @Override
    public void dismissPageGuide() {
        PageGuideUtil.dismiss("KEY_BDD757M1_WORKSPACE_INVITE");
    }


    @Override
    public void showPublicInvite(boolean showDomainExtend) {
        // One flag drives both the separator and the invite link row, so they are shown or hidden
        // together.
        int visibility = showDomainExtend ? View.VISIBLE : View.GONE;
        publicSeparator.setVisibility(visibility);
        inviteLink.setVisibility(visibility);
    }

    @Override
    public void showPublicInvite(String message, String orgName) {
        // Sets the separator and link text before making the section visible.
        publicSeparator.setText(message);
        inviteLinkTextBot.setText(orgName);
        showPublicInvite(true);
    }

    @Override
    public void showOtherSeparator(boolean showDomainExtend) {
        otherSeparator.setVisibility(showDomainExtend ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showOtherSeparator(String message) {
        showOtherSeparator(true);
        otherSeparator.setText(message);
    }


    @Override
    public void showTargetInvite(boolean showDomainExtend) {
        emailPhoneLayout.setVisibility(showDomainExtend ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showUnbindingInvite(boolean showDomainExtend) {
        unBindingDomainInviteLayout.setVisibility(showDomainExtend ? View.VISIBLE : View.GONE);
    }

    @Override
    public void navigateToGlobalHome() {
        SkyMobileConstant.startGlobalHome(getActivity());
    }

    @Override
    public void finishActivity() {
        this.getActivity().finish();
    }

    @Override
    public void initUI() {
        // Fills the unbinding note with the brand name; the action guide uses the same string
        // resource with the product type instead.
        unbindingInfoText.setText(getString(R.string.bdd_757m_1_info_adminApprove, setting.getBrandName()));
    }

    @Override
    public void setPresenter(BDD757M1DomainInviteContract.Presenter presenter) {
        this.presenter = presenter;
    }
}

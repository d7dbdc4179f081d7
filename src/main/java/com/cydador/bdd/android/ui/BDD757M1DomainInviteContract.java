/*
 * Declares the view and presenter sides of the domain invite page, each listing the calls the
 * other side may make.
 */
package com.cydador.bdd.android.ui;

import com.solrotor.abs.android.AbsCoreDataPoint;

/**
 * Specifies the contract between the view and the presenter for the {@link BDD757M1DomainInviteFragment}
 */
public interface BDD757M1DomainInviteContract {

    interface View extends BaseView<Presenter> {

        void showActionGuide();

        void dismissActionGuide();

        void showPageGuide(String actionBarName);

        void dismissPageGuide();

        /**
         * The fragment implements each boolean overload as a visibility toggle and each String
         * overload as setting text and showing the section.
         */
        void showPublicInvite(boolean showDomainExtend);

        void showPublicInvite(String message, String orgName);

        void showOtherSeparator(boolean showDomainExtend);

        void showOtherSeparator(String message);

        void showTargetInvite(boolean showDomainExtend);

        void showUnbindingInvite(boolean showDomainExtend);

        void navigateToGlobalHome();

        void finishActivity();

        void initUI();

        void setTitle(int titleResId);
    }

    interface Presenter extends BasePresenter{
        void loadDomainCacheByDid();

        void onBackPressed(AbsCoreDataPoint.FromEnum101A from);
    }
}

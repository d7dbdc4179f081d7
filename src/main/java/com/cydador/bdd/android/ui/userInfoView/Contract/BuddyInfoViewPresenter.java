/*
 * Presenter whose three refresh hooks are empty, so refreshUI here only shows the success toast;
 * every action is inherited from BaseInfoViewPresenter.
 */
package com.cydador.bdd.android.ui.userInfoView.Contract;

import com.cydador.bdd.android.ui.userInfoView.viewData.InfoViewEbo;

public class BuddyInfoViewPresenter extends BaseInfoViewPresenter {

    public BuddyInfoViewPresenter(InfoViewEbo infoViewEbo) {
        super(infoViewEbo);
    }

    @Override
    void initInfoTitle() {

    }

    @Override
    void initStatusDescription() {

    }

    @Override
    void initFunctionBtn() {

    }
}

/*
 * Presenter that redraws only the function buttons from the user's status; its title and
 * status-text hooks do nothing.
 */
package com.cydador.bdd.android.ui.userInfoView.Contract;

import com.cydador.bdd.android.ui.userInfoView.viewData.InfoViewEbo;

public class UserIntroViewPresenter extends BaseInfoViewPresenter {

    public UserIntroViewPresenter(InfoViewEbo infoViewEbo) {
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
        // Clearing first leaves exactly one control per status; for example, RequestSent shows
        // only the request-sent button, and any status not listed falls to add-buddy.
        infoView.removeAllFromFunctionBlocks();
        switch (infoViewEbo.getStatus()) {
            case InvitedMe:
                infoView.showBeInvitedBtn();
                break;
            case RequestSent:
                infoView.showRequestSentBtn();
                break;
            case MyBuddy:
                infoView.showToolBlock();
                break;
            default:
                infoView.showAddBuddyBtn();
                break;
        }
    }
}

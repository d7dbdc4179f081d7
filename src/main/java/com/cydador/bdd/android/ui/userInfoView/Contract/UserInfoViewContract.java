/*
 * Pairs the user-info screen with its presenter. The view offers dialogs, function-area controls,
 * dismissal and error handling. The presenter offers user actions plus refreshUI, and bind hands
 * it the view before any action runs.
 */
package com.cydador.bdd.android.ui.userInfoView.Contract;

public interface UserInfoViewContract {

    interface View {
        void showRejectInvitationConfirmDialog();

        void showBlockConfirmDialog();

        void initPresenter();

        void removeAllFromFunctionBlocks();

        void showAddBuddyBtn();
        void showRequestSentBtn();
        void showBeInvitedBtn();
        void showAddMemberBtn();
        void showCancelInviteBtn();
        void showAddMemberCloseBtn();
        void showToolBlock();

        void setStatusDescriptionVisiblity(boolean isVisible);

        void dismiss();

        /**
         * Returning true tells the add-buddy tasks that the view handled the exception, so their
         * default cancel handling is skipped.
         */
        boolean handleError(Exception e);
    }

    interface Presenter {
        void bind(View view);

        void addBuddy();
        void addBuddyByLink(String inviteLink);
        void acceptInvitation();
        void onRejectInvitationClicked();
        void rejectInvitation();
        void blockUser();
        void onBlockUserClicked();
        void cancelRequest();
        void addMember();
        void addMemberClose();
        void addMemberCancel();

        void refreshUI();
    }
}

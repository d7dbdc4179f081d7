/*
 * Declares the dialog type codes and the handle that DialogServiceFactory.newDialog returns, where
 * newDialog takes one of these codes as its dialogType argument. Callers open and close the dialog
 * with show and dismiss, size it with setDialogWidth, and reach its buttons, titles, images and
 * lists through getters that return Android view objects.
 */
package com.ralvovo.ama.service;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Dialog Service, to give support for show custom dialog by showing different layout view and listeners for different dialog types.
 *
 */
public interface DialogService extends AppService {

    /**
     * Codes run from 0 to 29 but are declared out of numeric order, and 8 and 10 are unused, so
     * scan the whole list before choosing a new value, since two equal codes could not be told
     * apart.
     */
    int SIMPLE_TWO_BUTTON_DIALOG_VERTICAL = 23;

    int TWO_BUTTON_DIALOG_NO_TITLE_WITH_PIC = 24;

    int CODEGEN_API_DIALOG = 22;

    int DIALOGTYPE_OPTION = 25;

    int TWO_BUTTON_DIALOG_VERTICAL_NO_TITLE = 21;

    int ONE_BUTTON_DIALOG_WITH_STATUS_PIC = 20;

    int ONE_BUTTON_DIALOG_NO_TITLE_WITH_PIC = 19;

    int THREE_BUTTON_DIALOG_VERTICAL_NO_TITLE = 18;

    int TWO_BUTTON_DIALOG_VERTICAL_WITH_TITLE = 17;

    int TWO_BUTTON_DIALOG_HORIZON_NO_TITLE = 16;

    int ONE_BUTTON_DIALOG_WITH_TITLE = 14;

    int ONE_BUTTON_DIALOG_NO_TITLE = 13;

    int DIALOGTYPE_ONEBUTTON_DOMAIN_OWNER_LEAVE = 12;

    int DIALOGTYPE_TWO_BUTTON_DIALOG = 11;

    int DIALOGTYPE_POLL_HELP_DIALOG = 9;

    int TWO_BUTTON_DIALOG_HORIZON_WITH_TITLE = 15;
    /**
     * 群组Id说明
     */
    int DIALOGTYPE_GROUP_ID_DIALOG = 6;

    int DIALOGTYPE_INVITELINK_DIALOG = 5;

    int DIALOGTYPE_FILTER_DIALOG = 4;

    int DIALOGTYPE_THREEBUTTON = 3;

    int DIALOGTYPE_ONEBUTTON = 2;

    int DIALOGTYPE_LIST = 1;

    /**
     * Zero is the lowest code; no constant here uses a negative value.
     */
    int DIALOGTYPE_DEFALUT = 0;

    int NO_BUTTON_DIALOG_WITH_TITLE_WITH_CLOSE_BUTTON = 27;

    int DIALOGTYPE_UPDATE_POLL_DIALOG = 7;

    int DIALOGTYPE_INVITE_CONFIRM = 28;

    int ONE_BUTTON_DIALOG_NO_TITLE_WITH_PIC_For_CCN = 26;

	/**
	 * 29 is the highest code in use, so the next value above the range is 30.
	 */
	int EFORM_SAVE_DIALOG = 29;

    ImageView getDialogImage();

    TextView getDialogTitle();

    void dismiss();

    Button getmChangeSure();

    void show();

    View getCodegenContentView();

    TextView getDialogVerifyTarget();

    ImageView getmHelpPagePic();

    ImageView getPollHelpCancel();

    TextView getmHelpPageTitle();

    /**
     * 设置弹出框的宽度
     *
     * @param context
     */
    void setDialogWidth(Context context);

    LinearLayout getMenuContainer();

    TextView getmInviteLinkpageTitle();

    TextView getmInviteLinkpageContent();

    Button getmNotnow();

    Button getmDeleteServiceSure();

    Button getmCancel();

    View getDialogButtonClose();

    Button getDialogFirstBtn();

    /**
     * 设置点击弹出框外部时是否取消
     *
     * @param canceledOnTouchOutside
     */
    void setCanceledOnTouchOutside(boolean canceledOnTouchOutside);

    Button getMenuContainerBtn_cancel();

    Button getmRemoveSure();

    Button getmRemoveCancel();

    TextView getPollIsMultipleTitle();

    ImageView getPollMultipleIcon();

    /**
     * Like setDialogWidth, takes a Context on each call; the interface declares no stored context.
     */
    int getScreenWidth(Context context);

    TextView getDialogContent();

    ListView getmChangeListView();

    Button getDialogSecondBtn();

    Button getmDeleteServiceCancel();

    /**
     * Only member that replaces a widget; the other set methods change the dialog's width or its
     * cancel behaviour.
     */
    void setmCancel(Button mCancel);

    Button getNoTitleUpperBtn();

    Button getNoTitleDownBtn();

    ImageView getPollChangeIcon();

    TextView getmTitle();

    TextView getPollIsSecret();

    TextView getPollIsChangeTitle();

    ViewGroup getPollIsHideVote();

    /**
     * Capitalised as getDIalogButtonThird, unlike getDialogFirstBtn and getDialogSecondBtn, so
     * implementations and callers must match this exact name.
     */
    Button getDIalogButtonThird();

    TextView getmGroupIdHelpPageContent();

    Button getmChangeCancel();

    TextView getPollIsSecretTitle();

    Button getmCancelUpdatePoll();

    Button getmUpdatePollRestart();

    TextView getPollIsChange();

    Button getDialogButtonYes();

    View getmCloseDialog();

    Button getDialogButtonNO();

    TextView getmRemoveAdminTitle();

    ImageView getPollSecretIcon();

    View getmCloseDialog2();

    Button getmUpdatePollNoRestart();

    ImageView getContentImage();

    TextView getPollIsMultiple();

    Button getmBlock();

    Button getmHandSure();
}

/*
 * Dialog that fetches an invite link for a domain in the background, then shows a description and
 * a column of action buttons. afterViews calls init, which blurs the dialog, hides the url view,
 * obtains the REST resource and starts GetDomainLinkTask with actionType. The task's result
 * reaches invalidateResult, which sets the description text and adds buttons. Each button's tag
 * holds the text or link that its click listener reads back. The fields actionType, content, did,
 * the views and the helpers must be set before afterViews runs.
 */
package com.cydador.bdd.android.ui;

import android.content.Context;
import android.os.Bundle;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.CountryEnum;
import com.belvalia.bdd.api.android.data.InviteCodeReqGetDomainTargetInviteLinkArgData;
import com.belvalia.bdd.api.android.data.InviteLinkInfoData;
import com.belvalia.bdd.api.android.resource.BDD757MRsc;
import com.cydador.acc.android.ui.AccAsyncTask;
import com.cydador.acc.android.ui.Starter;
import com.cydador.acc.android.util.ClipBoardUtil;
import com.cydador.bdd.android.app.BuddyAccountManager;
import com.cydador.bdd.android.util.UiUtils;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.ui.AmaDialogFragment;
import com.ralvovo.ama.util.AppType;
import com.ralvovo.ama.util.CountryUtils;
import com.ralvovo.ama.util.DisplayUtil;
import com.ralvovo.ama.util.MessageUtil_;
import com.ralvovo.ama.util.PhoneNumberFormatter;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.util.StringUtil;
import com.solrotor.abs.android.AbsCoreDataPoint;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BDD757MInvitationDialog extends AmaDialogFragment {
    private static final Logger logger = LoggerFactory.getLogger(BDD757MInvitationDialog.class);

    DisplayUtil displayUtil;

    BDD757MsgUtil bdd757MsgUtil;

    BDD757MActionEnum actionType;

    String content;
    String name;
    String did;

    TextView description;
    TextView url;
    LinearLayout functionBlock;

    SkyMobileSetting skyMobileSetting;

    BuddyAccountManager bam;

    /**
     * Called by the close button that the wiring subclass hooks up.
     */
    void close() {
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Removes the dialog title; a theme of 0 keeps the default theme.
        setStyle(STYLE_NO_TITLE, 0);
    }

    void afterViews() {
        init();
    }

    private BDD757MRsc bdd757MRsc;

    private void init() {
        UiUtils.initBlurDialog(this.getDialog(), getActivity());
        // Starts hidden; the url view is later handed to getDialogContent together with the link
        // data.
        url.setVisibility(View.GONE);

        // Assigned before the task starts because doInBackground reads it on the worker thread.
        bdd757MRsc = RestRscHolder.getObjectMap(BDD757MRsc.class);
        new GetDomainLinkTask(getActivity()).execute(actionType);
    }

    /**
     * Inflates a full-width button with no parent, 12dp padding on every side and 16dp bottom,
     * left and right margins. Buttons are appended to functionBlock, so the order of calls sets
     * their order on screen.
     */
    private Button addCustomButton(int resId, View.OnClickListener listener)
    {
        LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        Button button = (Button) LayoutInflater.from(context).inflate(R.layout.acc_custon717m1_funcbtn,
                null);
        int pad = (int) displayUtil.getPxFromDp(12);
        button.setPadding(pad, pad, pad, pad);
        button.setText(resId);
        button.setOnClickListener(listener);
        lParams.bottomMargin = (int) displayUtil.getPxFromDp(16);
        lParams.leftMargin = (int) displayUtil.getPxFromDp(16);
        lParams.rightMargin = (int) displayUtil.getPxFromDp(16);
        functionBlock.addView(button, lParams);
        return button;
    }

    /**
     * The tag is the payload that the click listeners read back through view.getTag().
     */
    private void addCustomButton(int resId, View.OnClickListener listener, Object tag) {
        addCustomButton(resId, listener).setTag(tag);
    }

    /**
     * Clipboard label used when copying invite text.
     */
    public final String COPY_DOMAIN_INVITE_CODE_LABEL = "copy_domain_invite_code_label";

    View.OnClickListener onQrCodeClicked = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Uses the dialog's own did argument, not the domain id returned by the server, and
            // closes only the dialog.
            Starter.startScanQRCodeForAddMemberInDomain(getActivity(), did);
            getDialog().dismiss();
        }
    };

    View.OnClickListener onCopyClicked = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The tag is the IM text built in invalidateResult.
            ClipBoardUtil.setPrimaryClip(COPY_DOMAIN_INVITE_CODE_LABEL, (String)view.getTag());
            MessageUtil_.getInstance_(getActivity()).showAToastNoTrack(getActivity(), R.string.bdd_system_common_msg_inviteCopied);
            getDialog().dismiss();
        }
    };

    View.OnClickListener onSendEmailClicked = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The tag holds the email text built in invalidateResult; after sending, the whole
            // host activity is finished, not just the dialog.
            String invitationCode = (String) view.getTag();

            bdd757MsgUtil.sendEmail(getActivity()
                    , null, invitationCode, content, skyMobileSetting.getCurrentDomainId(), bam.getUid());
            getActivity().finish();
        }
    };

    View.OnClickListener onSendSmsClicked = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            String invitationCode = (String) view.getTag();
            // The tag is the SMS text; content may already have been reformatted as a phone number
            // in invalidateResult.
            bdd757MsgUtil.sendSms(getActivity(), content, invitationCode);
            getActivity().finish();
        }
    };

    View.OnClickListener onShareClicked = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            String msgContent = (String) view.getTag();
            // The tag is the raw invite link. Public invitations keep the host activity open and
            // close only the dialog; every other type finishes the activity.
            Starter.startBDD757M7InviteViaOtherApp(getActivity(), content, msgContent, actionType, did, AbsCoreDataPoint.FromEnum101A.None);

            if (actionType != BDD757MActionEnum.Public) {
                getActivity().finish();
            } else {
                getDialog().dismiss();
            }
        }
    };

    /**
     * Shows a progress indicator while the request runs.
     */
    private class GetDomainLinkTask extends AccAsyncTask<BDD757MActionEnum, Void, InviteLinkInfoData> {
        public GetDomainLinkTask(Context context) {
            super(context);
            setShowProgress(true);
        }

        @Override
        protected InviteLinkInfoData doInBackground(final BDD757MActionEnum... types) {
            Ids ids = new Ids().did(did);

            InviteCodeReqGetDomainTargetInviteLinkArgData argData = new InviteCodeReqGetDomainTargetInviteLinkArgData();
            // Only the first type is used. EMAIL sends content as the email, PHONE sends it as the
            // phone number plus a country, and any other type sends only the domain ids.
            switch (types[0]) {
                case EMAIL:
                    argData.email = content;
                    break;
                case PHONE:
                    argData.phoneNumber = content;
                    final String simCardCountryIso = CountryUtils.getSimCardCountryIso(getContext());
                    try {
                        // The SIM country ISO is uppercased and looked up by constant name, so
                        // "us" maps to the constant named US. If no such constant exists, or no
                        // ISO is available, the exception is logged, country stays unset and the
                        // request still goes out.
                        argData.country = CountryEnum.valueOf(simCardCountryIso.toUpperCase());
                    } catch (Exception e) {
                        logger.warn("", e);
                    }
                    break;
                default:
                    break;
            }

            // Blocking call, which is acceptable here because it runs on the task's worker thread;
            // a null entity is handled in onPostExecute.
            return bdd757MRsc.getDomainTargetInviteLinkSync(argData, ids).getEntity();
        }

        @Override
        protected void onPostExecute(InviteLinkInfoData inviteLinkInfoData) {
            super.onPostExecute(inviteLinkInfoData);

            // With no activity the dialog is detached, so the views are left alone.
            if (BDD757MInvitationDialog.this.getActivity() == null) {
                return;
            }

            if (inviteLinkInfoData == null) {
                // Closes the dialog on a missing result; the state-loss variant still works after
                // the host state has been saved.
                dismissAllowingStateLoss();
                return;
            }
            invalidateResult(inviteLinkInfoData);
        }
    }

    private void invalidateResult(InviteLinkInfoData inviteLinkInfoData) {
        if (inviteLinkInfoData == null) {
            MessageUtil_.getInstance_(getActivity()).showASystemErrorToastNoTrack(getActivity());
            return;
        }
        String inviteLink = inviteLinkInfoData.inviteLink;
        // This local did is the domain id from the server and shadows the field for the texts
        // built below.
        String did = inviteLinkInfoData.did;
        String invitedPhoneNumber = inviteLinkInfoData.invitedPhoneNumber;
        String invitedEmail = inviteLinkInfoData.invitedEmail;

        // Content that matches a phone pattern is reformatted, so the description, button texts
        // and later SMS sending all use the formatted number.
        if (!StringUtil.isEmpty(content) && Patterns.PHONE.matcher(content).matches()) {
            content = PhoneNumberFormatter.getInstance().format(content);
        }

        description.setText(bdd757MsgUtil.getDialogContent(getActivity(), actionType, did, url, inviteLink, invitedPhoneNumber, invitedEmail));

        // Resulting order: the send button (EMAIL or PHONE only), then share, then copy, then
        // scan.
        switch (actionType) {
            case EMAIL:
                addCustomButton(R.string.bdd_757m_7_btn_sendEmail, onSendEmailClicked,
                        bdd757MsgUtil.getEmailContent(getActivity(), actionType, did, content, inviteLink));
                break;
            case PHONE:
                addCustomButton(R.string.bdd_757m_7_btn_sendMsg, onSendSmsClicked,
                        bdd757MsgUtil.getSmsContent(getActivity(), actionType, did, content, inviteLink));
                break;
            default:
                break;
        }

        addCustomButton(R.string.bdd_757m_7_btn_shareInvite, onShareClicked, inviteLink);

        addCustomButton(R.string.bdd_system_common_btn_copyInvite, onCopyClicked,
                bdd757MsgUtil.getIMContent(getActivity(), actionType, did, content, inviteLink));

        // The scan button is added only when the app type is a buddy type.
        if (AppType.isBuddyType(getActivity())) {
            addCustomButton(R.string.bdd_745m_0_btn_scan, onQrCodeClicked, inviteLink);
        }
    }

}

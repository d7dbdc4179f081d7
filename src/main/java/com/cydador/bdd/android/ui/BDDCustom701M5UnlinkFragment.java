package com.cydador.bdd.android.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.LoginTypeEnum;
import com.belvalia.bdd.api.android.data.MyAccountData;
import com.belvalia.bdd.api.android.data.UserAccountUnlinkArgData;
import com.belvalia.bdd.api.android.data.UserSetPrimaryEmailArgData;
import com.belvalia.bdd.api.android.resource.BDD701MRsc;
import com.cydador.acc.android.ui.SingleFragmentActivity;
import com.cydador.bdd.android.util.DialogHelper;
import com.cydador.bdd.android.util.UiUtils;
import com.ralvovo.ama.data.DialogTypeEnum;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.ui.AmaFragment;
import com.ralvovo.ama.util.LongTermAsyncTask;
import com.ralvovo.ama.util.MessageUtil;
import com.ralvovo.ama.util.PhoneNumberFormatter;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.util.StringUtil;

/**
 * Page for one linked sign-in account (an email, a mobile number, Facebook or Google), opened from
 * My Accounts: it shows the account and unlinks it after a confirmation. A linked email that is
 * not the primary one can also be made the primary email. When the account is the only sign-in
 * method left, unlinking is refused with an explanation.
 */
public class BDDCustom701M5UnlinkFragment extends AmaFragment<SingleFragmentActivity> {

    protected LoginTypeEnum unlinkType;
    protected String primaryEmail;
    protected String linkedArgus;
    protected Boolean singleAccountType;

    protected SkyMobileSetting setting;

    protected RelativeLayout rlEmail;
    protected ImageView icon;
    protected TextView unLinkArgs;
    protected TextView tvInfo;
    protected Button btnUnLink;
    protected Button btnSetPrimaryEmail;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.bdd_custom701m5_unlink, container, false);
    }

    protected void afterViews() {
        UiUtils.setTitle(getActivity(), unlinkType.toString(getActivity()));
        setIcon();
        unLinkArgs.setText(unlinkType == LoginTypeEnum.Mobile ? formatPhone(linkedArgus) : linkedArgus);
        updateEmailViews();
    }

    private void setIcon() {
        switch (unlinkType) {
            case Self:
                icon.setImageResource(R.drawable.ic_email_24);
                break;
            case Mobile:
                icon.setImageResource(R.drawable.ic_contact_mobile);
                break;
            case Facebook:
                icon.setImageResource(R.drawable.img_recommended_facebook);
                break;
            case Weixin:
                icon.setImageResource(R.drawable.ic_bdd732m_wechat);
                break;
            default:
                icon.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * "886912345678" is shown as the formatted "+886 912 345 678"; a number that already starts
     * with "+" is only formatted.
     */
    private String formatPhone(String phone) {
        if (phone == null) {
            return null;
        }
        return PhoneNumberFormatter.getInstance().format(phone.startsWith("+") ? phone : "+" + phone);
    }

    private boolean isPrimaryEmail() {
        return unlinkType == LoginTypeEnum.Self && StringUtil.equals(primaryEmail, linkedArgus);
    }

    /**
     * The set-primary button is offered only for a linked email that is not the primary one; the
     * info line says which of the two the page shows.
     */
    private void updateEmailViews() {
        if (unlinkType != LoginTypeEnum.Self) {
            btnSetPrimaryEmail.setVisibility(View.GONE);
            tvInfo.setText(getString(R.string.bdd_701m_5_info_unlink, unlinkType.toString(getActivity())));
        } else if (isPrimaryEmail()) {
            btnSetPrimaryEmail.setVisibility(View.GONE);
            tvInfo.setText(R.string.bdd_701m_5_info_primaryEmail);
        } else {
            btnSetPrimaryEmail.setVisibility(View.VISIBLE);
            tvInfo.setText(getString(R.string.bdd_701m_5_info_unlink, linkedArgus));
        }
    }

    protected void onSetPrimaryEmailClicked() {
        SetPrimaryEmailTask task = new SetPrimaryEmailTask(getActivity());
        task.execute();
        manageAsyncTask(task);
    }

    protected void onUnlinkButtonClicked() {
        if (Boolean.TRUE.equals(singleAccountType)) {
            MessageUtil.showDialogNoTrack(getActivity(), getString(R.string.bdd_701m_9_ppContent_oneUnique));
            return;
        }
        String accountName = unlinkType == LoginTypeEnum.Self ? linkedArgus : unlinkType.toString(getActivity());
        String headerText = getString(R.string.bdd_701m_9_ppHeader_unlinkConfirm, accountName);
        String contentText = getString(R.string.bdd_701m_9_ppContent_unlinkConfirm);
        DialogHelper dialogHelper = DialogHelper.getMessageDialog(getActivity(), DialogTypeEnum.DialogType.Two_Button_Horizontal_4_Message,
                null, headerText.concat("\n\n").concat(contentText));
        // Unlink first, Cancel second; the listeners follow the same order.
        dialogHelper.setButtonText(getString(R.string.bdd_701m_5_btn_unlink), getString(R.string.bdd_system_common_btn_cancel));
        dialogHelper.setButtonListeners(v -> {
            dialogHelper.dismiss();
            UnlinkTask task = new UnlinkTask(getActivity());
            task.execute();
            manageAsyncTask(task);
        }, v -> dialogHelper.dismiss());
        dialogHelper.show();
    }

    /**
     * The generated subclass runs this on the UI thread and skips it once the view is gone.
     */
    protected void updatePrimaryEmailView(String primaryEmail) {
        this.primaryEmail = primaryEmail;
        updateEmailViews();
        MessageUtil.showToastNoTrack(getActivity(), R.string.bdd_system_common_msg_successful);
    }

    private class SetPrimaryEmailTask extends LongTermAsyncTask<Void, Void, MyAccountData> {

        SetPrimaryEmailTask(Context context) {
            super(context);
        }

        @Override
        protected MyAccountData doInBackground(Void... params) {
            UserSetPrimaryEmailArgData argData = new UserSetPrimaryEmailArgData();
            argData.email = linkedArgus;
            RestResult<MyAccountData> result = RestRscHolder.getObjectMap(BDD701MRsc.class)
                    .setPrimaryEmailSync(argData, new Ids().did(setting.getCurrentDomainId()));
            return result.isSuccess() ? result.getEntity() : null;
        }

        @Override
        protected void onPostExecute(MyAccountData myAccountData) {
            super.onPostExecute(myAccountData);
            // The server's answer names the primary email; a failure leaves the page as it is.
            if (myAccountData != null) {
                updatePrimaryEmailView(myAccountData.email);
            }
        }
    }

    private class UnlinkTask extends LongTermAsyncTask<Void, Void, Boolean> {

        UnlinkTask(Context context) {
            super(context);
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            UserAccountUnlinkArgData argData = new UserAccountUnlinkArgData();
            argData.loginType = unlinkType;
            // Only an email account needs its address, since several emails can be linked.
            if (unlinkType == LoginTypeEnum.Self) {
                argData.email = linkedArgus;
            }
            RestResult<MyAccountData> result = RestRscHolder.getObjectMap(BDD701MRsc.class)
                    .accountUnlinkSync(argData, new Ids().did(setting.getCurrentDomainId()));
            return result.isSuccess();
        }

        @Override
        protected void onPostExecute(Boolean success) {
            super.onPostExecute(success);
            // My Accounts reloads on resume, so closing the page is enough to show the change.
            if (Boolean.TRUE.equals(success) && getActivity() != null) {
                getActivity().finish();
            }
        }
    }
}

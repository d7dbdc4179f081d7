/*
 * Lets a user ask to join an invited domain with a work email. After the views are bound,
 * afterViews shows the domain photo and name from domainLinkData and pre-fills the email field
 * with the domain suffix. The confirm button or the keyboard's done action calls onSubmitClick,
 * which validates the address and starts CheckFreeEmailTask. A free email gets an error; any other
 * address gets a confirmation dialog that starts SubmitRegDomainEmailTask. Its response leads
 * either to SubmitDomainEmailVerifyTask, when it carries a verify code, or to the mobile
 * verification page. The tasks share context, type, remainTime and domainLinkData, and context is
 * only set in afterViews, so submission has to come after it.
 */
package com.cydador.bdd.android.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.DomainReqCheckFreeEmailArgData;
import com.belvalia.bdd.api.android.data.DomainReqRegDomainEmailArgData;
import com.belvalia.bdd.api.android.resource.BDD756MRsc;
import com.cydador.acc.android.authentication.BDD772M1MobileVerificationFragment_;
import com.cydador.acc.android.authentication.VerificationActionEnum;
import com.cydador.acc.android.data.DomainLinkData;
import com.cydador.acc.android.ui.AccAsyncTask;
import com.cydador.acc.android.ui.SingleFragmentActivity;
import com.cydador.acc.android.util.DomainUtil;
import com.cydador.acc.android.util.DomainUtils;
import com.cydador.bdd.android.imageloader.BDDImageLoader;
import com.cydador.bdd.android.util.DialogHelper;
import com.cydador.bdd.android.util.UiUtils;
import com.ralvovo.ama.data.Email;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SkyObjWrapper;
import com.ralvovo.ama.exception.RestException;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.util.ErrorMessageUtil;
import com.ralvovo.ama.util.SkyServiceUtil;
import com.ralvovo.ama.util.StringUtil;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BDD753M6InviteFragment extends JoinDomainBaseFragment {
    private static final Logger logger           = LoggerFactory.getLogger(BDD753M6InviteFragment.class);

    /**
     * Invitation data read from the fragment arguments; afterViews and nextPage dereference it,
     * while the registration request falls back to an empty did when it is null.
     */
    DomainLinkData            domainLinkData;
    /**
     * Remaining time parsed from the registration response and handed to the verification page by
     * nextPage.
     */
    Integer remainTime;

    protected ImageView domainImage;
    protected EditText enteredEmail;
    protected TextView workplaceName;
    protected TextView description;

    /**
     * Hosting activity, assigned in afterViews; the tasks and the confirmation dialog are built
     * with it.
     */
    SingleFragmentActivity context;

    /**
     * Reads the field text and starts the free-email check only when isEmailLegal passes; when
     * validation fails, the dialog shown by isEmailLegal is the only effect.
     */
    protected void onSubmitClick() {
        String email = enteredEmail.getText().toString();
        if (isEmailLegal(email)) {
            CheckFreeEmailTask checkFreeEmailTask = new CheckFreeEmailTask(context);
            checkFreeEmailTask.execute(email);
            manageAsyncTask(checkFreeEmailTask);
        }
    }

    /**
     * Asks the server whether an address is a free email; the Boolean in the wrapper decides
     * between the error dialog and the confirmation dialog.
     */
    private class CheckFreeEmailTask extends AccAsyncTask<String, Void, SkyObjWrapper<Boolean>> {
        private String email;

        CheckFreeEmailTask(Context context) {
            super(context);
        }

        @Override
        protected SkyObjWrapper<Boolean> doInBackground(String... params) {
            // Kept in a field so onPostExecute can show the address in the dialog and hand it to
            // the registration task.
            email = params[0];
            DomainReqCheckFreeEmailArgData argData = new DomainReqCheckFreeEmailArgData();
            argData.email = email;
            RestResult<SkyObjWrapper<Boolean>> result = RestRscHolder.getObjectMap(BDD756MRsc.class).checkFreeEmailSync(argData, null);

            if (result.isSuccess()) {
                return result.getEntity();
            } else {
                // On a failed request the task is cancelled with the server exception and null is
                // returned, which onPostExecute ignores.
                cancelOnException(result.getRestException());
            }

            return null;
        }

        @Override
        protected void onPostExecute(SkyObjWrapper<Boolean> result) {
            super.onPostExecute(result);
            // No activity means the fragment was detached while the request ran, so no dialog is
            // built.
            if (getActivity() == null || null == result)
                return;

            // A missing value counts as not free, so the user still gets the confirmation dialog.
            boolean isFreeEmail = result.value == null ? false : result.value;
            if (isFreeEmail) {
                showFreeEmailExceptionDialog();
            } else {
                LayoutInflater inflater = LayoutInflater.from(getActivity());

                DialogHelper dialog =
                        new DialogHelper(context, inflater.inflate(R.layout.dialog_invite_confirm, null));
                View view = dialog.getContentView();
                TextView title = (TextView) view.findViewById(R.id.dialog_two_button_title);
                TextView content = (TextView) view.findViewById(R.id.dialog_two_button_content);
                TextView targetEmail = (TextView) view.findViewById(R.id.dialog_verify_target);

                Button cancel = (Button) view.findViewById(R.id.dialog_two_button_no);
                Button confirm = (Button) view.findViewById(R.id.dialog_two_button_yes);
                title.setText(R.string.bdd_756m_1_ppHeader_emailVerify);
                content.setText(R.string.bdd_756m_1_ppContent_emailVerify);
                targetEmail.setText(email);
                cancel.setText(R.string.bdd_system_common_btn_cancel);
                confirm.setText(R.string.bdd_system_common_btn_confirm);

                cancel.setOnClickListener(v -> dialog.dismiss());
                // Confirming sets type to InviteDomain, which nextPage later passes on, then
                // starts the registration with the checked email and closes the dialog.
                confirm.setOnClickListener(v -> {
                    UiUtils.tempDisableView(v);
                    SubmitRegDomainEmailTask submitRegDomainEmailTask = new SubmitRegDomainEmailTask(context);
                    submitRegDomainEmailTask.setEmail(email);
                    type = SubmitRegDomainEmailType.InviteDomain;
                    manageAsyncTask(submitRegDomainEmailTask);
                    submitRegDomainEmailTask.execute();
                    dialog.dismiss();
                });

                dialog.show();
            }
        }
    }

    /**
     * Registers the email with the invited domain; setEmail must be called before execute, since
     * the request and the later pages read the email field.
     */
    class SubmitRegDomainEmailTask extends AccAsyncTask<Void, Void, Map<String, String>> {
        private String email;
        private boolean alreadyJoinDomain;
        private String verifyCode;

        SubmitRegDomainEmailTask(SingleFragmentActivity activity) {
            super(activity);
        }

        protected void setEmail(String email) {
            this.email = email;
        }

        @Override
        protected Map<String, String> doInBackground(Void... params) {
            DomainReqRegDomainEmailArgData argData = getDomainReqRegDomainEmailArgData();
            RestResult<Map<String, String>> result = RestRscHolder.getObjectMap(BDD756MRsc.class).regDomainEmailSync(argData, null);
            if (result.isSuccess()) {
                return result.getEntity();
            } else {
                cancelOnException(result.getRestException());
            }

            return null;
        }

        /**
         * Builds the request from the email and domainLinkData; without link data the did is an
         * empty string and inviteCode stays unset.
         */
        DomainReqRegDomainEmailArgData getDomainReqRegDomainEmailArgData() {
            DomainReqRegDomainEmailArgData argData = new DomainReqRegDomainEmailArgData();
            argData.email = email;
            argData.did = domainLinkData == null ? "" : domainLinkData.did;
            if (domainLinkData != null) {
                argData.inviteCode = domainLinkData.inviteCode;
            }
            return argData;
        }

        /**
         * Maps the server error code to a message: 11870 parses a did from the exception and, once
         * the user acts on the dialog, switches to that domain and restarts; 11871 and 11826 show
         * client messages filled with the lowercase domain naming; other codes and non-REST
         * exceptions go to SkyServiceUtil.handleException.
         */
        @Override
        protected void onCancelled(Exception e) {
            if (e instanceof RestException) {
                RestException re = (RestException) e;
                int ac = re.getErrorCode();

                // Nothing is shown once the fragment has no activity.
                if (getActivity() == null) {
                    return;
                } else if (ac == 11870) {
                    UiUtils.hiddenKeyboard(getActivity());
                    String did = domainUtils.parseDid(re);
                    UiUtils.hiddenKeyboard(getActivity());
                    errorMessageUtil.showRestExceptionMessage(getActivity(), re, new ErrorMessageUtil.WhatToDoNextCallBack() {
                        @Override
                        public void whatToDoNext(DialogInterface dialog) {
                            DomainUtil.switchAndRestart(did);
                            dialog.dismiss();
                        }
                    });
                } else if (ac == 11871) {
                    UiUtils.hiddenKeyboard(getActivity());
                    errorMessageUtil.showMessageByClientErrorCode(getActivity(), 155, new String[]{setting.getLowerDomainNamingByAppType()});
                } else if (ac == 11826) {
                    errorMessageUtil.showMessageByClientErrorCode(getActivity(), 160, new String[]{setting.getLowerDomainNamingByAppType()});
                } else if (ac == 11711) {
                    /**
                     * 801: Free email is not allowed!
                     */
                    errorMessageUtil.showMessageByClientErrorCode(getActivity(), 801, null);
                } else {
                    SkyServiceUtil.handleException(getContext(), e);
                }
            } else {
                SkyServiceUtil.handleException(getContext(), e);
            }
        }

        @Override
        protected void onPostExecute(Map<String, String> resultMap) {
            super.onPostExecute(resultMap);

            // Null arrives after a failed request, which doInBackground turned into a
            // cancellation.
            if (resultMap == null)
                return;

            // get remain time
            remainTime = DomainUtils.parseRemainTime(resultMap);

            // check user already in this domain
            if (DomainUtils.containVerifyCode(resultMap)) {
                // alreadyJoinDomain becomes true only when the map contains a verify code and
                // parsing it yields a non-null value; then the flow goes to
                // submitDomainEmailVerify instead of nextPage.
                verifyCode = DomainUtils.parseVerifyCode(resultMap);
                alreadyJoinDomain = verifyCode != null;
            }

            logger.debug("submitDomainEmailVerify() called");
            // With a verify code the email is verified directly; otherwise the user moves on to
            // mobile verification.
            if (alreadyJoinDomain) {
                logger.debug("user already in domain, help user to verifyEmail");
                submitDomainEmailVerify();
            } else {
                nextPage();
            }
        }

        /**
         * Hands this task's email and verify code to a new SubmitDomainEmailVerifyTask and starts
         * it.
         */
        private void submitDomainEmailVerify() {
            SubmitDomainEmailVerifyTask submitDomainEmailVerifyTask = new SubmitDomainEmailVerifyTask(context);
            submitDomainEmailVerifyTask.email = this.email;
            submitDomainEmailVerifyTask.verifyCode = this.verifyCode;
            manageAsyncTask(submitDomainEmailVerifyTask);
            submitDomainEmailVerifyTask.execute();
        }

        /**
         * Pushes the mobile verification page onto the back stack with remainTime, the email, the
         * invited did and the current type, using the DomainEmailVerify action, so back returns to
         * this form.
         */
        private void nextPage() {
            context.replaceWithBackStack(BDD772M1MobileVerificationFragment_.builder().remainTime(remainTime).argEmail(email).
                    did(domainLinkData.did).
                    type(type).
                    verificationActionEnum(VerificationActionEnum.DomainEmailVerify).build());
        }
    }

    /**
     * BindingDomain shows the plain no-free-email string; any other type shows client message 801
     * through errorMessageUtil.
     */
    private void showFreeEmailExceptionDialog() {
        if (type == SubmitRegDomainEmailType.BindingDomain) {
            showDialog(getString(R.string.bdd_756m_1_msg_noFreeEmail));
        } else {
            errorMessageUtil.showMessageByClientErrorCode(getActivity(), 801, null);
        }

    }

    /**
     * Runs after the views are bound and expects domainLinkData to be set; it also sets type to
     * InviteDomain and captures the activity used by the tasks.
     */
    void afterViews() {
        type = SubmitRegDomainEmailType.InviteDomain;
        context = getActivityInstance();
        BDDImageLoader.loadPhoto(domainImage, domainLinkData.domainPhoto);
        UiUtils.setTitle(getActivity(), getString(R.string.bdd_753m_5_header_joinDomainInv, setting.getDomainNamingByAppType()));
        workplaceName.setText(domainLinkData.domainName);
        description.setText(getString(R.string.bdd_753m_5_header_publicInviteW, domainLinkData.domainName));
        if (!StringUtil.isEmpty(domainLinkData.emailDomain)) {
            // Pre-fills the suffix and puts the cursor before it: with emailDomain corp.example
            // the field reads @corp.example and typing starts in front of the @.
            enteredEmail.setText("@" + domainLinkData.emailDomain);
            enteredEmail.requestFocus();
            enteredEmail.setSelection(0);
        }
        enteredEmail.setOnEditorActionListener((v, actionId, event) -> {
            // 6 is EditorInfo.IME_ACTION_DONE, so the done key submits like the confirm button.
            if (6 == actionId) {
                onSubmitClick();
            }
            // Returning false leaves the editor's default handling of the action in place.
            return false;
        });
        UiUtils.hiddenKeyboard(getActivity());
    }

    /**
     * Checks emptiness before format so an empty field gets its own message; each failure shows a
     * dialog and returns false.
     */
    public boolean isEmailLegal(String email) {
        //check empty email
        if (StringUtil.isEmpty(email)) {
            ErrorMessageUtil.showDialogNoTrack(getActivity(), getString(R.string.bdd_system_common_msg_emptyEmail));
            return false;
        }
        //check email invalid
        if (!Email.isEmailValid(email)) {
            ErrorMessageUtil.showDialogNoTrack(getActivity(), getString(R.string.bdd_756m_1_msg_invalidEmail));
            return false;
        }

        return true;
    }

}

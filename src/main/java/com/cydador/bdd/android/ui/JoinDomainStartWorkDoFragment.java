/*
 * Implements the shared email step for joining or binding a domain. It prepares the email field,
 * checks the address locally, and then runs background tasks in a fixed order. CheckFreeEmailTask
 * asks the server whether the address is free. A free address gets an error message. Otherwise a
 * confirmation dialog appears, and its yes button starts SubmitRegDomainEmailTaskV2. That task
 * registers the email together with the domain did and invite code, then reads the returned
 * claims. From them it either starts email verification straight away or opens the mobile
 * verification fragment. The tasks share the fragment fields below, so a subclass must fill email,
 * domainEbo and domainLinkData before a submission starts.
 */
package com.cydador.bdd.android.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.SpannableString;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.DomainEbo;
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
import com.cydador.bdd.android.util.DialogHelper;
import com.cydador.bdd.android.util.JoinDomainHelper;
import com.cydador.bdd.android.util.UiUtils;
import com.ralvovo.ama.data.DialogTypeEnum;
import com.ralvovo.ama.data.Email;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SkyObjWrapper;
import com.ralvovo.ama.exception.RestException;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.util.Callback;
import com.ralvovo.ama.util.ErrorMessageUtil_;
import com.ralvovo.ama.util.MessageUtil_;
import com.ralvovo.ama.util.SkyServiceUtil;
import com.ralvovo.ama.util.StringUtil;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class JoinDomainStartWorkDoFragment extends JoinDomainBaseFragment {

    private static final Logger logger = LoggerFactory.getLogger(JoinDomainStartWorkDoFragment.class);

    /**
     * Supplies emailDomain for the URL label, and supplies the did sent on submission when
     * DomainUtils.hasDid accepts it.
     */
    DomainEbo domainEbo;
    /**
     * The address that both submit tasks send, and that initEmail pre-fills when non-empty; the
     * free-email check keeps its own copy.
     */
    String email;
    /**
     * When non-null, its inviteCode goes into the registration request; when null, no invite code
     * is sent.
     */
    protected DomainLinkData domainLinkData;
    /**
     * Forwarded unchanged as the did argument of the verification page.
     */
    String domainDid;
    /**
     * Overwritten from the claims on each successful registration and forwarded to the
     * verification page.
     */
    Integer remainTime;

    protected JoinDomainHelper joinDomainHelper;
    /**
     * Optional; while it is null, pressing Done on the keyboard triggers nothing here.
     */
    private JoinDomainStartWorkDoCallback joinDomainStartWorkDoCallback;

    public void setJoinDomainStartWorkDoCallback(JoinDomainStartWorkDoCallback joinDomainStartWorkDoCallback) {
        this.joinDomainStartWorkDoCallback = joinDomainStartWorkDoCallback;
    }

    protected void initEmail(EditText emailEt) {
        // The hint is formatted with the domain naming for the app type, so its wording follows
        // the app.
        emailEt.setHint(getString(R.string.bdd_753m_1_hint_joinDomain, setting.getDomainNamingByAppType()));
        if (!StringUtil.isEmpty(email)) {
            emailEt.setText(email);
        }
        emailEt.requestFocus();

        emailEt.setOnEditorActionListener((v, actionId, event) -> {
            if (EditorInfo.IME_ACTION_DONE == actionId) {
                if (null != joinDomainStartWorkDoCallback) {
                    joinDomainStartWorkDoCallback.onIMEActionDone();
                }
            }

            // Returning false leaves the action unconsumed, so the editor still applies its
            // default Done handling after the callback.
            return false;
        });
        UiUtils.showSoftKeyboard(context, emailEt);
    }

    /**
     * Empty is checked before format, so an empty string gets the empty-email message rather than
     * the invalid one; each failure shows a dialog and returns false.
     */
    public boolean isEmailLegal(String email) {
        if (StringUtil.isEmpty(email)) {
            showDialog(getString(R.string.bdd_system_common_msg_emptyEmail));
            return false;
        }
        if (!Email.isEmailValid(email)) {
            showDialog(getString(R.string.bdd_756m_1_msg_invalidEmail));
            return false;
        }
        return true;
    }

    /**
     * Same checks as the dialog variant, but the message goes inline into emailHint. On success
     * the hint becomes INVISIBLE rather than GONE, so the layout keeps its space.
     */
    public boolean isEmailLegal(String email, TextView emailHint){
        if (StringUtil.isEmpty(email)) {
            emailHint.setText(R.string.bdd_system_common_msg_emptyEmail);
            emailHint.setVisibility(View.VISIBLE);
            return false;
        }
        if (!Email.isEmailValid(email)) {
            emailHint.setText(R.string.bdd_756m_1_msg_invalidEmail);
            emailHint.setVisibility(View.VISIBLE);
            return false;
        }
        emailHint.setVisibility(View.INVISIBLE);
        return true;
    }

    protected void initDomainUrl(TextView domainUrlTv) {
        // When the domain has no URL, the TextView keeps whatever text it already had.
        if (DomainUtils.hasDomainUrl(domainEbo)) {
            domainUrlTv.setText(getString(R.string.bdd_753m_1_info_joinDomainUrl, domainEbo.emailDomain));
        }
    }

    /**
     * Back clears the stored current fragment and finishes the whole activity instead of popping
     * the back stack.
     */
    @Override
    protected void onBackPressed(SingleFragmentActivity context, FragmentManager fragmentManager) {
        setting.clearCurrentFragment();
        context.finish();
    }

    protected void closeProgressDialog(ProgressDialog progressDialog) {
        // Dismissing only while the dialog is showing avoids acting on a dialog that is already
        // closed.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Runs the free-email check off the main thread; execute it with exactly one argument, the
     * address.
     */
    protected class CheckFreeEmailTask extends AccAsyncTask<String, Void, SkyObjWrapper<Boolean>> {
        private String email;

        CheckFreeEmailTask(Context context) {
            super(context);
        }

        @Override
        protected SkyObjWrapper<Boolean> doInBackground(String... params) {
            // Stored in the task's own field, which shadows the fragment's email; the confirmation
            // dialog shows this copy.
            email = params[0];

            DomainReqCheckFreeEmailArgData argData = new DomainReqCheckFreeEmailArgData();
            argData.email = email;

            final RestResult<SkyObjWrapper<Boolean>> result = RestRscHolder.getObjectMap(BDD756MRsc.class).checkFreeEmailSync(argData, null);

            if (result.isSuccess()) {
                return result.getEntity();
            } else {
                // On failure the exception is handed to cancelOnException and null is returned,
                // which onPostExecute treats as nothing to show.
                cancelOnException(result.getRestException());
                return null;
            }
        }

        @Override
        protected void onPostExecute(SkyObjWrapper<Boolean> e) {
            super.onPostExecute(e);
            // Nothing happens if the fragment has lost its activity or the request failed.
            if (getActivity() == null || e == null) {
                return;
            }
            // A missing value counts as not free; for example, value null gives false, and the
            // confirmation dialog is shown.
            Boolean isFree = e.value != null ? e.value : false;
            if (isFree) {
                showFreeEmailExceptionDialog();
            } else {
                // The email is appended on its own line and highlighted with the
                // dialog_title_email style.
                SpannableString msg = UiUtils.getHighlightSpannableString(getActivity(), getActivity().getString(R.string.bdd_756m_1_ppContent_emailVerify) + "\n" + email, R.style.dialog_title_email, email);
                final DialogHelper dialog = DialogHelper.getMessageDialog(getActivity(), DialogTypeEnum.DialogType.Two_Button_Horizontal_4_Message, getActivity().getString(R.string.bdd_756m_1_ppHeader_emailVerify), msg);
                // The first button only closes the dialog. The second briefly disables itself so a
                // double tap cannot start two submissions, then closes the dialog and submits.
                dialog.setButtonListeners((v) -> dialog.dismiss(), (v2) -> {
                    UiUtils.tempDisableView(v2);
                    dialog.dismiss();
                    onDialogClickYes();
                });
                dialog.show();
            }
        }

        /**
         * Hands a new SubmitRegDomainEmailTaskV2 to manageAsyncTask before executing it;
         * subclasses may override this to change what confirmation does.
         */
        protected void onDialogClickYes() {
            SubmitRegDomainEmailTaskV2 task = new SubmitRegDomainEmailTaskV2(context);
            manageAsyncTask(task);
            task.execute();
        }
    }

    /**
     * Parses the did from the exception and hides the keyboard. It then shows a message whose
     * dismissal switches to that did and restarts. For 11871 it uses client message 155 with the
     * lower-case domain naming; any other code shows the exception's own message. Both paths use
     * the same switch callback.
     */
    private void handle11870And11871(RestException e, int err) {
        String did = domainUtils.parseDid(e);
        UiUtils.hiddenKeyboard(getActivity());

        Callback<DialogInterface> switchAccountCallback = dialog -> {
            DomainUtil.switchAndRestart(did);
            dialog.dismiss();
        };

        if (err == 11871) {
            ErrorMessageUtil_.getInstance_(getActivity())
                    .showMessageByClientErrorCode(getActivity(),
                            155,
                            new String[]{setting.getLowerDomainNamingByAppType()},
                            switchAccountCallback);
        } else {
            ErrorMessageUtil_.getInstance_(getActivity())
                    .showRestExceptionMessage(getActivity(), e,
                            switchAccountCallback);
        }
    }

    private void showFreeEmailExceptionDialog() {
        //Check whether binding domain.
        if (type == SubmitRegDomainEmailType.BindingDomain) {
            errorMessageUtil.showMessageByClientErrorCode(getActivity(), 804, null);
        }else {
            errorMessageUtil.showMessageByClientErrorCode(getActivity(), 801, null);
        }
    }

    /**
     * Older registration task that reports server errors inline in emailHint and emailHintImg
     * instead of in dialogs.
     */
    @Deprecated
    class SubmitRegDomainEmailTask extends AccAsyncTask<Void, Void, Map<String, String>> {
        private EditText emailEt;
        private TextView emailHint;
        private ImageView emailHintImg;

        private String verifyCode;
        /**
         * Stays false unless the claims carry a verify code that parses to non-null.
         */
        private boolean alreadyJoinDomain;

        SubmitRegDomainEmailTask(SingleFragmentActivity context, EditText emailEt, TextView emailHint, ImageView emailHintImg) {
            super(context);
            this.emailEt = emailEt;
            this.emailHint = emailHint;
            this.emailHintImg = emailHintImg;
        }

        @Override
        protected Map<String, String> doInBackground(Void... params) {
            DomainReqRegDomainEmailArgData argData = getDomainReqRegDomainEmailArgData();
            final RestResult<Map<String, String>> result = RestRscHolder.getObjectMap(BDD756MRsc.class).regDomainEmailSync(argData, null);
            if (result.isSuccess()) {
                return result.getEntity();
            } else {
                cancelOnException(result.getRestException());
                return null;
            }
        }

        /**
         * The did is included only when the domain passes hasDid, and the invite code only when
         * link data exists; otherwise those fields stay unset.
         */
        DomainReqRegDomainEmailArgData getDomainReqRegDomainEmailArgData() {
            DomainReqRegDomainEmailArgData argData = new DomainReqRegDomainEmailArgData();
            argData.email = email;
            if (DomainUtils.hasDid(domainEbo)) {
                argData.did = domainEbo.did;
            }
            if (domainLinkData != null) {
                argData.inviteCode = domainLinkData.inviteCode;
            }
            return argData;
        }

        @Override
        protected void onCancelled(Exception e) {
            if (e instanceof RestException) {
                RestException restException = (RestException) e;

                int errorCode = restException.getErrorCode();
                // These two codes are handled before the activity check and end processing here.
                if (errorCode == 11870 || errorCode == 11871) {
                    handle11870And11871(restException, errorCode);
                    return;
                }

                // After detachment, no hint is updated.
                if (getActivity() == null) {
                    return;
                }

                if (errorCode == 11711) { // free email not allowed
                    emailHint.setText(R.string.bdd_756m_1_msg_freeEmailNotAllowed);
                } else if (errorCode == 11712) {
                    emailHint.setText(R.string.bdd_system_common_msg_invalidEmail);
                } else if (errorCode == 2997) {
                    emailHint.setText(R.string.bdd_756m_1_msg_invalidEmail);
                } else if (errorCode == 11826) {
                    emailHint.setText(getString(R.string.bdd_756m_1_msg_bindEmailTaken,
                            setting.getLowerDomainNamingByAppType()));
                } else if (errorCode == 11878) { // access blocked by domain
                    emailHint.setText(R.string.bdd_755m_3_msg_blockedByDomain);
                } else {
                    SkyServiceUtil.handleException(getContext(), e);
                }

                // Runs for every remaining RestException, including codes passed to
                // handleException, so the hint becomes visible with whatever text it last had.
                emailHint.setVisibility(View.VISIBLE);

                // The image is optional; callers may pass null.
                if (emailHintImg != null) {
                    emailHintImg.setVisibility(View.VISIBLE);
                }
            } else {
                SkyServiceUtil.handleException(context, e);
            }
        }

        @Override
        protected void onPostExecute(Map<String, String> claims) {
            super.onPostExecute(claims);
            if (claims == null) {
                return;
            }
            remainTime = DomainUtils.parseRemainTime(claims);
            // Claims without a verify code leave alreadyJoinDomain false, so the flow goes to the
            // next page.
            if (DomainUtils.containVerifyCode(claims)) {
                verifyCode = DomainUtils.parseVerifyCode(claims);
                alreadyJoinDomain = verifyCode != null;
            }
            logger.debug("submitDomainEmailVerify() called");
            if (alreadyJoinDomain) {
                logger.debug("user already in domain, help user to verifyEmail");
                submitDomainEmailVerify();
            } else {
                // For BindingDomain and JoinDomain, the user must close an information dialog
                // before the next page opens; other types go straight on.
                if (type == SubmitRegDomainEmailType.BindingDomain || type == SubmitRegDomainEmailType.JoinDomain) {
                    MessageUtil_.getInstance_(getActivity())
                            .showADialogNoTrack(getActivity(),
                                    getString(R.string.bdd_759m_2_ppContent_emailVerify),
                                    dialog -> {
                                        dialog.dismiss();
                                        nextPage();
                                    });
                } else {
                    nextPage();
                }
            }
        }

        /**
         * Sends the email and parsed verify code to SubmitDomainEmailVerifyTask, registered
         * through manageAsyncTask before it runs.
         */
        private void submitDomainEmailVerify() {
            SubmitDomainEmailVerifyTask task = new SubmitDomainEmailVerifyTask(context);
            task.email = email;
            task.verifyCode = verifyCode;
            manageAsyncTask(task);
            task.execute();
        }

        /**
         * The verification action follows the type. For example, type BindingDomain gives
         * BindingDomainEmailVerify, and any other type gives DomainEmailVerify.
         */
        private void nextPage() {
            context.replaceWithBackStack(BDD772M1MobileVerificationFragment_.builder()
                    .remainTime(remainTime)
                    .argEmail(email)
                    .did(domainDid)
                    .type(type)
                    .verificationActionEnum(type == SubmitRegDomainEmailType.BindingDomain ?
                            VerificationActionEnum.BindingDomainEmailVerify
                            : VerificationActionEnum.DomainEmailVerify).build());
        }
    }

    /**
     * Current registration task started from the confirmation dialog; it reports server errors as
     * dialogs and has no hint views.
     */
    class SubmitRegDomainEmailTaskV2 extends AccAsyncTask<Void, Void, Map<String, String>> {
        private String verifyCode;
        private boolean alreadyJoinDomain;

        SubmitRegDomainEmailTaskV2(SingleFragmentActivity context) {
            super(context);
        }

        @Override
        protected Map<String, String> doInBackground(Void... params) {
            DomainReqRegDomainEmailArgData argData = getDomainReqRegDomainEmailArgData();
            final RestResult<Map<String, String>> result = RestRscHolder.getObjectMap(BDD756MRsc.class).regDomainEmailSync(argData, null);
            if (result.isSuccess()) {
                return result.getEntity();
            } else {
                cancelOnException(result.getRestException());
                return null;
            }
        }

        protected DomainReqRegDomainEmailArgData getDomainReqRegDomainEmailArgData() {
            DomainReqRegDomainEmailArgData argData = new DomainReqRegDomainEmailArgData();
            argData.email = email;
            if (DomainUtils.hasDid(domainEbo)) {
                argData.did = domainEbo.did;
            }
            if (domainLinkData != null) {
                argData.inviteCode = domainLinkData.inviteCode;
            }
            return argData;
        }

        @Override
        protected void onCancelled(Exception exception) {
            if (exception instanceof RestException) {
                RestException restException = (RestException) exception;

                int errorCode = restException.getErrorCode();
                // Handled before the activity check, the same as in the older task.
                if (errorCode == 11870 || errorCode == 11871) {
                    handle11870And11871(restException, errorCode);
                    return;
                }

                if (getActivity() == null) {
                    return;
                }

                if (errorCode == 11711) { // free email not allowed
                    // Reuses the free-email message, so the binding flow shows 804 and the rest
                    // 801.
                    showFreeEmailExceptionDialog();
                } else if (errorCode == 11826) {
                    // Client message 160 is formatted with the lower-case domain naming.
                    errorMessageUtil.showMessageByClientErrorCode(getActivity(),
                            160,
                            new String[]{setting.getLowerDomainNamingByAppType()});
                } else if (errorCode == 11878) { // access blocked by domain
                    errorMessageUtil.showMessageByClientErrorCode(getActivity(),
                            153,
                            null);
                } else {
                    SkyServiceUtil.handleException(getContext(), exception);
                }
            } else {
                SkyServiceUtil.handleException(context, exception);
            }
        }

        @Override
        protected void onPostExecute(Map<String, String> claims) {
            super.onPostExecute(claims);
            if (claims == null) {
                return;
            }
            // Same claim handling as the older task: remainTime is always refreshed, and the
            // verify code is only parsed when present.
            remainTime = DomainUtils.parseRemainTime(claims);
            if (DomainUtils.containVerifyCode(claims)) {
                verifyCode = DomainUtils.parseVerifyCode(claims);
                alreadyJoinDomain = verifyCode != null;
            }
            logger.debug("submitDomainEmailVerify() called");
            if (alreadyJoinDomain) {
                logger.debug("user already in domain, help user to verifyEmail");
                submitDomainEmailVerify();
            } else {
                // Unlike the older task, no information dialog appears before the verification
                // page.
                nextPage();
            }
        }

        private void submitDomainEmailVerify() {
            SubmitDomainEmailVerifyTask task = new SubmitDomainEmailVerifyTask(context);
            task.email = email;
            task.verifyCode = verifyCode;
            manageAsyncTask(task);
            task.execute();
        }

        private void nextPage() {
            context.replaceWithBackStack(BDD772M1MobileVerificationFragment_.builder()
                    .remainTime(remainTime)
                    .argEmail(email)
                    .did(domainDid)
                    .type(type)
                    .verificationActionEnum(type == SubmitRegDomainEmailType.BindingDomain ?
                            VerificationActionEnum.BindingDomainEmailVerify
                            : VerificationActionEnum.DomainEmailVerify).build());
        }
    }

    /**
     * Implemented by the host to react when the user presses Done on the email keyboard.
     */
    public interface JoinDomainStartWorkDoCallback {
        void onIMEActionDone();
    }
}

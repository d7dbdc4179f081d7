/*
 * Drives a verification-code screen for an email address: a countdown built from remainTime keeps
 * the resend button disabled until it runs out, then re-enables it. Submitting reads the entered
 * code from vcodeView and hands it to a SubmitDomainEmailVerifyTask, reached either from the
 * submit menu item or from the callback given to UiUtils.enhanceVcode. Resending runs ResendTask
 * in the background, which writes a new remainTime from the server reply into the shared field and
 * afterwards restarts the countdown from it. The timer field is shared by the view setup, the
 * resend task and onDestroy, which cancels and clears it.
 */
package com.cydador.bdd.android.ui;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.widget.Button;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.CommunityCatEbo;
import com.belvalia.bdd.api.android.data.DomainReqRegDomainEmailResendArgData;
import com.belvalia.bdd.api.android.resource.BDD756MRsc;
import com.cydador.acc.android.ui.AccAsyncTask;
import com.cydador.acc.android.util.DomainUtils;
import com.cydador.bdd.android.provider.DomainDao;
import com.cydador.bdd.android.util.PhoneVerificationHelper;
import com.cydador.bdd.android.util.UiUtils;
import com.cydador.common.android.widget.PhoneVCodeView;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.exception.RestException;
import com.ralvovo.ama.util.Callback;
import com.ralvovo.ama.util.SkyServiceUtil;

import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.OptionsItem;
import org.androidannotations.annotations.OptionsMenu;
import org.androidannotations.annotations.ViewById;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@EFragment(resName = "fragment_bdd755_m3_email_verify")
@OptionsMenu(resName  = "fragment_bdd755_m3_email_verify")
public class BDD755M3EmailVerifyFragment extends JoinDomainBaseFragment {
    private static final Logger logger = LoggerFactory.getLogger(BDD755M3EmailVerifyFragment.class);

    // FragmentArgs
    @FragmentArg protected CommunityCatEbo catList = new CommunityCatEbo();
    /**
     * Address shown in the prompt text and sent with both the verify and the resend request.
     */
    @FragmentArg String email;
    /**
     * Seconds left before another resend is allowed; read by newTimer and overwritten by
     * ResendTask with the server's figure.
     */
    @FragmentArg Integer remainTime;

    @App
    CoreApplication app;

    @Bean
    DomainDao domainDao;

    @ViewById(resName = "vcode_view")
    PhoneVCodeView      vcodeView;
    @ViewById(resName = "btn_resend")
    Button              resend;
    @ViewById(resName = "btn_submit")
    Button              submit;
    @ViewById(resName = "enter_code_txt")
    TextView            enterCode;

    /**
     * Domain id captured in afterViews and sent as the did of the resend request.
     */
    String              did;
    /**
     * Holds at most one running countdown, since each replacement cancels the old one first;
     * onDestroy cancels it and sets it to null.
     */
    private CountDownTimer timer;
    private PhoneVerificationHelper phoneVerificationHelper = new PhoneVerificationHelper();
    @AfterViews
    void afterViews() {
        did = setting.getCurrentDomainId();
        initContext(true);

        UiUtils.setTitle(context, R.string.bdd_755m_3_header_verificationCode);

        // afterViews runs each time the view is created, so an earlier countdown is stopped first;
        // otherwise two timers would keep writing to the resend button.
        if(timer != null) {
            timer.cancel();
        }
        timer = newTimer();
        timer.start();


        // Routes the vcode view's callback to the same submit path as the menu item.
        UiUtils.enhanceVcode(vcodeView, new Callback<Void>() {
            @Override
            public void call(Void data) {
                onSubmitClick();
            }
        });

        UiUtils.hideKeyboardWhenClickNotEditText(getView(), getActivity());

        // The prompt string is formatted with the email as its argument.
        enterCode.setText(getString(R.string.bdd_755m_3_info_enterCode, email));
    }

    @Override
    public void onResume() {
        super.onResume();
        initContext(true);
    }

    @NonNull
    private CountDownTimer newTimer() {
        // remainTime is in seconds and is unboxed here, so it must be set before the timer is
        // built; for example 90 gives a 90000 ms countdown that ticks about once a second.
        return new CountDownTimer(remainTime * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Ticks can still arrive once the fragment is detached, and getResources needs an
                // attached fragment, so updates are skipped then.
                if(isAdded()) {
                    // Each tick rewrites the button label with the time left and keeps the button
                    // disabled.
                    String text = phoneVerificationHelper.getMilliToMinSecOld(getResources(), R.string.bdd_755m_3_btn_resendAnd, millisUntilFinished);
                    resend.setText(text);
                    resend.setEnabled(false);
                }
            }

            @Override
            public void onFinish() {
                if(isAdded()) {
                    // When the countdown ends the button gets its plain resend label and becomes
                    // usable again.
                    resend.setText(R.string.bdd_755m_3_btn_resendIos);
                    resend.setEnabled(true);
                }
            }
        };
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops further ticks; clearing the field also tells a resend that finishes later not to
        // start a new timer.
        if(timer != null) {
            timer.cancel();
        }
        timer = null;
    }

    @OptionsItem(resName = "submit")
    void onSubmitClick() {
        // The code is read when the click happens, so whatever the vcode view holds at that moment
        // is submitted.
        SubmitDomainEmailVerifyTask submitTask = new SubmitDomainEmailVerifyTask(context);
        submitTask.email = email;
        submitTask.verifyCode = vcodeView.getCode();

        manageAsyncTask(submitTask);
        submitTask.execute();
    }

    @Click(resName = "btn_resend")
    void onClickResend() {
        ResendTask resendTask = new ResendTask(context);
        manageAsyncTask(resendTask);
        resendTask.execute();
    }

    class ResendTask extends AccAsyncTask<Void, Void, Void> {

        public ResendTask(Context context) {
            super(context);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // The request carries only the email; the domain goes along as the did in the Ids
            // below.
            DomainReqRegDomainEmailResendArgData data = new DomainReqRegDomainEmailResendArgData();
            data.email = email;

            try {
                Ids ids = new Ids().did(did);
                RestResult<Map<String,String>> result = app.getObjectMap(BDD756MRsc.class).regDomainEmailResendSync(data, ids);
                // Overwrites the fragment's remainTime from the reply entity; if this yields null,
                // onPostExecute leaves the timer alone.
                remainTime = DomainUtils.parseRemainTime(result.getEntity());
            } catch (RestException e) {
                // On a REST failure the full stack is logged and remainTime is left unchanged.
                logger.error(e.getLocalizedMessage(), e);
                cancelOnException(e);
            }
            return null;
        }

        @Override
        protected void onCancelled(Exception e) {
            // Three of the listed codes and any other server code get the default handling, and
            // one maps to a client message.
            if(e instanceof RestException) {
                int errorCode = ((RestException) e).getErrorCode();
                // Codes are compared as decimal text, so an errorCode of 11878 becomes "11878"
                // before the match.
                if("11872".contentEquals(errorCode+"")) {
                    super.onCancelled(e);
                }
                else if("11800".contentEquals(errorCode+"")){
                    super.onCancelled(e);
                }
                else if("11857".contentEquals(errorCode+"")){
                    super.onCancelled(e);
                }
                else if("11878".contentEquals(errorCode+"")){
                    getErrorMessageUtil().showMessageByClientErrorCode(context, 153, null);
                }
                else {
                    super.onCancelled(e);
                }
            }else {
                // Failures that are not REST errors go to the shared service handler rather than
                // the base class.
                SkyServiceUtil.handleException(context, e);
            }
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // The timer is cleared by onDestroy, so this restarts the countdown from the new
            // remainTime only while the fragment still exists.
            if(remainTime != null && timer != null) {
                timer.cancel();
                timer = newTimer();
                timer.start();
            }
        }
    }
}

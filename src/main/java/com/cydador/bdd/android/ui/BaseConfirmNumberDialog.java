/*
 * Base dialog that makes the user retype a random 4-character code before an action the subclass
 * supplies. After the views are bound, afterViews fills the body and button text from the subclass
 * hooks, shows a fresh code and focuses the input with the soft keyboard open. Confirm is enabled
 * only while the input has exactly 4 characters. A matching code hides the error, disables both
 * buttons for one second and calls confirmAction. A mismatch shows the error, clears the input and
 * replaces the code. Dismissal hides the keyboard and removes any pending re-enable.
 */
package com.cydador.bdd.android.ui;

import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.cydador.bdd.android.data.DispGroupData;
import com.cydador.bdd.android.provider.DomainDao;
import com.cydador.bdd.android.util.UiUtils;
import com.cydador.bdd.android.util.VerificationCodeGenerator;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.ui.AmaDialogFragment;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

@EFragment(resName = "confirm_number_dialog")
public abstract class BaseConfirmNumberDialog extends AmaDialogFragment {
    /**
     * Code length, used both to generate the code and as the exact input length that enables
     * confirm.
     */
    private static final int VERIFICATION_CODE_DIGIT = 4;

    @ViewById(resName = "btn_confirm")
    protected Button confirm;

    @ViewById(resName = "btn_cancel")
    protected Button cancel;

    @ViewById(resName = "error_hint")
    protected TextView errorHint;

    @ViewById(resName = "verify_code")
    protected TextView verifyCode;

    @ViewById(resName = "verify_code_input")
    protected EditText verifyCodeInput;

    @ViewById(resName = "content")
    protected TextView content;

    @App
    protected CoreApplication app;

    @Bean
    protected DomainDao domainDao;

    @FragmentArg
    protected DispGroupData mobDispGroupData;

    /**
     * Milliseconds both buttons stay disabled after an accepted click, so a second tap cannot
     * start the action again during that time.
     */
    private final long DELAY_DISABLE_ALL_BUTTONS = 1000L;
    /**
     * Kept so the dismiss listener can remove the pending re-enable if the dialog closes within
     * the delay.
     */
    private Runnable disableButtonsRunner;

    @Click(resName = "btn_cancel")
    protected void onCancelClicked() {
        dismiss();
    }

    @Click(resName = "btn_confirm")
    void onConfirmClicked() {
        if (checkVerifyCode()) {
            disableAllButtonsInAShortTime();
            confirmAction();
        } else {
            // Each failed attempt gets a new code; clearing the input also disables confirm
            // through the text watcher.
            verifyCodeInput.setText("");
            verifyCode.setText(getVerifyCode());
        }
    }

    /**
     * Subclass hook, run only after a matching code and after both buttons are disabled.
     */
    protected abstract void confirmAction();

    protected abstract String getConfirmText();

    protected abstract String getContentMessage();

    private void disableAllButtonsInAShortTime() {
        cancel.setEnabled(false);
        confirm.setEnabled(false);
        // The null checks let the delayed runner do nothing once the views are gone; confirm is
        // re-enabled only if the input still holds 4 characters, cancel always is.
        disableButtonsRunner = () -> {
            if (cancel != null && confirm != null && verifyCodeInput != null) {
                cancel.setEnabled(true);
                confirm.setEnabled(verifyCodeInput.getText().length() == VERIFICATION_CODE_DIGIT);
            }
        };
        // Posted through the cancel button and removed through confirm in the dismiss listener.
        cancel.postDelayed(disableButtonsRunner, DELAY_DISABLE_ALL_BUTTONS);
    }

    private boolean checkVerifyCode() {
        boolean isLegal = isVerifyCodeLegal();
        errorHint.setVisibility(isLegal ? View.GONE : View.VISIBLE);
        return isLegal;
    }

    private boolean isVerifyCodeLegal() {
        // Exact string comparison with no trimming or case folding, so a leading or trailing space
        // fails.
        return verifyCode.getText().toString().equals(verifyCodeInput.getText().toString());
    }

    @AfterViews
    public void afterViews() {
        // initContent calls the subclass hooks, so the subclass's fragment arguments must already
        // be set when views are bound.
        initDialog();
        initContent();
        initVerifyCode();
        initVerifyCodeInput();
        initOnDismissListener();
    }

    private void initDialog() {
        Window window = getDialog().getWindow();
        if (window != null) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    private void initContent() {
        content.setText(getContentMessage());
        confirm.setText(getConfirmText());
    }

    private void initVerifyCode() {
        verifyCode.setText(getVerifyCode());
    }

    @NonNull
    private String getVerifyCode() {
        return VerificationCodeGenerator.generate(VERIFICATION_CODE_DIGIT);
    }

    private void initVerifyCodeInput() {
        verifyCodeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Confirm follows the input length, e.g. 3 characters leaves it disabled and 4
                // enables it; any non-empty input hides the error hint again.
                confirm.setEnabled(s.length() == VERIFICATION_CODE_DIGIT);
                if (verifyCodeInput.length() > 0) {
                    errorHint.setVisibility(View.GONE);
                }
            }
        });
        // Focus and the keyboard are set when the dialog is built and the keyboard is hidden again
        // by the dismiss listener.
        verifyCodeInput.requestFocus();
        UiUtils.showSoftKeyboard(getActivity(), verifyCodeInput);
    }

    private void initOnDismissListener() {
        setOnDismissListener(dialogInterface -> {
            if (getActivity() != null) {
                UiUtils.hideSoftKeyboard(getActivity());
            }
            if (disableButtonsRunner != null && confirm != null) {
                confirm.removeCallbacks(disableButtonsRunner);
            }
        });
    }

}

/*
 * A form for requesting a domain without a bound email. It collects a domain name, applicant name,
 * email, optional phone and address, checks them on save and posts them with applyDomainAsync. If
 * the reply has no verifyCode, a confirm dialog leads to the mobile verification fragment. If it
 * has one, the code is verified at once and the create-domain fragment replaces this one. The
 * isClickDone flag, the progress dialog and scrollDiff are shared between the save handler,
 * validation and the callback. afterViews must run before validation, since it records the
 * email-required text and sets the starting country code.
 */
package com.cydador.bdd.android.ui;

import android.app.ActionBar;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.DomApplyFormEbo;
import com.belvalia.bdd.api.android.data.DomainReqRegDomainEmailVerifyArgData;
import com.belvalia.bdd.api.android.resource.BDD756MRsc;
import com.cydador.acc.android.authentication.BDD772M1MobileVerificationFragment;
import com.cydador.acc.android.authentication.BDD772M1MobileVerificationFragment_;
import com.cydador.acc.android.authentication.VerificationActionEnum;
import com.cydador.acc.android.ui.SingleFragmentActivity;
import com.cydador.acc.android.ui.Starter;
import com.cydador.bdd.android.provider.DomainDao;
import com.cydador.bdd.android.util.BddDataPoint;
import com.cydador.bdd.android.util.DialogHelper;
import com.ralvovo.ama.data.Email;
import com.ralvovo.ama.data.Phone;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.exception.ClientException;
import com.ralvovo.ama.exception.RestException;
import com.ralvovo.ama.http.LifecycleAwareApiCallback;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.ui.AmaFragment;
import com.ralvovo.ama.util.CountryUtils;
import com.ralvovo.ama.util.RequestCodeStore;
import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.widget.CountryPicker.CountryPickerViewActivity;
import com.solrotor.abs.android.AbsCoreDataPoint;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Also acts as the host activity's back-press handler once onAttach registers it.
 */
public class BDD759M2RequestFormOfNonBindingDomainEmail extends AmaFragment<SingleFragmentActivity> implements SingleFragmentActivity.onFragBackPressed {
    ScrollView domainScroll;
    TextView domainName;
    EditText domainNameEt;
    EditText applicantNumberEt;
    EditText applicantNameEt;
    EditText applicantEmailEt;
    TextView applicantEmail;
    TextView applicantNumberErrorTv;
    EditText domainAddressEt;
    TextView domainAddress;
    LinearLayout domainNameErrorLL;
    LinearLayout applicantNameErrorLL;
    LinearLayout applicantEmailErrorLL;
    LinearLayout applicantNumberErrorLL;
    TextView applicantNumberCodeTv;
    TextView applicantNumber;
    TextView applicantName;
    TextView applicantEmailErrorTv;
    /**
     * Passed unchanged to the verification fragment when the user confirms the email dialog.
     */
    protected JoinDomainBaseFragment.SubmitRegDomainEmailType type;

    DomainDao domainDao = DomainDao.INSTANCE;

    private ProgressDialog progress;
    /**
     * Vertical gap between the domain name label and its error layout, measured on each validation
     * and reused by onFailed when it scrolls to the phone field.
     */
    private int scrollDiff = 0;
    /**
     * Region preselected when the country picker opens; starts as the device default and is
     * replaced by each picker result.
     */
    private String regionCode;
    /**
     * Blocks repeated submits. It is cleared on validation failure, on an empty reply, on failure,
     * in the verifyCode branch, or when either dialog button is pressed, so while the confirm
     * dialog is open the form stays locked.
     */
    private boolean isClickDone = false;
    /**
     * The error view's layout text, restored when the field is empty, because an invalid format
     * swaps in a different message.
     */
    private CharSequence emailRequiredMsg;

    /**
     * Entry point for saving: validate, build the request, show a blocking progress dialog, then
     * hand off to ApplyDomainCallback.
     */
    protected void onBtnSaveClicked() {
        // A second tap while a request or the confirm dialog is still pending is ignored.
        if (isClickDone) {
            return;
        } else {
            isClickDone = true;
        }

        // Hides the keyboard through the email field's window token so the error layouts and the
        // scroll target are not covered.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(applicantEmailEt.getWindowToken(), 0);
        }

        if (authenticateInfo()) {
            ApplyDomainCallback callback = new ApplyDomainCallback(this);
            BDD756MRsc rsc = RestRscHolder.getObjectMap(BDD756MRsc.class);
            DomApplyFormEbo dataObject = new DomApplyFormEbo();
            buildDomainApplyFormEbo(dataObject);

            // The dialog cannot be cancelled, so it stays until the callback's onSuccess, onFailed
            // or onFinished dismisses it.
            progress = new ProgressDialog(getActivity());
            progress.setTitle(null);
            progress.setMessage(getText(R.string.ama_loading_data));
            progress.setCancelable(false);
            progress.setCanceledOnTouchOutside(false);
            progress.show();

            rsc.applyDomainAsync(dataObject, null, callback);
        } else {
            // Validation failed and no request was sent, so the form is unlocked for another try.
            isClickDone = false;
        }
    }

    /**
     * Copies the field text as typed. The phone is only set when its field has text, so otherwise
     * phoneNumber keeps whatever DomApplyFormEbo starts with.
     */
    private void buildDomainApplyFormEbo(DomApplyFormEbo dataObject) {
        dataObject.domainName = domainNameEt.getText().toString();
        dataObject.userName = applicantNameEt.getText().toString();
        dataObject.email = new Email(applicantEmailEt.getText().toString());
        if (!StringUtil.isEmpty(applicantNumberEt.getText().toString())) {
            Phone phone = getContactNumber();
            dataObject.phoneNumber = phone;
        }
        dataObject.address = domainAddressEt.getText().toString();
    }

    /**
     * Checks the fields in screen order and shows or hides each error layout. It adds the window y
     * of each failing field's label to yIndexList, scrolls to the first one and returns true only
     * when nothing failed.
     */
    private boolean authenticateInfo() {
        int[] location = new int[2];
        int[] errorViewLocation = new int[2];
        scrollDiff = 0;
        List<Integer> yIndexList = new ArrayList<>();

        // Reads both positions before any error visibility is changed in this pass, so the offset
        // reflects the layout as it currently stands.
        domainName.getLocationInWindow(location);
        domainNameErrorLL.getLocationInWindow(errorViewLocation);
        scrollDiff = errorViewLocation[1] - location[1];

        // Only an exactly empty string fails; whitespace alone counts as filled in.
        if (domainNameEt.getText().toString().equals("")) {
            domainNameErrorLL.setVisibility(View.VISIBLE);
            domainName.getLocationInWindow(location);
            yIndexList.add(location[1]);
        } else {
            domainNameErrorLL.setVisibility(View.INVISIBLE);
        }

        if (applicantNameEt.getText().toString().equals("")) {
            applicantNameErrorLL.setVisibility(View.VISIBLE);
            applicantName.getLocationInWindow(location);
            yIndexList.add(location[1]);
        } else {
            applicantNameErrorLL.setVisibility(View.INVISIBLE);
        }

        // An empty email restores the required message; a non-empty one goes through the format
        // check, which sets its own message.
        if (applicantEmailEt.getText().toString().equals("")) {
            applicantEmailErrorLL.setVisibility(View.VISIBLE);
            applicantEmailErrorTv.setText(emailRequiredMsg);
            applicantEmail.getLocationInWindow(location);
            yIndexList.add(location[1]);
        } else {
            Email email = new Email();
            if (email.checkEmailFormat(applicantEmailEt.getText().toString())) {
                applicantEmailErrorLL.setVisibility(View.INVISIBLE);
            } else {
                applicantEmailErrorLL.setVisibility(View.VISIBLE);
                applicantEmailErrorTv.setText(getString(R.string.bdd_system_common_msg_invalidEmail));
                applicantEmail.getLocationInWindow(location);
                yIndexList.add(location[1]);
            }
        }

        // The phone is optional: an empty field is skipped and its error layout is left as it was,
        // while a non-empty one must pass Phone.validate, which signals failure with
        // ClientException.
        if (!StringUtil.isEmpty(applicantNumberEt.getText().toString())) {
            try {
                Phone phone = getContactNumber();
                phone.validate();
                applicantNumberErrorLL.setVisibility(View.INVISIBLE);
            } catch (ClientException e) {
                applicantNumberErrorLL.setVisibility(View.VISIBLE);
                applicantNumberErrorTv.setText(getString(R.string.bdd_759m_2_msg_invalidPhoneNumber));
                applicantNumber.getLocationInWindow(location);
                yIndexList.add(location[1]);
            }
        }

        if (yIndexList.isEmpty()) {
            return true;
        } else {
            // Example: label at y=400 and its error at y=460 give scrollDiff=60; if the first
            // failing label sits at y=900, the view scrolls down by 840.
            domainScroll.scrollBy(0, yIndexList.get(0) - scrollDiff);
            return false;
        }
    }

    /**
     * Registers this fragment so the host's back press reaches onBackPressed; other host types
     * keep their default back behaviour.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if(activity instanceof SingleFragmentActivity){
            ((SingleFragmentActivity)activity).setOnFragBackPressed(this);
        }
    }

    /**
     * Sets the title, the default country code and soft-input resizing, then captures the email
     * message and attaches the watchers that clear errors.
     */
    void afterViews() {
        ActionBar actionBar = getActivity().getActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.bdd_759m_2_header_workplaceInfo);
        }
        initCountryPicker();

        //Resize the layout for the IME(Input Method Editor) and bring it up when the form opens
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE  | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        // Read before any validation runs, so it holds the layout's own required-field text.
        emailRequiredMsg = applicantEmailErrorTv.getText();
        registEditTextChangeListener();
    }

    /**
     * Pairs the displayed country calling code with the typed number; used for both validation and
     * the request, so both see the same value.
     */
    private Phone getContactNumber() {
        String countryCode = applicantNumberCodeTv.getText().toString();
        String phoneNumber = applicantNumberEt.getText().toString();
        return new Phone(countryCode, phoneNumber);
    }

    /**
     * The chosen country comes back through onFragmentIntentResult.
     */
    void onCountryCodeClicked() {
        Starter.startCountryPicker(getActivity(), true, regionCode);
    }

    /**
     * Sets regionCode and the displayed calling code together, so they match until the picker
     * changes them.
     */
    private void initCountryPicker() {
        String countryCode = regionCode = CountryUtils.getDefaultRegionCode(this.requireActivity());
        applicantNumberCodeTv.setText(String.valueOf(CountryUtils.getCountryCode(countryCode)));
    }

    @Override
    public void onFragmentIntentResult(int requestCode, int resultCode, Intent data) {
        super.onFragmentIntentResult(requestCode, resultCode, data);
        // 501: result of the country picker
        if (requestCode != RequestCodeStore.RESULT_COUNTRY_PICKER || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }

        // A result without CountryData leaves both the region and the displayed code unchanged.
        CountryPickerViewActivity.CountryData countryData = (CountryPickerViewActivity.CountryData) data.getSerializableExtra(CountryPickerViewActivity.ExtraCountryData);
        if (countryData != null) {
            regionCode = countryData.regionCode;
            applicantNumberCodeTv.setText(countryData.countryCode + "");
        }
    }

    /**
     * Makes a synchronous verify call, then either opens the create-domain fragment with the same
     * form id, domain name and email, or records a warning. It closes the progress dialog in both
     * cases. The request email is reread from the field, and a null or non-numeric formOid makes
     * Integer.valueOf throw NumberFormatException.
     */
    protected void noDomainEmailVerify(String formOid, String verifyCode, String domainName , String email) {
        DomainReqRegDomainEmailVerifyArgData argument = new DomainReqRegDomainEmailVerifyArgData();

        argument.email = applicantEmailEt.getText().toString();
        argument.verifyCode = verifyCode;
        argument.formOid = Integer.valueOf(formOid);

        BDD756MRsc rsc = RestRscHolder.getObjectMap(BDD756MRsc.class);
        RestResult<?> result = rsc.regDomainEmailVerifySync(argument, null);

        // On failure the user stays on this form; apart from tracking, nothing is shown here.
        if (result.isSuccess()) {
            SingleFragmentActivity activity = (SingleFragmentActivity) getActivityInstance();
            BDD753M2CreateDomainFragment frg = BDD753M2CreateDomainFragment_.builder()
                    .formOid(formOid)
                    .receiveDomainName(domainName)
                    .email(email)
                    .isFromNoBindindDomainEmail(true)
                    .build();
            activity.replaceWithBackStack(frg);
        } else {
            BddDataPoint.track111A(AbsCoreDataPoint.ActionEnum111A.SubmitWithWarning);
        }

        if (progress.isShowing()) {
            progress.dismiss();
        }
    }

    /**
     * Handles the apply reply; it is bound to this fragment's lifecycle through the base class and
     * uses the fragment's views and state directly.
     */
    private class ApplyDomainCallback extends LifecycleAwareApiCallback<Map<String, String>> {
        ApplyDomainCallback(final Fragment f) {
            super(f);
        }

        @Override
        public void onSuccess(final RestResult<Map<String, String>> restResult) {
            // A missing reply or entity just closes the dialog and unlocks the form, without any
            // message.
            if (restResult == null || restResult.getEntity() == null) {
                progress.dismiss();
                isClickDone = false;
                return;
            }

            Map<String, String> result = restResult.getEntity();
            String formOid = result.get("formOid");
            // The domain name and email are read from the fields now, not taken from the request,
            // so edits made while waiting would be picked up.
            String domainName = domainNameEt.getText().toString();
            String email = applicantEmailEt.getText().toString();
            // No verifyCode in the reply means the user must confirm sending a code to the shown
            // email; a verifyCode means verification can be finished here.
            if (!result.containsKey("verifyCode")) {
                DialogHelper mDialogHelper = new DialogHelper(getActivity(), LayoutInflater.from(getActivity()).inflate(R.layout.dialog_invite_confirm, null));

                View contentView = mDialogHelper.getContentView();
                TextView dialogTitle = contentView.findViewById(R.id.dialog_two_button_title);
                TextView dialogContext = contentView.findViewById(R.id.dialog_two_button_content);
                TextView dialogSendTo = contentView.findViewById(R.id.dialog_verify_target);
                Button yesButton = contentView.findViewById(R.id.dialog_two_button_yes);
                Button noButton = contentView.findViewById(R.id.dialog_two_button_no);
                dialogTitle.setText(R.string.bdd_756m_1_ppHeader_emailVerify);
                dialogContext.setText(R.string.bdd_756m_1_ppContent_emailVerify);
                dialogSendTo.setText(applicantEmailEt.getText().toString());
                noButton.setText(R.string.bdd_system_common_btn_cancel);
                yesButton.setText(R.string.bdd_system_common_btn_confirm);

                // Cancel only unlocks the form; the application already made on the server is not
                // touched.
                noButton.setOnClickListener((v) -> {
                    isClickDone = false;
                    mDialogHelper.dismiss();
                });

                // Confirm opens the verification fragment on the back stack with the form id,
                // domain name and email captured above.
                yesButton.setOnClickListener((v) -> {
                    isClickDone = false;
                    if (domainNameEt != null && applicantEmailEt != null) {
                        BDD772M1MobileVerificationFragment frg = BDD772M1MobileVerificationFragment_.builder()
                                .type(BDD759M2RequestFormOfNonBindingDomainEmail.this.type)
                                .verificationActionEnum(VerificationActionEnum.NoDomainEmailVerify)
                                .formOid(formOid)
                                .domainReceiveName(domainName)
                                .argEmail(email)
                                .build();

                        SingleFragmentActivity activity = (SingleFragmentActivity) getActivityInstance();
                        activity.replaceWithBackStack(frg);
                        mDialogHelper.dismiss();
                    }
                });
                mDialogHelper.show();
            } else {
                // noDomainEmailVerify casts the activity to SingleFragmentActivity, so it is only
                // called under that host; the form is unlocked either way.
                if (getActivity() instanceof SingleFragmentActivity) {
                    noDomainEmailVerify(formOid, result.get("verifyCode"), domainName, email);
                }
                isClickDone = false;
            }

            // The dialog is also closed here for the dialog branch and for when the activity check
            // fails, since noDomainEmailVerify is not called in those cases.
            if (progress.isShowing()) {
                progress.dismiss();
            }
        }

        @Override
        public void onFailed(RestResult<Map<String, String>> result) {
            // Tracks a warning, then for either of the two listed codes marks the phone field
            // invalid and scrolls to it, using the scrollDiff from the last validation.
            super.onFailed(result);
            if (progress.isShowing()) {
                progress.dismiss();
            }
            BddDataPoint.track111A(AbsCoreDataPoint.ActionEnum111A.SubmitWithWarning);
            // show the invalid phone number error for these error codes
            RestException ex = result.getRestException();
            if (ex != null && (ex.getErrorCode() == 2981 || ex.getErrorCode() == 1175)) {
                int[] location = new int[2];
                applicantNumberErrorLL.setVisibility(View.VISIBLE);
                applicantNumber.getLocationInWindow(location);
                applicantNumberErrorTv.setText(getString(R.string.bdd_759m_2_msg_invalidPhoneNumber));
                domainScroll.scrollBy(0, location[1] - scrollDiff);
            }
            isClickDone = false;
        }

        /**
         * Last chance to close the progress dialog, whichever result path ran.
         */
        @Override
        public void onFinished() {
            super.onFinished();
            if (progress.isShowing()) {
                progress.dismiss();
            }
        }
    }

    /**
     * Each watcher hides its field's error as soon as the text changes. The name and email errors
     * need non-empty text, while the phone error hides on any edit, even one that empties the
     * field.
     */
    private void registEditTextChangeListener(){
        domainNameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                if(domainNameErrorLL.getVisibility()==LinearLayout.VISIBLE && !domainNameEt.getText().toString().equals("")){
                    domainNameErrorLL.setVisibility(LinearLayout.INVISIBLE);
                }
            }
        });
        applicantNameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(applicantNameErrorLL.getVisibility()==LinearLayout.VISIBLE && !applicantNameEt.getText().toString().equals("")){
                    applicantNameErrorLL.setVisibility(LinearLayout.INVISIBLE);
                }
            }
        });
        applicantEmailEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(applicantEmailErrorLL.getVisibility()==LinearLayout.VISIBLE && !applicantEmailEt.getText().toString().equals("")){
                    applicantEmailErrorLL.setVisibility(LinearLayout.INVISIBLE);
                }
            }
        });
        applicantNumberEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(applicantNumberErrorLL.getVisibility()==LinearLayout.VISIBLE){
                    applicantNumberErrorLL.setVisibility(LinearLayout.INVISIBLE);
                }
            }
        });
    }

    /**
     * Records the two back events, then returns to the previous back stack entry, or closes the
     * activity when the stack is empty.
     */
    @Override
    public void onBackPressed() {
        BddDataPoint.track110A(AbsCoreDataPoint.ActionEnum110A.CreateWithFreeEmailBack);
        BddDataPoint.track111A(AbsCoreDataPoint.ActionEnum111A.SubmitBack);

        FragmentManager fm = getFragmentManager();
        int backStackCount=fm.getBackStackEntryCount();
        if(backStackCount>0){
            fm.popBackStack();
        }else{
            getActivity().finish();
        }
    }
}

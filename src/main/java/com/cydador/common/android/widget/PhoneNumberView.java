/*
 * Compound input for a phone number: a country-code field, a number field and a country label that
 * opens a country picker. After the views are bound, it fills the code and country name from the
 * device's default region. A typed code that resolves to a known region updates regionCode and the
 * label. A picker result passed through handleActivityResult sets code, region and label together.
 * The getters read the current field text to build a Phone or a formatted string, and the
 * layoutType attribute only changes left padding.
 */
package com.cydador.common.android.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.cydador.acc.android.ui.Starter;
import com.cydador.bdd.android.util.UiUtils;
import com.cydador.bdd.android.util.Utils;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.ralvovo.ama.data.Phone;
import com.ralvovo.ama.util.CountryUtils;
import com.ralvovo.ama.util.DisplayUtil;
import com.ralvovo.ama.util.RequestCodeStore;
import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.widget.CountryPicker.CountryPickerViewActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.TextChange;
import org.androidannotations.annotations.ViewById;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@EViewGroup
public class PhoneNumberView extends LinearLayout {
    private static final Logger logger = LoggerFactory.getLogger(PhoneNumberView.class);

    @ViewById EditText countryCodeTx;
    @ViewById EditText numberTx;
    @ViewById TextView countrySpinner;
    @Bean DisplayUtil displayUtil;

    /**
     * Region of the current country code; starts as the device default and is passed to the picker
     * as the preselection.
     */
    private String regionCode;

    /**
     * SignUp unless the XML attribute selects Binding.
     */
    private LayoutType layoutType = LayoutType.SignUp;

    public enum LayoutType {
        Binding,
        SignUp;
    }

    public enum PhoneNumberFormat {
        FORMAT_PHONE_SIGN_COUNTRY_NUMBER;
    }

    /**
     * This constructor skips init, so the layout type stays SignUp.
     */
    public PhoneNumberView(Context context) {
        super(context);
    }

    public PhoneNumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init(attrs);
    }

    public PhoneNumberView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.init(attrs);
    }

    private void init(AttributeSet attrs){
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.PhoneNumberView);
        // Attribute value 2 selects Binding; the default 1 and any other value keep SignUp.
        int layoutType = a.getInt(R.styleable.PhoneNumberView_PhonelayoutType, 1);
        if(layoutType == 2)
            this.layoutType = LayoutType.Binding;

        // Returns the TypedArray to the system pool once the value has been read.
        a.recycle();
    }

    @AfterViews
    protected void afterViews(){
        if(layoutType == LayoutType.Binding){
            // Binding sets a 10dp left padding on the code field and the country label and sets
            // their other paddings to 0.
            countryCodeTx.setPadding((int)displayUtil.getPxFromDp(10), 0, 0, 0);
            countrySpinner.setPadding((int)displayUtil.getPxFromDp(10), 0, 0, 0);
        }

        String defaultRegionCode = CountryUtils.getDefaultRegionCode(this.getContext());
        countryCodeTx.setText(String.valueOf(CountryUtils.getCountryCode(defaultRegionCode)));
        this.regionCode = defaultRegionCode;
        countrySpinner.setText(CountryUtils.getCountryNameFromEnum(regionCode, this.getContext()));
        countrySpinner.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                logger.debug("startCountryPicker");
                // This view does not receive the picker result itself; the host has to forward it
                // to handleActivityResult.
                Starter.startCountryPicker(
                        PhoneNumberView.this.getContext(), true,
                        PhoneNumberView.this.regionCode);
            }
        });

    }

    public void handleActivityResult(int requestCode, int resultCode, Intent intent) {
        // Request codes other than the country picker are ignored.
        switch (requestCode) {
            // country picker request
            case RequestCodeStore.RESULT_COUNTRY_PICKER:
                // A cancelled pick or a missing extra leaves code, region and label as they were.
                if (resultCode == Activity.RESULT_OK && intent != null) {
                    CountryPickerViewActivity.CountryData result = (CountryPickerViewActivity.CountryData)intent.getSerializableExtra(CountryPickerViewActivity.ExtraCountryData);
                    if (result != null) {
                        countryCodeTx.setText("" + result.countryCode);
                        this.regionCode = result.regionCode;
                        countrySpinner.setText(result.countryName);
                    }
                }
                break;
        }
    }

    @TextChange(R.id.countryCodeTx)
    public void onCountryCodeChanged(CharSequence text, TextView hello, int before, int start, int count) {
        // Blank or whitespace-only text is ignored, so clearing the field keeps the last region.
        if ((text != null) && (text.toString().trim().length() > 0)) {
            Integer countryCode = Utils.safeGetInteger(text.toString());
            // When safeGetInteger returns null the field is cleared, which runs this callback
            // again with empty text.
            if (countryCode == null) {
                countryCodeTx.setText(null);
                return;
            }
            String specifiedRegionCode = PhoneNumberUtil.getInstance().getRegionCodeForCountryCode(countryCode);
            // "ZZ" is returned for an unknown country code
            if(!specifiedRegionCode.equals("ZZ")){
                // Only a known code changes the region and label; an unknown one keeps both as
                // they were.
                this.regionCode = specifiedRegionCode;
                countrySpinner.setText(CountryUtils.getCountryNameFromEnum(regionCode, this.getContext()));
            }
        }
    }

    // countryCode + number
    public String getFullPhoneNumber(PhoneNumberFormat phoneNumberFormat) {
        // The enum has one constant, so the default branch is taken by none of its values; a null
        // format makes the switch throw NullPointerException.
        switch (phoneNumberFormat) {
            case FORMAT_PHONE_SIGN_COUNTRY_NUMBER:
                return BddPhoneNumberUtil.INSTANCE.formatPhoneNumber(getCountryCode(), getNumber());
            default:
                return getFullPhoneNumber();
        }
    }

    // countryCode + number
    @Deprecated
    public String getFullPhoneNumber() {
        return getPhone().getValue();
    }

    public Phone getPhone(){
        // The country code is taken untrimmed, while getNumber trims the number.
        String countryCode = countryCodeTx.getText().toString();
        String number = getNumber();
        return new Phone(countryCode, number);
    }

    public String getCountryCode(){
        return countryCodeTx.getText().toString();
    }

    public String getNumber() {
        return numberTx.getText().toString().trim();
    }

    public void setCountryCode(String countryCode){
        countryCodeTx.setText(countryCode);
        // Moves the cursor to the end of the new text; a null countryCode throws
        // NullPointerException here.
        countryCodeTx.setSelection(countryCode.length());
    }

    public void setPhoneNumber(String number){
        numberTx.setText(number);
    }

    /**
     * Judged by BddPhoneNumberUtil from the current field text, country code untrimmed and number
     * trimmed.
     */
    public boolean isValidNumber(){
        return BddPhoneNumberUtil.INSTANCE.isValidNumber(getCountryCode(), getNumber());
    }

    public void focus(){
        numberTx.requestFocus();
    }

    public void setEnterPhoneNumberHint(int textResId){
        numberTx.setHint(textResId);
    }

    public void setEnterPhoneNumberHintTextColor(int color){
        numberTx.setHintTextColor(color);
    }

    public EditText getEditText(){
        return numberTx;
    }

    public void setOnPhoneNumberEditorActionListener( TextView.OnEditorActionListener listener ){
        numberTx.setOnEditorActionListener(listener);
    }

    private boolean isItemSelected = false;
    /**
     * If the phone number editor view has content, the soft keyboard is shown for
     * this view, otherwise it is shown for the phone number editor view.
     * @param activity - The activity to show the keyboard in
     */
    public void showSoftKeyboard(Activity activity) {
        if (!StringUtil.isEmpty(numberTx.getText())) {
            UiUtils.showSoftKeyboard(activity, this);
        }
        else {
            UiUtils.showSoftKeyboard(activity, numberTx);

        }
    }


}

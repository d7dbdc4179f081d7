package com.ralvovo.ama.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.ralvovo.ama.data.Phone;
import com.ralvovo.ama.util.CountryUtils;
import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.widget.CountryPicker.CountryPickerViewActivity;
import com.ralvovo.ama.widget.CountryPicker.CountryPickerViewActivity_;

/**
 * Phone number input built in code: a country calling code ("+886") that opens the country
 * picker when tapped, followed by the number field. It starts with the device's default region.
 */
public class PhoneInputView extends LinearLayout {

    /**
     * Request code of the country picker, as the app's other phone fields use.
     */
    public static final int REQUEST_COUNTRY_PICKER = 501;

    private TextView countryCodeView;
    private EditText phoneInput;
    private String regionCode;
    private String countryCode;

    public PhoneInputView(Context context) {
        super(context);
        init(context);
    }

    public PhoneInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);

        countryCodeView = new TextView(context);
        countryCodeView.setPadding(padding, padding, padding, padding);
        countryCodeView.setClickable(true);
        addView(countryCodeView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        phoneInput = new EditText(context);
        phoneInput.setSingleLine(true);
        phoneInput.setInputType(InputType.TYPE_CLASS_PHONE);
        addView(phoneInput, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        regionCode = CountryUtils.getDefaultRegionCode(context);
        showCountryCode(String.valueOf(CountryUtils.getCountryCode(regionCode)));
    }

    /**
     * The view that opens the country picker when the owner wires it to startCountryPickerView.
     */
    public View getClickArea() {
        return countryCodeView;
    }

    public EditText getInputPhoneView() {
        return phoneInput;
    }

    public void setInputHint(String hint) {
        phoneInput.setHint(hint);
    }

    /**
     * Opens the picker on the current region; its result must be passed to handleActivityResult.
     */
    public void startCountryPickerView() {
        CountryPickerViewActivity_.intent(getContext())
                .defaultRegionCode(regionCode)
                .isNeedShowCountryCode(true)
                .startForResult(REQUEST_COUNTRY_PICKER);
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_COUNTRY_PICKER || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        CountryPickerViewActivity.CountryData countryData =
                (CountryPickerViewActivity.CountryData) data.getSerializableExtra(CountryPickerViewActivity.ExtraCountryData);
        if (countryData != null) {
            regionCode = countryData.regionCode;
            showCountryCode(String.valueOf(countryData.countryCode));
        }
    }

    /**
     * Digits of the calling code, with or without "+"; the region follows the code when it is a
     * known one.
     */
    public void setCountryCode(String code) {
        String digits = code == null ? "" : code.trim();
        if (digits.startsWith("+")) {
            digits = digits.substring(1);
        }
        try {
            String region = PhoneNumberUtil.getInstance().getRegionCodeForCountryCode(Integer.parseInt(digits));
            // "ZZ" stands for an unknown code
            if (!"ZZ".equals(region)) {
                regionCode = region;
            }
        } catch (NumberFormatException e) {
            // not a number: the region stays as it is
        }
        showCountryCode(digits);
    }

    public void setPhoneNumber(String number) {
        phoneInput.setText(number);
    }

    /**
     * The number typed, trimmed, without the calling code.
     */
    public String getNumber() {
        return phoneInput.getText().toString().trim();
    }

    /**
     * Calling code and number in international form, such as "+886912345678".
     */
    public String getFullPhoneNumber() {
        return new Phone(StringUtil.isEmpty(countryCode) ? "" : countryCode, getNumber()).getValue();
    }

    private void showCountryCode(String code) {
        countryCode = code;
        countryCodeView.setText("+" + code);
    }
}

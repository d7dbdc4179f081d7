package com.cydador.bdd.android.ui;

import java.io.Serializable;

/**
 * The account last used to log in: an email, or a phone number with its country code.
 */
public class UserLoginEntity implements Serializable {
    private String email;
    private String countryCode;
    private String phoneNumber;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}

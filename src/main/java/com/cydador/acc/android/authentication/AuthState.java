/*
 * Serializable holder for what a sign-up or login flow collects: contact details, password,
 * request and verification codes, and account type.
 */
package com.cydador.acc.android.authentication;

import com.ralvovo.ama.data.LoginType;

import java.io.Serializable;

@SuppressWarnings("serial")
class AuthState implements Serializable {
    public String email;
    public String phoneNumber;
    public boolean isPhoneVerified;
    public String accountPassword;

    public String signUpRequestCode;
    public String verificationCode;
    public LoginType accountType;
}

/*
 * Lists the user verification actions and splits them into email-based and phone-based groups
 * through two static arrays, which isEmail and isPhone scan. Of the eleven constants, seven are in
 * the email array and four in the phone array, so each constant sits in exactly one group.
 */
package com.cydador.acc.android.authentication;

import java.io.Serializable;

public enum VerificationActionEnum implements Serializable {

    //가능한 유저 액션들을 여기에 보관 한다.
    SignUpPhone, SignUpEmail,
    ForgetPasswordPhone, ForgetPasswordEmail,
    AccountBindingPhone, AccountBindingEmail,
    //Transient Domain Email verify
    DomainEmailVerify,

    //Domain Invitation Email verify
    DomainInviteVerifyEmail,
    //Domain Invitation Mobile verify
    DomainInviteVerifyPhone,

    //Domain binding Email verify
    BindingDomainEmailVerify,

    //no-domain email verify
    NoDomainEmailVerify;

    private static final VerificationActionEnum[] emailEnum = new VerificationActionEnum[]{
            VerificationActionEnum.SignUpEmail,
            VerificationActionEnum.ForgetPasswordEmail,
            VerificationActionEnum.AccountBindingEmail,
            VerificationActionEnum.DomainEmailVerify,
            VerificationActionEnum.DomainInviteVerifyEmail,

            VerificationActionEnum.NoDomainEmailVerify,
            VerificationActionEnum.BindingDomainEmailVerify
    };

    private static final VerificationActionEnum[] phoneEnum = new VerificationActionEnum[]{
            VerificationActionEnum.SignUpPhone,
            VerificationActionEnum.ForgetPasswordPhone,
            VerificationActionEnum.AccountBindingPhone,
            VerificationActionEnum.DomainInviteVerifyPhone
    };

    /**
     * Linear scan that compares identity with ==; a null action matches nothing and returns false.
     * For any non-null action, isEmail and isPhone give opposite answers.
     */
    public static boolean isEmail(final VerificationActionEnum action){
        for(VerificationActionEnum enumVal: emailEnum){
            if (action == enumVal){
                return true;
            }
        }

        return false;
    }

    /**
     * Scans the phone array the same way; null likewise returns false.
     */
    public static boolean isPhone(final VerificationActionEnum action){
        for(VerificationActionEnum enumVal: phoneEnum){
            if (action == enumVal){
                return true;
            }
        }

        return false;
    }
}

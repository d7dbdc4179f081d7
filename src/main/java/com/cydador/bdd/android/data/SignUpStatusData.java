/*
 * Parses a sign-up status from a string map into immutable typed fields. Request state, user state
 * and login type go through each enum's getEnum lookup, and the request code is copied as is.
 */
package com.cydador.bdd.android.data;

import com.cydador.acc.android.data.LoginTypeEnum;
import com.cydador.acc.android.data.MemberReqStateFsm;
import com.cydador.acc.android.data.UserStateFsm;

import java.util.Map;

public class SignUpStatusData {
    public final MemberReqStateFsm reqState;
    public final UserStateFsm userState;
    public final LoginTypeEnum loginType;
    public final String reqCode;

    public SignUpStatusData(Map<String, String> rawData) {
        // A missing key leaves its field null and skips getEnum, e.g. a map without "loginType"
        // gives loginType null. A null map throws NullPointerException here.
        String rawValue = rawData.get("reqState");
        this.reqState = (null == rawValue) ? null : MemberReqStateFsm.getEnum(rawValue);

        rawValue = rawData.get("userState");
        this.userState = (null == rawValue) ? null : UserStateFsm.getEnum(rawValue);
        rawValue = rawData.get("loginType");
        this.loginType = (null == rawValue) ? null : LoginTypeEnum.getEnum(rawValue);
        // Copied without conversion, so an absent key gives null.
        this.reqCode = rawData.get("reqCode");
    }
}

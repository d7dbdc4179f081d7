/*
 * Serializable holder for a user's profile and client session details: name fields, login and
 * request codes, network origin, device and app version strings, push tokens, Phone and Email
 * objects, a photo and four visibility flags. Most fields start null, while loginType,
 * mobileLocale and the flags have defaults. The copy constructor and dbgstr cover the same sixteen
 * fields, and toString returns dbgstr's text.
 */
package com.cydador.acc.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;
import com.ralvovo.ama.data.Email;
import com.ralvovo.ama.data.FileObj;
import com.ralvovo.ama.data.Phone;

import java.io.Serializable;

public abstract class ProfileInfoCoreData extends AmaData implements Serializable{
    private static final long serialVersionUID = 1L;

    public String loginId = null;
    public String reqCode = null;
    public String firstName = null;
    public String lastName = null;
    public String nickname = null;
    public String identity = null;
    public String extSessId = null;
    public String fromIp = null;
    public CountryEnum fromCountry = null;
    public String timeZone = null;
    /**
     * Non-null defaults: a new object starts as a Self login with the en locale.
     */
    public LoginTypeEnum loginType = LoginTypeEnum.Self;
    public ClientTypeEnum clientType = null;
    public ClientDetailTypeEnum clientDetailType = null;
    public String deviceToken = null;
    public String fcmToken = null;
    public String getuiToken = null;
    public LocaleEnum mobileLocale = LocaleEnum.en;
    public String clientModel = null;
    public String clientOs = null;
    public String clientHwId = null;
    public String appVersion = null;
    public String clientVersion = null;
    public String captchaStr = null;
    /**
     * Phone and Email are objects, so dbgstr prints them through their own toString.
     */
    public Phone phoneNumber = null;
    public Email email = null;
    public String unionId = null;
    public String accessToken = null;
    public String deviceId = null;
    public String pushServiceId = null;
    public FileObj photo = null;
    /**
     * The flags default to FALSE, except allowExplore, which starts TRUE.
     */
    public Boolean publicEmail = Boolean.FALSE;
    public Boolean publicPhone = Boolean.FALSE;
    public Boolean allowMatch = Boolean.FALSE;
    public Boolean allowExplore = Boolean.TRUE;

    public ProfileInfoCoreData(){
        super();
    }

    /**
     * Copies sixteen fields by reference, so the Phone, Email and FileObj objects are shared with
     * the source. The other fields, for example firstName, fromIp, loginType, mobileLocale or
     * captchaStr, are not copied and keep their initial values (null, Self, en). A null argument
     * throws NullPointerException.
     */
    public ProfileInfoCoreData(ProfileInfoCoreData profileInfoCoreData) throws Exception {
        this.loginId = profileInfoCoreData.loginId;
        this.reqCode = profileInfoCoreData.reqCode;
        this.phoneNumber = profileInfoCoreData.phoneNumber;
        this.email = profileInfoCoreData.email;
        this.unionId = profileInfoCoreData.unionId;
        this.accessToken = profileInfoCoreData.accessToken;
        this.deviceId = profileInfoCoreData.deviceId;
        this.pushServiceId = profileInfoCoreData.pushServiceId;
        this.fcmToken = profileInfoCoreData.fcmToken;
        this.getuiToken = profileInfoCoreData.getuiToken;
        this.nickname = profileInfoCoreData.nickname;
        this.photo = profileInfoCoreData.photo;
        this.publicEmail = profileInfoCoreData.publicEmail;
        this.publicPhone = profileInfoCoreData.publicPhone;
        this.allowMatch = profileInfoCoreData.allowMatch;
        this.allowExplore = profileInfoCoreData.allowExplore;
    }

    public String dbgstr(){
        StringBuilder builder = new StringBuilder();

        try{
            // Prints the same sixteen fields in the copy constructor's order; fields outside that
            // set, such as firstName or clientOs, do not appear.
            builder.append(this.getClass().getName());
            builder.append('@');
            builder.append(Integer.toHexString(System.identityHashCode(this)));
            builder.append("[");
            builder.append("loginId=");
            builder.append(this.loginId);
            builder.append(",");
            builder.append("reqCode=");
            builder.append(this.reqCode);
            builder.append(",");
            builder.append("phoneNumber=");
            builder.append(this.phoneNumber);
            builder.append(",");
            builder.append("email=");
            builder.append(this.email);
            builder.append(",");
            builder.append("unionId=");
            builder.append(this.unionId);
            builder.append(",");
            builder.append("accessToken=");
            // A set accessToken prints as ****; a null one appends a null String, which
            // StringBuilder writes as null, so the token itself never appears.
            builder.append(this.accessToken == null ? null : "****");
            builder.append(",");
            builder.append("deviceId=");
            builder.append(this.deviceId);
            builder.append(",");
            builder.append("pushServiceId=");
            builder.append(this.pushServiceId);
            builder.append(",");
            builder.append("fcmToken=");
            builder.append(this.fcmToken);
            builder.append(",");
            builder.append("getuiToken=");
            builder.append(this.getuiToken);
            builder.append(",");
            builder.append("nickname=");
            builder.append(this.nickname);
            builder.append(",");
            builder.append("photo=");
            builder.append(this.photo);
            builder.append(",");
            builder.append("publicEmail=");
            builder.append(this.publicEmail);
            builder.append(",");
            builder.append("publicPhone=");
            builder.append(this.publicPhone);
            builder.append(",");
            builder.append("allowMatch=");
            builder.append(this.allowMatch);
            builder.append(",");
            builder.append("allowExplore=");
            builder.append(this.allowExplore);
            builder.append("]");
        }
        catch (Exception e) {
            // Logs to the Android debug log under the runtime class's simple name and returns
            // whatever was built before the failure.
            Log.d(getClass().getSimpleName(), "dbgstr failed!", e);    // NOI18N
        }

        return builder.toString();
    }

    @Override
    public String toString(){
        return dbgstr();
    }
}

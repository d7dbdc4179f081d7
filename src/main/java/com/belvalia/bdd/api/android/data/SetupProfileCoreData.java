/*
 * Gathers the data for setting up a profile: request code, client and device details, contact
 * data, credentials, push tokens, uploaded file info, names, country and matching options.
 * Instances are filled through public fields or cloned by the copy constructor. dbgstr renders
 * them for the debug log and is also what toString returns.
 */
package com.belvalia.bdd.api.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;
import com.ralvovo.ama.data.Email;
import com.ralvovo.ama.data.Phone;
import com.ralvovo.ama.data.UploadFileInfo;

import java.io.Serializable;
import java.util.Map;

/**
 * Unlike most fields, clientAppType, allowMatch and allowExplore start with non-null defaults, so
 * a new instance sends BelvaLia, false and true unless they are overwritten.
 */
abstract public class SetupProfileCoreData extends AmaData implements Serializable {
    /**
     * An explicit version ID means Java serialization does not compute one from the class shape,
     * so adding fields keeps older streams readable.
     */
    private static final long serialVersionUID = 1L;
    public String reqCode = null;
    public ClientTypeEnum clientType = null;
    public Phone phoneNumber = null;
    public Email email = null;
    /**
     * Held in plain text; dbgstr prints only a mask in its place, so its value does not reach any
     * log that dbgstr output is written to.
     */
    public String password = null;
    /**
     * Also masked by dbgstr.
     */
    public String accessToken = null;
    public String timeZone = null;
    public String deviceId = null;
    public String pushServiceId = null;
    public String fcmToken = null;
    public String getuiToken = null;
    /**
     * Maps string keys to UploadFileInfo objects. The copy constructor shares this map rather than
     * copying it.
     */
    public Map<String,UploadFileInfo> fileInfoMap = null;
    public String nickname = null;
    public String firstName = null;
    public String lastName = null;
    public String clientModel = null;
    public String clientOs = null;
    public String clientHwId = null;
    public String appVersion = null;
    public CountryEnum country = null;
    public ClientAppTypeEnum clientAppType = ClientAppTypeEnum.BelvaLia;
    public Boolean allowMatch = false;
    public Boolean allowExplore = true;
    public SetupProfileCoreData() {
    }
    /**
     * Field initializers run before this body, and then every field is overwritten by reference.
     * So phoneNumber, email and fileInfoMap become shared objects, and password and accessToken
     * are copied as they are. The defaulted fields take other's values even when null: copying an
     * instance whose allowMatch was set to null gives null, not false. A null other throws
     * NullPointerException.
     */
    public SetupProfileCoreData(SetupProfileCoreData other) throws Exception {
        this.reqCode = other.reqCode;
        this.clientType = other.clientType;
        this.phoneNumber = other.phoneNumber;
        this.email = other.email;
        this.password = other.password;
        this.accessToken = other.accessToken;
        this.timeZone = other.timeZone;
        this.deviceId = other.deviceId;
        this.pushServiceId = other.pushServiceId;
        this.fcmToken = other.fcmToken;
        this.getuiToken = other.getuiToken;
        this.fileInfoMap = other.fileInfoMap;
        this.nickname = other.nickname;
        this.firstName = other.firstName;
        this.lastName = other.lastName;
        this.clientModel = other.clientModel;
        this.clientOs = other.clientOs;
        this.clientHwId = other.clientHwId;
        this.appVersion = other.appVersion;
        this.country = other.country;
        this.clientAppType = other.clientAppType;
        this.allowMatch = other.allowMatch;
        this.allowExplore = other.allowExplore;
    }
    /**
     * Lists every field, with password and accessToken masked; if an append throws, the partial text is
     * returned and the error goes to the debug log.
     */
    public String dbgstr() {
        StringBuilder $ = new StringBuilder();
        try {
            $.append(getClass().getName());
            $.append('@');
            $.append(Integer.toHexString(System.identityHashCode(this)));
            $.append("[");
            $.append("reqCode=");
            $.append(this.reqCode);
            $.append(",");
            $.append("clientType=");
            $.append(this.clientType);
            $.append(",");
            $.append("phoneNumber=");
            $.append(this.phoneNumber);
            $.append(",");
            $.append("email=");
            $.append(this.email);
            $.append(",");
            $.append("password=");
            // The ternary has type String, so a null password appends the text "null" and any
            // other value appends exactly three asterisks. The output shows whether a password is
            // set, but not its length or content.
            $.append(this.password == null ? null : "***");
            $.append(",");
            $.append("accessToken=");
            // Same pattern as password: "accessToken=null" when unset, "accessToken=***"
            // otherwise.
            $.append(this.accessToken == null ? null : "***");
            $.append(",");
            $.append("timeZone=");
            $.append(this.timeZone);
            $.append(",");
            $.append("deviceId=");
            $.append(this.deviceId);
            $.append(",");
            $.append("pushServiceId=");
            $.append(this.pushServiceId);
            $.append(",");
            $.append("fcmToken=");
            $.append(this.fcmToken);
            $.append(",");
            $.append("getuiToken=");
            $.append(this.getuiToken);
            $.append(",");
            $.append("fileInfoMap=");
            // Printed through Map.toString, which calls toString on each UploadFileInfo value.
            $.append(this.fileInfoMap);
            $.append(",");
            $.append("nickname=");
            $.append(this.nickname);
            $.append(",");
            $.append("firstName=");
            $.append(this.firstName);
            $.append(",");
            $.append("lastName=");
            $.append(this.lastName);
            $.append(",");
            $.append("clientModel=");
            $.append(this.clientModel);
            $.append(",");
            $.append("clientOs=");
            $.append(this.clientOs);
            $.append(",");
            $.append("clientHwId=");
            $.append(this.clientHwId);
            $.append(",");
            $.append("appVersion=");
            $.append(this.appVersion);
            $.append(",");
            $.append("country=");
            $.append(this.country);
            $.append(",");
            $.append("clientAppType=");
            $.append(this.clientAppType);
            $.append(",");
            $.append("allowMatch=");
            // For an instance left at its defaults, the tail reads
            // "allowMatch=false,allowExplore=true]".
            $.append(this.allowMatch);
            $.append(",");
            $.append("allowExplore=");
            $.append(this.allowExplore);
            $.append("]");
        } catch (Exception e) {
            Log.d(getClass().getSimpleName(), "dbgstr failed!", e);
        }
        return $.toString();
    }
    @Override
    public String toString() {
        return dbgstr();
    }
}

/*
 * Holds an account binding: channel type, phone number, email, access token, device id and push
 * service id, all public and null by default. The copy constructor takes over another instance's
 * field references, and toString delegates to dbgstr, which masks the five string fields.
 */
package com.belvalia.bdd.api.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;

import java.io.Serializable;

abstract public class AccountBindingCoreData extends AmaData implements Serializable {
    private static final long serialVersionUID = 1L;

        /**
         * Typed with the ChannelTypeEnum of com.cydador.acc.android.data, not the enum of the same
         * name in this package.
         */
        public com.cydador.acc.android.data.ChannelTypeEnum bindChannelType;

        public String phoneNumber;

        public String email;

        public String accessToken;

        public String deviceId;

        public String pushServiceId;

    public AccountBindingCoreData() {
    	bindChannelType = null;
        phoneNumber = null;
        email = null;
        accessToken = null;
        deviceId = null;
        pushServiceId = null;
	}

    /**
     * Shallow copy, so references are shared; a null argument throws NullPointerException on the
     * first field read.
     */
    public AccountBindingCoreData(AccountBindingCoreData data) throws Exception {
        bindChannelType = data.bindChannelType;

        phoneNumber = data.phoneNumber;

        email = data.email;

        accessToken = data.accessToken;

        deviceId = data.deviceId;

        pushServiceId = data.pushServiceId;

    }

    public String dbgstr() {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)))
                .append("[");

            sb.append("bindChannelType=").append(bindChannelType);

            // Set values print as "***" and unset ones as "null", so logs show presence only.
            sb.append(",").append("phoneNumber=").append(mask(phoneNumber));

            sb.append(",").append("email=").append(mask(email));

            sb.append(",").append("accessToken=").append(mask(accessToken));

            sb.append(",").append("deviceId=").append(mask(deviceId));

            sb.append(",").append("pushServiceId=").append(mask(pushServiceId));

            sb.append("]");

        }
        catch (Exception e) {
            // The exception goes to Android's debug log, and the text built so far is still
            // returned.
            Log.d(getClass().getSimpleName(), "dbgstr failed!", e);
        }

        return sb.toString();
    }

    private static String mask(String value) {
        return value == null ? null : "***";
    }

    @Override
    public String toString() {
        return dbgstr();
    }

}

/*
 * Carries the arguments for confirming a phone binding: a reqCode, a verifyCode and a
 * clientDetailType, all null until set, plus Integer batch keys. It is Serializable, and its
 * toString exists for logging.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UserBindConfirmPhoneArgData implements Serializable {
    private static final long serialVersionUID = 1L;

    private static final Logger logger = LoggerFactory.getLogger(UserBindConfirmPhoneArgData.class);

    /**
     * Used by batch operation. indicate which entity we are operating on currently.
     */
    public java.lang.Integer[] batchKeyItems;

    /**
     * 請求碼
     */
    public java.lang.String reqCode = null;

    /**
     * 驗證碼
     */
    public java.lang.String verifyCode = null;

    /**
     * 使用者裝置細項類型
     */
    public ClientDetailTypeEnum clientDetailType = null;


    /**
     * Prints reqCode, verifyCode and clientDetailType in that order and leaves out batchKeyItems.
     * A fresh instance yields
     * UserBindConfirmPhoneArgData@hash[reqCode=null,verifyCode=null,clientDetailType=null]. An
     * exception inside the try block is logged, and the partial text is returned.
     */
    @Override
    public String toString() {
        StringBuilder buff = new StringBuilder();
        try {
            buff.append(getClass().getName());
            buff.append('@');
            buff.append(Integer.toHexString(System.identityHashCode(this)));
            buff.append("[");
            buff.append("reqCode=");
            buff.append(this.reqCode);
            buff.append(",");
            buff.append("verifyCode=");
            buff.append(this.verifyCode);
            buff.append(",");
            buff.append("clientDetailType=");
            buff.append(this.clientDetailType);
            buff.append("]");
        } catch (Exception e) {
            logger.warn("toString() failed", e);
        }

        return buff.toString();
    }
}

/*
 * Serializable argument holder whose one payload field is a list of timezone strings. Its
 * batchKeyItems identify UserBrand rows by UserBrandPk, and toString prints only the timezone
 * list.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 只通知演示公司使用者的測試用通知參數
 */
public class UserBrandNotifyDemoOnlyUsers4TestArgData implements Serializable {
    private static final long serialVersionUID = 1L;

    private static final Logger logger = LoggerFactory.getLogger(UserBrandNotifyDemoOnlyUsers4TestArgData.class);

    /**
     * Used by batch operation. indicate which entity we are operating on currently.
     */
    public UserBrandPk[] batchKeyItems;

    /**
     * 時區
     */
    public java.util.List<java.lang.String> timezone = null;


    /**
     * The list appends through its own toString, so an ArrayList holding UTC and Asia/Taipei
     * prints timezone=[UTC, Asia/Taipei], and a null list prints timezone=null. batchKeyItems is
     * left out.
     */
    @Override
    public String toString() {
        StringBuilder buff = new StringBuilder();
        try {
            buff.append(getClass().getName());
            buff.append('@');
            buff.append(Integer.toHexString(System.identityHashCode(this)));
            buff.append("[");
            buff.append("timezone=");
            buff.append(this.timezone);
            buff.append("]");
        } catch (Exception e) {
            logger.warn("toString() failed", e);
        }

        return buff.toString();
    }
}

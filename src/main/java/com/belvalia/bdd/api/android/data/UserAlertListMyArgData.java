/*
 * Carries a PageReq object from an external package, plus Integer batch keys, as one serializable
 * argument object.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.PageReq;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UserAlertListMyArgData implements Serializable {

    private final static long serialVersionUID = 1L;

    private static final Logger logger = LoggerFactory.getLogger(UserAlertListMyArgData.class);

    public Integer[] batchKeyItems;

    public PageReq pageReq = null;

    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();
        try {
            buffer.append(getClass().getName());
            buffer.append('@');
            buffer.append(Integer.toHexString(System.identityHashCode(this)));
            buffer.append("["); 
            buffer.append("pageReq=");
            // The PageReq's own toString supplies this text, and a null pageReq prints as null.
            buffer.append(this.pageReq);
            buffer.append("]");
        } catch (Exception e) {
            logger.warn("toString() failed", e);
        }
        return buffer.toString();
    }
}

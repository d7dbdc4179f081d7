/*
 * Holds the list of ContactEbo items passed as the argument of a batch create call, and can be
 * Java-serialized and printed.
 */
package com.belvalia.fpk.android.data;

import java.io.Serializable;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Argument class for ContactService.batchCreateFromMobile
 */
public class ContactBatchCreateFromMobileArgData implements Serializable {

    /**
     * Fixed stream version; changing it makes earlier serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 1L;
    private static final Logger logger = LoggerFactory.getLogger(ContactBatchCreateFromMobileArgData.class);

    public List<ContactEbo> dataList = null;

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(getClass().getName());
            sb.append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
            sb.append("dataList=");
            sb.append(dataList);
            sb.append("]");
        }
        catch (Exception e) {
            // If a list element's toString throws, a warning is logged and the partial text is
            // returned, ending at "dataList=" with no closing bracket.
            logger.warn("toString() failed", e);
        }
        return sb.toString();
    }

}

/*
 * Carries a nullable Boolean flag and a list of did strings as one serializable argument object
 * with public fields.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UpdateUserExtFromHrsArgData implements Serializable {

    private final static long serialVersionUID = 1L;

    private static final Logger logger = LoggerFactory.getLogger(UpdateUserExtFromHrsArgData.class);

    /**
     * All private schema
     */
    public Boolean updAllPrivateSchema = null;

    public List<String> didList = null;

    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();
        try {
            buffer.append(getClass().getName());
            buffer.append('@');
            buffer.append(Integer.toHexString(System.identityHashCode(this)));
            buffer.append("["); 
            buffer.append("updAllPrivateSchema=");
            buffer.append(this.updAllPrivateSchema);
            buffer.append(",");
            buffer.append("didList=");
            // The list prints through its own toString, e.g. "[d1, d2]" for a standard JDK list,
            // or null when unset.
            buffer.append(this.didList);
            buffer.append("]");
        } catch (Exception e) {
            logger.warn("toString() failed", e);
        }
        return buffer.toString();
    }
}

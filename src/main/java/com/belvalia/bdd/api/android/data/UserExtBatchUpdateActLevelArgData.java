/*
 * Holds the arguments of a batch update of activity levels as four lists: device ids, user ids,
 * and two lists of activity level values, each null until set. toString prints the four lists but
 * not batchKeyItems.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UserExtBatchUpdateActLevelArgData implements Serializable {

    private static final long serialVersionUID = 1L;

    private static final Logger logger = LoggerFactory.getLogger(UserExtBatchUpdateActLevelArgData.class);

    /**
     * Keys of type UserExtPk. It starts null and toString leaves it out.
     */
    public UserExtPk[] batchKeyItems;

    public List<String> didList = null;

    public List<String> uidList = null;

    public List<Integer> actLevel7List = null;

    public List<Integer> actLevel30List = null;

    public String toString() {
        StringBuilder s = new StringBuilder();

        try {
            s.append(getClass().getName());
            s.append('@').append(Integer.toHexString(System.identityHashCode(this)));
            s.append("[");
            final String separator = ",";

            // Each list is appended through its own toString. A null list appends the word null,
            // and the remaining fields still print.
            s.append("didList");
            s.append("=");
            s.append(this.didList);
            s.append(separator);

            s.append("uidList");
            s.append("=");
            s.append(this.uidList);
            s.append(separator);

            s.append("actLevel7List");
            s.append("=");
            s.append(this.actLevel7List);
            s.append(separator);

            s.append("actLevel30List");
            s.append("=");
            s.append(this.actLevel30List);

            s.append("]");
        } catch (Exception e) {
            logger.warn("toString() failed", e);
        }
        return s.toString();
    }
}

/*
 * Carries a keyword search with a page number and page size for exploring users. toString prints
 * those three fields but not batchKeyItems.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UserExtExploreUserArgData implements Serializable {

    private static final long serialVersionUID = 1L;

    private static final Logger logger = LoggerFactory.getLogger(UserExtExploreUserArgData.class);

    public UserExtPk[] batchKeyItems;

    public String keyword = null;

    /**
     * page and pageSize are Integer, so null means not given. Nothing here checks their range or
     * whether counting starts at zero or one.
     */
    public Integer page = null;

    public Integer pageSize = null;

    public String toString() {
        StringBuilder s = new StringBuilder();

        try {
            s.append(getClass().getName());
            s.append('@').append(Integer.toHexString(System.identityHashCode(this)));
            s.append("[");
            final String separator = ",";

            s.append("keyword");
            s.append("=");
            s.append(this.keyword);
            // A null keyword and the keyword text null print the same way in this output.
            s.append(separator);

            s.append("page");
            s.append("=");
            s.append(this.page);
            s.append(separator);

            s.append("pageSize");
            s.append("=");
            s.append(this.pageSize);

            s.append("]");
        } catch (Exception e) {
            logger.warn("toString() failed", e);
        }
        return s.toString();
    }
}

/*
 * Carries the arguments of a user report call as public fields that the caller fills in after
 * construction, and renders them as one log line. The constructor leaves every field null, and
 * toString prints the fields in declaration order.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UserUserReportArgData implements Serializable {
    private static final long serialVersionUID = 1L;
    private static final Logger logger = LoggerFactory.getLogger(UserUserReportArgData.class);
    public UserRptCategoryEnum category;

    public UserRptContTypeEnum contType;

    public String contCreatorUid;

    public Integer contCreatorOid;

    public String itemKey;

    public String contentId;

    public String content;

    public String url;


    /**
     * Integer keys here, unlike the String keys of the wall activity argument classes. The
     * constructor does not set this field and toString does not print it, so it starts as null.
     */
    public Integer[] batchKeyItems;

    public UserUserReportArgData() {
        category = null;
        contType = null;
        contCreatorUid = null;
        contCreatorOid = null;
        itemKey = null;
        contentId = null;
        content = null;
        url = null;
    }
    
    @Override
    public String toString() {
        StringBuilder s = new StringBuilder();

        try {
            // The prefix mirrors Object.toString: class name, '@' and the identity hash in hex.
            // Two instances with equal fields therefore still print differently.
            s.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
            s.append("category").append("=").append(category).append(",");
            s.append("contType").append("=").append(contType).append(",");
            s.append("contCreatorUid").append("=").append(contCreatorUid).append(",");
            s.append("contCreatorOid").append("=").append(contCreatorOid).append(",");
            s.append("itemKey").append("=").append(itemKey).append(",");
            s.append("contentId").append("=").append(contentId).append(",");
            s.append("content").append("=").append(content).append(",");
            s.append("url").append("=").append(url);
            s.append("]");
        } catch (Exception ex) {
            logger.warn("toString() failed", ex);
        }

        return s.toString();
    }
}

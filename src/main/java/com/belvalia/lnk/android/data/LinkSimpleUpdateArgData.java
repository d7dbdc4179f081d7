/*
 * Carries the arguments for a simple link update as public, mutable, serializable fields, and
 * renders them for logging. toString lists the class name, identity hash and every field except
 * batchKeyItems; if building the text throws, it logs a warning and returns whatever had been
 * appended so far.
 */
package com.belvalia.lnk.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LinkSimpleUpdateArgData implements Serializable {
    private static final long serialVersionUID = 1L;
    private static final Logger logger = LoggerFactory.getLogger(LinkSimpleUpdateArgData.class);
    /**
     * Boxed types start as null, so each of these fields can be left unset.
     */
    public Integer linkOid = null;
    public String subject = null;
    public String url = null;
    public Boolean passNotice = null;
    /**
     * Not included in the toString output.
     */
    public Integer[] batchKeyItems;

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(getClass().getName());
            sb.append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
            sb.append("linkOid");
            sb.append('=');
            sb.append(linkOid);
            sb.append(",");
            sb.append("subject");
            sb.append('=');
            sb.append(subject);
            sb.append(",");
            sb.append("url");
            sb.append('=');
            sb.append(url);
            sb.append(",");
            sb.append("passNotice");
            sb.append('=');
            sb.append(passNotice);
            sb.append("]");
        }
        catch (Exception e) {
            logger.warn("toString() failed", e);
        }
        return sb.toString();
    }
}

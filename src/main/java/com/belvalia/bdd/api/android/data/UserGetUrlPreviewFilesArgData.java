/*
 * Carries a nullable Boolean isFirstTime and a list of URL strings, both public and null by
 * default; toString prints both, using the list's own toString for the elements.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Argument object sent as the request body of the getUrlPreviewFiles call.
 */
public class UserGetUrlPreviewFilesArgData implements Serializable {

    private static final long serialVersionUID = 1L;
    private static final Logger logger = LoggerFactory.getLogger(UserGetUrlPreviewFilesArgData.class);

    public Boolean isFirstTime = null;
    public List<String> urls = null;

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(getClass().getName());
            sb.append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
            sb.append("isFirstTime=");
            sb.append(isFirstTime);
            sb.append(",");
            sb.append("urls=");
            // isFirstTime true with a java.util list of a and b gives [isFirstTime=true,urls=[a,
            // b]]; an Exception from the list's toString is logged at warn.
            sb.append(urls);
            sb.append("]");
        }
        catch (Exception e) {
            logger.warn("toString() failed", e);
        }
        return sb.toString();
    }
}

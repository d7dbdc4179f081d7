/*
 * Holds the arguments for uploading a desktop app by file path: an array of Integer batch keys and
 * a path string. toString prints the class name, the identity hash and filePath only, leaving
 * batchKeyItems out. A failure while building that text is logged as a warning, and the partial
 * text is returned.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AppVersionUploadDesktopAppByFilePathArgData implements Serializable  {
	private static final long serialVersionUID = 1L;
    private static final Logger logger = LoggerFactory.getLogger(AppVersionUploadDesktopAppByFilePathArgData.class);

    public java.lang.Integer [] batchKeyItems;

    public java.lang.String filePath = null;

    @Override
    public String toString() {
    	StringBuilder sb = new StringBuilder();
    	try {
			sb.append(getClass().getName());
			sb.append('@');
			sb.append(Integer.toHexString(System.identityHashCode(this)));
			sb.append("[");
			sb.append("filePath=");
			sb.append(this.filePath);
			sb.append("]");
		} catch (Exception e) {
			logger.warn("toString() failed", e);
		}
        return sb.toString();
    }

}

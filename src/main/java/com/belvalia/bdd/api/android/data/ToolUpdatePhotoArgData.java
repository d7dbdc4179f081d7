/*
 * Holds an appCode, a LocaleEnum locale, a fileName and a b64Content string, plus batch key
 * strings, as public fields of one serializable argument object.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ToolUpdatePhotoArgData implements Serializable {

    private final static long serialVersionUID = 1L;

    private static final Logger logger = LoggerFactory.getLogger(ToolUpdatePhotoArgData.class);

    public String[] batchKeyItems;

    public String appCode = null;

    /**
     * locale starts null and prints as null until a caller sets it.
     */
    public LocaleEnum locale = null;

    public String fileName = null;

    public String b64Content = null;

    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();
        try {
            buffer.append(getClass().getName());
            buffer.append('@');
            buffer.append(Integer.toHexString(System.identityHashCode(this)));
            buffer.append("["); 
            buffer.append("appCode=");
            buffer.append(this.appCode);
            buffer.append(",");
            buffer.append("locale=");
            buffer.append(this.locale);
            buffer.append(",");
            buffer.append("fileName=");
            buffer.append(this.fileName);
            buffer.append(",");
            buffer.append("b64Content=");
            // The full content string comes last, e.g. appCode a, locale unset, fileName f.png and
            // content xyz print as "[appCode=a,locale=null,fileName=f.png,b64Content=xyz]".
            buffer.append(this.b64Content);
            buffer.append("]");
        } catch (Exception e) {
            logger.warn("toString() failed", e);
        }
        return buffer.toString();
    }
}

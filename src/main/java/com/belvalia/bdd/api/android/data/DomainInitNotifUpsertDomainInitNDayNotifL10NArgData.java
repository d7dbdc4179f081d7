/*
 * Serializable argument holder for an upsert call: days count, brand type, LocaleEnum value,
 * content and url, all starting null, plus an Integer batchKeyItems array. It mirrors
 * DomainInitNotifDeleteDomainInitNDayNotifL10NArgData field for field.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DomainInitNotifUpsertDomainInitNDayNotifL10NArgData implements Serializable {

	private static final long serialVersionUID = 1L;
	private static final Logger logger = LoggerFactory.getLogger(DomainInitNotifUpsertDomainInitNDayNotifL10NArgData.class);

    public Integer days = null;
    public BrandTypeEnum brandType = null;
    public LocaleEnum localeVal = null;
    public String content = null;
    public String url = null;


    /**
     * Has no initializer and is not printed by toString, so logs give no sign of its contents.
     */
    public Integer[] batchKeyItems;

    /** {@inheritDoc} */
    public String toString() {
        // For days 1, content "hi" and the rest null the bracket part reads
        // [days=1,brandType=null,localeVal=null,content=hi,url=null]; on an exception it logs a
        // warning and returns the partial text.
        StringBuilder __dbgstrSB = new StringBuilder();

        try {
            __dbgstrSB.append(getClass().getName());
            __dbgstrSB.append('@');
            __dbgstrSB.append(Integer.toHexString(System.identityHashCode(this)));

            __dbgstrSB.append("[");
            __dbgstrSB.append("days=");
            __dbgstrSB.append(days);
            __dbgstrSB.append(',');
            __dbgstrSB.append("brandType=");
            __dbgstrSB.append(brandType);
            __dbgstrSB.append(',');
            __dbgstrSB.append("localeVal=");
            __dbgstrSB.append(localeVal);
            __dbgstrSB.append(',');
            __dbgstrSB.append("content=");
            __dbgstrSB.append(content);
            __dbgstrSB.append(',');
            __dbgstrSB.append("url=");
            __dbgstrSB.append(url);
            __dbgstrSB.append("]");
        } catch(Exception e) {
            logger.warn("toString() failed", e);
        }

        return __dbgstrSB.toString();
    }

}

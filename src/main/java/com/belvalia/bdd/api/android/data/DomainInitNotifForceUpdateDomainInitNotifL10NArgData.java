/*
 * Serializable argument holder for a force-update call: a brand type, a LocaleEnum value and three
 * content and url pairs labelled dayOne, dayTwo and dayThree, all null at first, with an Integer
 * batchKeyItems array beside them. Its field set is identical to
 * DomainInitNotifDeleteDomainInitNotifL10NArgData.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DomainInitNotifForceUpdateDomainInitNotifL10NArgData implements Serializable {

	/**
	 * An explicit serialVersionUID of 1 stops Java serialization from deriving one from the class
	 * shape, so a field change will not alter it unless it is edited by hand.
	 */
	private static final long serialVersionUID = 1L;
	private static final Logger logger = LoggerFactory.getLogger(DomainInitNotifForceUpdateDomainInitNotifL10NArgData.class);

    public BrandTypeEnum brandType = null;
    public LocaleEnum localeVal = null;
    public String dayOneContent = null;
    public String dayOneUrl = null;
    public String dayTwoContent = null;
    public String dayTwoUrl = null;
    public String dayThreeContent = null;
    public String dayThreeUrl = null;


    public Integer[] batchKeyItems;

    /** {@inheritDoc} */
    public String toString() {
        // Output is ClassName@hexIdentityHash followed by the eight fields in brackets, the dayOne
        // pair before dayTwo before dayThree; batchKeyItems is not shown. Exceptions are logged as
        // warnings and the partial string returned.
        StringBuilder __dbgstrSB = new StringBuilder();

        try {
            __dbgstrSB.append(getClass().getName());
            __dbgstrSB.append('@');
            __dbgstrSB.append(Integer.toHexString(System.identityHashCode(this)));

            __dbgstrSB.append("[");
            __dbgstrSB.append("brandType=");
            __dbgstrSB.append(brandType);
            __dbgstrSB.append(',');
            __dbgstrSB.append("localeVal=");
            __dbgstrSB.append(localeVal);
            __dbgstrSB.append(',');
            __dbgstrSB.append("dayOneContent=");
            __dbgstrSB.append(dayOneContent);
            __dbgstrSB.append(',');
            __dbgstrSB.append("dayOneUrl=");
            __dbgstrSB.append(dayOneUrl);
            __dbgstrSB.append(',');
            __dbgstrSB.append("dayTwoContent=");
            __dbgstrSB.append(dayTwoContent);
            __dbgstrSB.append(',');
            __dbgstrSB.append("dayTwoUrl=");
            __dbgstrSB.append(dayTwoUrl);
            __dbgstrSB.append(',');
            __dbgstrSB.append("dayThreeContent=");
            __dbgstrSB.append(dayThreeContent);
            __dbgstrSB.append(',');
            __dbgstrSB.append("dayThreeUrl=");
            __dbgstrSB.append(dayThreeUrl);
            __dbgstrSB.append("]");
        } catch(Exception e) {
            logger.warn("toString() failed", e);
        }

        return __dbgstrSB.toString();
    }

}

/*
 * Serializable argument holder for a domain discovery call: keyword, page, pageSize, country,
 * autoJoin flag, domain type and DiscoTypeEnum, all starting null, plus a batchKeyItems string
 * array. toString renders the scalar fields for logs.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DomainDiscoverDomainsArgData implements Serializable {

	/**
	 * An explicit serialVersionUID of 1 stops Java serialization from deriving one from the class
	 * shape, so adding or removing fields does not change it unless it is edited.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Static, so the logger is not part of the serialized state.
	 */
	private static final Logger logger = LoggerFactory.getLogger(DomainDiscoverDomainsArgData.class);

    public String keyword = null;
    public Integer page = null;
    public Integer pageSize = null;
    public CountryEnum country = null;
    public Boolean autoJoin = null;
    public DomainTypeEnum domainType = null;
    public DiscoTypeEnum discoType = null;


    /**
     * Has no initializer and is left out of toString, so logs show nothing of it.
     */
    public String[] batchKeyItems;

    /** {@inheritDoc} */
    public String toString() {
        // For keyword "abc", page 1 and the rest null the output reads
        // ...@hex[keyword=abc,page=1,pageSize=null,country=null,autoJoin=null,domainType=null,discoType=null];
        // an exception is logged as a warning and the partial text returned.
        StringBuilder __dbgstrSB = new StringBuilder();

        try {
            __dbgstrSB.append(getClass().getName());
            __dbgstrSB.append('@');
            __dbgstrSB.append(Integer.toHexString(System.identityHashCode(this)));

            __dbgstrSB.append("[");
            __dbgstrSB.append("keyword=");
            __dbgstrSB.append(keyword);
            __dbgstrSB.append(',');
            __dbgstrSB.append("page=");
            __dbgstrSB.append(page);
            __dbgstrSB.append(',');
            __dbgstrSB.append("pageSize=");
            __dbgstrSB.append(pageSize);
            __dbgstrSB.append(',');
            __dbgstrSB.append("country=");
            __dbgstrSB.append(country);
            __dbgstrSB.append(',');
            __dbgstrSB.append("autoJoin=");
            __dbgstrSB.append(autoJoin);
            __dbgstrSB.append(',');
            __dbgstrSB.append("domainType=");
            __dbgstrSB.append(domainType);
            __dbgstrSB.append(',');
            __dbgstrSB.append("discoType=");
            __dbgstrSB.append(discoType);
            __dbgstrSB.append("]");
        } catch(Exception e) {
            logger.warn("toString() failed", e);
        }

        return __dbgstrSB.toString();
    }

}

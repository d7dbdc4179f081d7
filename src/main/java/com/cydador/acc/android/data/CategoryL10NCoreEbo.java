package com.cydador.acc.android.data;

import com.ralvovo.ama.data.AmaEbo;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base entity for the CategoryL10N table: the localized texts of one Category row in one locale,
 * keyed by catOid and localeVal (the path segments of CategoryL10NCoreRsc.pkToPath).
 */
public abstract class CategoryL10NCoreEbo extends AmaEbo {

    private static final Logger logger = LoggerFactory.getLogger(CategoryL10NCoreEbo.class);

    /**
     * Auto Generated class field for [catOid] extracted from database: the category oid.
     */
    public Integer catOid = null;

    /**
     * Auto Generated class field for [localeVal] extracted from database: the locale of the texts.
     */
    public LocaleEnum localeVal = null;

    /**
     * Builds a debug string of the key columns.
     */
    @Override
    public String toString() {
        StringBuilder dbgstr = new StringBuilder();
        try {
            dbgstr.append(this.getClass().getName())
                   .append('@')
                   .append(Integer.toHexString(System.identityHashCode(this)))
                   .append("[");
            dbgstr.append("catOid=")
                .append(this.catOid)
                .append(",");
            dbgstr.append("localeVal=")
                .append(this.localeVal)
                .append("]");
        } catch (Exception e) {
            logger.warn("dbgstr failed", e);
        }
        return dbgstr.toString();
    }
}

package com.cydador.acc.android.data;

import com.ralvovo.ama.data.AmaEbo;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base entity for the SvcL10N table: the localized texts of one Svc row in one locale,
 * keyed by svcCode and localeVal (the path segments of SvcL10NCoreRsc.pkToPath).
 */
public abstract class SvcL10NCoreEbo extends AmaEbo {

    private static final Logger logger = LoggerFactory.getLogger(SvcL10NCoreEbo.class);

    /**
     * Auto Generated class field for [svcCode] extracted from database: the service code.
     */
    public String svcCode = null;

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
            dbgstr.append("svcCode=")
                .append(this.svcCode)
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

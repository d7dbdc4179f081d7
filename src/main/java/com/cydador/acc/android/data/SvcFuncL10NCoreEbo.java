package com.cydador.acc.android.data;

import com.ralvovo.ama.data.AmaEbo;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base entity for the SvcFuncL10N table: the localized texts of one SvcFunc row in one locale,
 * keyed by funcCode and localeVal (the path segments of SvcFuncL10NCoreRsc.pkToPath).
 */
public abstract class SvcFuncL10NCoreEbo extends AmaEbo {

    private static final Logger logger = LoggerFactory.getLogger(SvcFuncL10NCoreEbo.class);

    /**
     * Auto Generated class field for [funcCode] extracted from database: the function code.
     */
    public String funcCode = null;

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
            dbgstr.append("funcCode=")
                .append(this.funcCode)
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

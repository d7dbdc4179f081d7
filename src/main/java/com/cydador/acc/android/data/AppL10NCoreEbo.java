package com.cydador.acc.android.data;

import com.ralvovo.ama.data.AmaEbo;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base entity for the AppL10N table: the localized texts of one App row in one locale,
 * keyed by appCode and localeVal (the path segments of AppL10NCoreRsc.pkToPath).
 */
public abstract class AppL10NCoreEbo extends AmaEbo {

    private static final Logger logger = LoggerFactory.getLogger(AppL10NCoreEbo.class);

    /**
     * Auto Generated class field for [appCode] extracted from database: the app code.
     */
    public String appCode = null;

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
            dbgstr.append("appCode=")
                .append(this.appCode)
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

package com.cydador.acc.android.data;

import com.ralvovo.ama.data.AmaEbo;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base entity for the AppRoleL10N table: the localized texts of one AppRole row in one locale,
 * keyed by roleCode and localeVal (the path segments of AppRoleL10NCoreRsc.pkToPath).
 */
public abstract class AppRoleL10NCoreEbo extends AmaEbo {

    private static final Logger logger = LoggerFactory.getLogger(AppRoleL10NCoreEbo.class);

    /**
     * Auto Generated class field for [roleCode] extracted from database: the role code.
     */
    public String roleCode = null;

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
            dbgstr.append("roleCode=")
                .append(this.roleCode)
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

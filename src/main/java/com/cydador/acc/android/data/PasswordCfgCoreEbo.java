/*
 * Holds one row of password policy settings for a service: values named for length limits,
 * character-class counts, old-password reuse, failed attempts and unlock timing. Each setting
 * field starts null, so a setting that was never filled in is distinct from zero. The class
 * declares only toString, which builds a one-line debug string from the settings, and
 * PasswordCfgEbo is the concrete subclass to instantiate.
 */
package com.cydador.acc.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class PasswordCfgCoreEbo extends AmaEbo{
    private static final Logger logger = LoggerFactory.getLogger(PasswordCfgCoreEbo.class);

    /**
     * Key object for the row; it starts null and toString leaves it out.
     */
    public PasswordCfgPk pk = null;
    /**
     * Every instance starts with this same table name literal; toString does not print it.
     */
    public String tblName = "PasswordCfg";
    public String svcName = null;
    public Integer validDays = null;
    public Integer minPwdLength = null;
    public Integer maxPwdLength = null;
    public Integer numOfAlphabets = null;
    public Integer numOfLowerCase = null;
    public Integer numOfUpperCase = null;
    public Integer numOfNumerics = null;
    public Integer numOfSymbols = null;
    public Integer numOfOldPwd = null;
    public String formatCheck = null;
    public Integer maxFailedAttempts = null;
    public Integer lastLoginIntvl = null;
    public Integer autoUnlockTime = null;
    public Integer pwdUnlockInterval = null;
    /**
     * Each instance gets its own new empty map, so files attached to one object never appear in
     * another; toString does not print it.
     */
    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

    @Override
    public String toString(){

        // Output is class name, @, the identity hash in hex, then name=value pairs from svcName to
        // pwdUnlockInterval in declaration order, e.g.
        // ...@1b6d3586[svcName=null,validDays=90,...]; null fields print as the word null.
        StringBuilder builder = new StringBuilder();

        try{
            // identityHashCode gives a per-object tag even if a subclass overrides hashCode.
            builder.append(this.getClass().getName());
            builder.append('@');
            builder.append(Integer.toHexString(System.identityHashCode(this)));
            builder.append("[");
            builder.append("svcName=");
            builder.append(this.svcName);
            builder.append(",");
            builder.append("validDays=");
            builder.append(this.validDays);
            builder.append(",");
            builder.append("minPwdLength=");
            builder.append(this.minPwdLength);
            builder.append(",");
            builder.append("maxPwdLength=");
            builder.append(this.maxPwdLength);
            builder.append(",");
            builder.append("numOfAlphabets=");
            builder.append(this.numOfAlphabets);
            builder.append(",");
            builder.append("numOfLowerCase=");
            builder.append(this.numOfLowerCase);
            builder.append(",");
            builder.append("numOfUpperCase=");
            builder.append(this.numOfUpperCase);
            builder.append(",");
            builder.append("numOfNumerics=");
            builder.append(this.numOfNumerics);
            builder.append(",");
            builder.append("numOfSymbols=");
            builder.append(this.numOfSymbols);
            builder.append(",");
            builder.append("numOfOldPwd=");
            builder.append(this.numOfOldPwd);
            builder.append(",");
            builder.append("formatCheck=");
            builder.append(this.formatCheck);
            builder.append(",");
            builder.append("maxFailedAttempts=");
            builder.append(this.maxFailedAttempts);
            builder.append(",");
            builder.append("lastLoginIntvl=");
            builder.append(this.lastLoginIntvl);
            builder.append(",");
            builder.append("autoUnlockTime=");
            builder.append(this.autoUnlockTime);
            builder.append(",");
            builder.append("pwdUnlockInterval=");
            builder.append(this.pwdUnlockInterval);
            builder.append("]");
        }
        catch (Exception e) {
            // If appending fails, a warning is logged and whatever was built so far is still
            // returned, so the text may stop partway through the list.
            logger.warn("dbgstr failed", e);    // NOI18N
        }
        return builder.toString();
    }
}

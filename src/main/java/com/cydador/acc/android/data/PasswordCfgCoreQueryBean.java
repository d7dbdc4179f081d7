/*
 * Carries search criteria over password policy rows. Each column has three fields: a single value,
 * a list of values and a QueryOperEnum operator, and all three start null until a caller sets
 * them. How these are turned into a query depends on BaseQueryBean and its callers. The
 * constructor resets the inherited ordering fields to an empty orderBy and ascending order.
 */
package com.cydador.acc.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.List;

public abstract class PasswordCfgCoreQueryBean extends BaseQueryBean {
    /**
     * svcName criterion as a single value, a list of values and an operator; the same three-field
     * shape repeats for every column below.
     */
    public String svcName = null;
    public List<String> svcNameValues = null;
    public QueryOperEnum svcNameOper = null;
    public Integer validDays = null;
    public List<Integer> validDaysValues = null;
    public QueryOperEnum validDaysOper = null;
    public Integer minPwdLength = null;
    public List<Integer> minPwdLengthValues = null;
    public QueryOperEnum minPwdLengthOper = null;
    public Integer maxPwdLength = null;
    public List<Integer> maxPwdLengthValues = null;
    public QueryOperEnum maxPwdLengthOper = null;
    public Integer numOfAlphabets = null;
    public List<Integer> numOfAlphabetsValues = null;
    public QueryOperEnum numOfAlphabetsOper = null;
    public Integer numOfLowerCase = null;
    public List<Integer> numOfLowerCaseValues = null;
    public QueryOperEnum numOfLowerCaseOper = null;
    public Integer numOfUpperCase = null;
    public List<Integer> numOfUpperCaseValues = null;
    public QueryOperEnum numOfUpperCaseOper = null;
    public Integer numOfNumerics = null;
    public List<Integer> numOfNumericsValues = null;
    public QueryOperEnum numOfNumericsOper = null;
    public Integer numOfSymbols = null;
    public List<Integer> numOfSymbolsValues = null;
    public QueryOperEnum numOfSymbolsOper = null;
    public Integer numOfOldPwd = null;
    public List<Integer> numOfOldPwdValues = null;
    public QueryOperEnum numOfOldPwdOper = null;
    /**
     * formatCheck and svcName are the only String columns here, so their lists hold Strings while
     * every other list holds Integers.
     */
    public String formatCheck = null;
    public List<String> formatCheckValues = null;
    public QueryOperEnum formatCheckOper = null;
    public Integer maxFailedAttempts = null;
    public List<Integer> maxFailedAttemptsValues = null;
    public QueryOperEnum maxFailedAttemptsOper = null;
    public Integer lastLoginIntvl = null;
    public List<Integer> lastLoginIntvlValues = null;
    public QueryOperEnum lastLoginIntvlOper = null;
    public Integer autoUnlockTime = null;
    public List<Integer> autoUnlockTimeValues = null;
    public QueryOperEnum autoUnlockTimeOper = null;
    public Integer pwdUnlockInterval = null;
    public List<Integer> pwdUnlockIntervalValues = null;
    public QueryOperEnum pwdUnlockIntervalOper = null;

    /**
     * Creates a new instance of <code>PasswordCfgCoreQueryBean</code>.
     */
    protected PasswordCfgCoreQueryBean(){
        // BaseQueryBean's constructor runs first, so the two assignments below override any
        // ordering it sets.
        super();
        this.orderBy = "";
        this.ascendant = true;
    }
}

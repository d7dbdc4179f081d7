package com.belvalia.lvs.android.data;

/**
 * Rules of a balance request by range of years.
 */
public class LveBlnReqRuleEbo extends LveBlnReqRuleCoreEbo {
}

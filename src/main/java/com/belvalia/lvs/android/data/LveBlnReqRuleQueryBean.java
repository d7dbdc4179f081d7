/*
 * A concrete query bean that adds nothing to the inherited rule criteria.
 */
package com.belvalia.lvs.android.data;

public class LveBlnReqRuleQueryBean extends LveBlnReqRuleCoreQueryBean {
}

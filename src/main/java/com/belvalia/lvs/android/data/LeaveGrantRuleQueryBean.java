/*
 * Concrete subclass of LeaveGrantRuleCoreQueryBean that adds no fields or methods.
 */
package com.belvalia.lvs.android.data;

public class LeaveGrantRuleQueryBean extends LeaveGrantRuleCoreQueryBean {

}

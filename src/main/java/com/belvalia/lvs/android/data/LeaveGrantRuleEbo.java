/*
 * Concrete subclass of LeaveGrantRuleCoreEbo that adds no fields or methods.
 */
package com.belvalia.lvs.android.data;

public class LeaveGrantRuleEbo extends LeaveGrantRuleCoreEbo {

}

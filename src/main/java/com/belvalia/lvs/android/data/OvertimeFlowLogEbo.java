/*
 * Concrete OvertimeFlowLogCoreEbo that adds no fields or methods.
 */
package com.belvalia.lvs.android.data;

public class OvertimeFlowLogEbo extends OvertimeFlowLogCoreEbo {

}

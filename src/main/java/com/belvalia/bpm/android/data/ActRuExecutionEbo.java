/*
 * Concrete, memberless subclass of ActRuExecutionCoreEbo; all state and behavior are inherited.
 */
package com.belvalia.bpm.android.data;

public class ActRuExecutionEbo extends ActRuExecutionCoreEbo {

}

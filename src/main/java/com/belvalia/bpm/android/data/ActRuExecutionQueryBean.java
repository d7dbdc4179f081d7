package com.belvalia.bpm.android.data;

/**
 * A bean for passing query conditions.
 */
public class ActRuExecutionQueryBean extends ActRuExecutionCoreQueryBean {

}

/*
 * Concrete counter holder; all six counters and dbgstr come from WorkflowStixCoreData, and only
 * the implicit no-arg constructor exists here.
 */
package com.belvalia.bdc.android.data;

public class WorkflowStixData extends WorkflowStixCoreData {

}

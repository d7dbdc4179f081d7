/*
 * Concrete eform log query bean that adds nothing to EformLogCoreQueryBean.
 */
package com.belvalia.bpm.android.data;

public class EformLogQueryBean extends EformLogCoreQueryBean
{
}

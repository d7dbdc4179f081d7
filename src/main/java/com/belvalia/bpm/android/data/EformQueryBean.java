/*
 * Concrete eform query bean that adds nothing to EformCoreQueryBean.
 */
package com.belvalia.bpm.android.data;

public class EformQueryBean extends EformCoreQueryBean
{
}

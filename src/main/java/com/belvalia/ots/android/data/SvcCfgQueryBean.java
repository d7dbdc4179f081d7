/*
 * Declares nothing of its own; every query field and method comes from SvcCfgCoreQueryBean.
 */
package com.belvalia.ots.android.data;

public class SvcCfgQueryBean extends SvcCfgCoreQueryBean {
}

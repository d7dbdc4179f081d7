/*
 * Concrete SvcCfg query bean using the criteria and ordering of SvcCfgCoreQueryBean.
 */
package com.belvalia.fck.android.data;

public class SvcCfgQueryBean extends SvcCfgCoreQueryBean {
}

/*
 * Instantiable form of SvcCfgCoreQueryBean; its implicit constructor runs the parent's ordering
 * defaults.
 */
package com.belvalia.hrs.android.data;

public class SvcCfgQueryBean extends SvcCfgCoreQueryBean {
}

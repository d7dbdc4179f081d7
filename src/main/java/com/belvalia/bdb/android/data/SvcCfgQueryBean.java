/*
 * Concrete, empty subclass that makes the abstract SvcCfgCoreQueryBean instantiable.
 */
package com.belvalia.bdb.android.data;

@SuppressWarnings("serial")
public class SvcCfgQueryBean extends SvcCfgCoreQueryBean {
}

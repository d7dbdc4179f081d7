/*
 * Concrete query bean for service configuration; it only calls the protected base constructor.
 */
package com.belvalia.ccn.android.data;

public class SvcCfgQueryBean extends SvcCfgCoreQueryBean {
public SvcCfgQueryBean() {
    super();
}
}

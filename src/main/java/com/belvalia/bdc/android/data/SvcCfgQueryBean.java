/*
 * Concrete query criteria for service settings; every field and default comes from
 * SvcCfgCoreQueryBean.
 */
package com.belvalia.bdc.android.data;

public class SvcCfgQueryBean extends SvcCfgCoreQueryBean {

    public SvcCfgQueryBean() {
        super();
    }
}

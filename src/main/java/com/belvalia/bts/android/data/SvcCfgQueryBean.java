package com.belvalia.bts.android.data;

/**
 * <p>
 * BTS SvcCfg QueryBean.
 */
public class SvcCfgQueryBean extends SvcCfgCoreQueryBean {
}

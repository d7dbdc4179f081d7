package com.belvalia.pal.android.data;

/**
 * {@link SvcCfg} query bean
 */
public class SvcCfgQueryBean extends SvcCfgCoreQueryBean {
}

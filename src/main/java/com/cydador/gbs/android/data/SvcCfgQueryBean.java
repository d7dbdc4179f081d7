package com.cydador.gbs.android.data;

/**
 * The SvcCfg query bean class.
 * Note that this class is derived from {@link SvcCfgCoreQueryBean SvcCfgCoreQueryBean} class.
 */
public class SvcCfgQueryBean extends SvcCfgCoreQueryBean {
}

package com.cydador.gbs.android.data;

/**
 * The SvcCfg entity bean class.
 * Note that this entity class is derived from {@link SvcCfgCoreEbo SvcCfgCoreEbo} class.
 */
public class SvcCfgEbo extends SvcCfgCoreEbo {
}

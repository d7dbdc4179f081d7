package com.belvalia.fpk.android.data;

/**
 * Concrete query bean with no added members.
 */
public class SvcCfgQueryBean extends SvcCfgCoreQueryBean {
}

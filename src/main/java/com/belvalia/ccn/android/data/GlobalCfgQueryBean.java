package com.belvalia.ccn.android.data;

/**
 * Concrete subclass of the abstract GlobalCfgCoreQueryBean, adding no members.
 */
public class GlobalCfgQueryBean extends GlobalCfgCoreQueryBean
{
}

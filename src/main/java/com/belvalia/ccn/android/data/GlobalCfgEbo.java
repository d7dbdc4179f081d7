package com.belvalia.ccn.android.data;

/**
 * Concrete subclass of the abstract GlobalCfgCoreEbo, adding no members.
 */
public class GlobalCfgEbo extends GlobalCfgCoreEbo
{
}

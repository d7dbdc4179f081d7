package com.belvalia.ccn.android.data;

/**
 * Concrete subclass of the abstract GpsCfgCoreEbo, adding no members.
 */
public class GpsCfgEbo extends GpsCfgCoreEbo
{
}

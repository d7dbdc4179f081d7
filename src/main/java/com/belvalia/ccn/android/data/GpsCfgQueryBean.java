package com.belvalia.ccn.android.data;

/**
 * Concrete subclass of the abstract GpsCfgCoreQueryBean, adding no members.
 */
public class GpsCfgQueryBean extends GpsCfgCoreQueryBean
{
}

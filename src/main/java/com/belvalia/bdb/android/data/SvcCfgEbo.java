/*
 * Concrete subclass of the abstract SvcCfgCoreEbo, adding nothing.
 */
package com.belvalia.bdb.android.data;

@SuppressWarnings("serial")
public class SvcCfgEbo extends SvcCfgCoreEbo {
}

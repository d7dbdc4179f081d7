/*
 * Concrete, instantiable form of the abstract service configuration entity, adding no members.
 */
package com.belvalia.pal.android.data;

public class SvcCfgEbo extends SvcCfgCoreEbo {
}

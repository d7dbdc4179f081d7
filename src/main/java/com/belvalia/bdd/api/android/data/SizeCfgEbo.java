/*
 * Concrete form of SizeCfgCoreEbo with no members, holding one size-configuration record.
 */
package com.belvalia.bdd.api.android.data;

public class SizeCfgEbo extends SizeCfgCoreEbo {

}

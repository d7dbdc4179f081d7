/*
 * Concrete form of SizeCfgCoreQueryBean with no members, for building size-configuration queries.
 */
package com.belvalia.bdd.api.android.data;

public class SizeCfgQueryBean extends SizeCfgCoreQueryBean {

}

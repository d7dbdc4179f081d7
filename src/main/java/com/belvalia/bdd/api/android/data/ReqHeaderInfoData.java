/*
 * Concrete, empty subclass that makes the abstract request header holder instantiable.
 */
package com.belvalia.bdd.api.android.data;

public class ReqHeaderInfoData extends ReqHeaderInfoCoreData {
}

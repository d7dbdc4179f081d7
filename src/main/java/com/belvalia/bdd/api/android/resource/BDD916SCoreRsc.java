/*
 * Declares the BDD916S function codes on top of UserRsc and adds no endpoint calls of its own.
 */
package com.belvalia.bdd.api.android.resource;

public class BDD916SCoreRsc extends UserRsc {
    public static final String ADOPTED_FUNC_CODE="BDD916S";
    public BDD916SCoreRsc(android.content.Context androidContext) {
        super(androidContext);
    }
    public static final String FUNC_CODE = "BDD916S";

}

/*
 * Declares the BDD952C function codes on UserRsc without adding any endpoint calls.
 */
package com.belvalia.bdd.api.android.resource;

public class BDD952CCoreRsc extends UserRsc {
    public static final String ADOPTED_FUNC_CODE="BDD952C";
    public BDD952CCoreRsc(android.content.Context androidContext) {
        super(androidContext);
    }
    public static final String FUNC_CODE = "BDD952C";

}

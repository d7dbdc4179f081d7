/*
 * Holds the BDD717M function codes and two page identifiers, and adds no request methods to
 * UserRsc beyond passing on its Context.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class BDD717MCoreRsc extends UserRsc {
	public static final String FUNC_CODE = "BDD717M";
	public static final String ADOPTED_FUNC_CODE = "BDD717M";
	
    protected static final String PAGE_ID_Custom717M1 = "Custom717M1";
    
    protected static final String PAGE_ID_Custom717M2 = "Custom717M2";
    
	public BDD717MCoreRsc(Context context){
		super(context);
	}


   
}

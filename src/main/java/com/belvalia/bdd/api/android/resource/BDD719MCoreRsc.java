/*
 * Holds the BDD719M function codes and one page identifier, and adds no request methods to
 * UserRsc.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class BDD719MCoreRsc extends UserRsc {
	public static final String FUNC_CODE = "BDD719M";
	public static final String ADOPTED_FUNC_CODE = "BDD719M";
	
    protected static final String PAGE_ID_Custom719M1 = "Custom719M1";
    
	public BDD719MCoreRsc(Context context){
		super(context);
	}


   
}

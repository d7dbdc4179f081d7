/*
 * Only passes the Context to BDD791MCoreRsc, adding nothing else.
 */
package com.belvalia.bdd.api.android.resource;

public class BDD791MRsc extends BDD791MCoreRsc {
    public BDD791MRsc(android.content.Context context) {
    	super(context);
    }
}

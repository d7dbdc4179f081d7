/*
 * Adds no members to BDD711MCoreRsc; its constructor only passes the Context up.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

/**
 * Admin Group Member List
 */
public class BDD711MRsc extends BDD711MCoreRsc {
    public BDD711MRsc(Context context) {
        super(context);
    }
 }

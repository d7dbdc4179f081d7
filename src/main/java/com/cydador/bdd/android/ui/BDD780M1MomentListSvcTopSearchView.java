/*
 * Gives BDDSvcTopSearchView a type of its own with a constructor that takes only a context.
 */
package com.cydador.bdd.android.ui;

import android.content.Context;

public class BDD780M1MomentListSvcTopSearchView extends BDDSvcTopSearchView {
    public BDD780M1MomentListSvcTopSearchView(Context context) {
        super(context);
    }
}

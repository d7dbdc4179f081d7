/*
 * AndroidAnnotations factory for ObtainTenant. Every getInstance_ call returns a new instance, not
 * a shared one, with the application, group and buddy DAOs, and name retriever injected by init_.
 * rebind replaces the stored context and runs init_ again, so the DAOs are fetched anew for the
 * new context.
 */
package com.cydador.acc.android.util;

import android.content.Context;

import com.cydador.bdd.android.data.cache.BuddyDao_;
import com.cydador.bdd.android.data.cache.GroupDao_;
import com.cydador.bdd.android.util.DisplayNameRetriever;
import com.ralvovo.ama.CoreApplication_;

public final class ObtainTenant_
    extends ObtainTenant
{

    private Context context_;

    private ObtainTenant_(Context context) {
        context_ = context;
        init_();
    }

    public static ObtainTenant_ getInstance_(Context context) {
        return new ObtainTenant_(context);
    }

    private void init_() {
        app = CoreApplication_.getInstance();
        groupDao = GroupDao_.getInstance_(context_);
        buddyDao = BuddyDao_.getInstance_(context_);
        displayNameRetriever = DisplayNameRetriever.INSTANCE;
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}

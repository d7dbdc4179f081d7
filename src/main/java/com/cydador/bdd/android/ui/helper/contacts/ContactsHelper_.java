/*
 * Builds ContactsHelper objects that hold a context and, optionally, a root fragment; each
 * getInstance_ call constructs a new object, so every caller keeps its own.
 */
package com.cydador.bdd.android.ui.helper.contacts;

import android.content.Context;

/**
 * Generated subclass of ContactsHelper: one instance per owner, bound to the given context.
 */
public final class ContactsHelper_
    extends ContactsHelper
{

    private Context context_;
    private Object rootFragment_;

    private ContactsHelper_(Context context) {
        context_ = context;
        init_();
    }

    private ContactsHelper_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static ContactsHelper_ getInstance_(Context context) {
        return new ContactsHelper_(context);
    }

    public static ContactsHelper_ getInstance_(Context context, Object rootFragment) {
        return new ContactsHelper_(context, rootFragment);
    }

    private void init_() {
    }

    /**
     * Replaces only the context and reruns init_; rootFragment_ keeps the value given at
     * construction, or null.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}

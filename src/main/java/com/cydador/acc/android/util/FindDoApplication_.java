/*
 * Keeps the context in context_ and copies it into the inherited context field through init_. This
 * happens both at construction and on rebind. rootFragment_ is stored by the two-argument factory
 * but not read in this class.
 */
package com.cydador.acc.android.util;

import android.content.Context;

/**
 * Builds a new FindDoApplication on every call and hands it the given context.
 */
public final class FindDoApplication_
    extends FindDoApplication
{

    private Context context_;
    private Object rootFragment_;

    private FindDoApplication_(Context context) {
        context_ = context;
        init_();
    }

    private FindDoApplication_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static FindDoApplication_ getInstance_(Context context) {
        return new FindDoApplication_(context);
    }

    public static FindDoApplication_ getInstance_(Context context, Object rootFragment) {
        return new FindDoApplication_(context, rootFragment);
    }

    private void init_() {
        context = context_;
    }

    /**
     * Swaps the context of an existing instance in place; the inherited field is updated by the
     * same init_ path the constructors use.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}

/*
 * Subclass that supplies the context-dependent setting field: each getInstance_ call creates a new
 * instance, and init_ fetches SkyMobileSetting_ for the current context. rebind swaps the context
 * and runs init_ again, so setting follows the new context.
 */
package com.cydador.bdd.android.ui;

import android.content.Context;

import com.ralvovo.ama.util.SkyMobileSetting_;

public final class BDD757MsgUtil_
    extends BDD757MsgUtil
{

    private Context context;
    private Object rootFragment;

    private BDD757MsgUtil_(Context context) {
        this.context = context;
        init_();
    }

    private BDD757MsgUtil_(Context context, Object rootFragment) {
        this.context = context;
        this.rootFragment = rootFragment;
        init_();
    }

    public static BDD757MsgUtil_ getInstance_(Context context) {
        return new BDD757MsgUtil_(context);
    }

    public static BDD757MsgUtil_ getInstance_(Context context, Object rootFragment) {
        return new BDD757MsgUtil_(context, rootFragment);
    }

    private void init_() {
        setting = SkyMobileSetting_.getInstance_(context);
    }

    public void rebind(Context context) {
        this.context = context;
        init_();
    }

}

/*
 * Creates a new FakeInvitelinkFactory on each getInstance_ call and fills its fields: the
 * application singleton, a ClipBoardUtil_ and a UrlLinkHandler_ for the given context and optional
 * root fragment, and activity when the context is a FragmentActivity. rebind swaps the context and
 * repeats the wiring.
 */
package com.cydador.acc.android.util;

import android.content.Context;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.cydador.acc.android.ui.invitefriend.UrlLinkHandler_;
import com.ralvovo.ama.CoreApplication_;

public final class FakeInvitelinkFactory_
    extends FakeInvitelinkFactory
{

    private Context context_;
    private Object rootFragment_;

    private FakeInvitelinkFactory_(Context context) {
        context_ = context;
        init_();
    }

    private FakeInvitelinkFactory_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static FakeInvitelinkFactory_ getInstance_(Context context) {
        return new FakeInvitelinkFactory_(context);
    }

    public static FakeInvitelinkFactory_ getInstance_(Context context, Object rootFragment) {
        return new FakeInvitelinkFactory_(context, rootFragment);
    }

    private void init_() {
        app = CoreApplication_.getInstance();
        clipBoardUtil = ClipBoardUtil_.getInstance_(context_);
        // rootFragment_ is null when the object was created through the one-argument getInstance_.
        inviteLinkHandler = UrlLinkHandler_.getInstance_(context_, rootFragment_);
        // With any other context, such as an application context, activity stays null (or keeps
        // its earlier value on rebind) and a warning is logged; checkClipBoardInviteLink then
        // leaves the stored link alone.
        if (context_ instanceof FragmentActivity) {
            activity = ((FragmentActivity) context_);
        } else {
            Log.w("FakeInvitelinkFactory_", ("Due to Context class " + context_.getClass().getSimpleName()+", the @RootContext FragmentActivity won't be populated"));
        }
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}

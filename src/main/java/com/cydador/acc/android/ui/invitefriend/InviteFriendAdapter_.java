/*
 * Extends InviteFriendAdapter so it can be built with a context and so that setListFG always
 * reaches the parent on the main thread. Each getInstance_ call returns a new instance, and init_
 * copies the stored context into mContext.
 */
package com.cydador.acc.android.ui.invitefriend;

import android.content.Context;
import android.os.Looper;

import java.util.List;

import org.androidannotations.api.UiThreadExecutor;

public final class InviteFriendAdapter_
    extends InviteFriendAdapter
{

    private Context context_;
    private Object rootFragment_;

    private InviteFriendAdapter_(Context context) {
        context_ = context;
        init_();
    }

    private InviteFriendAdapter_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static InviteFriendAdapter_ getInstance_(Context context) {
        return new InviteFriendAdapter_(context);
    }

    public static InviteFriendAdapter_ getInstance_(Context context, Object rootFragment) {
        return new InviteFriendAdapter_(context, rootFragment);
    }

    /**
     * Runs on construction and on rebind, so mContext always matches the latest context passed in.
     */
    private void init_() {
        mContext = context_;
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    public void setListFG(final List<InviteFriendFragment.ResolveInfoItem> list) {
        // Runs inline on the main thread and is posted with no delay from any other thread.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.setListFG(list);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    InviteFriendAdapter_.super.setListFG(list);
                }
            }
            , 0L);
        }
    }

}

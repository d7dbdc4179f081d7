/*
 * Builds an InviteEmailAdapter bound to an Android Context and makes its two list setters run on
 * the main thread. Instances come only from the static factories. Each constructor and rebind goes
 * through init_, which takes the layout inflater from the current context, so the inflater and
 * mContext always match the latest context.
 */
package com.cydador.acc.android.ui.invitefriend;

import android.content.Context;
import android.os.Looper;
import android.view.LayoutInflater;

import java.util.List;

import org.androidannotations.api.UiThreadExecutor;

public final class InviteEmailAdapter_
    extends InviteEmailAdapter
{

    private Context context_;
    private Object rootFragment_;

    private InviteEmailAdapter_(Context context) {
        super();
        context_ = context;
        init_();
    }

    private InviteEmailAdapter_(Context context, Object rootFragment) {
        super();
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static InviteEmailAdapter_ getInstance_(Context context) {
        return new InviteEmailAdapter_(context);
    }

    public static InviteEmailAdapter_ getInstance_(Context context, Object rootFragment) {
        return new InviteEmailAdapter_(context, rootFragment);
    }

    /**
     * Fills the parent's inflater and context fields; it must run again whenever context_ changes.
     */
    private void init_() {
        mLayoutInflater = ((LayoutInflater) context_.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        mContext = context_;
    }

    /**
     * Swaps in a new context, for example after the old one is gone, and re-derives the inflater
     * from it.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    void setTotalListFG(final List<Data> totalList) {
        // On the main thread the parent setter runs at once, so the list is updated before this
        // call returns.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.setTotalListFG(totalList);
            return ;
        }
        // From any other thread the call is queued to the UI thread with zero delay, so the list
        // changes later and not by the time this method returns.
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                InviteEmailAdapter_.super.setTotalListFG(totalList);
            }

        }
        , 0L);
    }

    void setFilteredListFG(final List<Data> filteredList) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.setFilteredListFG(filteredList);
            return ;
        }
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                InviteEmailAdapter_.super.setFilteredListFG(filteredList);
            }

        }
        , 0L);
    }

}

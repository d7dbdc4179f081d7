/*
 * Turns the single-listener network monitor into a broadcaster: the instance registers itself as
 * the parent's listener and keeps its own list, so each setListener call appends a listener
 * instead of replacing one, and onNetworkChange notifies each non-null entry.
 */
package com.cydador.bdd.android.job;

import android.content.Context;

import com.birbit.android.jobqueue.network.NetworkEventProvider;
import com.birbit.android.jobqueue.network.NetworkUtilImpl;

import java.util.ArrayList;
import java.util.List;

public class MultiNetworkUtilImpl extends NetworkUtilImpl implements NetworkEventProvider.Listener {
    private List<Listener> listenerList = new ArrayList<>();

    public MultiNetworkUtilImpl(Context context) {
        super(context);
        // Calls the parent's setter directly, so the parent notifies this instance rather than the
        // list receiving itself.
        super.setListener(this);
    }

    @Override
    public synchronized void setListener(Listener listener) {
        listenerList.add(listener);
    }

    @Override
    public synchronized void onNetworkChange(int networkStatus) {
        for (Listener listener : listenerList) {
            if (listener != null) {
                listener.onNetworkChange(networkStatus);
            }
        }
    }
}

/*
 * Defers a subclass's data loading until the fragment is both visible to the user and past
 * onActivityCreated; each of those two events sets its flag and retries the check in prepareData,
 * which calls fetchData.
 */
package com.ralvovo.ama;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public abstract class LazyFragment extends Fragment {

    private boolean isVisibleToUser = false;
    private boolean isViewInitiated = false;
    //mark if data is initiate, if already done
    private boolean isDataInitiated = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        this.prepareData(true);
    }

    /**
     * Both callers here pass true, so once visible and created, every later visibility change
     * fetches again; a subclass passing false skips the fetch if data was already loaded.
     */
    protected void prepareData(boolean forceUpdate) {
        if (this.isVisibleToUser && this.isViewInitiated && (!this.isDataInitiated || forceUpdate)) {
            this.fetchData();
            this.isDataInitiated = true;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.isViewInitiated = true;
        this.prepareData(true);
    }

    protected abstract void fetchData();

}

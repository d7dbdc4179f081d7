/*
 * Debug screen with two actions, each confirmed by an untracked toast: one turns off the
 * action-guide delay timer, the other resets all stored guide flags.
 */
package com.cydador.bdd.android.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.cydador.common.android.widget.ActionGuideUtil;
import com.cydador.common.android.widget.GuideUtilBase;
import com.ralvovo.ama.util.MessageUtil;

public class ResetGuideFragment extends Fragment {

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getActivity is non-null here, because a fragment is attached before onCreate runs.
        getActivity().setTitle("Reset action & page guide state");
    }

    protected void onDisableTimerClick() {
        ActionGuideUtil.setDisableDelay(true);
        MessageUtil.showToastNoTrack(getActivity(), "Disable timer finished");
    }

    protected void onResetFlagClick() {
        GuideUtilBase.resetAll(getActivity());
        MessageUtil.showToastNoTrack(getActivity(), "Reset finished");
    }
}

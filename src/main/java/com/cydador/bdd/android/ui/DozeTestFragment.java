package com.cydador.bdd.android.ui;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cydador.bdd.android.util.DozeModeUtil;

/**
 * Debug screen for doze mode: shows whether the app is exempt from battery optimization and
 * whether the device is idle, and opens the system pages that change the exemption.
 */
public class DozeTestFragment extends Fragment {

    protected TextView statusText;

    protected void afterViews() {
        requireActivity().setTitle("Doze mode test");
        showStatus();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back from the system pages may have changed the exemption.
        if (statusText != null) {
            showStatus();
        }
    }

    /**
     * A null from DozeModeUtil means the state is unknown, for example below API 23.
     */
    private void showStatus() {
        Boolean inWhiteList = DozeModeUtil.isInWhiteList(requireActivity());
        Boolean deviceIdle = DozeModeUtil.isDeviceIdle(requireActivity());
        statusText.setText("Ignoring battery optimizations: " + (inWhiteList == null ? "unknown" : inWhiteList)
                + "\nDevice idle: " + (deviceIdle == null ? "unknown" : deviceIdle));
    }

    protected void onRequestWhiteListClick() {
        DozeModeUtil.requestAddInToWhiteListIfNotListedIn(requireActivity());
    }

    protected void onOpenWhiteListSettingClick() {
        DozeModeUtil.openWhiteListSettingIfNotListedIn(requireActivity());
    }
}

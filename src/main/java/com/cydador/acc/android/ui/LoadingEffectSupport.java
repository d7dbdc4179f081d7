/*
 * Callbacks through which LoadingEffectBridge reports a fragment's loading start and stop.
 */
package com.cydador.acc.android.ui;

import androidx.fragment.app.Fragment;

public interface LoadingEffectSupport {

    void startLoadingEffect(Fragment fragment);

    void stopLoadingEffect(Fragment fragment);

}

/*
 * Lets a container expose the fragment it is currently showing.
 */
package com.cydador.acc.android.ui;

import androidx.fragment.app.Fragment;

public interface CompositeFragmentAware {
    /**
     * @return Current fragment
     */
    Fragment getCurrentFragment();
}

/*
 * Declares a container that swaps the fragment it shows for a given one.
 */
package com.cydador.acc.android.ui;

import androidx.fragment.app.Fragment;

public interface SingleFragmentContainer {
    void replace(Fragment fragment);
}

/*
 * Lets a host hand out whichever fragment it treats as current.
 */
package com.cydador.acc.android.ui;

import androidx.fragment.app.Fragment;

public interface NestedFragmentContext {

    Fragment getCurrentFragment();

}

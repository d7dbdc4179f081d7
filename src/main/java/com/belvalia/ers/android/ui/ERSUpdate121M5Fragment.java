/*
 * Overrides disableEformModule on the 121M Update121M5 page so it returns 28.
 */
package com.belvalia.ers.android.ui;

public class ERSUpdate121M5Fragment extends ERSUpdate121M5CoreFragment {

    @Override
    protected int disableEformModule() {
        return 28;
    }
}

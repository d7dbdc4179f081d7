package com.ralvovo.ama.ui;

/**
 * Lets a component handle a back press, reporting a boolean outcome.
 */
public interface OnBackPressedListener {
    public boolean onBackPressed();
}

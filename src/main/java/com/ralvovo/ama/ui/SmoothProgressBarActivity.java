package com.ralvovo.ama.ui;

/**
 * Implemented by a host that exposes its smooth progress bar controller.
 */
public interface SmoothProgressBarActivity {
    SmoothProgressBarController getSmoothProgressBar();

}

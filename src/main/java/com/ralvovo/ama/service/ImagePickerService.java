/*
 * Declares a two-step image pick: start begins it from an ActivityRegistered with type, folder,
 * item id and retry settings, and handleActivityResult later receives the request code, result
 * code and Intent.
 */
package com.ralvovo.ama.service;

import android.content.Intent;

import com.ralvovo.ama.ui.ActivityRegistered;
import com.ralvovo.ama.ui.IHelperCallback;

public interface ImagePickerService extends AppService
{
    void start(ActivityRegistered fragmentContext, String type, String folder, String itemId, IHelperCallback callback, int maxRetry, int resultCode,
            boolean allowRandomGen);

    /**
     * Handle Activity result
     * 
     * @param requestCode
     * @param resultCode
     * @param data
     */
    boolean handleActivityResult(int requestCode, int resultCode, Intent data);
}

/*
 * Operations of a URL preview view: take a source URL with optional cached data, accept the loaded
 * preview image, and register a callback for when the preview is ready.
 */
package com.cydador.acc.android.ui.chat;

import android.graphics.Bitmap;
import android.view.View;

import com.belvalia.bdc.android.data.UrlPreviewFileData;
import com.ralvovo.ama.util.Callback;

public interface PreviewUrlContract {
    void setOriginalUrl(String originalUrl, UrlPreviewFileData cacheData);
    void onUrlPreviewLoadCompleted(String encodedUrl, Bitmap loadedImage);
    void setOnPreviewUrlUIReady(Callback<View> callback);
}

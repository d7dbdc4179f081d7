/*
 * Callbacks for the photo function: picking started, images ready, upload finished with results,
 * an unsupported file type and chosen videos.
 */
package com.cydador.acc.android.ui.widget;

import android.net.Uri;

import com.ralvovo.ama.data.UploadFileInfo;

import java.util.List;

public interface PhotoFuncListener {
    void onPhotoUpdateClick();

    void onPhotoUpdateReady(List<Uri> imageUri);

    void onUploadFinished(List<UploadFileInfo> uploadFiles);

    void showWrongFileTypeToast();

    void onVideoSelected(List<String> fileList);
}

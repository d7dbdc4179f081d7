package com.cydador.bdd.android.ui;

import com.ralvovo.ama.data.UploadFileInfo;

import java.util.List;

public interface OnFileUploadListener {
    /**
     * Called in order: begin, then success, cancel or file removal.
     */
    void onUploadBegin();

    /**
     * Called when each of files are uploaded successfully.
     */
    void onSuccessfulUpload(List<UploadFileInfo> afterUploadInfos);

    void onCancel();

    void onFileRemoved(Object obj);
}

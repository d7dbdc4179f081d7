/*
 * Callbacks for a file pick and upload flow: file ready, wrong type, upload start, finish for one
 * file or for a list, failure, cancel and progress.
 */
package com.ralvovo.ama.ui;

import android.net.Uri;
import android.os.AsyncTask;

import com.ralvovo.ama.data.UploadFileInfo;

import java.util.List;

public interface

IHelperCallback {
    void onFileReady(Uri fileResource);
    void onFileReady(List<String> fileResources, int requestCode);

    void onFileReady(Uri fileResource, boolean isShareInImage);

    void onWrongFileType(Uri fileResource);
    
    void onUploadBegin(AsyncTask asyncTask, int whichTable);

    void onUploadFinished(UploadFileInfo fileInfo, Uri fileResource);

    void onUploadFinished(List<UploadFileInfo> fileInfo, List<Uri> fileResource, int whichTable);
    
    void onUploadFailed(Throwable t);

    void onCancel();

    /**
     * SingleImageUploadTask calls this from doInBackground, so it runs off the main thread, and
     * currentFileNum counts uploaded entries.
     */
    void onProgressUpdate(int totalFileNum, int currentFileNum);
}

/*
 * Plain holder for pending attachment changes: files to add and delete, photos to upload as
 * UploadFileInfo, and photos to delete. Setters store the given lists directly and none is
 * initialised, so each getter returns null until its setter is called.
 */
package com.belvalia.codegen.widget;

import com.ralvovo.ama.data.T3File;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.List;

public class CgFileData {

    private List<T3File> newFiles;
    private List<T3File> delFiles;
    private List<UploadFileInfo> newPhotos;
    private List<T3File> delPhotos;

    public List<T3File> getNewFiles() {
        return newFiles;
    }

    public void setNewFiles(List<T3File> newFiles) {
        this.newFiles = newFiles;
    }

    public List<T3File> getDelFiles() {
        return delFiles;
    }

    public void setDelFiles(List<T3File> delFiles) {
        this.delFiles = delFiles;
    }

    public List<UploadFileInfo> getNewPhotos() {
        return newPhotos;
    }

    public void setNewPhotos(List<UploadFileInfo> newPhotos) {
        this.newPhotos = newPhotos;
    }

    public List<T3File> getDelPhotos() {
        return delPhotos;
    }

    public void setDelPhotos(List<T3File> delPhotos) {
        this.delPhotos = delPhotos;
    }
}

package com.cydador.bdd.android.data;

import com.ralvovo.ama.data.T3File;
import com.ralvovo.ama.data.UploadFileInfo;

import java.io.Serializable;
import java.util.List;

/**
 * Form attachment state split into already-saved items, items marked for deletion, and newly added
 * items. Every list may be null, since none is initialised here.
 */
public class CommonModuleData implements Serializable {
    //previously saved data
    public List<T3File> savedFiles;
    public List<SavedPhoto> savedPhotos;

    public List<T3File> delFileData; //A list to mark deleted uploaded attachment
    public List<T3File> delPhotoData; //A list to mark deleted uploaded photo

    public List<T3File> linkData; //A list of attached links
    public List<T3File> newFileData; //Newly added file data
    public List<UploadFileInfo> newPhotoData; //A list that will collect selected or taken picture.

    public String memo;     //Comment field in the form

}

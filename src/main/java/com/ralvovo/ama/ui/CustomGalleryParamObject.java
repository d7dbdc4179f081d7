package com.ralvovo.ama.ui;

import java.util.ArrayList;

/**
 * Parameters for opening the custom gallery.
 */
public class CustomGalleryParamObject {

    /**
     * Immutable settings for opening the custom gallery.
     */
    private final boolean isShowCamera;
    private final int selectedMode;
    private final ArrayList<String> defaultSelectPath;
    /**
     * The upper limit on selections, used only in multi-select mode.
     */
    private final int maxNum;
    private final int requestId;

    /**
     * CustomGalleryParamObject Constructor
     * @param isShowCamera is Show Camera In Gallery
     * @param selectedMode CustomGalleryActivity.MODE_SINGLE_SELECT or MODE_MULTI_SELECT
     * @param defaultSelectPath if user already selected some photos
     * @param maxNum MultiSelect max number
     * @param requestId request id to  re-select from onFragmentIntentResult
     */
    public CustomGalleryParamObject(boolean isShowCamera, int selectedMode, ArrayList<String> defaultSelectPath, int maxNum, int requestId) {
        this.isShowCamera = isShowCamera;
        this.selectedMode = selectedMode;
        // The list is stored as given, so changes the caller makes to it later show through here.
        this.defaultSelectPath = defaultSelectPath;
        this.maxNum = maxNum;
        this.requestId = requestId;
    }

    public boolean isShowCamera() {
        return isShowCamera;
    }

    public int getSelectedMode() {
        return selectedMode;
    }

    public ArrayList<String> getDefaultSelectPath() {
        return defaultSelectPath;
    }

    public int getMaxNum() {
        return maxNum;
    }

    public int getRequestId() {
        return requestId;
    }
}

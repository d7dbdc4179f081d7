package com.ralvovo.ama.ui;

import android.content.Intent;

import java.util.ArrayList;

/**
 * Gallery parameters together with a chooser Intent, see {@link CustomGalleryPramObj#getChooserIntent()}
 */
public class CustomGalleryPramObj {
	/**
	 * Same settings as CustomGalleryParamObject, plus a chooser Intent and a multi-select flag.
	 */
	private final Intent chooserIntent;
	/**
	 * Kept separately from selectedMode; the constructor does not check that the two agree.
	 */
	private final boolean isMulti;
	private final boolean isShowCamera;
	private final int selectedMode;
	private final ArrayList<String> defaultSelectPath;
	private final int maxNum;
	private final int requestId;

	/**
	 * Constructor
	 * @param chooseIntent chooser Intent
	 * @param isMulti use MultiSelect Mode or not
	 * @param isShowCamera show camera in list header or not
	 * @param selectedMode CustomGalleryActivity.MODE_SINGLE_SELECT or MODE_MULTI_SELECT
	 * @param defaultSelectPath if user already selected some photos
	 * @param maxNum MultiSelect max number
	 * @param requestId request id to  re-select from onFragmentIntentResult
	 */
	public CustomGalleryPramObj(Intent chooseIntent, boolean isMulti, boolean isShowCamera, int selectedMode, ArrayList<String> defaultSelectPath, int maxNum, int requestId) {
		this.chooserIntent = chooseIntent;
		this.isMulti = isMulti;
		this.isShowCamera = isShowCamera;
		this.selectedMode = selectedMode;
		// The list is stored as given, not copied, so the caller should not change it afterwards.
		this.defaultSelectPath = defaultSelectPath;
		this.maxNum = maxNum;
		this.requestId = requestId;
	}

	public Intent getChooserIntent() {
		return chooserIntent;
	}

	public boolean isMulti() {
		return isMulti;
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

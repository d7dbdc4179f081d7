/*
 * Serializable base class with a public map from string keys to button display flags, and an
 * upload file info list that starts as an empty Vector and can be swapped whole through its
 * setter.
 */
package com.ralvovo.ama.data;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public abstract class AmaEbo implements Serializable {

	private static final long serialVersionUID = 1L;

	public Map<String, Boolean> btnDisplayMap = new HashMap<String, Boolean>();

	private List<UploadFileInfo> fileInfoList = new Vector<UploadFileInfo>();

	public List<UploadFileInfo> getFileInfoList() {
		return fileInfoList;
	}

	public void setFileInfoList(List<UploadFileInfo> fileInfoList) {
		this.fileInfoList = fileInfoList;
	}

}

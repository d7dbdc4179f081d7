/*
 * Serializable base class carrying a public, initially empty list of upload file info.
 */
package com.ralvovo.ama.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public abstract class AmaData implements Serializable {

	public List<UploadFileInfo> fileInfoList = new ArrayList<UploadFileInfo>();

}

/*
 * Serializable record of a URL and two file references for its preview. It has a copy constructor
 * and a debug string that toString returns.
 */
package com.belvalia.bdc.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;
import com.ralvovo.ama.data.T3File;

import java.io.Serializable;

@SuppressWarnings("serial")
public abstract class MixUrlPreviewCoreData extends AmaData implements Serializable {
	private static final long serialVersionUID = 1L;

	public String url = null;
	public T3File previewFile = null;
	public T3File previewImage = null;

	public MixUrlPreviewCoreData() {
	}

	/**
	 * Shallow copy: the T3File objects themselves are shared with src, not duplicated.
	 */
	public MixUrlPreviewCoreData(MixUrlPreviewCoreData src) throws Exception {
		this.url = src.url;
		this.previewFile = src.previewFile;
		this.previewImage = src.previewImage;
	}

	/**
	 * Each T3File prints through its own toString. If an exception occurs, it is logged and the
	 * partial text is returned.
	 */
	public String dbgstr() {
		StringBuilder sb = new StringBuilder();
		try {
			sb.append(this.getClass().getName());
			sb.append('@');
			sb.append(Integer.toHexString(System.identityHashCode(this)));
			sb.append("[");
			sb.append("url=");
			sb.append(this.url + ",");
			sb.append("previewFile=");
			sb.append(this.previewFile + ",");
			sb.append("previewImage=");
			sb.append(this.previewImage);
			sb.append("]");
		} catch (Exception e) {
			Log.d(this.getClass().getSimpleName(), "dbgstr failed!", e);
		}
		return sb.toString();
	}

	public String toString() {
	    return dbgstr();
	}
}

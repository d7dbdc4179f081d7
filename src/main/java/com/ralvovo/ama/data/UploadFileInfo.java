package com.ralvovo.ama.data;

import java.io.Serializable;

/**
 * What the server returns for one uploaded file: the token that later binds the upload to a
 * record's field, and the file's name.
 */
public class UploadFileInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String token;
	private String fieldName;
	private String fileName;
	private boolean image;

	/**
	 * A small preview of an uploaded image, Base64 encoded.
	 */
	private String previewImgBase64;

	public UploadFileInfo() {
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getFieldName() {
		return fieldName;
	}

	public void setFieldName(String fieldName) {
		this.fieldName = fieldName;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public boolean isImage() {
		return image;
	}

	public void setImage(boolean image) {
		this.image = image;
	}

	public void setPreviewImgBase64(String previewImgBase64) {
		this.previewImgBase64 = previewImgBase64;
	}

	@Override
	public String toString() {
		return "UploadFileInfo [token=" + token + ", fieldName=" + fieldName + ", fileName=" + fileName
				+ ", image=" + image + "]";
	}
}

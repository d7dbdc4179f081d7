/*
 * Receives the running total sent so far during a file upload.
 */
package com.ralvovo.ama.http;

public interface FileUploadCallback {
	public void updatePregress(long totalSent);
}

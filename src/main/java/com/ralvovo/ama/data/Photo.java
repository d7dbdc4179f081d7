/*
 * Serializable holder for a photo's file name, URL and download flag.
 */
package com.ralvovo.ama.data;

import java.io.Serializable;

public class Photo implements Serializable {

	public String fileName;
	public String url;
	public Boolean canDownload;

}

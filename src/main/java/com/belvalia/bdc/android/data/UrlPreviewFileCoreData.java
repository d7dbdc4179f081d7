/*
 * Holds the parts of a URL preview as public fields on top of AmaData: url, image, title,
 * description, hostUrl, imageUrl, a badUrl flag, a UrlTypeEnum and a videoId. The copy constructor
 * copies all nine fields from another instance. toString delegates to dbgstr, which lists them
 * after the class name and identity hash.
 */
package com.belvalia.bdc.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;

import java.io.Serializable;

public abstract class UrlPreviewFileCoreData extends AmaData implements Serializable{
	private static final long serialVersionUID = 1L;

	public String url = null;

	public String image = null;

	public String title = null;

	public String description = null;

	public String hostUrl = null;

	public String imageUrl = null;

	/**
	 * This is the only field that starts non-null. badUrl begins false, so dbgstr prints false
	 * rather than null for a fresh object.
	 */
	public Boolean badUrl = false;

	public UrlTypeEnum urlType = null;

	public String videoId = null;


	public UrlPreviewFileCoreData(){}

    /**
     * Every field is a String, a Boolean or an enum, so copying references gives an object whose
     * fields cannot be changed through the source. A null src throws NullPointerException.
     */
    public UrlPreviewFileCoreData(UrlPreviewFileCoreData src) throws Exception {
        url = src.url;
        image = src.image;
        title = src.title;
        description = src.description;
        hostUrl = src.hostUrl;
        imageUrl = src.imageUrl;
        badUrl = src.badUrl;
        urlType = src.urlType;
        videoId = src.videoId;
	}

    /**
     * return String like 'com.example.AamaData@7030c480[a=string,b=false,...]'
     */
    public String dbgstr() {
        StringBuilder str;
        str = new StringBuilder();
        try {
            str.append(getClass().getName());
            str.append('@');
            str.append(Integer.toHexString(System.identityHashCode(this)));
            str.append("[");
            str.append("url=");
            str.append(this.url);
            str.append(",");
            str.append("image=");
            str.append(this.image);
            str.append(",");
            str.append("title=");
            str.append(this.title);
            str.append(",");
            str.append("description=");
            str.append(this.description);
            str.append(",");
            str.append("hostUrl=");
            str.append(this.hostUrl);
            str.append(",");
            str.append("imageUrl=");
            str.append(this.imageUrl);
            str.append(",");
            str.append("badUrl=");
            str.append(this.badUrl);
            str.append(",");
            str.append("urlType=");
            // Prints the enum name, such as Youtube, not its localized label.
            str.append(this.urlType);
            str.append(",");
            str.append("videoId=");
            str.append(this.videoId);
            str.append("]");
        } catch (Exception e) {
            Log.d(getClass().getSimpleName(), "dbgstr failed!", e);
        }

        return str.toString();
    }

	public String toString(){
		return dbgstr();
	}

}

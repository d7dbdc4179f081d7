/*
 * Holds an image attachment's URLs at several sizes plus its pixel width and height. All fields
 * are @Expose, so the expose-only Gson instance keeps them.
 */
package com.cydador.acc.android.data.chat;

import com.google.gson.annotations.Expose;
import com.ralvovo.ama.data.T3File;

import java.io.Serializable;

public class ImageFile implements Serializable {

    @Expose
    public String url;

    @Expose
    public String largeUrl;

    @Expose
    public String mediumUrl;

    @Expose
    public String smallUrl;

    @Expose
    public String tinyUrl;

    @Expose
    public int width;

    @Expose
    public int height;

    /**
     * Copies only the five URLs and drops width and height. url is assigned directly, while the
     * other four go through setters.
     */
    public T3File toT3File() {
        T3File t3File = new T3File();
        t3File.url = this.url;
        t3File.setLargeUrl(this.largeUrl);
        t3File.setMediumUrl(this.mediumUrl);
        t3File.setSmallUrl(this.smallUrl);
        t3File.setTinyUrl(this.tinyUrl);
        return t3File;
    }
}

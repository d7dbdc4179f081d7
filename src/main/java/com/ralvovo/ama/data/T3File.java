/*
 * Describes one stored file: its URL, storage region and bucket, name, MIME type, size, image
 * dimensions and link type. The first call to each of the large, preview, medium, small and tiny
 * URL getters derives that URL from url through calUrl and caches it in its field. A setter can
 * preset any of these URLs, and the derived value is then never computed. Because of the cache,
 * changing url after a getter has run leaves the earlier derived URL in place.
 */
package com.ralvovo.ama.data;

import java.io.Serializable;

/**
 * 
 * This is the data class for T3
 * 
 * 
 */
public class T3File implements Serializable {
  public boolean isImage;
  public boolean deleted;
  public Boolean canDownload;
  public Boolean image;
  public String url;
  public int type = -1;
  public String region;
  public String bucket;
  public String appKey;
  public String fileName;
  public String mimeType;
  public T3LinkTypeEnum linkType = T3LinkTypeEnum.Normal;
  public Integer linkOid;
  public String info;
  public int fileSize;
  public int imgWidth;
  public int imgHeight;

  private String largeUrl;
  private String preViewUrl;
  private String mediumUrl;
  private String smallUrl;
  private String tinyUrl;

  private String resourcePath;

  public T3File() {
  }

  public T3File(String url) {
    this.url = url;
  }

  public String getLargeUrl() {
    // A null field means not yet derived; when url is null the result stays null, so the
    // derivation repeats on every call.
    if (largeUrl == null) {
      largeUrl = calUrl(url, "_L", null);
    }
    return largeUrl;
  }

  public String getPreViewUrl() {
    if (preViewUrl == null) {
      // The preview always swaps the extension for ".png", e.g. "files/pic.jpg" becomes
      // "files/pic_PV.png".
      preViewUrl = calUrl(url, "_PV", ".png");
    }
    return preViewUrl;
  }

  public String getMediumUrl() {
    if (mediumUrl == null) {
      mediumUrl = calUrl(url, "_M", null);
    }
    return mediumUrl;
  }

  public String getSmallUrl() {
    if (smallUrl == null) {
      smallUrl = calUrl(url, "_S", null);
    }
    return smallUrl;
  }

  public String getTinyUrl() {
    if (tinyUrl == null) {
      tinyUrl = calUrl(url, "_T", null);
    }
    return tinyUrl;
  }

  // Inserts the suffix before the file extension of the last path segment,
  // optionally replacing that extension
  private String calUrl(String url, String part, String newExtName) {
    String newUrl;
    // The loop body runs once; each break jumps to the single return with newUrl already set.
    do {
      if (url == null) {
        newUrl = null;
        break;
      }
      int sp, ep;
      sp = url.lastIndexOf("/");
      // A URL with no slash is returned unchanged, so every size getter then gives the same string
      // as url.
      if (sp < 0) {
        newUrl = url;
        break;
      }
      // A dot counts as an extension only after the last slash: "files/pic.jpg" with "_M" gives
      // "files/pic_M.jpg", while "files.v1/readme" gives "files.v1/readme_M".
      ep = url.lastIndexOf(".");
      if (ep > sp) {
        if (newExtName == null) {
          newExtName = url.substring(ep, url.length());
        }
        newUrl = url.substring(0, ep) + part + newExtName;
      } else {
        newUrl = url + part;
      }
    } while (false);
    return newUrl;
  }

  public void setLargeUrl(String largeUrl) {
    this.largeUrl = largeUrl;
  }

  public void setMediumUrl(String mediumUrl) {
    this.mediumUrl = mediumUrl;
  }

  public void setSmallUrl(String smallUrl) {
    this.smallUrl = smallUrl;
  }

  public void setTinyUrl(String tinyUrl) {
    this.tinyUrl = tinyUrl;
  }

  public void setPreViewUrl(String preViewUrl) {
    this.preViewUrl = preViewUrl;
  }
}

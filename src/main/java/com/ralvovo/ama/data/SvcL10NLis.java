/*
 * Carries one service's localized details: its service code, the locale they apply to, a display
 * name and info text, file information and application identifiers. It is a plain serializable
 * bean; each getter and setter stores or returns its field with no checks or conversion.
 */
package com.ralvovo.ama.data;

import java.io.Serializable;

public class SvcL10NLis implements Serializable {
  private static final long serialVersionUID = 1L;
  private FileInfoMap fileInfoMap;
  private String svcCode;
  private String localeVal;
  private String name;
  private String info;
  /**
   * Typed as Object, so any value is accepted; callers must know the runtime type before casting
   * it.
   */
  private Object svcAppId;
  private String appId;

  public FileInfoMap getFileInfoMap() {
    return fileInfoMap;
  }

  public void setFileInfoMap(FileInfoMap fileInfoMap) {
    this.fileInfoMap = fileInfoMap;
  }

  public String getSvcCode() {
    return svcCode;
  }

  public void setSvcCode(String svcCode) {
    this.svcCode = svcCode;
  }

  public String getLocaleVal() {
    return localeVal;
  }

  public void setLocaleVal(String localeVal) {
    this.localeVal = localeVal;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getInfo() {
    return info;
  }

  public void setInfo(String info) {
    this.info = info;
  }

  public Object getSvcAppId() {
    return svcAppId;
  }

  public void setSvcAppId(Object svcAppId) {
    this.svcAppId = svcAppId;
  }

  public String getAppId() {
    return appId;
  }

  public void setAppId(String appId) {
    this.appId = appId;
  }
}

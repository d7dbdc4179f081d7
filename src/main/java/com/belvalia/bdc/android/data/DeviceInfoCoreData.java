/*
 * Holds the descriptive fields of a handheld device as public, nullable strings. It offers a
 * field-by-field copy constructor and a debug string that toString reuses. The class is abstract,
 * so instances come from subclasses such as DeviceInfoData.
 */
package com.belvalia.bdc.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;

import java.io.Serializable;

/**
 * handheld（手持装置）
 */
public abstract class DeviceInfoCoreData extends AmaData implements Serializable {

  private static final long serialVersionUID = 1L;

  /**
   * 裝置token
   */
  public String token = null;
  /**
   * 裝置名稱
   */
  public String name = null;
  /**
   * 專屬domainName
   */
  public String domainName = null;
  /**
   * 裝置型號
   */
  public String model = null;
  /**
   * 作業系統類型
   */
  public String osType = null;
  /**
   * 作業系統版本
   */
  public String osVersion = null;
  /**
   * App版本
   */
  public String appVersion = null;

  public DeviceInfoCoreData() {
    super();
  }

  /**
   * copy constructor for supper class use
   */
  public DeviceInfoCoreData(DeviceInfoCoreData source) throws Exception {
    // Copies all seven fields by reference, and since Strings are immutable the copy shares no
    // mutable state with source. A null source throws NullPointerException on the first read,
    // before any field has been set.
    super();
    this.token = source.token;
    this.name = source.name;
    this.domainName = source.domainName;
    this.model = source.model;
    this.osType = source.osType;
    this.osVersion = source.osVersion;
    this.appVersion = source.appVersion;
  }

  public String dbgstr() {
    StringBuilder sb = new StringBuilder();
    // If building the text fails, the exception is logged at debug level and the partial text is
    // still returned, so the result is never null.
    try {
      sb.append(this.getClass().getName());
      sb.append('@');
      sb.append(Integer.toHexString(System.identityHashCode(this)));
      sb.append("[");
      // A null field prints as "null", because that is how StringBuilder.append treats a null
      // String; a fresh instance starts "token=null,name=null,".
      sb.append("token=").append(token).append(",");
      sb.append("name=").append(name).append(",");
      sb.append("domainName=").append(domainName).append(",");
      sb.append("model=").append(model).append(",");
      sb.append("osType=").append(osType).append(",");
      sb.append("osVersion=").append(osVersion).append(",");
      sb.append("appVersion=").append(appVersion);
      sb.append("]");
    } catch (Exception e) {
      Log.d(this.getClass().getSimpleName(), "dbgstr failed!", e);
    }
    return sb.toString();
  }

  @Override
  public String toString() {
    // Delegating here gives toString and dbgstr one shared format for every subclass.
    return dbgstr();
  }
}

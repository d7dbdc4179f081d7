/*
 * Serializable record of a face device's id and name. The copy constructor copies both references,
 * which suffices because Integer and String are immutable. dbgstr() formats the fields for
 * logging, and toString() returns the same text.
 */
package com.belvalia.ccn.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;

import java.io.Serializable;

public abstract class FaceDeviceCfgCoreData extends AmaData implements Serializable {
  private static final long serialVersionUID = 1L;
  
  public Integer deviceOid = null;
  public String name = null;
  
  public FaceDeviceCfgCoreData() {
  }
  
  /**
   * Throws NullPointerException when src is null.
   */
  public FaceDeviceCfgCoreData(FaceDeviceCfgCoreData src) throws Exception {
    deviceOid = src.deviceOid;
    name = src.name;
  }
  
  public String dbgstr() {
    StringBuilder dbgstr = new StringBuilder();
    
    try {
      dbgstr.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
      dbgstr.append("[");
      dbgstr.append("deviceOid=").append(deviceOid).append(",");
      dbgstr.append("name=").append(name);
      dbgstr.append("]");
    } catch(Exception ex) {
      Log.d(getClass().getSimpleName(), "dbgstr failed!", ex);
    }
    
    return dbgstr.toString();
  }
  
  @Override
  public String toString() {
    return dbgstr();
  }
}

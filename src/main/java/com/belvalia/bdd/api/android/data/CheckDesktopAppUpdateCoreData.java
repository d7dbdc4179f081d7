/*
 * Serializable pair of strings, newVersion and downloadUrl, in public mutable fields, copied field
 * by field by the second constructor and rendered by dbgstr, which toString returns.
 */
package com.belvalia.bdd.api.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;

import java.io.Serializable;

public abstract class CheckDesktopAppUpdateCoreData extends AmaData implements Serializable {
  private static final long serialVersionUID = 1L;
  public String newVersion = null;
  public String downloadUrl = null;


  public CheckDesktopAppUpdateCoreData() {

  }

  /**
   * Shares the source's String references; a null argument throws NullPointerException.
   */
  public CheckDesktopAppUpdateCoreData(CheckDesktopAppUpdateCoreData data) throws Exception {
    this.newVersion        = data.newVersion;
    this.downloadUrl       = data.downloadUrl;
  }


  public String dbgstr() {
    StringBuilder buf = new StringBuilder();
    try {
      buf.append(getClass().getName());
      buf.append('@');
      buf.append(Integer.toHexString(System.identityHashCode(this)));
      buf.append("[");
      buf.append("newVersion=").append(newVersion).append(",");
      buf.append("downloadUrl=").append(downloadUrl);
      buf.append("]");
    } catch (Exception ex) {
      Log.d(this.getClass().getSimpleName(), "dbgstr failed!", ex);
    }
    return buf.toString();
  }


  @Override
  public String toString() {
    return dbgstr();
  }

}

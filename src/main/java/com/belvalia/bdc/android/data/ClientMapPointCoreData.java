/*
 * Abstract serializable base on AmaData whose toString delegates to dbgstr. Because no fields are
 * declared at this level, dbgstr prints only the full class name, '@', the identity hash in hex
 * and empty brackets.
 */
package com.belvalia.bdc.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;

import java.io.Serializable;

/**
 * Base of ClientMapPointData, a map point sent by the client.
 */
public abstract class ClientMapPointCoreData extends AmaData implements Serializable {

  private static final long serialVersionUID = 1L;

  public ClientMapPointCoreData() {
  }

  public String dbgstr() {
    StringBuilder sb = new StringBuilder();
    try {
      sb.append(this.getClass().getName());
      sb.append('@');
      sb.append(Integer.toHexString(System.identityHashCode(this)));
      sb.append("[");
      sb.append("]");
    } catch (Exception e) {
      // Any Exception is logged at debug level and the text built so far is returned, so callers
      // of toString never see one from here.
      Log.d(this.getClass().getSimpleName(), "dbgstr failed!", e);
    }
    return sb.toString();
  }

  @Override
  public String toString() {
    return dbgstr();
  }
}

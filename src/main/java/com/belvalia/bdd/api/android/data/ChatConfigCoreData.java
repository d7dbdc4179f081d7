/*
 * Serializable configuration holding one public ChatWindowEnum field; a copy constructor
 * duplicates it, and toString reports it through dbgstr.
 */
package com.belvalia.bdd.api.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;

import java.io.Serializable;

public abstract class ChatConfigCoreData extends AmaData implements Serializable {
  private static final long serialVersionUID = 1L;
  public ChatWindowEnum chatWindow = null;


  public ChatConfigCoreData() {

  }

  /**
   * Copies the enum reference; a null argument throws NullPointerException.
   */
  public ChatConfigCoreData(ChatConfigCoreData data) throws Exception {
    this.chatWindow        = data.chatWindow;
  }


  public String dbgstr() {
    StringBuilder buf = new StringBuilder();
    try {
      buf.append(getClass().getName());
      buf.append('@');
      buf.append(Integer.toHexString(System.identityHashCode(this)));
      buf.append("[");
      // An unset chatWindow prints as the text null, because StringBuilder appends null that way.
      buf.append("chatWindow=").append(chatWindow);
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

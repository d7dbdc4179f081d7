/*
 * Serializable record describing one URL within a message, made of the fromJid and toJid
 * addresses, an XmppChatTypeEnum chatType, a msgId and the url itself, all in public mutable
 * fields. The copy constructor shares references with its source, and toString returns the dbgstr
 * dump.
 */
package com.belvalia.bdd.api.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;

import java.io.Serializable;

public abstract class ChatUrlPreviewCoreData extends AmaData implements Serializable {
  private static final long serialVersionUID = 1L;
  public String  fromJid = null;
  public String  toJid = null;
  public XmppChatTypeEnum chatType = null;
  public String  msgId = null;
  public String  url = null;


  public ChatUrlPreviewCoreData() {

  }

  /**
   * Shallow copy; the two objects share the same String and enum values, and a null argument
   * throws NullPointerException.
   */
  public ChatUrlPreviewCoreData(ChatUrlPreviewCoreData data) throws Exception {
    this.fromJid           = data.fromJid;
    this.toJid             = data.toJid;
    this.chatType          = data.chatType;
    this.msgId             = data.msgId;
    this.url               = data.url;
  }


  public String dbgstr() {
    StringBuilder buf = new StringBuilder();
    try {
      buf.append(getClass().getName());
      buf.append('@');
      buf.append(Integer.toHexString(System.identityHashCode(this)));
      buf.append("[");
      buf.append("fromJid=").append(fromJid).append(",");
      buf.append("toJid=").append(toJid).append(",");
      buf.append("chatType=").append(chatType).append(",");
      buf.append("msgId=").append(msgId).append(",");
      // url comes last without a trailing comma, giving output such as
      // Name@hex[fromJid=a,toJid=b,chatType=null,msgId=m,url=u].
      buf.append("url=").append(url);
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

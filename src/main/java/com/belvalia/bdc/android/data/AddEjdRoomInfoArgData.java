/*
 * Carries the inputs for adding a room setting: brand type, username, did, setting type, target
 * jid and nick, and a mute flag. All fields are public and start as null, and the object is
 * Serializable. toString prints every field in declaration order after the class name and identity
 * hash.
 */
package com.belvalia.bdc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * AddEjdRoomInfo方法的輸入物件
 * 
 */
public class AddEjdRoomInfoArgData implements Serializable {
  private static final long serialVersionUID = 1L;
  private static final Logger logger = LoggerFactory.getLogger(AddEjdRoomInfoArgData.class);    
  /**
   * 品牌類別
   */ 
  public BrandTypeEnum brandType = null;
  /**
   * 本人
   */ 
  public String username = null;
  /**
   * 本人
   */ 
  public String did = null;
  /**
   * 房間的設定
   */ 
  public EjdRoomInfoTypeEnum roomInfoType = null;
  /**
   * 對象的JID
   */ 
  public String jid = null;
  /**
   * 對象的nick
   */ 
  public String nick = null;
  /**
   * 是否靜音
   */ 
  public Boolean mute = null;
  
  @Override
  public String toString() {
    // The output follows the order brandType, username, did, roomInfoType, jid, nick, mute, with
    // "," between entries and no trailing separator.
    StringBuilder builder = new StringBuilder();
    
    try {
      builder.append(getClass().getName());
      builder.append('@');
      builder.append(Integer.toHexString(System.identityHashCode(this)));
      builder.append("[");
      builder.append("brandType=");
      builder.append(brandType);
      builder.append(",");
      builder.append("username=");
      builder.append(username);
      builder.append(",");
      builder.append("did=");
      builder.append(did);
      builder.append(",");
      builder.append("roomInfoType=");
      builder.append(roomInfoType);
      builder.append(",");
      builder.append("jid=");
      builder.append(jid);
      builder.append(",");
      builder.append("nick=");
      builder.append(nick);
      builder.append(",");
      builder.append("mute=");
      builder.append(mute);
      builder.append("]");
    }
    catch (Exception e) {
      // An append that throws is logged as a warning, and the partly built text is still returned.
      logger.warn("toString() failed", e);
    }
    
    return builder.toString();
  }  
}

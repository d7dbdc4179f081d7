/*
 * Carries the inputs for a rate check: an interval, a maximum count, the request info of the call
 * and an array of batch keys. The object is Serializable and its fields are public. toString
 * prints all fields except batchKeyItems.
 */
package com.belvalia.bdc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * checkApiRate方法的輸入物件
 * 
 */
public class ApiInvokeLogCheckApiRateArgData implements Serializable {
  private static final long serialVersionUID = 1L;
  private static final Logger logger = LoggerFactory.getLogger(ApiInvokeLogCheckApiRateArgData.class);    
  /**
   * 紀錄保留時間
   */ 
  public Integer limitIntvl = null;
  /**
   * 最大請求次數
   */ 
  public Integer maxCount = null;
  /**
   * 登入Api側記錄
   */ 
  public ApiInfoData data = null;
  
  /**
   * Unlike the other fields, this one has no initializer; as an object field it still starts as
   * null, and it is not printed by toString.
   */
  public Integer[] batchKeyItems;
  
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    
    try {
      builder.append(getClass().getName());
      builder.append('@');
      builder.append(Integer.toHexString(System.identityHashCode(this)));
      builder.append("[");
      builder.append("limitIntvl=");
      builder.append(limitIntvl);
      builder.append(",");
      builder.append("maxCount=");
      builder.append(maxCount);
      builder.append(",");
      builder.append("data=");
      // A non-null data value is printed through its own toString, so the ApiInfoCoreData dump
      // appears nested inside the brackets.
      builder.append(data);
      builder.append("]");
    }
    catch (Exception e) {
      logger.warn("toString() failed", e);
    }
    
    return builder.toString();
  }  
}

/*
 * Serializable argument holder with a list of string keys and a string batch array, both public
 * and null until assigned.
 */
package com.belvalia.bdc.android.data;

import java.io.Serializable;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SvcItemCacheListByKeysArgData implements Serializable{

  private static final long serialVersionUID = 1L;
  private static final Logger logger = LoggerFactory.getLogger(SvcItemCacheListByKeysArgData.class);
  /**
   * Serializing needs the list's runtime class to be serializable too.
   */
  public List<String> keyList = null;
  public String[] batchKeyItems;
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    try{
      builder.append(getClass().getName());
      builder.append('@');
      builder.append(Integer.toHexString(System.identityHashCode(this)));
      builder.append("[");
      builder.append("keyList=");
      // Appends the list's own toString, or null when keyList is null; batchKeyItems is not
      // printed.
      builder.append(keyList);
      builder.append("]");
    }catch(Exception ex){
      logger.warn("toString() failed", ex);
    }
    return builder.toString();
  }
}

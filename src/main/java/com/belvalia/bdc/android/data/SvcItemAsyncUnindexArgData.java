/*
 * Serializable argument holder with one SvcItemPk and a batch array of SvcItemPk, read and written
 * through public fields.
 */
package com.belvalia.bdc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SvcItemAsyncUnindexArgData implements Serializable{

  private static final long serialVersionUID = 1L;
  private static final Logger logger = LoggerFactory.getLogger(SvcItemAsyncUnindexArgData.class);
  public SvcItemPk pk = null;
  public SvcItemPk[] batchKeyItems;
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // The catch keeps toString from throwing: a failure in pk's own toString is logged as a
    // warning and the text built up to then is returned.
    try{
      builder.append(getClass().getName());
      builder.append('@');
      builder.append(Integer.toHexString(System.identityHashCode(this)));
      builder.append("[");
      builder.append("pk=");
      builder.append(pk);
      builder.append("]");
    }catch(Exception ex){
      logger.warn("toString() failed", ex);
    }
    return builder.toString();
  }
}

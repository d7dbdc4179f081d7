/*
 * Holds one row that ties an event, item, order and order item to a quantity pair, fromQty and
 * toQty, plus a user and two timestamps. Fields are public and mutable and start null, except
 * tblName and fileInfoMap. toString prints the row's own columns for debugging and never
 * propagates an error.
 */
package com.cydador.gbs.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.TenantMember;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class OrderItemChgLogCoreEbo extends AmaEbo {

  private static final Logger logger = LoggerFactory.getLogger(OrderItemChgLogCoreEbo.class);

  public OrderItemChgLogPk pk = null;

  public String tblName = "OrderItemChgLog";

  public Integer logOid = null;

  public Integer eventOid = null;

  public Integer itemOid = null;

  public Integer orderOid = null;

  public Integer orderItemOid = null;

  public Integer fromQty = null;

  public Integer toQty = null;

  public Integer userOid = null;

  public Date orderTime = null;

  public Date logTime = null;

  /**
   * Created empty up front, so entries can be put without a null check; every other field starts
   * null.
   */
  public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

  public Account userEbo;

  public String userUid;

  public TenantMember userMemberEbo;


  /**
   * Generate a readable debug string.
   */
  public String toString() {
    StringBuilder dbgstrBuf = new StringBuilder();
    try {
      // Runtime class name, '@' and hex identity hash come first, then the bracketed columns from
      // logOid to logTime. pk, tblName, fileInfoMap and the user objects are not printed.
      dbgstrBuf.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
      dbgstrBuf.append("[");
        dbgstrBuf.append("logOid=").append(logOid).append(",");
        dbgstrBuf.append("eventOid=").append(eventOid).append(",");
        dbgstrBuf.append("itemOid=").append(itemOid).append(",");
        dbgstrBuf.append("orderOid=").append(orderOid).append(",");
        dbgstrBuf.append("orderItemOid=").append(orderItemOid).append(",");
        dbgstrBuf.append("fromQty=").append(fromQty).append(",");
        dbgstrBuf.append("toQty=").append(toQty).append(",");
        dbgstrBuf.append("userOid=").append(userOid).append(",");
        dbgstrBuf.append("orderTime=").append(orderTime).append(",");
        dbgstrBuf.append("logTime=").append(logTime);
      dbgstrBuf.append("]");
    } catch (Exception e) {
      // Failures are logged and swallowed, so the method returns the text built so far instead of
      // propagating the exception.
      logger.warn("dbgstr failed", e);
    }
    return dbgstrBuf.toString();
  }

}

/*
 * Holds one order item row as public mutable fields: its own key, the order, event, item and
 * option it belongs to, quantity, memo, price, subtotal, and create and update stamps. Beside each
 * foreign key there is a slot for the linked object and an AppId string, so a caller can attach
 * the order, event, event item and option objects. Fields start null except tblName and
 * fileInfoMap. toString prints only the own columns.
 */
package com.cydador.gbs.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.Money;
import com.ralvovo.ama.data.TenantMember;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class OrderItemCoreEbo extends AmaEbo {

  private static final Logger logger = LoggerFactory.getLogger(OrderItemCoreEbo.class);

  public OrderItemPk pk = null;

  public String tblName = "OrderItem";

  public Integer orderItemOid = null;

  public String orderItemOidEnc = null;

  public Integer orderOid = null;

  public String orderOidEnc = null;

  public Integer eventOid = null;

  public String eventOidEnc = null;

  public Integer itemOid = null;

  public String itemOidEnc = null;

  public Integer orderItemOptionOid = null;

  public Integer quantity = null;

  public String memo = null;

  public Money price = null;

  /**
   * Stored as given; nothing in this class computes it from price and quantity.
   */
  public Money subtotal = null;

  public String itemUnitForUi = null;

  public String createUserName = null;

  /**
   * Held beside quantity, and nothing here relates the two; toString prints both, so a debug line
   * shows them side by side.
   */
  public Integer newQuantity = null;

  public Date createTime = null;

  public Date updateTime = null;

  public Integer createUserOid = null;

  public Integer updateUserOid = null;

  /**
   * Created empty up front; every other field, including the linked objects below, starts null
   * until a caller fills it.
   */
  public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

  public Account createUserEbo;

  public String createUserUid;

  public TenantMember createUserMemberEbo;

  public Account updateUserEbo;

  public String updateUserUid;

  public TenantMember updateUserMemberEbo;

  public EventEbo eventEbo = null;

  public String eventAppId = null;

  public EventItemEbo eventItemEbo = null;

  public String eventItemAppId = null;

  /**
   * toString leaves this out, as it does every linked object. Printing an item therefore never
   * prints its order, or that order's orderItemList that could lead back to the item.
   */
  public OrderEbo orderEbo = null;

  public String orderAppId = null;

  public OrderItemOptionEbo orderItemOptionEbo = null;

  public String orderItemOptionAppId = null;


  /**
   * Generate a readable debug string.
   */
  public String toString() {
    StringBuilder dbgstrBuf = new StringBuilder();
    try {
      // Runtime class name, '@' and hex identity hash come first, e.g.
      // com.cydador.gbs.android.data.OrderItemEbo@1b6d3586, then the sixteen own columns in
      // brackets.
      dbgstrBuf.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
      dbgstrBuf.append("[");
        dbgstrBuf.append("orderItemOid=").append(orderItemOid).append(",");
        dbgstrBuf.append("orderOid=").append(orderOid).append(",");
        dbgstrBuf.append("eventOid=").append(eventOid).append(",");
        dbgstrBuf.append("itemOid=").append(itemOid).append(",");
        dbgstrBuf.append("orderItemOptionOid=").append(orderItemOptionOid).append(",");
        dbgstrBuf.append("quantity=").append(quantity).append(",");
        dbgstrBuf.append("memo=").append(memo).append(",");
        // price and subtotal go through Money's own toString, and a null Money prints as null.
        dbgstrBuf.append("price=").append(price).append(",");
        dbgstrBuf.append("subtotal=").append(subtotal).append(",");
        dbgstrBuf.append("itemUnitForUi=").append(itemUnitForUi).append(",");
        dbgstrBuf.append("createUserName=").append(createUserName).append(",");
        dbgstrBuf.append("newQuantity=").append(newQuantity).append(",");
        dbgstrBuf.append("createTime=").append(createTime).append(",");
        dbgstrBuf.append("updateTime=").append(updateTime).append(",");
        dbgstrBuf.append("createUserOid=").append(createUserOid).append(",");
        dbgstrBuf.append("updateUserOid=").append(updateUserOid);
      dbgstrBuf.append("]");
    } catch (Exception e) {
      // Any exception while appending, including one thrown by a field's toString, is logged and
      // swallowed, so the caller gets the partial text.
      logger.warn("dbgstr failed", e);
    }
    return dbgstrBuf.toString();
  }

}

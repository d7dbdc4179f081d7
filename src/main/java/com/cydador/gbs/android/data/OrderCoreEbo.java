/*
 * Holds one order row as public mutable fields, plus slots for the objects it links to, and
 * renders the row's own columns as a debug string. The concrete OrderEbo subclass adds nothing, so
 * every field here is what an order carries. All fields start null except tblName and fileInfoMap.
 * Callers read and write the fields directly, with no getters, setters or checks, so any rule on
 * their values is kept outside this class.
 */
package com.cydador.gbs.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.Money;
import com.ralvovo.ama.data.TenantMember;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Abstract, so instances come only from subclasses such as OrderEbo.
 */
public abstract class OrderCoreEbo extends AmaEbo {

  private static final Logger logger = LoggerFactory.getLogger(OrderCoreEbo.class);

  public OrderPk pk = null;

  /**
   * Set to "Order" on each instance; as a public non-final field, any caller can reassign it.
   */
  public String tblName = "Order";

  public Integer orderOid = null;

  public String orderOidEnc = null;

  public Integer eventOid = null;

  public String eventOidEnc = null;

  public Integer quantity = null;

  public String freight = null;

  public String receiver = null;

  public String address = null;

  public String phoneNumber = null;

  public OrderStateEnum orderState = null;

  public String orderMemo = null;

  public Money totalPrice = null;

  public String nicknameForUi = null;

  public Date createTime = null;

  public Date updateTime = null;

  public Integer createUserOid = null;

  public Integer updateUserOid = null;

  /**
   * The only collection created up front, so callers can put entries without a null check.
   * orderItemList below has no initializer and stays null until assigned.
   */
  public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

  public Account updateUserEbo;

  public String updateUserUid;

  public TenantMember updateUserMemberEbo;

  public List<OrderItemEbo> orderItemList;

  public EventEbo eventEbo = null;

  public String eventAppId = null;

  public AccUserEbo userEbo = null;

  public String userAppId = null;


  /**
   * Generate a readable debug string.
   */
  public String toString() {
    StringBuilder dbgstrBuf = new StringBuilder();
    try {
      // Starts with the runtime class name, so a subclass prints as itself, then '@' and the
      // identity hash in hex. For example, hash 460141958 gives
      // com.cydador.gbs.android.data.OrderEbo@1b6d3586.
      dbgstrBuf.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
      dbgstrBuf.append("[");
        // Only the own columns are listed. pk, tblName, the Enc strings, fileInfoMap and the
        // linked objects are left out, so printing never walks into related records. A null field
        // appears as the text null, e.g. quantity=null.
        dbgstrBuf.append("orderOid=").append(orderOid).append(",");
        dbgstrBuf.append("eventOid=").append(eventOid).append(",");
        dbgstrBuf.append("quantity=").append(quantity).append(",");
        dbgstrBuf.append("freight=").append(freight).append(",");
        dbgstrBuf.append("receiver=").append(receiver).append(",");
        dbgstrBuf.append("address=").append(address).append(",");
        dbgstrBuf.append("phoneNumber=").append(phoneNumber).append(",");
        dbgstrBuf.append("orderState=").append(orderState).append(",");
        dbgstrBuf.append("orderMemo=").append(orderMemo).append(",");
        dbgstrBuf.append("totalPrice=").append(totalPrice).append(",");
        dbgstrBuf.append("nicknameForUi=").append(nicknameForUi).append(",");
        dbgstrBuf.append("createTime=").append(createTime).append(",");
        dbgstrBuf.append("updateTime=").append(updateTime).append(",");
        dbgstrBuf.append("createUserOid=").append(createUserOid).append(",");
        // The last entry has no trailing comma, so the list closes as ...updateUserOid=7].
        dbgstrBuf.append("updateUserOid=").append(updateUserOid);
      dbgstrBuf.append("]");
    } catch (Exception e) {
      // Any exception, for instance from a field's own toString, is logged and swallowed. The
      // method then returns whatever was appended before the failure instead of propagating it.
      logger.warn("dbgstr failed", e);
    }
    return dbgstrBuf.toString();
  }

}

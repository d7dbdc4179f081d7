/*
 * Holds one option combination for an item as public mutable fields: four option keys for size,
 * color, flavor and style, a state, an item detail string, and create and update stamps. Each
 * option key has a slot for an EventItemOptionEbo and an AppId string, and orderItemList can hold
 * the order items that use this combination. Fields start null except tblName and fileInfoMap.
 * toString prints only the own columns.
 */
package com.cydador.gbs.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.TenantMember;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class OrderItemOptionCoreEbo extends AmaEbo {

  private static final Logger logger = LoggerFactory.getLogger(OrderItemOptionCoreEbo.class);

  public OrderItemOptionPk pk = null;

  public String tblName = "OrderItemOption";

  public Integer orderItemOptionOid = null;

  public Integer itemOid = null;

  public String itemOidEnc = null;

  /**
   * Each option key is a separate nullable Integer, so any subset can be set; an unset one prints
   * as null in toString.
   */
  public Integer sizeOptionOid = null;

  public Integer colorOptionOid = null;

  public Integer flavorOptionOid = null;

  public Integer styleOptionOid = null;

  public StateEnum state = null;

  public Date createTime = null;

  public Date updateTime = null;

  public Integer createUserOid = null;

  public Integer updateUserOid = null;

  /**
   * Stored as given; no code here builds it from the option keys.
   */
  public String itemDetailStr = null;

  public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

  public Account createUserEbo;

  public String createUserUid;

  public TenantMember createUserMemberEbo;

  public Account updateUserEbo;

  public String updateUserUid;

  public TenantMember updateUserMemberEbo;

  /**
   * One linked option object per option key, all typed EventItemOptionEbo. They are declared in a
   * different order from the keys, with style first.
   */
  public EventItemOptionEbo styleEbo = null;

  public String styleAppId = null;

  public EventItemOptionEbo sizeEbo = null;

  public String sizeAppId = null;

  public EventItemEbo eventItemEbo = null;

  public String eventItemAppId = null;

  public EventItemOptionEbo colorEbo = null;

  public String colorAppId = null;

  public EventItemOptionEbo flavorEbo = null;

  public String flavorAppId = null;

  /**
   * No initializer, so it stays null until a caller assigns a list, unlike fileInfoMap.
   */
  public List<OrderItemEbo> orderItemList;


  /**
   * Generate a readable debug string.
   */
  public String toString() {
    StringBuilder dbgstrBuf = new StringBuilder();
    try {
      // Runtime class name, '@' and hex identity hash come first, then twelve own columns in
      // brackets, ending with itemDetailStr and no trailing comma.
      dbgstrBuf.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
      dbgstrBuf.append("[");
        dbgstrBuf.append("orderItemOptionOid=").append(orderItemOptionOid).append(",");
        dbgstrBuf.append("itemOid=").append(itemOid).append(",");
        dbgstrBuf.append("sizeOptionOid=").append(sizeOptionOid).append(",");
        dbgstrBuf.append("colorOptionOid=").append(colorOptionOid).append(",");
        dbgstrBuf.append("flavorOptionOid=").append(flavorOptionOid).append(",");
        dbgstrBuf.append("styleOptionOid=").append(styleOptionOid).append(",");
        dbgstrBuf.append("state=").append(state).append(",");
        dbgstrBuf.append("createTime=").append(createTime).append(",");
        dbgstrBuf.append("updateTime=").append(updateTime).append(",");
        dbgstrBuf.append("createUserOid=").append(createUserOid).append(",");
        dbgstrBuf.append("updateUserOid=").append(updateUserOid).append(",");
        dbgstrBuf.append("itemDetailStr=").append(itemDetailStr);
      dbgstrBuf.append("]");
    } catch (Exception e) {
      // Failures are logged and swallowed, so the method returns the partial text instead of
      // propagating the exception.
      logger.warn("dbgstr failed", e);
    }
    return dbgstrBuf.toString();
  }

}

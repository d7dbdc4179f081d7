/*
 * Holds one domain application form as an abstract data object. Every instance field starts null
 * except tblName and fileInfoMap, which starts as an empty map. Besides the form's own columns, it
 * carries slots for the related request objects and for the creating and updating users. toString
 * renders only the scalar columns, in a fixed order, for logging.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

abstract public class DomApplyFormCoreEbo extends AmaEbo {
    private static final Logger logger = LoggerFactory.getLogger(DomApplyFormCoreEbo.class);
    /**
     * Stays null until a caller assigns it, and toString never prints it.
     */
    public DomApplyFormPk pk = null;

  /**
   * Each instance carries its own copy of the table name, which can be reassigned, because the
   * field is neither static nor final.
   */
  public String tblName = "DomApplyForm";

/**
 * 申请单 ID
 **/
  public Integer formOid = null;

  public Integer reqOid = null;

/**
 * 域名
 **/
  public String domainName = null;

/**
 * 公司地址
 **/
  public String address = null;

  public DomainSizeEnum domainSize = null;

  public InfoSourceTypeEnum infoSource = null;

/**
 * 姓名
 **/
  public String userName = null;

  public String job = null;

/**
 * 手机
 **/
  public com.ralvovo.ama.data.Phone phoneNumber = null;

/**
 * 电子邮箱
 **/
  public com.ralvovo.ama.data.Email email = null;

/**
 * 备注
 **/
  public String remark = null;

/**
 * 申请人
 **/
  public Integer createUserOid = null;

/**
 * 最后更新人
 **/
  public Integer updateUserOid = null;

  public Date createTime = null;

  public Date updateTime = null;

  /**
   * Starts as an empty map rather than null, so callers can put upload entries without a null
   * check.
   */
  public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();
public DomainReqEbo domainReqEbo = null;

public String domainReqAppId = null;

  /**
   * Declared without an initializer, so it is null until filled, unlike fileInfoMap.
   */
  public List<DomainReqEbo> domainReqList;


  public com.ralvovo.ama.data.Account createUserEbo;

  public com.ralvovo.ama.data.TenantMember createUserMemberEbo;

  public String createUserUid;

  public com.ralvovo.ama.data.Account updateUserEbo;

  public com.ralvovo.ama.data.TenantMember updateUserMemberEbo;

  public String updateUserUid;

  /**
   * Produces the class name, '@', the identity hash in hex, then the bracketed fields from formOid
   * to updateTime. With formOid 5 and nothing else set, it starts "[formOid=5,reqOid=null,". pk,
   * tblName, fileInfoMap and the related objects are left out.
   */
  public String toString(){StringBuilder builder = new StringBuilder();
    try {
      builder.append(this.getClass().getName());
      // The receiver chain is evaluated first, so "Name@hex" is already in the builder when the
      // concatenation runs. If a field's toString throws, that prefix alone is returned.
      builder.append('@').append(Integer.toHexString(System.identityHashCode(this))).append("["
        +"formOid="+formOid+","+"reqOid="+reqOid+","+"domainName="+domainName+","+"address="+address+","+"domainSize="+domainSize+","+"infoSource="+infoSource+","+"userName="+userName+","+"job="+job+","+"phoneNumber="+phoneNumber+","+"email="+email+","+"remark="+remark+","+"createUserOid="+createUserOid+","+"updateUserOid="+updateUserOid+","+"createTime="+createTime+","+"updateTime="+updateTime+""+"]");
    } catch (Exception ex) {
        // The Exception is logged and swallowed, and the partial text is returned instead.
        logger.warn("dbgstr failed", ex);
    }
    return builder.toString();}
}

/*
 * Email entry of a contact: its own oid, the owning contactOid, an EmailCategoryEnum and an Email
 * value, plus creator and updater links and timestamps. All fields are public; tblName is fixed to
 * "ContactEmail", fileInfoMap starts as an empty HashMap, and the rest start null. toString builds
 * a logging string from a subset of the fields.
 */
package com.belvalia.fpk.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.Email;
import com.ralvovo.ama.data.TenantMember;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class ContactEmailCoreEbo extends AmaEbo {

  private static final Logger logger = LoggerFactory.getLogger(ContactEmailCoreEbo.class);

  public ContactEmailPk pk = null;

  public String tblName = "ContactEmail";

  public Integer emailOid = null;

  public String emailOidEnc = null;

  public Integer contactOid = null;

  public String contactOidEnc = null;

  public EmailCategoryEnum emailType = null;

  public Email email = null;

  public Integer createUserOid = null;

  public String createUserUid;

  public TenantMember createUserMemberEbo;

  public Account createUserEbo;

  public Integer updateUserOid = null;

  public String updateUserUid;

  public TenantMember updateUserMemberEbo;

  public Account updateUserEbo;

  public Date createTime = null;

  public Date updateTime = null;

  public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

  /**
   * Link to the owning contact as a ContactEbo plus a contactAppId string, kept apart from
   * contactOid; toString prints neither.
   */
  public ContactEbo contactEbo = null;
  public String contactAppId = null;

  public ContactEmailCoreEbo() {}

  @Override
  public String toString() {
    // Produces ClassName@hex[emailOid=...,contactOid=...,emailType=...,email=...,...], printing
    // null fields as null; for example emailOid 7 under contactOid 5 starts
    // ContactEmailEbo@...[emailOid=7,contactOid=5.
    StringBuilder strBuilder = new StringBuilder();
    try {
      strBuilder.append(getClass().getName());
      strBuilder.append('@');
      strBuilder.append(Integer.toHexString(System.identityHashCode(this)));
      strBuilder.append("[");
      strBuilder.append("emailOid=");
      strBuilder.append(emailOid);
      strBuilder.append(",");
      strBuilder.append("contactOid=");
      strBuilder.append(contactOid);
      strBuilder.append(",");
      strBuilder.append("emailType=");
      strBuilder.append(emailType);
      strBuilder.append(",");
      strBuilder.append("email=");
      strBuilder.append(email);
      strBuilder.append(",");
      strBuilder.append("createUserOid=");
      strBuilder.append(createUserOid);
      strBuilder.append(",");
      strBuilder.append("updateUserOid=");
      strBuilder.append(updateUserOid);
      strBuilder.append(",");
      strBuilder.append("createTime=");
      strBuilder.append(createTime);
      strBuilder.append(",");
      strBuilder.append("updateTime=");
      strBuilder.append(updateTime);
      strBuilder.append("]");
    } catch (Exception e) {
      // An Exception from a field's toString is logged and the partial text is returned.
      logger.warn("dbgstr failed", e);
    }
    return strBuilder.toString();
  }
}

/*
 * Contact record holding the contact's own columns, links to the creating and updating user, its
 * phone and email entries in two forms, and a map of upload file info. All fields are public and
 * start null, except tblName, which is fixed to "Contact", and fileInfoMap, which starts as an
 * empty HashMap. toString renders a subset of the fields for logging and catches any Exception
 * raised while doing so.
 */
package com.belvalia.fpk.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.PostalAddress;
import com.ralvovo.ama.data.T3File;
import com.ralvovo.ama.data.TenantMember;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class ContactCoreEbo extends AmaEbo {

  private static final Logger logger = LoggerFactory.getLogger(ContactCoreEbo.class);

  public ContactPk pk = null;

  public String tblName = "Contact";

  public Integer contactOid = null;

  public String contactOidEnc = null;

  public T3File contactImage = null;

  public String contactName = null;

  public PostalAddress contactAddress = null;

  public String contactCompany = null;

  public String remark = null;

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

  public String fastContactInfo = null;

  public Boolean isImportSucesses = null;

  public List<String> importErrorMsg = null;

  /**
   * Phone and email entries held as ContactPhoneParamData and ContactEmailParamData; the
   * ContactPhoneEbo and ContactEmailEbo lists below are separate fields, and toString prints only
   * these two param lists.
   */
  public List<ContactPhoneParamData> phoneStrList = null;

  public List<ContactEmailParamData> emailStrList = null;

  public List<ContactPhoneEbo> contactPhoneList;

  public List<ContactEmailEbo> contactEmailList;

  /**
   * Starts as an empty map rather than null, so callers can put entries without a null check.
   */
  public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

  public ContactCoreEbo() {}

  @Override
  public String toString() {
    // Builds ClassName@hex[field=value,...] from the runtime class, so a ContactEbo with
    // contactOid 5 prints as
    // com.belvalia.fpk.android.data.ContactEbo@1b6d3586[contactOid=5,contactImage=null,...], with
    // null fields appended as the text null. It leaves out pk, tblName, contactOidEnc, the user
    // uid and Ebo links, both Ebo lists and fileInfoMap.
    StringBuilder strBuilder = new StringBuilder();
    try {
      strBuilder.append(getClass().getName());
      strBuilder.append('@');
      strBuilder.append(Integer.toHexString(System.identityHashCode(this)));
      strBuilder.append("[");
      strBuilder.append("contactOid=");
      strBuilder.append(contactOid);
      strBuilder.append(",");
      strBuilder.append("contactImage=");
      strBuilder.append(contactImage);
      strBuilder.append(",");
      strBuilder.append("contactName=");
      strBuilder.append(contactName);
      strBuilder.append(",");
      strBuilder.append("contactAddress=");
      strBuilder.append(contactAddress);
      strBuilder.append(",");
      strBuilder.append("contactCompany=");
      strBuilder.append(contactCompany);
      strBuilder.append(",");
      strBuilder.append("remark=");
      strBuilder.append(remark);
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
      strBuilder.append(",");
      strBuilder.append("fastContactInfo=");
      strBuilder.append(fastContactInfo);
      strBuilder.append(",");
      strBuilder.append("isImportSucesses=");
      strBuilder.append(isImportSucesses);
      strBuilder.append(",");
      strBuilder.append("importErrorMsg=");
      strBuilder.append(importErrorMsg);
      strBuilder.append(",");
      strBuilder.append("phoneStrList=");
      strBuilder.append(phoneStrList);
      strBuilder.append(",");
      strBuilder.append("emailStrList=");
      strBuilder.append(emailStrList);
      strBuilder.append("]");
    } catch (Exception e) {
      // If a field's own toString throws, the warning is logged and the text built so far is
      // returned, without the closing bracket.
      logger.warn("dbgstr failed", e);
    }
    return strBuilder.toString();
  }
}

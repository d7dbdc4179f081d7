/*
 * Holds one address row as public, mutable fields, plus a debug string. Callers read and write the
 * fields directly. toString prints only the address columns and skips pk, tblName, ctcOidEnc,
 * fileInfoMap, contactEbo and contactAppId, so printing never follows the link into the related
 * contact.
 */
package com.cydador.crm.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AddressInfoCoreEbo extends AmaEbo
{
    private static final Logger logger = LoggerFactory.getLogger(AddressInfoCoreEbo.class);

    public AddressInfoPk pk = null;

    /**
     * Every instance starts with "AddressInfo", but the field is public and not final, so one
     * instance can change it.
     */
    public String tblName = "AddressInfo";

    public Integer addressInfoOid = null;

    public Integer ctcOid = null;
    public String ctcOidEnc = null;

    public CountryEnum country = null;

    public String city = null;

    public String state = null;

    public String zip = null;

    public String address = null;

    public String description = null;

    public Date createTime = null;

    public Date updateTime = null;

    public String displayAddr = null;

    /**
     * Each instance gets its own empty HashMap, so callers can put entries without a null check.
     */
    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

    /**
     * contactEbo and contactAppId are set apart from ctcOid, and nothing here keeps the three
     * consistent.
     */
    public ContactEbo contactEbo = null;
    public String contactAppId = null;


    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        try
        {
            // The output uses the runtime class name and the identity hash, e.g.
            // "...AddressInfoEbo@1b6d3586[addressInfoOid=7,ctcOid=3,country=null,...]". Null
            // fields print as "null" because StringBuilder.append(Object) writes that literal.
            sb.append(this.getClass().getName())
              .append('@')
              .append(Integer.toHexString(System.identityHashCode(this)))
              .append("[");
            sb.append("addressInfoOid=").append(addressInfoOid).append(",");
            sb.append("ctcOid=").append(ctcOid).append(",");
            sb.append("country=").append(country).append(",");
            sb.append("city=").append(city).append(",");
            sb.append("state=").append(state).append(",");
            sb.append("zip=").append(zip).append(",");
            sb.append("address=").append(address).append(",");
            sb.append("description=").append(description).append(",");
            sb.append("createTime=").append(createTime).append(",");
            sb.append("updateTime=").append(updateTime).append(",");
            sb.append("displayAddr=").append(displayAddr);
            sb.append("]");
        }
        catch (Exception e)
        {
            // An exception while appending is logged, not thrown, and whatever text was built so
            // far is returned.
            logger.warn("dbgstr failed", e);
        }
        return sb.toString();
    }
}

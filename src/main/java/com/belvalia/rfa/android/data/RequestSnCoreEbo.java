/*
 * Holds one RequestSn record as public, mutable fields: an Oid and its encoded form, year, month,
 * serialNum, audit times and users, a requestId, and the linked Account and TenantMember records.
 * Like RequestCoreEbo it is abstract, and its only behavior is toString, which prints the numeric
 * and time columns and requestId in a fixed order inside ClassName@hexIdentityHash[...].
 */
package com.belvalia.rfa.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.TenantMember;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *
 * The core entity class.
 *
 */

public abstract class RequestSnCoreEbo extends AmaEbo
{
    private static final Logger logger = LoggerFactory.getLogger(RequestSnCoreEbo.class);

    public RequestSnPk pk = null;

    /**
     * Each instance starts with "RequestSn"; the field is public and non-final, so it can be
     * overwritten on a single object.
     */
    public String tblName = "RequestSn";

    public Integer requestSnOid = null;

    /**
     * Kept beside requestSnOid, but toString does not print it.
     */
    public String requestSnOidEnc = null;

    public Integer year = null;

    public Integer month = null;

    public Integer serialNum = null;

    public Date createTime = null;

    public Date updateTime = null;

    public Integer createUserOid = null;

    public String createUserUid;

    public Integer updateUserOid = null;

    public String updateUserUid;

    public String requestId = null;

    /**
     * Starts as an empty HashMap, so a fresh instance has a non-null map until a caller replaces
     * it.
     */
    public java.util.Map<String, UploadFileInfo> fileInfoMap = new java.util.HashMap<String, UploadFileInfo>();

    public Account createUserEbo;

    public TenantMember createUserMemberEbo;

    public Account updateUserEbo;

    public TenantMember updateUserMemberEbo;

    public String toString()
    {
        StringBuilder stringBuilder = new StringBuilder();

        try
        {
            stringBuilder
                .append(this.getClass().getName())
                .append('@')
                .append(Integer.toHexString(System.identityHashCode(this)))
                .append("[");

            stringBuilder
                .append("requestSnOid=")
                .append(requestSnOid)
                .append(',');

            stringBuilder
                .append("year=")
                .append(year)
                .append(',');

            stringBuilder
                .append("month=")
                .append(month)
                .append(',');

            stringBuilder
                .append("serialNum=")
                .append(serialNum)
                .append(',');

            stringBuilder
                .append("createTime=")
                .append(createTime)
                .append(',');

            stringBuilder
                .append("updateTime=")
                .append(updateTime)
                .append(',');

            stringBuilder
                .append("createUserOid=")
                .append(createUserOid)
                .append(',');

            stringBuilder
                .append("updateUserOid=")
                .append(updateUserOid)
                .append(',');

            // Closes with ']'; a field printed after this one must take over the bracket.
            stringBuilder
                .append("requestId=")
                .append(requestId)
                .append(']');
        }
        catch (Exception exception)
        {
            // A failing append is logged, and the partial text, without the closing ']', is
            // returned.
            logger.warn("dbgstr failed", exception);
        }

        return stringBuilder.toString();
    }

}

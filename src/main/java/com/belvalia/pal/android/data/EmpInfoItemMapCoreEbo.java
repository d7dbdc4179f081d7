/*
 * Entity for one EmpInfoItemMap row, linking an employee oid to an info-item oid with a BigDecimal
 * value, plus creation and update times and the updating user's oid. It also carries resolved
 * update-user objects, a file-info map, and the linked EmployeeEbo and InfoItemEbo with their app
 * ids. toString prints the scalar columns only.
 */
package com.belvalia.pal.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.TenantMember;
import com.ralvovo.ama.data.UploadFileInfo;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>Title: EmpInfoItemMap</p>
 */
@SuppressWarnings("serial")
public abstract class EmpInfoItemMapCoreEbo extends AmaEbo {
    private static final Logger logger = LoggerFactory.getLogger(EmpInfoItemMapCoreEbo.class);

    //Begin primary key
    public EmpInfoItemMapPk pk = null;

    //Begin fields
    //Table name
    public String tblName = "EmpInfoItemMap";

    public Integer mapOid = null;

    public Integer empOid = null;

    public Integer infoItemOid = null;

    /**
     * BigDecimal keeps the decimal amount exact; toString prints it through BigDecimal.toString,
     * which can use exponent notation.
     */
    public BigDecimal value = null;

    public Integer updateUserOid = null;

    public Date createTime = null;

    public Date updateTime = null;

    /**
     * Resolved forms of the update user, held apart from updateUserOid and left out of toString.
     */
    public Account updateUserEbo = null;
    public String updateUserUid = null;
    public TenantMember updateUserMemberEbo = null;

    /**
     * Starts as an empty map, so it is not null on a new instance.
     */
    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

    //Begin FK section
    public EmployeeEbo employeeEbo = null;
    /**
     * Each foreign-key entity is paired with an app id string, and toString prints none of them.
     */
    public String employeeAppId = null;

    public InfoItemEbo infoItemEbo = null;
    public String infoItemAppId = null;

    //End of fields

    /**
     * Build target string. This function will be invoked by toString() and
     * usually be used for debug purpose.
     *
     * @return String that contains all the information
     */
    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();

        try
        {
            sb.append(getClass().getName());
            sb.append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
            sb.append("mapOid").append('=').append(mapOid).append(",");
            sb.append("empOid").append('=').append(empOid).append(",");
            sb.append("infoItemOid").append('=').append(infoItemOid).append(",");
            sb.append("value").append('=').append(value).append(",");
            sb.append("updateUserOid").append('=').append(updateUserOid).append(",");
            sb.append("createTime").append('=').append(createTime).append(",");
            sb.append("updateTime").append('=').append(updateTime);
            sb.append("]");
        }
        catch (Exception e)
        {
            // After a failure is logged, the partial text built so far is still returned.
            logger.warn("dbgstr failed", e);
        }

        return sb.toString();
    }
    
}

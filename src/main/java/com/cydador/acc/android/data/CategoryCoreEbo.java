/*
 * Carries one Category row with its key object, the creating and updating users as account and
 * tenant member objects, file details keyed by string, and child localization and tenant mapping
 * rows. Almost every field starts null and is filled by whatever loads the row. Only fileInfoMap
 * starts as an empty map, so entries can be added to it at once. toString() prints just the seven
 * column values and leaves out the key object, the associations and the child lists.
 */
package com.cydador.acc.android.data;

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

/**
 * 主类别(表)
 *
 */

public abstract class CategoryCoreEbo extends AmaEbo {
    /**
     * Shared by all instances; it is used only to report a failure inside toString().
     */
    private final static Logger logger = LoggerFactory.getLogger(CategoryCoreEbo.class);

    //--------------------------------------------------

    // PK
    public CategoryPk pk = null;


    //----------------------------------------------------------
    public String                               tblName = "Category";

    //--------------------------------------------------


    // PK Columns
    public Integer catOid = null;

    // Columns
    public String catCode = null;
    public String name = null;
    public String info = null;
    public Date createTime = null;
    public Integer createUserOid = null;
    public Integer updateUserOid = null;

    // CreateUser User
    public Account createUserEbo = null;
    /**
     * The creating user can be held three ways: createUserOid, this uid string, and the loaded
     * account and member objects. These are separate fields that are set independently.
     */
    public String createUserUid = null;
    public TenantMember createUserMemberEbo = null;

    // UpdateUser User
    public Account updateUserEbo = null;
    public String updateUserUid = null;
    public TenantMember updateUserMemberEbo = null;

    // 檔案資訊
    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

    //----------------------------------------------------------
    //  Child Table List.
    //----------------------------------------------------------

    public List<CategoryL10NEbo>                categoryL10NList = null;

    /**
     * Stays null, not empty, until it is filled, so readers must check for null before iterating;
     * the same applies to categoryL10NList.
     */
    public List<TenantCatMapEbo>                tenantCatMapList = null;

    //-------------------------------------------------------------------------
    //  default constructor
    //-------------------------------------------------------------------------
    public CategoryCoreEbo() {}

    //--------------------------------------------------

    @Override
    public String toString() {

        // Builds text like ClassName@hash[catOid=...,updateUserOid=...] from the column fields
        // only; a null column prints as null.
        StringBuilder sub=new StringBuilder();
        try {
            sub.append(this.getClass().getName());
            sub.append('@');
            sub.append(Integer.toHexString(System.identityHashCode(this)));
            sub.append("[");
            sub.append("catOid=").append(catOid);
            sub.append(",");
            sub.append("catCode=").append(catCode);
            sub.append(",");
            sub.append("name=").append(name);
            sub.append(",");
            sub.append("info=").append(info);
            sub.append(",");
            sub.append("createTime=").append(createTime);
            sub.append(",");
            sub.append("createUserOid=").append(createUserOid);
            sub.append(",");
            sub.append("updateUserOid=").append(updateUserOid);
            sub.append("]");
        }catch(Exception e){
            // A failure partway through is logged at warn level, and the partly built text is
            // still returned.
            logger.warn("dbgstr failed", e);
        }

        return sub.toString();
    }
}

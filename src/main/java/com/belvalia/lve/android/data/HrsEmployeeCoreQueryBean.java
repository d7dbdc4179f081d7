/*
 * Describes a search over employee rows. Each searchable column has three public fields: a single
 * value, a list of values and a QueryOperEnum operator. All three start null, and this class
 * neither checks nor combines them, so which ones take effect depends on the code that reads the
 * bean. The protected constructor fixes the default sort state inherited from BaseQueryBean.
 */
package com.belvalia.lve.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.T3File;
import com.ralvovo.ama.data.TenantMember;

import java.util.List;

@SuppressWarnings("unused")
public abstract class HrsEmployeeCoreQueryBean extends BaseQueryBean {

    /**
     * Single-value, list and operator fields for empOid; the same triple repeats for each column
     * below.
     */
    public Integer empOid = null;
    //    Int

    public List<Integer> empOidValues = null;
    //    Int

    public QueryOperEnum empOidOper = null;

    public String empId = null;
    //    String

    public List<String> empIdValues = null;
    //    String

    public QueryOperEnum empIdOper = null;

    public String username = null;
    //    String

    public List<String> usernameValues = null;
    //    String

    public QueryOperEnum usernameOper = null;

    public Integer accountOid = null;
    //    Int

    public List<Integer> accountOidValues = null;
    //    Int

    public QueryOperEnum accountOidOper = null;

    public String name = null;
    //    String

    public List<String> nameValues = null;
    //    String

    public QueryOperEnum nameOper = null;

    public Boolean manager = null;
    //    Boolean

    public List<Boolean> managerValues = null;
    //    Boolean

    public QueryOperEnum managerOper = null;

    /**
     * State filters hold EmpStateFsm values, not plain codes.
     */
    public EmpStateFsm state = null;
    //    STATE_FIELD

    public List<EmpStateFsm> stateValues = null;
    //    STATE_FIELD

    public QueryOperEnum stateOper = null;

    public Integer depOid = null;
    //    Int

    public List<Integer> depOidValues = null;
    //    Int

    public QueryOperEnum depOidOper = null;

    public Integer deputy1stOid = null;
    //    Int

    public List<Integer> deputy1stOidValues = null;
    //    Int

    public QueryOperEnum deputy1stOidOper = null;

    public Integer deputy2ndOid = null;
    //    Int

    public List<Integer> deputy2ndOidValues = null;
    //    Int

    public QueryOperEnum deputy2ndOidOper = null;

    public String nameForList = null;
    //    String

    public List<String> nameForListValues = null;
    //    String

    public QueryOperEnum nameForListOper = null;

    public String nickname = null;
    //    String

    public List<String> nicknameValues = null;
    //    String

    public QueryOperEnum nicknameOper = null;

    /**
     * Photo filters compare T3File objects, so matching rests on how the reader of the bean treats
     * that type.
     */
    public T3File empPhoto = null;
    //    File

    public List<T3File> empPhotoValues = null;
    //    File

    public QueryOperEnum empPhotoOper = null;

    public String deputy1stUid = null;
    //    String

    public List<String> deputy1stUidValues = null;
    //    String

    public QueryOperEnum deputy1stUidOper = null;

    public String deputy2ndUid = null;
    //    String

    public List<String> deputy2ndUidValues = null;
    //    String

    public QueryOperEnum deputy2ndUidOper = null;

    public String deputy1stName = null;
    //    String

    public List<String> deputy1stNameValues = null;
    //    String

    public QueryOperEnum deputy1stNameOper = null;

    public String deputy2ndName = null;
    //    String

    public List<String> deputy2ndNameValues = null;
    //    String

    public QueryOperEnum deputy2ndNameOper = null;

    /**
     * Unlike the record class, there are no Enc fields, depAppId or linked lists here, so those
     * cannot be filtered on through this bean.
     */
    public TenantMember accountMemberEbo;
    public Account accountEbo;
    /**
     * Nested department query used as a sub-condition; null means no department condition.
     */
    public HrsDepartmentQueryBean depSqb = null;
    public String accountUid;

    /**
     * Protected, so only subclasses or code in this package can create one. Each new bean starts
     * ascending with orderBy set to an empty string.
     */
    protected HrsEmployeeCoreQueryBean() { ascendant = true; orderBy = ""; }
}

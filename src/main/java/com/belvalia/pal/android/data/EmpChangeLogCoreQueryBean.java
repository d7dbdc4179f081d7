/*
 * Query criteria for EmpChangeLog rows, with one group of fields per column: a single value, a
 * value list and a QueryOperEnum operator. Date columns add from/to bounds. Every field starts
 * null, leaving each criterion unset until assigned; how the criteria combine is decided by the
 * code that consumes the bean. The constructor sets an empty sort order and ascending direction.
 */
package com.belvalia.pal.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.TenantMember;

import java.util.Date;
import java.util.List;

/**
 * <p>Title: EmpChangeLog</p>
 */
@SuppressWarnings("serial")
public abstract class EmpChangeLogCoreQueryBean extends BaseQueryBean
{

	//Begin fields

	public Integer logOid = null;
	/**
	 * Value list and operator that go with logOid; the same value, list and operator triple
	 * repeats for each column below.
	 */
	public List<Integer> logOidValues = null;
	public QueryOperEnum logOidOper = null;

	public Integer empOid = null;
	public List<Integer> empOidValues = null;
	public QueryOperEnum empOidOper = null;

	public CalDate effectDate = null;
	public List<CalDate> effectDateValues = null;
	/**
	 * From/to bounds for a date range, offered alongside the exact-value and list forms of the
	 * same column.
	 */
	public CalDate effectDateFrom = null;
	public CalDate effectDateTo = null;
	public QueryOperEnum effectDateOper = null;

	public String value = null;
	public List<String> valueValues = null;
	public QueryOperEnum valueOper = null;

	/**
	 * changed fields - ( "<field1>:<oldVal>,<field2>:<oldVal>...")
	 */
	public String changedFields = null;
	public List<String> changedFieldsValues = null;
	public QueryOperEnum changedFieldsOper = null;

	public Boolean deleted = null;
	public List<Boolean> deletedValues = null;
	public QueryOperEnum deletedOper = null;

	public Integer updateUserOid = null;
	public List<Integer> updateUserOidValues = null;
	public QueryOperEnum updateUserOidOper = null;

	public Date logTime = null;
	public List<Date> logTimeValues = null;
	public Date logTimeFrom = null;
	public Date logTimeTo = null;
	public QueryOperEnum logTimeOper = null;

	/**
	 * Unlike the criteria around them, these have no list or operator and no explicit initializer,
	 * though Java still defaults them to null.
	 */
	public Account updateUserEbo;
	public String updateUserUid;
	public TenantMember updateUserMemberEbo;

	public String updateUserName = null;
	public List<String> updateUserNameValues = null;
	public QueryOperEnum updateUserNameOper = null;

    //Begin Fk section
	public EmployeeQueryBean fKSqb = null;

	//End of the query fields
	/**
	 * Constructor, set orderBy to empty and ascendant to
	 * true
	 */
	protected EmpChangeLogCoreQueryBean()
	{
		// orderBy and ascendant are inherited from BaseQueryBean; orderBy is set to empty rather
		// than left null.
		orderBy = "";
		ascendant = true;
	}
}

package com.belvalia.bdd.api.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;
import com.ralvovo.ama.data.CalDate;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Base fields for a domain's plan state and dates; all fields start null.
 */
abstract public class DomainPlanCoreData extends AmaData implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * DomainID of designate domain.
	 * 
	 */
	public String	did	= null;
	/**
	 * Plan type - Trial, Basic Paid, or Enterprise Paid
	 * 
	 */
	public PlanTypeEnum	planType	= null;
	/**
	 * Plan State
	 * 
	 */
	public PlanStateEnum	planState	= null;
	/**
	 * When is the earliest time the member cannot use the domain
	 * 
	 */
	public Date	planLockDate	= null;
	/**
	 * Lock date, displayed to humans. Usually day after or day before
	 * planLockDate.
	 * 
	 */
	public CalDate	planDispLockDate	= null;
	/**
	 * The end date of the plan, for auto-expire the plan
	 * 
	 */
	public Date	planEndDate	= null;
	/**
	 * Already paid plan cannot go back to Trial.
	 * 
	 */
	public Boolean	alreadyPaid	= null;
	/**
	 * suppress member creation warning
	 * 
	 */
	public Boolean	suppressWarnMember	= null;
	/**
	 * The user apps sent to the billing site.
	 * 
	 */
	public List<String>	userApps	= null;

	public DomainPlanCoreData() {
	}
	
	/**
	 * Shallow copy: the Date fields, planDispLockDate and the userApps list are shared with the
	 * source, so changing one of them through either object changes both.
	 */
	public DomainPlanCoreData(final DomainPlanCoreData other) throws Exception {
		this.did			= other.did;
		this.planType			= other.planType;
		this.planState			= other.planState;
		this.planLockDate			= other.planLockDate;
		this.planDispLockDate			= other.planDispLockDate;
		this.planEndDate			= other.planEndDate;
		this.alreadyPaid			= other.alreadyPaid;
		this.suppressWarnMember			= other.suppressWarnMember;
		this.userApps			= other.userApps;
	}
	
	/**
	 * Returns a copy of the display lock date, or null if unset.
	 */
	public CalDate getPlanDispLockDate() {

		if (planDispLockDate == null) {
			return null;
		} else {
			return new CalDate(planDispLockDate);
		}
	}
	
	@Override
	public String toString() {
		return dbgstr();
	}
	/**
	 * userApps is printed through the list's own toString. On an exception the partial text is
	 * returned and the failure is logged at debug level.
	 */
	public String dbgstr() {
		StringBuilder sb = new StringBuilder();

		try {
			sb.append(getClass().getName())
				.append('@')
				.append(Integer.toHexString(System.identityHashCode(this)))
				.append('[');
			sb.append("did=");
			sb.append(did);
			sb.append(',');
			sb.append("planType=");
			sb.append(planType);
			sb.append(',');
			sb.append("planState=");
			sb.append(planState);
			sb.append(',');
			sb.append("planLockDate=");
			sb.append(planLockDate);
			sb.append(',');
			sb.append("planDispLockDate=");
			sb.append(planDispLockDate);
			sb.append(',');
			sb.append("planEndDate=");
			sb.append(planEndDate);
			sb.append(',');
			sb.append("alreadyPaid=");
			sb.append(alreadyPaid);
			sb.append(',');
			sb.append("suppressWarnMember=");
			sb.append(suppressWarnMember);
			sb.append(',');
			sb.append("userApps=");
			sb.append(userApps);
			sb.append(']');

		} catch (Exception e) {
			Log.d(getClass().getSimpleName(), "dbgstr failed!", e);
		}
		return sb.toString();
	}
}

/*
 * Bundles the arguments of a DomainMan updatePlanResult call: the domain id, the plan's type,
 * payment frequency, charge type and state, its start and end times, and payment details such as
 * amount, card number, payment time, notification id and url. All fields are public and start as
 * null, so the caller sets only what applies before the object is serialized.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *	Protocol arguments for calling DomainMan updatePlanResult
 *	Argument: IDL source of the service call
 * 
 */
public class DomainManUpdatePlanResultArgData implements Serializable {
	private static final long serialVersionUID = 1L;
    private static final Logger logger = LoggerFactory.getLogger(DomainManUpdatePlanResultArgData.class);	public String did = null;
	public PlanTypeEnum planType = null;
	public PaymentFrequencyEnum frequency = null;
	public ChargeTypeEnum chargeType = null;
	public PlanStateEnum planState = null;
	public Date startTime = null;
	public Date endTime = null;
	/**
	 * amount is a boxed Double, so null means unset rather than zero.
	 */
	public Double amount = null;
	public String notifId = null;
	public Integer numOfMembers = null;
	public String cardNo = null;
	public Date paymentTime = null;
	public String url = null;
	public String[] batchKeyItems;
	
	/**
	 * Lists every field except batchKeyItems in declaration order, each as name=value, separated
	 * by commas inside brackets after ClassName@hexIdentityHash; a failure is logged as a warning
	 * and the partial text is returned.
	 */
	public String toString(){
		StringBuilder sb = new StringBuilder();
		try {
			sb.append(getClass().getName())
				.append('@')
				.append(Integer.toHexString(System.identityHashCode(this)))
				.append('[');
			sb.append("did=");
			sb.append(this.did);
			sb.append(',');
			sb.append("planType=");
			sb.append(this.planType);
			sb.append(',');
			sb.append("frequency=");
			sb.append(this.frequency);
			sb.append(',');
			sb.append("chargeType=");
			sb.append(this.chargeType);
			sb.append(',');
			sb.append("planState=");
			sb.append(this.planState);
			sb.append(',');
			sb.append("startTime=");
			sb.append(this.startTime);
			sb.append(',');
			sb.append("endTime=");
			sb.append(this.endTime);
			sb.append(',');
			sb.append("amount=");
			sb.append(this.amount);
			sb.append(',');
			sb.append("notifId=");
			sb.append(this.notifId);
			sb.append(',');
			sb.append("numOfMembers=");
			sb.append(this.numOfMembers);
			sb.append(',');
			sb.append("cardNo=");
			sb.append(this.cardNo);
			sb.append(',');
			sb.append("paymentTime=");
			sb.append(this.paymentTime);
			sb.append(',');
			sb.append("url=");
			sb.append(this.url);
			sb.append(']');
    	} catch (Exception e) {
    		logger.warn("toString() failed", e);
    	}
    	return sb.toString();
	}
	
}

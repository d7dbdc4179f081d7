/*
 * Abstract settlement record for one employee, extending AmaData: the employee's id and name, a
 * list of SettleColumnData, four Money amounts and a notify status. The copying constructor
 * duplicates the field references, and dbgstr, which toString calls, renders every field. Each of
 * the four amounts also has a get/set pair. Each getter returns a Money constructed from the
 * stored field and each setter stores the result of the argument's getValue(). Callers that read
 * the public fields directly bypass those conversions.
 */
package com.belvalia.pal.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;
import com.ralvovo.ama.data.Money;

import java.io.Serializable;
import java.util.List;

public abstract class EmpSettleCoreData extends AmaData implements Serializable {
	private static final long serialVersionUID = 1L;

	public EmpSettleCoreData() {
	}
	/**
	 * Plain field assignment, so the new object shares the same columns list and Money objects
	 * with the source; a null argument throws NullPointerException.
	 */
	public EmpSettleCoreData(EmpSettleCoreData data) throws Exception  {
	    empOid = data.empOid;
	    empId = data.empId;
	    empName = data.empName;
	    columns = data.columns;
	    plusAmount = data.plusAmount;
	    minusAmount = data.minusAmount;
	    listedAmount = data.listedAmount;
	    totalAmount = data.totalAmount;
	    notifyStatus = data.notifyStatus;
	}

    public Integer empOid = null;
    public String empId = null;
    public String empName = null;
    /**
     * Starts as null, not empty, so readers must check before iterating.
     */
    public List<SettleColumnData> columns = null;
    public Money plusAmount = null;
    public Money minusAmount = null;
    public Money listedAmount = null;
    public Money totalAmount = null;
    public NotifyStatusEnum notifyStatus = null;

    @Override
    public String toString() {
        return dbgstr();
    }

    public String dbgstr() {
        StringBuilder result = new StringBuilder();
        try {
            result.append(this.getClass().getName());
            result.append('@');
            result.append(Integer.toHexString(System.identityHashCode(this)));
            result.append("[");
            
            result.append("empOid").append('=').append(empOid).append(",");
            result.append("empId").append('=').append(empId).append(",");
            result.append("empName").append('=').append(empName).append(",");
            // The columns list renders through List.toString, so each SettleColumnData contributes
            // its own toString output.
            result.append("columns").append('=').append(columns).append(",");
            result.append("plusAmount").append('=').append(plusAmount).append(",");
            result.append("minusAmount").append('=').append(minusAmount).append(",");
            result.append("listedAmount").append('=').append(listedAmount).append(",");
            result.append("totalAmount").append('=').append(totalAmount).append(",");
            result.append("notifyStatus").append('=').append(notifyStatus);
            
            result.append("]");
        }
        
        catch (Exception e) {
            // Logged at debug level with the runtime subclass's simple name as tag; the partial
            // text is still returned.
            Log.d(getClass().getSimpleName(), "dbgstr failed!", e);
        }
        
        return result.toString();
    }

	/**
	 * Returns null when the field is unset; otherwise it returns a new Money built by new
	 * Money(plusAmount), not the field object itself.
	 */
	public Money getPlusAmount() {
	    if (plusAmount == null)
	        return null;
	    return new Money(plusAmount);
	}

	/**
	 * A null argument clears the field; otherwise the field receives plusAmount.getValue() rather
	 * than the argument object.
	 */
	public void setPlusAmount(Money plusAmount) {
	    if (plusAmount == null) {
	        this.plusAmount = null;
	        return;
	    }

	    this.plusAmount = plusAmount.getValue();
	}

	/**
	 * Same pattern as getPlusAmount: null when unset, otherwise a new Money built from the field.
	 */
	public Money getMinusAmount() {
	    if (minusAmount == null)
	        return null;
	    return new Money(minusAmount);
	}

	/**
	 * Null clears the field; otherwise it stores minusAmount.getValue().
	 */
	public void setMinusAmount(Money minusAmount) {
	    if (minusAmount == null) {
	        this.minusAmount = null;
	        return;
	    }

	    this.minusAmount = minusAmount.getValue();
	}

	/**
	 * Null when unset, otherwise a new Money built from listedAmount.
	 */
	public Money getListedAmount() {
	    if (listedAmount == null)
	        return null;
	    return new Money(listedAmount);
	}

	/**
	 * Null clears the field; otherwise it stores listedAmount.getValue().
	 */
	public void setListedAmount(Money listedAmount) {
	    if (listedAmount == null) {
	        this.listedAmount = null;
	        return;
	    }

	    this.listedAmount = listedAmount.getValue();
	}

	/**
	 * Null when unset, otherwise a new Money built from totalAmount.
	 */
	public Money getTotalAmount() {
	    if (totalAmount == null)
	        return null;
	    return new Money(totalAmount);
	}

	/**
	 * Null clears the field; otherwise it stores totalAmount.getValue().
	 */
	public void setTotalAmount(Money totalAmount) {
	    if (totalAmount == null) {
	        this.totalAmount = null;
	        return;
	    }

	    this.totalAmount = totalAmount.getValue();
	}

}

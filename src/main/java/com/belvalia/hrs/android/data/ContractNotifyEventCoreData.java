/*
 * Serializable payload for a contract notification: sender id and name, a tid, the employee name,
 * the contract end and probation dates, and the contract type. The date getters hand out new
 * CalDate objects, while dbgstr, which toString delegates to, builds a debug line.
 */
package com.belvalia.hrs.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;
import com.ralvovo.ama.data.CalDate;

import java.io.Serializable;

public abstract class ContractNotifyEventCoreData extends AmaData implements Serializable {

    private static final long serialVersionUID = 1L;

    public Integer senderOid = null;
    public String tid = null;
    public String senderName = null;
    public String empName = null;
    public CalDate contractEndDate = null;
    public CalDate probationExpDate = null;
    public ContractTypeEnum contractType = null;

    public ContractNotifyEventCoreData() {
    }

    /**
     * Copies field by field, so the CalDate fields are shared by reference with source rather than
     * duplicated; a null source throws NullPointerException.
     */
    public ContractNotifyEventCoreData(ContractNotifyEventCoreData source) throws Exception {
        this.senderOid = source.senderOid;
        this.tid = source.tid;
        this.senderName = source.senderName;
        this.empName = source.empName;
        this.contractEndDate = source.contractEndDate;
        this.probationExpDate = source.probationExpDate;
        this.contractType = source.contractType;
    }

    /**
     * Returns null when the field is unset, otherwise a new CalDate built from it, so callers do
     * not receive the stored object itself.
     */
    public CalDate getContractEndDate() {
        if(contractEndDate == null)
            return null;
        
        return new CalDate(contractEndDate);
    }

    public CalDate getProbationExpDate() {
        if(probationExpDate == null)
            return null;
        
        return new CalDate(probationExpDate);
    }
    
    /**
     * Reads the fields directly rather than through the getters; on any failure it logs at debug
     * level and returns the partial text.
     */
    public String dbgstr(){
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
            sb.append("senderOid=").append(this.senderOid).append(",");
            sb.append("tid=").append(this.tid).append(",");
            sb.append("senderName=").append(this.senderName).append(",");
            sb.append("empName=").append(this.empName).append(",");
            sb.append("contractEndDate=").append(this.contractEndDate).append(",");
            sb.append("probationExpDate=").append(this.probationExpDate).append(",");
            sb.append("contractType=").append(this.contractType);
            sb.append("]");
        }
        catch(Exception e) {
            Log.d(getClass().getSimpleName(), "dbgstr failed!", e);
        }
        return sb.toString();
    }
    
    @Override
    public String toString() {
        return dbgstr();
    }
}

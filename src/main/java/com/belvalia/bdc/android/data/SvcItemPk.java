/*
 * Composite key for a service item made of tid, svc, tbl and itemOid. The fields are private and
 * only the four-argument constructor sets them, so a key does not change after it is built. equals
 * and hashCode compare all four parts with nulls allowed, which lets keys work in hash maps and
 * sets.
 */
package com.belvalia.bdc.android.data;

import java.io.Serializable;

public class SvcItemPk implements Serializable {
    private String tid = null;
    private String svc = null;
    private String tbl = null;
    private Long itemOid = null;

   
    /**
     * Leaves all four parts null. Two such keys are equal and hash alike.
     */
    public SvcItemPk() {
        
    }
    
    public SvcItemPk(String tid, String svc, String tbl, Long itemOid) {
        this.tid = tid;
        this.svc = svc;
        this.tbl = tbl;
        this.itemOid = itemOid;
    }
    
    public String getTid() {
        return tid;
    }

    public String getSvc() {
        return svc;
    }

    public String getTbl() {
        return tbl;
    }
 
    public Long getItemOid() {
        return itemOid;
    }



    /**
     * Two keys are equal only when both have exactly the class SvcItemPk and each part is either
     * null on both sides or equal by equals.
     */
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // getClass is used instead of instanceof, so an SvcItemPk never equals an instance of a
        // subclass.
        if (this.getClass() != obj.getClass())
            return false;

        SvcItemPk other = (SvcItemPk) obj;

        if (tid == null)
        {
            if (other.tid != null)
                return false;
        }
        else if (!tid.equals(other.tid))
            return false;
        
        if (svc == null)
        {
            if (other.svc != null)
                return false;
        }
        else if (!svc.equals(other.svc))
            return false;
        
        if (tbl == null)
        {
            if (other.tbl != null)
                return false;
        }
        else if (!tbl.equals(other.tbl))
            return false;
        
        // itemOid is a Long, so equals compares numeric values rather than object identity.
        if (itemOid == null)
        {
            if (other.itemOid != null)
                return false;
        }
        else if (!itemOid.equals(other.itemOid))
            return false;
        return true;
    }

    /**
     * Folds the parts in the order tid, svc, tbl, itemOid, using multiplier 31 and starting value
     * 1, with 0 standing for a null part. With all parts null the result is 1→31→961→29791→923521.
     */
    public int hashCode() {
        final int prime = 31;
        int result = 1;

        result = prime * result + ((tid == null) ? 0 : tid.hashCode());
        result = prime * result + ((svc == null) ? 0 : svc.hashCode());
        result = prime * result + ((tbl == null) ? 0 : tbl.hashCode());
        result = prime * result + ((itemOid == null) ? 0 : itemOid.hashCode());

        return result;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(this.getClass().getSimpleName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
        sb.append("[");

        // Unlike the other classes here, null parts print as "<null>", and the class name is the
        // simple name.
        sb.append("tid").append('=').append((this.tid != null) ? this.tid : "<null>").append(',');
        sb.append("svc").append('=').append((this.svc != null) ? this.svc : "<null>").append(',');
        sb.append("tbl").append('=').append((this.tbl != null) ? this.tbl : "<null>").append(',');
        sb.append("itemOid").append('=').append((this.itemOid != null) ? this.itemOid : "<null>").append(',');
        // drop the trailing separator
        if (sb.length() > 0 && sb.lastIndexOf(",") == sb.length() - 1) {
            // The itemOid append always ends with a comma, so this delete always runs and gives
            // SvcItemPk@hash[tid=a,svc=b,tbl=c,itemOid=7].
            sb.delete(sb.length() - 1, sb.length());
        }
        sb.append("]");
        return sb.toString();
    }

}

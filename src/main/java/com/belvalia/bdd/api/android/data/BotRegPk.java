/*
 * Identifies a BotReg record by botOid alone. Equality, hash code and text all derive from that
 * one Integer, and only the constructor assigns it.
 */
package com.belvalia.bdd.api.android.data;

/**
 * BotReg的Pk物件
 */
public class BotRegPk {
    private Integer botOid = null;

    public BotRegPk() {
    }

    public BotRegPk(Integer botOid){
        this.botOid = botOid;
    }

    public Integer getBotOid(){
        return this.botOid;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Compares with getClass rather than instanceof, so an instance of a subclass never equals
        // a plain BotRegPk, even with the same botOid.
        if (getClass() != obj.getClass())
            return false;
        BotRegPk other = (BotRegPk)obj;
        // Two keys whose botOid is null count as equal.
        if (botOid == null) {
            if (other.botOid != null)
                return false;
        } else if (!botOid.equals(other.botOid))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Integer.hashCode returns the value itself, so botOid 5 hashes to 31*1+5 = 36 and a null
        // botOid hashes to 31, which keeps the hash consistent with equals.
        result = prime * result + ((botOid == null) ? 0 : botOid.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(getClass().getSimpleName());
        sb.append('@').append(Integer.toHexString(System.identityHashCode(this)));
        sb.append("[");
        // A missing id prints as <null> rather than null.
        sb.append("botOid=").append( (null==this.botOid)?"<null>":this.botOid).append(",");
        // Strips the comma appended just before, so botOid 5 yields BotRegPk@<hex>[botOid=5].
        if (sb.length() > 0 && sb.lastIndexOf(",")==sb.length()-1){
            sb.delete(sb.length()-1, sb.length());
        }
        sb.append("]");
        return sb.toString();
    }
}

package com.cydador.bdp.android.data;

/**
 * Key of a Option, made of its optionOid.
 */
public class OptionPk {
    private Integer optionOid = null;

    public OptionPk() {
    }

    public OptionPk(Integer optionOid) {
        this.optionOid = optionOid;
    }

    public Integer getOptionOid() {
        return optionOid;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        OptionPk other = (OptionPk) obj;
        if (optionOid == null) {
            if (other.optionOid != null)
                return false;
        } else if (!optionOid.equals(other.optionOid))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((optionOid == null) ? 0 : optionOid.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(getClass().getSimpleName());
        sb.append('@');
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append("[");
        sb.append("optionOid=").append(optionOid == null ? "<null>" : optionOid).append(",");
        // drop the last comma
        if (sb.length() > 0 && sb.lastIndexOf(",") == sb.length() - 1) {
            sb.delete(sb.length() - 1, sb.length());
        }
        sb.append("]");
        return sb.toString();
    }

}

/*
 * Wraps one nullable Integer expenseSnOid as a value key. Equals and hashCode look only at that
 * id, so keys with the same id, or both null, are equal and hash alike, which lets them act as map
 * or set keys. Only the constructor writes the id.
 */
package com.belvalia.ers.android.data;

/**
 * Key of a ExpenseSn, made of its expenseSnOid.
 */
public class ExpenseSnPk {
    private Integer expenseSnOid = null;

    public ExpenseSnPk() {
    }

    public ExpenseSnPk(Integer expenseSnOid) {
        this.expenseSnOid = expenseSnOid;
    }

    public Integer getExpenseSnOid() {
        return expenseSnOid;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Needs an exact class match, so a subclass instance never equals an ExpenseSnPk, even
        // with the same id.
        if (getClass() != obj.getClass())
            return false;
        ExpenseSnPk other = (ExpenseSnPk) obj;
        if (expenseSnOid == null) {
            if (other.expenseSnOid != null)
                return false;
        } else if (!expenseSnOid.equals(other.expenseSnOid))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // An id of 20 gives 31 * 1 + 20 = 51. A null id gives 31.
        result = prime * result + ((expenseSnOid == null) ? 0 : expenseSnOid.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(getClass().getSimpleName());
        sb.append('@');
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append("[");
        // A null id prints as <null>. The trailing comma is then cut, giving for example
        // ExpenseSnPk@<hex>[expenseSnOid=20].
        sb.append("expenseSnOid=").append(expenseSnOid == null ? "<null>" : expenseSnOid).append(",");
        // drop the last comma
        if (sb.length() > 0 && sb.lastIndexOf(",") == sb.length() - 1) {
            sb.delete(sb.length() - 1, sb.length());
        }
        sb.append("]");
        return sb.toString();
    }

}

/*
 * Wraps one nullable String expenseId as a value key. Equals and hashCode look only at that id, so
 * keys with equal strings, or both null, are equal and hash alike, which lets them act as map or
 * set keys. Only the constructor writes the id.
 */
package com.belvalia.ers.android.data;

/**
 * Key of a Expense, made of its expenseId.
 */
public class ExpensePk {
    private String expenseId = null;

    public ExpensePk() {
    }

    public ExpensePk(String expenseId) {
        this.expenseId = expenseId;
    }

    public String getExpenseId() {
        return expenseId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Needs an exact class match, so a subclass instance never equals an ExpensePk, even with
        // the same id.
        if (getClass() != obj.getClass())
            return false;
        ExpensePk other = (ExpensePk) obj;
        if (expenseId == null) {
            if (other.expenseId != null)
                return false;
        } else if (!expenseId.equals(other.expenseId))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // For the id "A", String.hashCode is 65, so the result is 31 * 1 + 65 = 96. A null id
        // gives 31.
        result = prime * result + ((expenseId == null) ? 0 : expenseId.hashCode());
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
        // ExpensePk@<hex>[expenseId=A].
        sb.append("expenseId=").append(expenseId == null ? "<null>" : expenseId).append(",");
        // drop the last comma
        if (sb.length() > 0 && sb.lastIndexOf(",") == sb.length() - 1) {
            sb.delete(sb.length() - 1, sb.length());
        }
        sb.append("]");
        return sb.toString();
    }

}

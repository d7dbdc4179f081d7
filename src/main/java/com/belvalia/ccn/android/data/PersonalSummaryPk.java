/*
 * Value key wrapping one nullable String, key, for use in hash-based collections or comparisons.
 * equals, hashCode and toString look only at that field, and each treats null as a valid value.
 * Keys match by exact class and String content.
 */
package com.belvalia.ccn.android.data;

/**
 * Key of a PersonalSummary, made of its key.
 */
public class PersonalSummaryPk {
    /**
     * It is assigned only in the one-argument constructor. The empty constructor leaves it null.
     */
    private String key = null;

    public PersonalSummaryPk() {
    }

    public PersonalSummaryPk(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // A subclass instance with the same key is still unequal, because the exact class is
        // compared.
        if (getClass() != obj.getClass())
            return false;
        PersonalSummaryPk other = (PersonalSummaryPk) obj;
        // A null key equals only another null key. Otherwise String.equals compares by content, so
        // "a" equals any other "a".
        if (key == null) {
            if (other.key != null)
                return false;
        } else if (!key.equals(other.key))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // For key "a", String.hashCode is 97, giving 31*1+97 = 128. A null key yields 31.
        result = prime * result + ((key == null) ? 0 : key.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(getClass().getSimpleName());
        sb.append('@');
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append("[");
        // A null key prints as "<null>". For key "a" the text ends as "[key=a]" once the trailing
        // comma is removed.
        sb.append("key=").append(key == null ? "<null>" : key).append(",");
        // drop the last comma
        if (sb.length() > 0 && sb.lastIndexOf(",") == sb.length() - 1) {
            sb.delete(sb.length() - 1, sb.length());
        }
        sb.append("]");
        return sb.toString();
    }

}

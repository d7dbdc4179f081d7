/*
 * Key object wrapping a single Integer blockOid, compared and hashed on that value so equal OIDs
 * match in maps. The toString method prints the OID, or <null> when it is unset.
 */
package com.belvalia.bdd.api.android.data;

public class BuddyBlockListPk {

    private Integer blockOid = null;

    public BuddyBlockListPk() {
    }

    /**
     * This constructor stores the Integer as given. A null value is allowed and is handled by
     * equals and hashCode.
     */
    public BuddyBlockListPk(final Integer blockOid) {
        this.blockOid = blockOid;
    }

    public Integer getBlockOid() {
        return this.blockOid;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj)
            return true;
        // The exact class check means a subclass instance never equals a BuddyBlockListPk.
        if (obj == null || getClass() != obj.getClass())
            return false;
        final BuddyBlockListPk pk = (BuddyBlockListPk) obj;
        // Uses Integer.equals, so two distinct Integer objects holding the same number compare
        // equal, and two nulls also match.
        if (blockOid == null) {
            if (pk.blockOid != null)
                return false;
        } else if (!blockOid.equals(pk.blockOid))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Integer hashes to its own value, so a blockOid of 5 gives 31 * 1 + 5 = 36, and a null
        // blockOid gives 31.
        result = prime * result + ((blockOid == null) ? 0 : blockOid.hashCode());
        return result;
    }

    @Override
    public String toString() {
        final StringBuffer _sb = new StringBuffer();
        _sb.append(getClass().getSimpleName())
        .append('@')
        .append(Integer.toHexString(System.identityHashCode(this)))
        .append("[")
        .append("blockOid").append("=").append((blockOid == null)? "<null>" : blockOid).append(",");
        // Removes the comma that follows the single field before the bracket is closed.
        if (_sb.length() > 0 && _sb.lastIndexOf(",") == (_sb.length() - 1)) {
            _sb.delete(_sb.length() - 1, _sb.length());
        }
        _sb.append("]");
        return _sb.toString();
    }
}

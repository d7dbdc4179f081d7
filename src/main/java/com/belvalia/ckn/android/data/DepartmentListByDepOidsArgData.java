/*
 * Serializable argument that carries a set of department oids, so duplicate oids collapse, plus an
 * Integer array of batch keys; toString prints only the set.
 */
package com.belvalia.ckn.android.data;

import java.util.Set;

public class DepartmentListByDepOidsArgData implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private static final org.slf4j.Logger logger = org.slf4j.LoggerFactory.getLogger(DepartmentListByDepOidsArgData.class);

    /**
     * Null until a caller assigns it; toString then prints depOids=null.
     */
    public Set<Integer> depOids = null;

    public Integer[] batchKeyItems;
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();

        try {
            sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
            sb.append("depOids=").append(this.depOids).append("]");
        }
        catch (Exception e)
        {
            logger.warn("toString() failed", e);
        }

        return sb.toString();
    }

}

/*
 * Carries a tid, a list of userOid numbers and the paging values pageNum and pageSize as public
 * serializable fields; toString renders all four for logs.
 */
package com.cydador.acc.android.data;

import java.io.Serializable;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("unused")
public class TenantUserMapListMembersArgData implements Serializable	{

    private static final long serialVersionUID = 1L;

    private static final Logger logger = LoggerFactory.getLogger(TenantUserMapListMembersArgData.class);

    public String tid = null;

    /**
     * Null differs from an empty list: toString shows "null" for one and "[]" for the other, and
     * serializing needs the runtime List to be serializable.
     */
    public List<Integer> userOids = null;

    /**
     * This class checks no range or base for pageNum or pageSize; any Integer, including null or a
     * negative value, is accepted.
     */
    public Integer pageNum = null;

    public Integer pageSize = null;

    public Integer[] batchKeyItems;

    /**
     * Appending the list calls its own toString, so for an ArrayList holding 4 and 9 the text
     * contains "userOids=[4, 9]".
     */
    @Override
    public String toString() {
        StringBuilder buf = new StringBuilder();

        try {
            buf.append(getClass().getName());
            buf.append('@');
            buf.append(Integer.toHexString(System.identityHashCode(this)));
            buf.append("[");

            buf.append("tid="); //$NON-NLS-1$
            buf.append(this.tid);
            buf.append(","); //$NON-NLS-1$
            buf.append("userOids="); //$NON-NLS-1$
            buf.append(this.userOids);
            buf.append(","); //$NON-NLS-1$
            buf.append("pageNum="); //$NON-NLS-1$
            buf.append(this.pageNum);
            buf.append(","); //$NON-NLS-1$
            buf.append("pageSize="); //$NON-NLS-1$
            buf.append(this.pageSize);

            buf.append("]");
        } catch (Exception e) {
            logger.warn("toString() failed", e); //$NON-NLS-1$
        }

        return buf.toString();
    }

}

/*
 * Serializable argument wrapper that pairs a process instance id with a PageReq and provides a
 * toString that logs both.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.PageReq;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ListProcessLogArgData implements Serializable {
	private static final long serialVersionUID = 1;
	private static final Logger logger = LoggerFactory.getLogger(ListProcessLogArgData.class);
    public String procInstId = null;
    public PageReq pageReq = null;

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(getClass().getName());
            sb.append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
            // Null fields print as null; if pageReq's toString throws, a warning is logged and the
            // text built so far is returned without its closing bracket.
            sb.append("procInstId=").append(procInstId).append(",");
            sb.append("pageReq=").append(pageReq);
            sb.append("]");
        } catch (Exception ex) {
            logger.warn("toString() failed", ex);
        }
        return sb.toString();
    }
}

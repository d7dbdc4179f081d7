/*
 * Serializable argument holder for listing members of an invitee group, with keyword filtering,
 * page/pageSize paging and a logging toString.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BuddyListGroupMemberForBuddyArgData implements Serializable {

    private static final long serialVersionUID = 1L;

	private static final Logger logger = LoggerFactory.getLogger(BuddyListGroupMemberForBuddyArgData.class);

	public String inviteeGroupTid = null;

	public String keyword = null;

	public Integer page = null;

	/**
	 * Left out of toString and not initialized here, so it is null unless a caller sets it.
	 */
	public Integer batchKeyItems[];
	public Integer pageSize = null;

    @Override
    public String toString() {
        // Uses System.identityHashCode, so the hex tag is per object and ignores any hashCode
        // override; fields follow declaration order except batchKeyItems.
        StringBuilder strBuilder = new StringBuilder();

        try {
            strBuilder.append(this.getClass().getName());
            strBuilder.append('@');
            strBuilder.append(Integer.toHexString(System.identityHashCode(this)));
            strBuilder.append("[");
            strBuilder.append("inviteeGroupTid");
            strBuilder.append("=");
            strBuilder.append(this.inviteeGroupTid);
            strBuilder.append(",");
            strBuilder.append("keyword");
            strBuilder.append("=");
            strBuilder.append(this.keyword);
            strBuilder.append(",");
            strBuilder.append("page");
            strBuilder.append("=");
            strBuilder.append(this.page);
            strBuilder.append(",");
            strBuilder.append("pageSize");
            strBuilder.append("=");
            strBuilder.append(this.pageSize);
            strBuilder.append("]");
        } catch (Exception ex) {
            // An exception is logged as a warning, and the partly built text is returned instead
            // of being propagated.
            logger.warn("toString() failed", ex);
        }
        
        return strBuilder.toString();
    }


}

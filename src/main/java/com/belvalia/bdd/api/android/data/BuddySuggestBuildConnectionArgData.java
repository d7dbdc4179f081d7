/*
 * Serializable argument holder for building a connection from a suggestion: trigger type, two
 * uids, brand type and a contact list, with a logging toString.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BuddySuggestBuildConnectionArgData implements Serializable {

    private static final long serialVersionUID = 1L;

	private static final Logger logger = LoggerFactory.getLogger(BuddySuggestBuildConnectionArgData.class);

	public SuggestTriggerEnum triggerType = null;

	/**
	 * No initializer and not printed by toString, so it is null unless a caller assigns it.
	 */
	public Integer batchKeyItems[];
	public String uid = null;

	public String suggestUid = null;

	public BrandTypeEnum brandType = null;

	/**
	 * Printed via List.toString, e.g. [a, b]; a null list prints as 'null'.
	 */
	public List<String> contactList = null;

    @Override
    public String toString() {
        // Builds the class name, '@', the hex identity hash, then the five fields in order, with
        // enum values printed by their own toString.
        StringBuilder strBuilder = new StringBuilder();

        try {
            strBuilder.append(this.getClass().getName());
            strBuilder.append('@');
            strBuilder.append(Integer.toHexString(System.identityHashCode(this)));
            strBuilder.append("[");
            strBuilder.append("triggerType");
            strBuilder.append("=");
            strBuilder.append(this.triggerType);
            strBuilder.append(",");
            strBuilder.append("uid");
            strBuilder.append("=");
            strBuilder.append(this.uid);
            strBuilder.append(",");
            strBuilder.append("suggestUid");
            strBuilder.append("=");
            strBuilder.append(this.suggestUid);
            strBuilder.append(",");
            strBuilder.append("brandType");
            strBuilder.append("=");
            strBuilder.append(this.brandType);
            strBuilder.append(",");
            strBuilder.append("contactList");
            strBuilder.append("=");
            strBuilder.append(this.contactList);
            strBuilder.append("]");
        } catch (Exception ex) {
            // Exceptions are logged as warnings, and the partly built string is returned.
            logger.warn("toString() failed", ex);
        }
        
        return strBuilder.toString();
    }


}

/*
 * Serializable argument holder with a list of MobileContactData and a CountryEnum; toString prints
 * both, the list through its own toString.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class  BuddyContactMatchArgData implements Serializable {
private static final long serialVersionUID = 1L;
private static final Logger logger
	= LoggerFactory.getLogger(BuddyContactMatchArgData.class);
public Integer[] batchKeyItems;

	
	/**
	 * Java serialization of this object succeeds only if the assigned list implementation and each
	 * of its elements are serializable.
	 */
	public List<MobileContactData> contactList = null;

	
	/**
	Country code
	 */
	public CountryEnum country = null;

	
	
	@Override
	public String toString() {
	    StringBuilder builder = new StringBuilder();
	    // A failure inside an element's toString is caught here, logged, and yields the text built
	    // up to that point.
	    try {
	        builder.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
	        builder.append("[");
                                builder.append("contactList=").append(contactList);
                                builder.append(",");
                                builder.append("country=").append(country);
	
	builder.append("]");
	    }catch (Exception e) {
	        logger.warn("toString() failed", e);
	    }
	    return builder.toString();
	}
}

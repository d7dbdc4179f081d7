/*
 * Serializable argument holder with two string lists, emailOrPhoneList and names, which toString
 * prints one after the other using each list's own toString.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class  BuddyGetBuddyUserStatusFromDbArgData implements Serializable {
private static final long serialVersionUID = 1L;
private static final Logger logger
	= LoggerFactory.getLogger(BuddyGetBuddyUserStatusFromDbArgData.class);
public Integer[] batchKeyItems;

	
	/**
	 * Null until assigned; toString then prints emailOrPhoneList=null rather than failing.
	 */
	public List<String> emailOrPhoneList = null;

	
	/**
	 * Java serialization of the holder needs whatever list is assigned here to be serializable.
	 */
	public List<String> names = null;

	
	
	@Override
	public String toString() {
	    StringBuilder builder = new StringBuilder();
	    // An exception inside either list's toString is logged and the partial text returned.
	    try {
	        builder.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
	        builder.append("[");
                                builder.append("emailOrPhoneList=").append(emailOrPhoneList);
                                builder.append(",");
                                builder.append("names=").append(names);
	
	builder.append("]");
	    }catch (Exception e) {
	        logger.warn("toString() failed", e);
	    }
	    return builder.toString();
	}
}

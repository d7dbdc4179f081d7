/*
 * Reads the tenant type of a uid from its final character and answers yes/no questions about it
 * with a nullable Boolean. Every public check goes through getTenantTypeEnum and compares the
 * result with one TenantTypeEnum constant; when no type can be derived, isSelf and isAccount
 * return null and the two-argument isBuddy and isBizGroup return the caller's fallback.
 */
package com.cydador.bdd.android.util;

import com.belvalia.bdc.android.data.TenantTypeEnum;

public class TenantTypeUtil {

	private static final int NONE = -1;

    public static final Boolean isBuddy(String uid) {
    	return isBuddy(uid, null);
    }
    
    /**
     * The fallback is returned not only for a null uid but whenever no type can be derived, such
     * as for a uid of the wrong length.
     */
    public static final Boolean isBuddy(String uid, Boolean returnValueIfUidIsNull) {
        TenantTypeEnum tenantTypeEnum = getTenantTypeEnum(uid);
        
        if (tenantTypeEnum == null) {
        	return returnValueIfUidIsNull;
        }
        
        return TenantTypeEnum.ForBuddy.equals(tenantTypeEnum);
    }

    public static final Boolean isSelf(String uid) {
        TenantTypeEnum tenantTypeEnum = getTenantTypeEnum(uid);
        
        if (tenantTypeEnum == null) {
        	return null;
        }
        
        return TenantTypeEnum.ForSelf.equals(tenantTypeEnum);
    }
    
    public static final Boolean isBizGroup(String uid) {
    	return isBizGroup(uid, null);
    }
    
    public static final Boolean isBizGroup(String uid, Boolean returnValueIfUidIsNull) {
        TenantTypeEnum tenantTypeEnum = getTenantTypeEnum(uid);
        
        if (tenantTypeEnum == null) {
        	return returnValueIfUidIsNull;
        }
        
        return TenantTypeEnum.ForBiz.equals(tenantTypeEnum);
    }
    
    public static final Boolean isAccount(String uid) {
    	TenantTypeEnum tenantTypeEnum = getTenantTypeEnum(uid);
        
        if (tenantTypeEnum == null) {
        	return null;
        }
        
        return TenantTypeEnum.ForAccount.equals(tenantTypeEnum);
    }

    /**
     * Only a uid of exactly 65 characters is decoded; anything else, including null, yields null.
     */
    private static final TenantTypeEnum getTenantTypeEnum(String uid) {
        if (uid == null) {
        	return null;
        }
        
        if (uid.length() != 65) {
        	return null;        	
        }
        
        // the last character of the uid encodes the tenant type
        int tenantTypeCode = uid.charAt(64);
        
        // Maps '1'..'9' to 1..9 and 'A'..'Z' to 10..35, e.g. 'C' gives 67 - 65 + 10 = 12; '0',
        // lowercase letters and any other character become NONE (-1) before the lookup.
        if (tenantTypeCode >= '1' && tenantTypeCode <= '9') {
        	tenantTypeCode = tenantTypeCode - '0';
        } else if (tenantTypeCode >= 'A' && tenantTypeCode <= 'Z') {
        	tenantTypeCode = tenantTypeCode - 'A' + 10;
        } else {
        	tenantTypeCode = NONE;
        }
        
        return TenantTypeEnum.getEnum(tenantTypeCode);
    }
}

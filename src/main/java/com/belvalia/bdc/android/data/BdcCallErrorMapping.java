package com.belvalia.bdc.android.data;

/**
 * Codes of failed calls, each grouped by the service named in its comment; values 200 to 202 also
 * appear as different codes in BdcClientErrorCode.
 */
public interface BdcCallErrorMapping {
    // remote call error
    final int Error_100 = 100;
    
    // grmgmt call error
    final int Error_101 = 101;

    // bimgmt call error
    final int Error_102 = 102;
    
    // memmgmt call error
    final int Error_200 = 200;
    
    // authmgmt call error
    final int Error_201 = 201;
    
    // robot call error
    final int Error_202 = 202;
    
    // ods call error
    final int Error_300 = 300;
}

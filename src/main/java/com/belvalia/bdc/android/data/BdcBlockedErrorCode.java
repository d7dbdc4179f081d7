/*
 * Groups three integer error codes, which are implicitly public, static and final.
 */
package com.belvalia.bdc.android.data;

public interface BdcBlockedErrorCode {
    final int Error_1006 = 1006;
    final int Error_1055 = 1055;
    final int Error_1800 = 1800;
}

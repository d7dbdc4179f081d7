package com.belvalia.hrs.android.data;

/** Server Error Code Mapping
 *
 */
public interface HrsCallErrorMapping {
}

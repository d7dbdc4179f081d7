/*
 * Concrete, unchanged form of the abstract overtime request entity.
 */
package com.belvalia.pal.android.data;

public class OtsOvertimeReqEbo extends OtsOvertimeReqCoreEbo {

}

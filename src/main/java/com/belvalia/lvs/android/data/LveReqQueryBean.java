/*
 * Concrete leave request query bean with the inherited filter fields and defaults unchanged.
 */
package com.belvalia.lvs.android.data;

public class LveReqQueryBean extends LveReqCoreQueryBean {}

/*
 * Concrete leave request entity using every field and behavior of LveReqCoreEbo unchanged.
 */
package com.belvalia.lvs.android.data;

public class LveReqEbo extends LveReqCoreEbo {}

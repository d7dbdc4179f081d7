package com.belvalia.bdc.android.data;

/**
 * Concrete query type. The inherited constructor sets empty ordering and ascending order.
 */
public class WallActivityQueryBean extends WallActivityCoreQueryBean {

}

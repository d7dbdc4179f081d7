package com.belvalia.bts.android.data;

/**
 * Query bean of the EO: participation
 */
public class PrjEmpMapQueryBean extends PrjEmpMapCoreQueryBean {
	
}

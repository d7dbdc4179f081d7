/*
 * Concrete, instantiable form of DiscoverResultCoreData with no added fields or behavior.
 */
package com.cydador.acc.android.data;

public class DiscoverResultData extends DiscoverResultCoreData
{
	public	DiscoverResultData(){super();}
}

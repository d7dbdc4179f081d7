/*
 * Concrete form of the stix data holder. Constructors are not inherited, so only the no-argument
 * one exists here.
 */
package com.belvalia.bdc.android.data;

public class DomainStixData extends DomainStixCoreData {

	public DomainStixData() {
	}
}

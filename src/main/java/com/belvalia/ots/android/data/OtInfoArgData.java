/*
 * Concrete argument data type that only calls the base no-argument constructor.
 */
package com.belvalia.ots.android.data;

public class OtInfoArgData extends OtInfoArgCoreData {
	public OtInfoArgData() {
		super();
	}
}

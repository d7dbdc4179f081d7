/*
 * Concrete MemberReqCoreEbo, adding no fields or behaviour.
 */
package com.cydador.acc.android.data;

public class MemberReqEbo extends MemberReqCoreEbo {

	public MemberReqEbo() {
		super();
	}
}

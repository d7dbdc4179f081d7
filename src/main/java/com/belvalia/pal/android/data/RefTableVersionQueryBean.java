/*
 * Instantiable form of RefTableVersionCoreQueryBean with a no-argument constructor.
 */
package com.belvalia.pal.android.data;

/**
 * RefTableVersion QueryBean.
 *
 */
public class RefTableVersionQueryBean extends RefTableVersionCoreQueryBean {

	public RefTableVersionQueryBean() {
	}
}

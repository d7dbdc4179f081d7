/*
 * Phone-grid resource for FPK102M that adds only constants and a key-to-path helper. For example,
 * a contactOidEnc of "abc" gives "abc/", a null key gives "0/", and a null contact gives "".
 */
package com.belvalia.fpk.android.resource;

import android.content.Context;

import com.belvalia.fpk.android.data.ContactEbo;

public class FPKContactPhone4FPK102MCoreRsc extends ContactPhoneRsc {

	 public static final String FUNC_CODE = "FPK102M";
	 public static final String ADOPTED_FUNC_CODE = "ContactPhone4FPK102M";
	 protected static final String PAGE_ID_Grid102M31 = "Grid102M31";

	 public FPKContactPhone4FPK102MCoreRsc(final Context context) {
	 super(context);
	 }

	 protected String pkToPath(final ContactEbo ebo) {
	     if (ebo == null) {
	         return "";
	     }

	     return new StringBuilder().append((ebo.contactOidEnc != null ? ebo.contactOidEnc : 0)).append("/").toString();
	 }

}

/*
 * Concrete contact-phone resource that only passes the context to its core class.
 */
package com.belvalia.fpk.android.resource;

import android.content.Context;

public class ContactPhoneRsc extends ContactPhoneCoreRsc {

  public ContactPhoneRsc(Context context) {
    super(context);
  }

}

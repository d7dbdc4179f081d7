/*
 * Concrete contact-email resource that only passes the context to its core class.
 */
package com.belvalia.fpk.android.resource;

import android.content.Context;

public class ContactEmailRsc extends ContactEmailCoreRsc {

  public ContactEmailRsc(Context context) {
    super(context);
  }

}

/*
 * Concrete contact resource that only passes the context to its core class.
 */
package com.belvalia.fpk.android.resource;

import android.content.Context;

public class ContactRsc extends ContactCoreRsc {

  public ContactRsc(Context context) {
    super(context);
  }

}

/*
 * Concrete contact-member resource that inherits all behaviour from ContactMemberCoreRsc
 * unchanged.
 */
package com.belvalia.bdc.android.resource;

import android.content.Context;

public class ContactMemberRsc extends ContactMemberCoreRsc {

  public ContactMemberRsc(Context context) {
    super(context);
  }
}

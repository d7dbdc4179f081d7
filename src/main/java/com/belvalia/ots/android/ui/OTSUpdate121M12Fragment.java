/*
 * Specialises OTSUpdate121M12CoreFragment only by making disableEformModule return 28.
 */
package com.belvalia.ots.android.ui;

import org.androidannotations.annotations.EFragment;

@EFragment
public class OTSUpdate121M12Fragment extends OTSUpdate121M12CoreFragment {

  @Override
  protected int disableEformModule() {
    return 28;
  }
}

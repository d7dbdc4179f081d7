/*
 * Receives fragment results as either a Bundle or an Intent. RESULT_OK equals Activity.RESULT_OK
 * (-1).
 */
package com.ralvovo.ama.ui;

import android.content.Intent;
import android.os.Bundle;

public interface FragmentContext {

  public final static int RESULT_OK  = -1;

  public void onFragmentResult(int resultCode, int requestCode, final Bundle extra);

  public void onFragmentIntentResult(int resultCode, int requestCode, final Intent extra);
}

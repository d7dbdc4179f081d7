/*
 * Callback type for async results that are lists of DisplayUser.
 */
package com.cydador.bdd.android.util;

import java.util.ArrayList;

public interface DURUiCallback extends AsyncUiCallback<ArrayList<DisplayUser>>
{
}

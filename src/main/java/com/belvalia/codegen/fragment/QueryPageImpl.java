/*
 * Contract for one query mode, which receives a query fragment's view setup and options-menu
 * callbacks; returning true from onOptionsItemSelected means the item was handled.
 */
package com.belvalia.codegen.fragment;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

public interface QueryPageImpl<
  EBO,
  RSC,
  QB
  > {

  public void onViewCreated(View view, Bundle savedInstanceState);
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater);
  public boolean onOptionsItemSelected(MenuItem item);
}

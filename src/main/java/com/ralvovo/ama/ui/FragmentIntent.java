/*
 * Intent subclass that describes a dialog fragment to show. It holds the fragment's class, the
 * FragmentContext that should receive its result, and a tag name that defaults to the class's
 * simple name until setTagName replaces it.
 */
package com.ralvovo.ama.ui;

import android.content.Intent;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

public class FragmentIntent extends Intent{

  private final Class<? extends DialogFragment> mFragClass;

  private String mTagName;

  private final FragmentContext mTargetFragment;

  public FragmentIntent(final FragmentContext targetFragment, final Class<? extends DialogFragment> fragClass){
    this.mTargetFragment = targetFragment;
    this.mFragClass      = fragClass;
    this.mTagName        = fragClass.getSimpleName();
  }

  public Class<? extends Fragment> getFragmentClass(){
    return this.mFragClass;
  }

  public String getTagName() {
    return mTagName;
  }

  public void setTagName(String tagName) {
    this.mTagName = tagName;
  }

  public FragmentContext getFragmentContext(){
    return this.mTargetFragment;
  }
}

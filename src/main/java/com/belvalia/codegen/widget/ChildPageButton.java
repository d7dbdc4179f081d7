/*
 * A CgTextView that, after the inherited styling step has applied its text, prefix, suffix and
 * length attributes, also switches on the popup icon.
 */
package com.belvalia.codegen.widget;

import android.content.Context;
import android.util.AttributeSet;

public class ChildPageButton extends CgTextView {

  public ChildPageButton(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  public ChildPageButton(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ChildPageButton(Context context) {
    super(context);
  }

  @Override
  protected void onStyleView(Context context, AttributeSet attrs) {
    super.onStyleView(context, attrs);
    setDisplayPopupIcon(true);
  }
}

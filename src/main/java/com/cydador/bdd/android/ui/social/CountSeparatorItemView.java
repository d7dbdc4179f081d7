/*
 * List separator with an optional icon, a heading and a count in parentheses. Its view fields are
 * assigned elsewhere before these setters are used.
 */
package com.cydador.bdd.android.ui.social;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CountSeparatorItemView extends LinearLayout {
  protected ImageView icon;
  protected TextView head;
  protected TextView count;

  public CountSeparatorItemView(Context context) {
    super(context);
  }

  /**
   * The icon must already be bound; unlike setText and setCount, this method has no null check.
   * The same holds for hideIcon.
   */
  public void useIcon(int iconResId) {
    icon.setVisibility(View.VISIBLE);
    icon.setImageResource(iconResId);
  }

  public void hideIcon() {
    icon.setVisibility(View.GONE);
  }

  public void setText(int strId) {
    if(head!=null) {
      head.setText(strId);
    }
  }

  /**
   * Will show count only, if another text is needed, use setText()
   * @param count int
   */
  public void setCount(int count) {
    if (this.count == null) return;
    // Negative values hide the count. For example, 3 shows "(3)", 0 still shows "(0)", and -1
    // hides it.
    if (count < 0) {
      this.count.setText("");
      this.count.setVisibility(View.GONE);
    } else {
      this.count.setText("(" + count + ")");
      this.count.setVisibility(View.VISIBLE);
    }
  }
}

/*
 * Grid row wrapper that inflates cg_grid_item_view into itself. Its grid_content frame then gets
 * either a supplied content view or a layout inflated from fieldLayoutId. The delete button
 * removes this row from its parent, then notifies an optional listener. The row's bottom margin
 * and the delete button's visibility can be changed after construction.
 */
package com.belvalia.codegen.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.belvalia.codegen.R;

public class CgGridItemView extends LinearLayout {

  private View deleteButton;
  private LinearLayout fatherLayout ;

  public CgGridItemView(Context context, AttributeSet attr) {
    super(context, attr);
    // The XML constructor passes -1 and null, so no content is placed in the grid frame.
    initGrid(context, -1, null);
  }

  public CgGridItemView(Context context, int fieldLayoutId,View contentView) {
    super(context);
    initGrid(context, fieldLayoutId,contentView);
  }

  private void initGrid(Context context, int fieldLayoutId,View contentView) {
    LayoutInflater layoutInflater = LayoutInflater.from(context);
    View view = layoutInflater.inflate(R.layout.cg_grid_item_view, this, true);
    FrameLayout gridContent = (FrameLayout) view.findViewById(R.id.grid_content);
    deleteButton = view.findViewById(R.id.delete_btn);
    fatherLayout = (LinearLayout) view.findViewById(R.id.father_layout);

    deleteButton.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        // The row must be attached to a ViewGroup when clicked. It is removed before the callback,
        // so the listener sees the parent without this row.
        ViewGroup viewGroup = (ViewGroup) getParent();
        viewGroup.removeView(CgGridItemView.this);
        if (onItemDeleteClickListener != null)
          onItemDeleteClickListener.onItemDelete();
      }
    });

    // When both a content view and a layout id are given, the content view wins.
    if (null != contentView) {
        gridContent.addView(contentView);
    } else if (-1 != fieldLayoutId) {
        layoutInflater.inflate(fieldLayoutId, gridContent, true);
    }
  }

  /**
   * Hides the button's parent container, not only the button itself.
   */
  public void hideDeleteButton() {
    ((View) deleteButton.getParent()).setVisibility(View.GONE);
  }

  public interface OnItemDeleteClickListener {
    public void onItemDelete();
  }

  private OnItemDeleteClickListener onItemDeleteClickListener;

  public void setOnItemDeleteListener(OnItemDeleteClickListener onItemDeleteClickListener) {
    this.onItemDeleteClickListener = onItemDeleteClickListener;
  }

    /**
     * 设置分割线与底部的距离
     * @param height 距离底部的距离（px）
     */
    public void setViewDividerHeight(int height) {
        try {
            // Works only when fatherLayout holds LinearLayout.LayoutParams; otherwise the
            // exception is printed and the margin is left as it was.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) fatherLayout.getLayoutParams();
            layoutParams.bottomMargin = height;
            fatherLayout.setLayoutParams(layoutParams);
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }
}

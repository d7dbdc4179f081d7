/*
 * Grid cell for a shift: it sets the shift's name and range text and, when the shift has a color,
 * tints and sizes a type icon. The icon work waits for a global layout pass, because it depends on
 * the container height, which is known only after layout. The widget fields and mDisplayUtil are
 * filled by the SFT102M12GridItemView_ subclass.
 */
package com.belvalia.sft.android.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalia.sft.android.data.ShiftEbo;
import com.ralvovo.ama.util.DisplayUtil;

public class SFT102M12GridItemView extends RelativeLayout {
    protected RelativeLayout fatherContainer;

    protected View typeIcon;

    protected TextView shiftTitle;

    protected TextView shiftRange;

    /**
     * Supplies the dp-to-pixel conversion used to size the icon.
     */
    DisplayUtil mDisplayUtil;

    public SFT102M12GridItemView(Context context) {
        super(context);
    }

    public void bindDataToUI(final ShiftEbo shiftEbo) {
        if (null == shiftEbo) {
            return;
        }

        shiftTitle.setText(shiftEbo.shiftName);

        shiftRange.setText(shiftEbo.range.toString());

        // Without a color, the icon keeps its layout height and background.
        if (null != shiftEbo.color) {
            // onGlobalLayout will be the last step of UI build-up process
            fatherContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Calculate the height of typeIcon of each item
                    int typeIconHeight = fatherContainer.getHeight();
                    RelativeLayout.LayoutParams layoutParams = (LayoutParams) typeIcon.getLayoutParams();

                    // 10dp for top and bottom margins of typeIcon
                    layoutParams.height = typeIconHeight - (int) mDisplayUtil.getPxFromDp(10) * 2;
                    typeIcon.setLayoutParams(layoutParams);

                    ((GradientDrawable)typeIcon.getBackground()).setColor(Color.parseColor("#" + shiftEbo.color.hexValue));

                    // Removing the listener makes this a one-shot adjustment. Left in place, it
                    // would run on every later layout and set the layout params again.
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        }
    }
}

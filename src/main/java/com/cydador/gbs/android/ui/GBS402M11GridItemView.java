/*
 * Shows one event item in a grid cell: image, name, unit price, quantity and line total. The
 * quantity prefers userBuyQuantity and falls back to totalItemQuantity, then 0. The total
 * multiplies the same chosen quantity by the price, so the two always agree. View fields are
 * assigned by GBS402M11GridItemView_ after inflation, so initView must run after that.
 */
package com.cydador.gbs.android.ui;

import android.content.Context;

import java.math.BigDecimal;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.util.CgViewUtils;
import com.cydador.gbs.android.data.EventItemEbo;
import com.ralvovo.ama.data.ImageSizeEnum;

public class GBS402M11GridItemView extends RelativeLayout {

    protected ImageView itemImg;

    protected TextView  itemName;

    protected TextView  itemPrice;

    protected TextView  itemQuantity;

    protected TextView  itemTotal;

    Context             mContext;

    public GBS402M11GridItemView(Context context) {
        super(context);
    }

    public GBS402M11GridItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GBS402M11GridItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A null ebo returns before mContext is set.
     */
    public void initView(EventItemEbo ebo, Context context) {
        if (null == ebo) {
            return;
        }
        mContext = context;
        CgViewUtils.setPhotoOrDefault(itemImg, ebo.itemImage, R.drawable.img_gbs401m_default, ImageSizeEnum.Tiny);
        itemName.setText(ebo.itemName);
        if (ebo.price != null) {
            // getDouble text follows Double.toString; a price of 3 shows as 3.0.
            itemPrice.setText(GBSUtils.getCurrencySymbol(mContext) + ebo.price.getDouble());
            // BigDecimal.valueOf(double) goes through the double's decimal string, so 3 times 0.1
            // gives 0.3 rather than 0.30000000000000004. toPlainString keeps exponent notation out
            // of the total.
            if (ebo.userBuyQuantity != null) {
                // context and mContext are the same object here, assigned just above.
                itemTotal.setText(GBSUtils.getCurrencySymbol(context) + BigDecimal.valueOf(ebo.userBuyQuantity).multiply(BigDecimal.valueOf(ebo.price.getDouble())).toPlainString());
            } else if (ebo.totalItemQuantity != null) {
                // With no user quantity, the total uses totalItemQuantity; for example, 4 at 2.5
                // gives 10.0.
                itemTotal.setText(GBSUtils.getCurrencySymbol(context) + BigDecimal.valueOf(ebo.totalItemQuantity).multiply(BigDecimal.valueOf(ebo.price.getDouble())).toPlainString());
            } else {
                itemTotal.setText(GBSUtils.getCurrencySymbol(context) + "0");
            }
        } else {
            itemPrice.setText(GBSUtils.getCurrencySymbol(mContext) + "0");
            itemTotal.setText(GBSUtils.getCurrencySymbol(context) + "0");
        }
        // Uses the same precedence as the total above, so the shown quantity is the one that was
        // multiplied.
        itemQuantity.setText(ebo.userBuyQuantity != null ? ebo.userBuyQuantity + "" : (ebo.totalItemQuantity != null ? ebo.totalItemQuantity + "" : "0"));
    }
}

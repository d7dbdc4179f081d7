/*
 * Binds one OrderItemEbo into a row showing the updater, item name, unit price, quantity, subtotal
 * and update time. initView stores the Context for currency-symbol and date lookups and resolves
 * the updater's display name within displayGroupID. It shows the updater's avatar only when a
 * member record is attached. The view fields are assigned by the subclass GBS252M6ItemView_ after
 * its layout is inflated, so initView must run after that.
 */
package com.cydador.gbs.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydador.bdd.android.util.CgViewUtils;
import com.cydador.bdd.android.util.DisplayNameRetriever;
import com.cydador.gbs.android.data.OrderItemEbo;
import com.ralvovo.ama.util.DateUtil;

public class GBS252M6ItemView extends RelativeLayout {

    protected ImageView itemImg;

    protected TextView  memberName;

    protected TextView  itemName;

    protected TextView  itemPrice;

    protected TextView  itemQuantity;

    protected TextView  itemTotal;

    protected TextView  updateTime;

    Context             mContext;

    /**
     * Holds a reference to the shared INSTANCE rather than creating a retriever.
     */
    DisplayNameRetriever displayNameRetriever = DisplayNameRetriever.INSTANCE;

    public GBS252M6ItemView(Context context) {
        super(context);
    }

    public GBS252M6ItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GBS252M6ItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A null ebo returns before mContext is set. Otherwise ebo.updateUserOid and ebo.eventItemEbo
     * must be non-null, because both are dereferenced without checks.
     */
    public void initView(OrderItemEbo ebo, String displayGroupID, Context context) {
        if (null == ebo) {
            return;
        }
        mContext = context;
        // The updater id is narrowed to int and passed with the fixed code A1070.
        memberName.setText(displayNameRetriever.obtainDisplayName(displayGroupID, ebo.updateUserOid.intValue(), "A1070"));
        if (ebo.updateUserMemberEbo != null) {
            CgViewUtils.setUserPhotoOrLetterAvatar(itemImg, ebo.updateUserMemberEbo.dispUserPhoto, ebo.updateUserMemberEbo.dispUserNickname, true);
        }
        itemName.setText(ebo.eventItemEbo.itemName);
        // A null quantity shows as 0; any other value is turned into text by concatenation.
        itemQuantity.setText(ebo.quantity != null ? ebo.quantity + "" : "0");
        // For example, a unitPrice of "$1,200.50" becomes "1200.50" because the comma and symbol
        // are stripped; then the app's own currency symbol is prefixed.
        if (ebo.eventItemEbo.unitPrice != null) {
            // keep only digits and the decimal point of the price text
            itemPrice.setText(GBSUtils.getCurrencySymbol(mContext) + ebo.eventItemEbo.unitPrice.replaceAll("[^\\d.]+", ""));
        } else {
            itemPrice.setText(GBSUtils.getCurrencySymbol(mContext) + "0");
        }
        if(ebo.subtotal != null){
            // getDouble text follows Double.toString, so a subtotal of 10 shows as 10.0 and 12.5
            // as 12.5.
            itemTotal.setText(GBSUtils.getCurrencySymbol(mContext) + ebo.subtotal.getDouble());
        }else{
            itemTotal.setText(GBSUtils.getCurrencySymbol(mContext) + "0");
        }
        // ebo.updateTime is passed as is; the null case is left to DateUtil.
        updateTime.setText(DateUtil.getFormatedTime(mContext, ebo.updateTime, DateUtil.TIME_FORMAT_2));
    }
}

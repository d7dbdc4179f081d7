/*
 * RelativeLayout row that shows a bill item's creation time, subject, payer display name and
 * subtotal. The four TextView fields are assigned by the generated subclass after inflation, so
 * initView must only be called on a built and inflated view. Each text comes from a BdbUtils
 * helper, except the payer name, which setPayer resolves through the shared DisplayNameRetriever.
 */
package com.belvalia.bdb.android.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalia.bdb.android.data.BillItemEbo;
import com.belvalia.bdb.android.ui.utils.BdbUtils;
import com.cydador.bdd.android.util.DisplayNameRetriever;

public class BDBList512M2ItemView extends RelativeLayout {
	protected TextView mDate;
	protected TextView mSubject;
	protected TextView mBuddyname;
	protected TextView mMoneyValue;

	/**
	 * Shared singleton instance rather than one per row.
	 */
	DisplayNameRetriever displayNameRetriever = DisplayNameRetriever.INSTANCE;

	public BDBList512M2ItemView(Context context) {
        super(context);
    }

    public BDBList512M2ItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BDBList512M2ItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

	public void initView(BillItemEbo ebo, String refsky) {
        // A null item returns at once, leaving any text already in the row unchanged.
        if(null == ebo) return;

		// Date
		mDate.setText(BdbUtils.getCreateTime(ebo));

		// Subject
		mSubject.setText(BdbUtils.getSubject(ebo));

		// Buddyname
		setPayer(ebo, refsky);

		// MoneyValue
		mMoneyValue.setText(BdbUtils.getSubTotal(ebo, getContext()));
	}

	/**
	 * Package-private, so only subclasses in this package can override it.
	 */
	void setPayer(BillItemEbo ebo, String refsky) {
		// Resolves the name from payUserOid.
		String displayName = displayNameRetriever.obtainDisplayName(refsky, ebo.payUserOid, "A1070");
		mBuddyname.setText(displayName);
	}
}

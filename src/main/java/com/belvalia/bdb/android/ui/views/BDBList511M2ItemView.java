/*
 * Row view that keeps its parent's fields and layout but overrides setPayer. The buddy name shows
 * the name resolved for the item's collecting user, and the pay field always shows the Paid status
 * text.
 */
package com.belvalia.bdb.android.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import com.belvalia.bdb.android.data.BillItemEbo;
import com.belvalia.bdb.android.data.ItemStatusEnum;

public class BDBList511M2ItemView extends BDBList510M2ItemView {

	public BDBList511M2ItemView(Context context) {
        super(context);
    }

    public BDBList511M2ItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

	public BDBList511M2ItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
	}

	@Override
	protected void setPayer(BillItemEbo ebo, String refsky) {
		// The name is looked up by collectUserOid rather than any other user id on the item;
		// refsky and the code are passed through unchanged.
		String displayName = displayNameRetriever.obtainDisplayName(refsky, ebo.collectUserOid, "A1070");
        mBuddyname.setText(displayName);
        // Fixed label: the item's own status is not consulted here.
        mPay.setText(ItemStatusEnum.Paid.toString(getContext()));
    }
}

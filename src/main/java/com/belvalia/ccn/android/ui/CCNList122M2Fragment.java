/*
 * Keeps the 122M query and pages but draws rows with CustomEformListItemCommonView, which fills
 * itself from the row data alone instead of from the list page's field set.
 */
package com.belvalia.ccn.android.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.belvalia.ccn.android.data.ClockPunchReqEbo;
import com.ralvovo.ama.data.Page;

public class CCNList122M2Fragment
	extends CCNList122M2CoreFragment
{
	@Override
	protected ArrayAdapter<ClockPunchReqEbo> onCreateNewAdapter(Page<ClockPunchReqEbo> toAdappter)
	{
		return new ArrayAdapter<ClockPunchReqEbo>(getActivity(), 0, toAdappter.getList())
		{
			@Override
			public View getView(int position, View convertView, ViewGroup parent)
			{
				ClockPunchReqEbo data = getItem(position);
				// A null convertView means no recycled row is available, so a new one is built.
				CustomEformListItemCommonView view = (CustomEformListItemCommonView) convertView;
                if (null == view) {
                	view = CustomEformListItemCommonView_.build(getActivity());
                }

                view.bindData(data);
                view.setPageFieldValue(data);

                return view;
			}

		};
	}
}

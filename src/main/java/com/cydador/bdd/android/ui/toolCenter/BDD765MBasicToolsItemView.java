/*
 * Row for one tool in a group's tool list; tapping the row opens BDD765MBasicToolsInfo_ in a
 * SingleFragmentActivity, passing the tool and its group as fragment arguments. Only the
 * two-argument setData records the group; the inherited setData alone leaves groupData null, and
 * the info page would then have no group for its subtitle.
 */
package com.cydador.bdd.android.ui.toolCenter;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.GroupToolData;
import com.cydador.acc.android.ui.SingleFragmentActivity_;
import com.cydador.bdd.android.data.DispGroupData;

import org.androidannotations.annotations.EViewGroup;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@EViewGroup(R.layout.tool_center_explore_tool_item)
public class BDD765MBasicToolsItemView extends BDD765MExploreToolsItemView {
    private static final Logger logger = LoggerFactory.getLogger(BDD765MBasicToolsItemView.class);

    private DispGroupData groupData;

    public BDD765MBasicToolsItemView(Context context) {
        super(context);
    }

    public BDD765MBasicToolsItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BDD765MBasicToolsItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setData(GroupToolData data, DispGroupData groupData) {
        // The group is stored before delegating, so it is in place for any click after the row is
        // bound.
        this.groupData = groupData;
        this.setData(data);
    }

    @Override
    void onRootViewClicked() {
        Bundle bundle = new Bundle();
        // The keys are the argument names BDD765MBasicToolsInfo_ reads, and appCode is copied from
        // the tool itself.
        bundle.putString("appCode", toolData.appCode);
        bundle.putSerializable("toolData", toolData);
        bundle.putSerializable("groupData", groupData);

        // The fragment is passed to SingleFragmentActivity_ by its canonical class name, with the
        // Bundle as its arguments.
        SingleFragmentActivity_.intent(getContext()).fragmentClass(BDD765MBasicToolsInfo_.class.getCanonicalName())
                .args(bundle).start();
    }
}

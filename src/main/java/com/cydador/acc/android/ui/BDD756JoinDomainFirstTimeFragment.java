package com.cydador.acc.android.ui;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalia.bdd.api.android.data.InfoTypeEnum;
import com.cydador.acc.android.util.DomainUtil;
import com.cydador.bdd.android.util.Utils;
import com.ralvovo.ama.ui.AmaFragment;

/**
 * Join screen shown to a user without a domain; the subclass with the trailing underscore binds the
 * views and then calls afterViews, which wires the clicks the way the start-work screen does.
 */
public class BDD756JoinDomainFirstTimeFragment extends AmaFragment<SingleFragmentActivity> {

    protected TextView tvTitle;
    protected TextView tvContent;
    protected Button btnJoin;
    protected TextView tvGotoNetwork;
    protected RelativeLayout rlGotoTestimony;
    protected RelativeLayout rlGotoToolIntro;

    protected void afterViews() {
        btnJoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Starter.startJoinCreateDomain(getActivity());
            }
        });
        // Same domain id as the work-circle card of the start-work screen.
        tvGotoNetwork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DomainUtil.switchAndRestart("11111111");
            }
        });
        rlGotoTestimony.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String title = (InfoTypeEnum.InfoTestimony).toString(getActivity());
                Starter.startWebViewFragment(getActivity(), title, Utils.getTestiMonyUrl());
            }
        });
        rlGotoToolIntro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Starter.startBDD765M1ExploreToolsFragment(getActivity());
            }
        });
    }
}

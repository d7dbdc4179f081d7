/*
 * Builds a tab strip over the child-page fields of page Tab111M1 in function 111M and shows only
 * the chosen field's container. onCreate looks up the function and page through appMeta, which
 * must therefore be assigned before this onCreate runs, and reads back the saved tab index. Once
 * the view exists, initTabs adds one tab per field, adds any missing generated list fragments in a
 * single child transaction and then selects the saved tab. showTab records the index, and
 * onSaveInstanceState writes it out again.
 */
package com.cydador.gbs.android.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.belvalia.codegen.fragment.CgCustomFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgField;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.codegen.utils.CgUtils;
import com.cydador.gbs.R;
import com.cydador.gbs.android.data.AccUserEbo;
import com.cydador.gbs.android.data.AccUserQueryBean;
import com.cydador.gbs.android.meta.GBSApp;
import com.cydador.gbs.android.resource.GBS111MRsc;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

/**
 * Tab page Tab111M1 of function 111M. Each ChildPage field of the page is one tab holding the list
 * page the field names (List111M11 for joined events, List111M13 for subscribed events); the
 * lists read the user key (ARG_KEY_EBO) from the arguments this page hands on to them.
 */
public class GBSTab111M1CoreFragment extends CgCustomFragment<AccUserEbo, GBS111MRsc, AccUserQueryBean> {

    private static final String STATE_SELECTED_TAB = "STATE_SELECTED_TAB";

    protected GBSApp appMeta;

    private CgFunction cgFunc;
    private CgPage tabPage;

    /**
     * Index into the child-page fields; it is 0 when nothing was saved and is reset to 0 in
     * initTabs if it no longer fits the field list.
     */
    private int selectedTab = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // appMeta must already be set here; the generated subclass assigns it in its own onCreate
        // before calling this one.
        cgFunc = appMeta.getFunction("111M");
        tabPage = cgFunc.getPage("Tab111M1");

        if (savedInstanceState != null) {
            selectedTab = savedInstanceState.getInt(STATE_SELECTED_TAB, 0);
        }
    }

    @Override
    protected CgApp getAppMeta() {
        return appMeta;
    }

    @Override
    protected CgFunction getCgFunction() {
        return cgFunc;
    }

    @Override
    public CgPage getCgPage() {
        return tabPage;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initTabs(view, savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_SELECTED_TAB, selectedTab);
    }

    private void initTabs(View view, Bundle savedInstanceState) {
        final List<CgField> fields = getCgPage().getChildPageFields();
        TabLayout tabLayout = (TabLayout) view.findViewById(R.id.gbs_tab111m1_tabs);

        FragmentTransaction fragmentTransaction = null;
        for (CgField field : fields) {
            // Adding with setSelected false means no tab is selected while the strip is being
            // built; the listener is attached only afterwards.
            tabLayout.addTab(tabLayout.newTab().setText(field.getLabelId(getActivity())), false);

            // On restore the child fragment manager puts the lists back into their containers
            // itself.
            int containerId = field.getCgViewId(getActivity());
            if (getChildFragmentManager().findFragmentById(containerId) != null) {
                continue;
            }

            Fragment childFragment = CgUtils.findGeneratedFragment(getActivity(), getAppMeta().getAppCode(), field.getChildPage().getPageId());
            // Each child gets its own copy of this page's arguments, so every list sees the same
            // keys without sharing one Bundle; with no arguments it gets an empty Bundle.
            childFragment.setArguments(getArguments() != null ? new Bundle(getArguments()) : new Bundle());

            // The transaction is begun only when at least one child still has to be added, so a
            // full restore commits nothing.
            if (fragmentTransaction == null) {
                fragmentTransaction = getChildFragmentManager().beginTransaction();
            }
            fragmentTransaction.add(containerId, childFragment);
        }

        if (fragmentTransaction != null) {
            // Allowing state loss avoids the exception a plain commit throws when this fragment's
            // state has already been saved.
            fragmentTransaction.commitAllowingStateLoss();
        }

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showTab(fields, tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // Clamps a stale index: for example, a saved 2 with only two fields (indices 0 and 1)
        // becomes 0.
        if (selectedTab >= fields.size()) {
            selectedTab = 0;
        }
        if (!fields.isEmpty()) {
            // select() fires onTabSelected and so showTab; the direct call also covers the case
            // where the tab already counts as selected and only onTabReselected fires.
            tabLayout.getTabAt(selectedTab).select();
            showTab(fields, selectedTab);
        }
    }

    /**
     * Only the container of the chosen tab is shown; the lists of the other tabs stay loaded but
     * hidden.
     */
    private void showTab(List<CgField> fields, int position) {
        View view = getView();
        if (view == null) {
            // With no view there are no containers, and selectedTab keeps its previous value.
            return;
        }
        selectedTab = position;

        for (int i = 0; i < fields.size(); i++) {
            View container = view.findViewById(fields.get(i).getCgViewId(getActivity()));
            if (container != null) {
                // For example, with two fields and position 1 the first container becomes GONE and
                // the second VISIBLE; a field whose container is not found is skipped.
                container.setVisibility(i == position ? View.VISIBLE : View.GONE);
            }
        }
    }

}

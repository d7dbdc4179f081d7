/*
 * Lists service codes for the user to pick and returns the tapped code to the hosting activity.
 * Once the views are bound, AfterViews sets the action bar title and loadData builds the choices:
 * "all" first, then a set chosen by isFromMoment, else isFromMyself, else the full set.
 * TypeListAdapter renders each entry's display text and shows the check mark only on the entry
 * whose code equals selCode. Tapping a row puts its code in the "svc" extra of a RESULT_OK Intent
 * and finishes the activity.
 */
package com.cydador.bdd.android.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.util.AppServiceUtil;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.data.LabelValueBean;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

@EFragment
public class BDD749SelectSvcFragment extends Fragment {
    @FragmentArg
    protected String code;

    @FragmentArg
    protected boolean isFromMoment = false;
    @FragmentArg
    protected boolean isFromMyself = false;

    CoreApplication mApp;

    @ViewById(R.id.listView)
    protected ListView mListView;

    @AfterViews
    protected void AfterViews() {
        // Runs after mListView is bound, so loadData can attach the adapter to it.
        getActivity().getActionBar().setTitle(getString(R.string.bdd_749m_1_header_serviceTools));

        this.loadData();
    }

    /**
     * The label holds the service code and the value holds the display text: "all" uses the
     * generic all-hint string, and other codes go through AppServiceUtil.codeToString.
     */
    private LabelValueBean<String, String> addItem(String svc) {
        LabelValueBean<String, String> bean = null;
        if(svc == "all")
            bean = new LabelValueBean<>(svc, this.getString(R.string.bdd_system_hint_all));
        else
            bean = new LabelValueBean<>(svc, AppServiceUtil.codeToString(getActivity(), svc));
        return bean;

    }

    private List<LabelValueBean<String, String>> mList;

    private String selCode;

    private void loadData() {
        // A missing code preselects "all"; with code "nts", the "nts" row gets the check mark
        // instead.
        if(code == null)
            selCode = "all";
        else
            selCode = code;

        mList = new ArrayList<>();

        mList.add(addItem("all"));
        // isFromMoment is checked first, so when both flags are true the list is the moment set:
        // all, bbs, nts, bda, four entries. isFromMyself alone gives seven entries, and the
        // default gives nine.
        if(isFromMoment) {
            mList.add(addItem("bbs"));
            mList.add(addItem("nts"));
            mList.add(addItem("bda"));

        } else if(isFromMyself) {
            mList.add(addItem("nts"));
            mList.add(addItem("bdt"));
            mList.add(addItem("evt"));
            mList.add(addItem("bda"));
            mList.add(addItem("fms"));
            mList.add(addItem("lnk"));

        } else {
            mList.add(addItem("bbs"));
            mList.add(addItem("nts"));
            mList.add(addItem("bdt"));
            mList.add(addItem("evt"));
            mList.add(addItem("bda"));
            mList.add(addItem("fms"));
            mList.add(addItem("lnk"));
            mList.add(addItem("bdp"));

        }

        adapter = new TypeListAdapter();
        adapter.setData(mList);
        mListView.setAdapter(adapter);
    }

    private TypeListAdapter adapter;

    private class TypeListAdapter extends BaseAdapter {
        private List<LabelValueBean<String, String>> list = new ArrayList<LabelValueBean<String, String>>();

        protected void setData(List<LabelValueBean<String, String>> list) {
            // Keeps the given list itself rather than copying its entries.
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public LabelValueBean<String, String> getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as the item id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            View vi = convertView;
            // A recycled row is reused as is; only a missing one is inflated, with no parent.
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                vi = inflater.inflate(R.layout.bdd_749_select_svc_item, null);
            }

            TextView tvSvc = (TextView) vi.findViewById(R.id.tv_svc);
            ImageView  img = (ImageView) vi.findViewById(R.id.img_select);

            tvSvc.setText(list.get(position).getValue());
            // Visibility is set in both branches because a recycled row may still show the mark
            // from an earlier position.
            if(selCode.equals(list.get(position).getLabel())) {
                img.setVisibility(View.VISIBLE);
            } else {
                img.setVisibility(View.GONE);

            }

            // A new listener is set on every bind, so a recycled row returns the code of the
            // position it shows now.
            vi.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    // The result carries the code (the label), not the display text.
                    intent.putExtra("svc", list.get(position).getLabel());
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                }
            });

            return vi;

        }
    }
}

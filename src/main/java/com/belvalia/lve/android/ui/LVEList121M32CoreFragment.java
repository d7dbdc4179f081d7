/*
 * Drives a leave-request list screen for function "121M". onCreate resolves that function and its
 * two pages from the app metadata, and the getters hand them to CgListFragment. queryListDataBG
 * fetches a page of results through the query resource, and onCreateNewAdapter turns that page
 * into rows. executeOptionApiBG sends the encrypted ids of the checked requests to one of four
 * batch approve, withdraw, reject or submit calls, chosen by the pressed button.
 */
package com.belvalia.lve.android.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.belvalia.codegen.fragment.CgListFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.codegen.widget.CgListItemInnerView;
import com.belvalia.lve.R;
import com.belvalia.lve.android.data.LeaveReqEbo;
import com.belvalia.lve.android.data.LeaveReqQueryBean;
import com.belvalia.lve.android.meta.LVEApp;
import com.belvalia.lve.android.resource.LVE121MRsc;
import com.ralvovo.ama.data.BatchArgData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;

import org.androidannotations.annotations.App;

import java.util.ArrayList;
import java.util.List;

public class LVEList121M32CoreFragment extends CgListFragment<LeaveReqEbo, LVE121MRsc, LeaveReqQueryBean> {

    /**
     * Assigned by the injecting subclass before this class's onCreate runs; onCreate dereferences
     * it right away.
     */
    @App
    protected LVEApp appMeta;

    private CgFunction cgFunc;
    private CgPage listPage;
    private CgPage queryPage;

    @Override
    public void onCreate(Bundle savedState) {
        // Resolved before super.onCreate so the function and page getters already return them
        // while the base class sets itself up.
        cgFunc = appMeta.getFunction("121M");
        listPage = cgFunc.getPage("List121M2");
        queryPage = cgFunc.getPage("Query121M1");

        super.onCreate(savedState);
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
    protected CgPage getQueryPage() {
        return queryPage;
    }

    @Override
    public CgPage getCgPage() {
        return listPage;
    }

    @Override
    protected Page<LeaveReqEbo> queryListDataBG (LeaveReqQueryBean queryBean, Ids commonOption) {
        // Blocks on the synchronous query call and returns only the entity page of the response.
        Page<LeaveReqEbo> results = getRsc().queryFromQuery121M1Sync(queryBean, commonOption).getEntity();

        return results;
    }

    @Override
    public void executeOptionApiBG(int buttonId, List<LeaveReqEbo> checkedList, Ids operationLog) {
        // Collects each checked request's encrypted id in list order; two checked items give a
        // two-element ids array, and an empty list still yields an empty array.
        List<String> listLeaveReqIddEnc = new ArrayList<String>();
        for (LeaveReqEbo leaveReqEbo : checkedList) {
            listLeaveReqIddEnc.add(leaveReqEbo.leaveReqIdEnc);
        }

        final String[] ids = listLeaveReqIddEnc.toArray(new String[0]);

        // Each branch builds its own batch argument and compares buttonId separately; an id
        // matching none of the four sends no request.
        if (R.id.option_flowapprovebb == buttonId) {
            BatchArgData<String> batchArgData = new BatchArgData<String>();
            batchArgData.setEncKeyItems(ids);

            getRsc().flowApproveBbFromList121M2Sync(batchArgData, operationLog);
        }

        if (R.id.option_flowwithdrawbb == buttonId) {
            BatchArgData<String> batchArgData = new BatchArgData<String>();
            batchArgData.setEncKeyItems(ids);

            getRsc().flowWithdrawBbFromList121M2Sync(batchArgData, operationLog);
        }

        if (R.id.option_flowrejectbb == buttonId) {
            BatchArgData<String> batchArgData = new BatchArgData<String>();
            batchArgData.setEncKeyItems(ids);

            getRsc().flowRejectBbFromList121M2Sync(batchArgData, operationLog);
        }

        if (R.id.option_flowsubmitbb == buttonId) {
            BatchArgData<String> batchArgData = new BatchArgData<String>();
            batchArgData.setEncKeyItems(ids);

            getRsc().flowSubmitBbFromList121M2Sync(batchArgData, operationLog);
        }
    }

    @Override
    protected ArrayAdapter<LeaveReqEbo> onCreateNewAdapter(Page<LeaveReqEbo> results) {
        // The resource id is 0 because getView is overridden and never inflates from it.
        final ArrayAdapter arrayAdapter = new ArrayAdapter<LeaveReqEbo>(getActivity(), 0, results.getList()){
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                LeaveReqEbo result = getItem(position);
                // Recycled rows are reused as CgListItemInnerView; a new one is built from the
                // list page only when nothing is recycled.
                CgListItemInnerView itemView = (CgListItemInnerView) convertView;
                if (itemView == null) {
                    itemView = new CgListItemInnerView<LeaveReqEbo>(getContext(), getCgPage());
                }
                // Binding happens for reused rows too, so a recycled view always shows the item at
                // this position.
                itemView.bindDataToUi(result);

                return itemView;
            }
        };

        return arrayAdapter;
    }

}

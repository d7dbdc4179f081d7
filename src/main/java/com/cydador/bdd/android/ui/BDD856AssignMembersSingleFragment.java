/*
 * Single-choice member picker. A caller starts it through startSelectMember with all options and
 * the already chosen ones. bgLoad turns each option into a row: options with a userUid take their
 * name from the tenant's member records, and rows whose value matches a preselected entry are
 * marked. On save, the first selected row is packed into a LabelValueBean holding userUid, name
 * and its getEmpOid value, and returned as the activity result.
 */
package com.cydador.bdd.android.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.belvalia.bdd.R;
import com.cydador.acc.android.ui.SingleFragmentActivity_;
import com.cydador.bdd.android.data.cache.GroupDao;
import com.cydador.bdd.android.data.cache.Member;
import com.cydador.bdd.android.data.cache.MemberDao;
import com.ralvovo.ama.data.LabelValueBean;
import com.ralvovo.ama.util.RequestCodeStore;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.FragmentArg;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BDD856AssignMembersSingleFragment extends BaseSelectOptionFragment {

    protected GroupDao groupDao;

    protected MemberDao memberDao;

    @FragmentArg("title")
    protected String title;

    /**
     * Defaults to an empty list, so bgLoad produces no rows when nothing else is assigned.
     */
    @FragmentArg("labelValueBeanList")
    protected ArrayList<LabelValueBean<String, ?>> labelValueBeanList = new ArrayList<LabelValueBean<String, ?>>();

    @FragmentArg("selectedList")
    protected ArrayList<LabelValueBean<String, ?>> selectedList = new ArrayList<LabelValueBean<String, ?>>();

    @Override
    protected void prepare() {
        // The subtitle is the tenant name that groupDao resolves from tid.
        setCustomActionBar(title, groupDao.getTenantName(tid) , getString(R.string.bdd_system_common_btn_save));
        setPlaceholderTextOfSearchBar(getString(R.string.bdd_757m_3_hint_searchEmail));
        //設為單選
        setSingleSelectMode(true);
    }

    @Override
    @Background
    protected void bgLoad() {
        //use uid to get name from memberDao
        List<Member> memberList = memberDao.getAllMemberByTid(tid);
        // With no members for the tenant, only entries without uid are shown, and
        // onLoadingComplete is still called, even with an empty list.
        if (null == memberList){
            memberList = new ArrayList<Member>();
        }

        List<SelectOptionItem> selectOptionItemList = new ArrayList<SelectOptionItem>();
        for (LabelValueBean<String, ?> labelValueBean : labelValueBeanList){
            Object uidObj = labelValueBean.getExtraAttrs().get("userUid");
            // Option values are cast to Integer, so a non-Integer value throws ClassCastException.
            if (null == uidObj)
            {   //沒有uid時, 直接顯示 label
                BDD856AssignMembersSingleData selectOptionItem = new BDD856AssignMembersSingleData(
                        (Integer) labelValueBean.getValue(), null, labelValueBean.getLabel(), tid);
                selectOptionItemList.add(selectOptionItem);
                if (isCheckedItem(labelValueBean))
                {
                    selectOptionItem.setSelected(true);
                    // The row was just appended, so its index is the last position. If several
                    // options are preselected, the last one processed sets the click position and
                    // selected data.
                    setLastClickPosition(selectOptionItemList.indexOf(selectOptionItem));
                    setLastSelectOptionData(selectOptionItem);
                }
            }
            else
            {
                // Linear scan; the first member whose uid equals the option's userUid names the
                // row. If no member matches, the option gets no row at all.
                for (int i = 0; i < memberList.size(); i++) {
                    Member member = memberList.get(i);
                    if (null != member && null != member.uid && member.uid.equals(uidObj)) {
                        BDD856AssignMembersSingleData selectOptionItem = new BDD856AssignMembersSingleData(
                                (Integer) labelValueBean.getValue(), member.uid, member.displayName, tid);
                        selectOptionItemList.add(selectOptionItem);
                        if (isCheckedItem(labelValueBean))
                        {
                            selectOptionItem.setSelected(true);
                            setLastClickPosition(selectOptionItemList.indexOf(selectOptionItem));
                            setLastSelectOptionData(selectOptionItem);
                        }
                        break;
                    }
                }
            }
        }
        // An empty row list is still delivered, with null as the second argument.
        onLoadingComplete(selectOptionItemList, null);
    }

    private boolean isCheckedItem(LabelValueBean<String, ?> item)
    {
        for (LabelValueBean<String, ?> labelValueBean : selectedList)
        {
            // Compares int values, so distinct Integer objects holding the same number match. An
            // empty selectedList always gives false.
            if (((Integer) labelValueBean.getValue()).intValue() == ((Integer) item.getValue()).intValue())
            {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean needShowConfirmDialog() {
        return super.needShowConfirmDialog();
    }

    @Override
    protected void onDoneClicked() {
        BDD856AssignMembersSingleData checkedItem = getCheckedItem();
        Intent intent = new Intent();
        // With nothing selected the intent carries no KEY_EXTRA_MEMBER but is still returned as
        // RESULT_OK, so the caller must check for the extra.
        if (checkedItem != null) {
            LabelValueBean<String, Object> rtnItem = new LabelValueBean<String, Object>();
            Map<String, Object> id = new HashMap<String, Object>();
            id.put("userUid", checkedItem.getUid());
            rtnItem.setLabel(checkedItem.getName());
            rtnItem.setValue(checkedItem.getEmpOid());
            rtnItem.setExtraAttrs(id);
            intent.putExtra("KEY_EXTRA_MEMBER", rtnItem);
        }
        // A detached fragment sets no result and does not finish.
        if (getActivity() != null) {
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }
    }

    //從目前已勾選的名單取具體的用戶資料
    private BDD856AssignMembersSingleData getCheckedItem()
    {
        List<SelectOptionItem> checkedItems = getSelectOptionAdapter().getSelectedItems();
        if (checkedItems.isEmpty()) {
            return null;
        }
        // Takes the first selected row. The cast relies on bgLoad having created every row as
        // BDD856AssignMembersSingleData.
        return (BDD856AssignMembersSingleData) checkedItems.get(0);
    }

    @Override
    protected View getAdapterItemView(Context context) {
        // Every list row uses this item view.
        return BDD856AssignMembersSingleItemView_.build(context);
    }

    @Override
    protected boolean filter(SelectOptionItem selectOptionItem, String searchStr) {
        // Rows of any other type never match a search.
        if (!(selectOptionItem instanceof BDD856AssignMembersSingleData)) {
            return false;
        }
        BDD856AssignMembersSingleData data = (BDD856AssignMembersSingleData)selectOptionItem;
        // The name is lower-cased, as searchStr arrives lower-cased; a null name throws here.
        return (data.getName().toLowerCase().contains(searchStr));
    }

    /**
     * 開啟單選成員的頁面
     * @param activity
     * @param tid
     * @param title
     * @param labelValueBeanList
     * @param selectedList
     */
    public static void startSelectMember(Activity activity, String tid, String title,
                                         ArrayList<LabelValueBean<String, ?>> labelValueBeanList, ArrayList<LabelValueBean<String, ?>> selectedList) {
        Bundle args = new Bundle();
        // The keys title, labelValueBeanList and selectedList match the @FragmentArg names above.
        args.putString("tid", tid);
        args.putString("title", title);
        args.putSerializable("labelValueBeanList", labelValueBeanList);//所有可選擇的名單列表
        args.putSerializable("selectedList", selectedList);//原本就有的名單
        Intent intent = new Intent(activity, SingleFragmentActivity_.class);
        // The host activity creates the fragment from this class name and hands it the args
        // Bundle.
        intent.putExtra("fragmentClass", BDD856AssignMembersSingleFragment_.class.getCanonicalName());
        intent.putExtra("args", args);
        // The result, built by onDoneClicked, returns to the caller's onActivityResult under
        // SELECT_ASSIGNEE.
        activity.startActivityForResult(intent, RequestCodeStore.SELECT_ASSIGNEE);
    }

}

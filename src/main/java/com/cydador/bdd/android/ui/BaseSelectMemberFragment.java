/*
 * Filters member options and reports the checked ones for a non-search option fragment. It reads
 * selections from the option adapter rather than from base-class getters. filter checks the query
 * against the lowercased member name and, once a subclass enables it, against the sub-description,
 * which can be reduced to a phone number first. needShowConfirmDialog is true when the default
 * cell changed or when the adapter's selection no longer matches the uid list a subclass supplies.
 * Both filter flags start false and can only be switched on.
 */
package com.cydador.bdd.android.ui;

import android.content.Context;
import android.view.View;

import com.ralvovo.ama.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseSelectMemberFragment extends BaseSelectOptionFragment {

    /**
     * One-way switches; setSubDescriptionPhoneNumber sets both of them.
     */
    private boolean isFilterIncludeSubDescription;
    private boolean isSubDescriptionPhoneNumber;

    /**
     * This method is set to filter include sub description or not.
     */
    protected void setFilterIncludeSubDescription() {
        isFilterIncludeSubDescription = true;
    }

    /**
     * This method is set to filter include cellphone or not.
     */
    protected void setSubDescriptionPhoneNumber() {
        setFilterIncludeSubDescription();
        isSubDescriptionPhoneNumber = true;
    }

    @Override
    protected View getAdapterItemView(Context context) {
        return SelectMemberItemView_.build(context);
    }

    @Override
    protected boolean filter(SelectOptionItem option, String filter) {
        // Only SelectMemberData entries with a non-empty name can match.
        if (!(option instanceof SelectMemberData))
            return false;

        SelectMemberData selectMemberData = (SelectMemberData) option;

        if (StringUtil.isEmpty(selectMemberData.getName()))
            return false;

        // The name and sub-description are lowercased, but the filter string is used as received.
        if (isFilterIncludeSubDescription && StringUtil.isNonEmpty(selectMemberData.getSubDescription())) {

            String subDescription = selectMemberData.getSubDescription();

            if (isSubDescriptionPhoneNumber) {
                subDescription = getNumber(selectMemberData.getSubDescription());
            }

            return selectMemberData.getName().toLowerCase().contains(filter) || subDescription.toLowerCase().contains(filter);
        } else {
            return selectMemberData.getName().toLowerCase().contains(filter);
        }
    }

    /**
     * Keeps only digits and plus signs, removes plus runs that have characters on both sides, then
     * strips one leading "00" or "+". Example: "00 44-20" becomes "004420" and then "4420".
     */
    private String getNumber(String str) {
        //replace all characters except 0-9, +
        String sanitized = str.replaceAll("[^0-9+]", "");

        //remove plus signs that sit between other characters
        sanitized = sanitized.replaceAll("(.)(\\++)(.)", "$1$3");

        //remove only the first 00/+ (if any)
        return sanitized.replaceAll("(^0{2}|^\\+)(.+)", "$2");
    }

    /**
     * Walks the adapter's full origin data list, so checked members hidden by the current filter
     * are still returned. Uids come back in list order; members with an empty uid are left out
     * even if they are checked.
     */
    protected List<String> getCheckedItemUid() {
        List<String> selectedUIDs = new ArrayList<String>();
        List<SelectOptionItem> selectOptionItem = getSelectOptionAdapter().getOriginDataList();
        for (SelectOptionItem optionItem : selectOptionItem) {
            if (optionItem instanceof SelectMemberData) {
                SelectMemberData memberData = (SelectMemberData) optionItem;
                if (optionItem.isSelected() && StringUtil.isNonEmpty(memberData.getUid()))
                    selectedUIDs.add(memberData.getUid());
            }
        }
        return selectedUIDs;
    }

    protected List<SelectOptionItem> getCheckedOptionItems() {
        // Returns every selected option type, while getCheckedItem keeps only assignee entries.
        return getSelectOptionAdapter().getSelectedItems();
    }

    protected List<SelectAssigneeData> getCheckedItem() {
        List<SelectAssigneeData> selectAssigneeDataList = new ArrayList<SelectAssigneeData>();

        for (SelectOptionItem option : getSelectOptionAdapter().getSelectedItems()) {
            if (option instanceof SelectAssigneeData) {
                selectAssigneeDataList.add((SelectAssigneeData) option);
            }
        }

        return selectAssigneeDataList;
    }

    /**
     * A null return skips the selection-change comparison entirely.
     */
    protected abstract List<String> getAlreadySelectedUidList();

    protected abstract boolean isSelectedDefaultCellAlreadyChanged();

    @Override
    protected boolean needShowConfirmDialog() {
        return isSelectedDefaultCellAlreadyChanged() || isSelectedItemAlreadyChanged();
    }

    /**
     * The sizes must match, and the number of matching uid pairs must equal the list size.
     * Example: if [A,B] is selected and [B,A] is listed, the count is 2 and this returns false. If
     * [A,C] is selected, the count is 1 and this returns true.
     */
    private boolean isSelectedItemAlreadyChanged() {
        List<String> alreadySelectedUidList = getAlreadySelectedUidList();
        if (null == alreadySelectedUidList)
            return false;

        List<SelectOptionItem> lastCheckedList = getSelectOptionAdapter().getSelectedItems();

        if (lastCheckedList.size() != alreadySelectedUidList.size())
            return true;

        int findReloadCount = 0;

        for (SelectOptionItem item : lastCheckedList) {
            if (item instanceof SelectMemberData) {
                SelectMemberData data = (SelectMemberData) item;
                for (String uid : alreadySelectedUidList) {
                    if (StringUtil.equals(data.getUid(), uid))
                        findReloadCount++;
                }
            }
        }

        if (findReloadCount != alreadySelectedUidList.size())
            return true;

        return false;
    }

}

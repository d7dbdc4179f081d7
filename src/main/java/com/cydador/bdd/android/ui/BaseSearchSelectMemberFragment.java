/*
 * Narrows a searchable option list to member entries and reports what the user checked. filter
 * lowercases the query and matches it against the member name. When a subclass has enabled it, the
 * query is also matched against the sub-description, which can first be reduced to digits and plus
 * signs as a phone number. needShowConfirmDialog compares the current selection with the uid list
 * a subclass supplies, so the dialog appears only when something changed. Subclasses must call
 * setFilterIncludeSubDescription or setSubDescriptionPhoneNumber before filtering starts, since
 * both flags start false and are never cleared.
 */
package com.cydador.bdd.android.ui;

import android.content.Context;
import android.view.View;

import com.ralvovo.ama.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseSearchSelectMemberFragment extends BaseSearchSelectOptionFragment {

    /**
     * Both flags only ever go from false to true; setting the phone flag always sets the include
     * flag too.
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
        // Only SelectMemberData entries with a non-empty name can match; any other option type is
        // always filtered out.
        if (!(option instanceof SelectMemberData))
            return false;

        SelectMemberData selectMemberData = (SelectMemberData) option;

        if (StringUtil.isEmpty(selectMemberData.getName()))
            return false;

        String lowerFilter = filter.toLowerCase();

        // An empty sub-description falls back to a name-only match, even when sub-description
        // filtering is enabled.
        if (isFilterIncludeSubDescription && StringUtil.isNonEmpty(selectMemberData.getSubDescription())) {

            String subDescription = selectMemberData.getSubDescription();

            if (isSubDescriptionPhoneNumber) {
                // The query is matched against digits only, so a query such as "886" finds the
                // number "+886 2-1234".
                subDescription = getNumber(selectMemberData.getSubDescription());
            }

            return selectMemberData.getName().toLowerCase().contains(lowerFilter) || subDescription.toLowerCase().contains(lowerFilter);
        } else {
            return selectMemberData.getName().toLowerCase().contains(lowerFilter);
        }
    }

    /**
     * Worked example: "+886 (2) 1234" becomes "+88621234", then loses its leading plus to give
     * "88621234"; "0044 20" becomes "004420" and then "4420". The leading-prefix strip needs at
     * least one character after the prefix, so a bare "+" or "00" is returned unchanged.
     */
    private String getNumber(String str) {
        //replace all characters except 0-9, +
        String sanitized = str.replaceAll("[^0-9+]", "");

        //remove plus signs that sit between other characters
        sanitized = sanitized.replaceAll("(.)(\\++)(.)", "$1$3");

        //remove only the first 00/+ (if any)
        return sanitized.replaceAll("(^0{2}|^\\+)(.+)", "$2");
    }

    protected List<String> getCheckedItemUid() {
        return getSelectedKeys();
    }

    protected List<SelectOptionItem> getCheckedOptionItems() {
        return getSelectedItems();
    }

    /**
     * Selected items that are not SelectAssigneeData are skipped, so the result can be shorter
     * than the selection.
     */
    protected List<SelectAssigneeData> getCheckedItem() {
        List<SelectAssigneeData> selectAssigneeDataList = new ArrayList<SelectAssigneeData>();

        for (SelectOptionItem option : getSelectedItems()) {
            if (option instanceof SelectAssigneeData) {
                selectAssigneeDataList.add((SelectAssigneeData) option);
            }
        }

        return selectAssigneeDataList;
    }

    /**
     * Returning null turns off the selection-change check, and the confirm dialog then depends
     * only on the default cell.
     */
    protected abstract List<String> getAlreadySelectedUidList();

    protected abstract boolean isSelectedDefaultCellAlreadyChanged();

    @Override
    protected boolean needShowConfirmDialog() {
        return isSelectedDefaultCellAlreadyChanged() || isSelectedItemAlreadyChanged();
    }

    /**
     * Compares sizes first, then counts every pair of selected member and listed uid that match.
     * Example: if [A,C] is selected and [A,B] is listed, the sizes match but the count is 1, not
     * 2, so this returns true. A uid repeated in the list is counted once per occurrence. Selected
     * items that are not members add to the size but never to the count.
     */
    private boolean isSelectedItemAlreadyChanged() {
        List<String> alreadySelectedUidList = getAlreadySelectedUidList();
        if (null == alreadySelectedUidList)
            return false;

        List<SelectOptionItem> lastCheckedList = getSelectedItems();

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

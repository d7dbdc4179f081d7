/*
 * Lets the user pick phone contacts and returns the selected ContactData list to the calling
 * activity. bgLoad first runs a contacts-permission check. Only when access is allowed does it
 * install the search callback, read contacts through helper and wrap each one as a
 * ContactDispItem. Searching matches an item's flattened contact fields and then its name, and the
 * callback shows the first matching field as the item's description. The default cell is a
 * select-all checkbox that onItemClicked keeps in step with the selection. Done returns the picked
 * contacts under ContactData.CONTACT_DATA.
 */
package com.cydador.bdd.android.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.ui.helper.contacts.ContactsHelper;
import com.cydador.bdd.android.ui.helper.contacts.data.ContactData;
import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.util.permission.ContactRequestType;
import com.ralvovo.ama.util.permission.OnPermCheckCallback;
import com.ralvovo.ama.util.permission.PermissionCheckUtil;
import com.ralvovo.ama.util.permission.PermissionType;
import com.ralvovo.ama.widget.adapter.FilterableAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Lets the user pick phone contacts to import.
 */
public class BDDSelectContactsFragment extends BaseSelectOptionFragment
{
    /**
     * Not assigned here; it must be set before bgLoad reaches onAllowed, or getContacts fails.
     */
    protected ContactsHelper helper;

    // Shows the first contact field matching the search keyword as the item's description.
    private FilterableAdapter.Callback callback = (FilterableAdapter.Callback<ContactDispItem, String>) (item, keyword) -> {
        for(String searchedString : item.searchedGroup)
        {
            // With an empty keyword every pass clears the description, and the loop never breaks.
            // If no field matches, the description keeps whatever it held before. Example: fields
            // ["Ann", "0912"] and keyword "09" set the description to "0912".
            if(StringUtil.isEmpty(keyword))
            {
                item.dispDescription = "";
            }else
            if(searchedString.toLowerCase().contains(keyword)) {
                item.dispDescription = searchedString;
                break;
            }
        }
    };

    @Override
    protected void onDefaultCellClicked() {
        super.onDefaultCellClicked();

        // Toggles select-all: a checked box clears every selection, and an unchecked box selects
        // every item.
        if (mDefaultCheckbox.isChecked()) {
            mDefaultCheckbox.setChecked(false);
            deSelectAllMember();
        } else {
            mDefaultCheckbox.setChecked(true);
            selectAllMember();
        }
        // Refreshes the count after the bulk change so the Import button reflects it.
        updateSelectedCountAndCustomActionbarViews();
    }

    @Override
    protected void onDoneClicked() {
        List<ContactData> list = new ArrayList<>();
        for(SelectOptionItem item : getSelectOptionAdapter().getOriginDataList())
        {
            if(item instanceof BDDSelectContactsFragment.ContactDispItem)
            {
                BDDSelectContactsFragment.ContactDispItem dispItem = (BDDSelectContactsFragment.ContactDispItem) item;
                if (item.isSelected()) {
                    list.add(dispItem.persist);
                }
            }
        }
        // An empty selection leaves the activity open.
        if(list.size() == 0) return;
        if(onResultClicked(list)) {
            Intent intent = new Intent();
            // ContactData.CONTACT_DATA is the key the caller must use to read the list.
            intent.putExtra(ContactData.CONTACT_DATA, (Serializable) list);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }
    }

    @Override
    protected void prepare() {
        // The done button is labelled as an import action.
        setCustomActionBar(getString(R.string.bdd_866m_1_header_selectContacts), "", getString(R.string.bdd_866m_1_btn_import));
        setPlaceholderTextOfSearchBar(getString(R.string.bdd_749m_1_hint_searchContacts));
        setSingleSelectMode(false);
        // CHECKBOX style gives the default cell the mDefaultCheckbox that onDefaultCellClicked
        // toggles.
        setDefaultCellStyle(ResourcesCompat.getDrawable(getResources(), R.drawable.img_avatar_select_all, null)
                , getString(R.string.bdd_866m_1_btn_selectAll)
                , DefaultCellViewStyle.CHECKBOX);
        DoBarHelper.setDefaultSubtitle(this);
    }

    @Override
    protected void onItemClicked(int position, SelectOptionItem item, boolean selected) {
        updateSelectedCountAndCustomActionbarViews();
        // Syncs the select-all box to whether every item is picked; with zero selected it is
        // cleared.
        if (getDoneButtonSelectedCount() > 0) {
            // Example: with 3 of 3 items picked the box is checked; with 2 of 3 it is unchecked.
            // The comparison uses the size of getOriginDataList.
            mDefaultCheckbox.setChecked(getDoneButtonSelectedCount() == getSelectOptionAdapter().getOriginDataList().size());
        } else {
            mDefaultCheckbox.setChecked(false);
        }
    }

    /**
     * Hook for subclasses: returning false keeps the activity open after Import.
     */
    protected boolean onResultClicked(List<ContactData> contactDataList) {
        return true;
    }

    @Override
    protected void bgLoad() {
        // Only onAllowed is handled, so if access is refused this code never calls
        // onLoadingComplete.
        PermissionCheckUtil.checkWithAlert(getActivity(), new OnPermCheckCallback() {
            @Override
            public void onAllowed() {
                // The description callback is installed only once contacts can be read.
                setFilterCallBack(callback);
                List<ContactData> contactData = helper.getContacts(getActivity());
                List<SelectOptionItem> displayUser = new ArrayList<>();
                for(ContactData contact : contactData)
                {
                    ContactDispItem dispItem = new ContactDispItem();
                    dispItem.persist = contact;
                    dispItem.name = contact.getDispName();
                    // The same flattened fields feed both filter and the description callback.
                    dispItem.searchedGroup = contact.getFlatStruct();
                    dispItem.photoUrl = contact.getPhotoUrl();
                    displayUser.add(dispItem);
                }
                onLoadingComplete(displayUser, null);
            }
        }, ContactRequestType.ForUploadPhoneBook, PermissionType.ACCESS_CONTACTS);
    }

    @Override
    protected View getAdapterItemView(Context context) {
        return SelectContactItemView_.build(context);
    }

    @Override
    protected boolean filter(SelectOptionItem item, String keyword) {
        ContactDispItem dispItem = (ContactDispItem) item;
        // Null fields are skipped; the name is checked only when no field matches.
        for (String obj : dispItem.searchedGroup)
        {
            if (obj != null) {
                if (obj.toLowerCase().contains(keyword))
                    return true;
            }
        }
        if (dispItem.name != null && dispItem.name.toLowerCase().contains(keyword))
            return true;
        else
            return false;
    }

    /**
     * Adapter item wrapping one ContactData; it has no uid, and its key comes from the contact's
     * hashCode.
     */
    public class ContactDispItem implements SelectUserItem
    {
        private boolean selected;
        private ContactData persist;
        private String name;
        private String dispDescription;
        private String photoUrl;
        /**
         * Starts empty so filter and the callback can loop over it before bgLoad fills it.
         */
        private List<String> searchedGroup = new ArrayList<>();

        @Override
        public boolean isSelected() {
            return selected;
        }

        @Override
        public void setSelected(boolean select) { this.selected = select; }

        @Override
        public String getKey() {
            // Contacts with equal hash codes share a key.
            return String.valueOf(persist.hashCode());
        }

        @Override
        public String getUid() {
            // Contacts have no user uid, so an empty string is returned.
            return "";
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public String getPhotoUrl() {
            return photoUrl;
        }

        @Override
        public String getDiscription() {
            return dispDescription;
        }

        @Override
        public Object getPersistData() {
            return persist;
        }
    }

}

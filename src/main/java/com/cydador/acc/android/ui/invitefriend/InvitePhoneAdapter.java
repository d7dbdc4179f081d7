/*
 * Backs a list of phone contacts. A full list and a filtered list are kept, and every adapter
 * query (count, item, id, view) reads the filtered list. Data holds one contact; its static
 * helpers turn a selection into uids, names or digit-only phone numbers and find a contact by
 * number. setTotalListFG replaces both lists, while setFilteredListFG replaces only the visible
 * one.
 */
package com.cydador.acc.android.ui.invitefriend;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.belvalia.bdd.api.android.data.GroupMemberStateEnum;
import com.ralvovo.ama.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class InvitePhoneAdapter extends BaseAdapter {
    public static class Data{
        private Long id;
        private String name;
        private String subName;
        private String phoneNumber;
        private String rawPhoneNumber;
        private GroupMemberStateEnum status;
        private boolean skyUser = false;
        private String uid;
        private String mPhotoThumbnailUri;

        public static List<String> getUids(List<Data> data) {
            // Every entry contributes, including those with a null uid, so the result is the same
            // size as the input.
            ArrayList<String> uids = new ArrayList();
            for (Data d: data){
                uids.add(d.getUid());
            }
            return uids;
        }
        public static List<String> getNames(List<Data> data) {
            ArrayList<String> names = new ArrayList();
            for (Data d: data){
                // getNames and getRawPhoneNumbers skip the same entries, those without a phone
                // number, so their results line up index by index.
                if (d.phoneNumber != null && !d.phoneNumber.isEmpty()) {
                    names.add(d.getName());
                }
            }
            return names;
        }
        public static List<String> getRawPhoneNumbers(List<Data> data) {
            ArrayList<String> ePhoneNumbers = new ArrayList();
            for (Data d: data){
                if (d.phoneNumber != null && !d.phoneNumber.isEmpty()) {
                    ePhoneNumbers.add(d.getRawPhoneNumber());
                }
            }
            return ePhoneNumbers;
        }

        public Long getId() {
            return id;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
        public String getSubName() {
            return subName;
        }

        public void setSubName(String subName) {
            this.subName = subName;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
            // phoneNumber must be non-null. Only digits are kept, for example "+1 (555) 010-9999"
            // becomes "15550109999". This is the only place rawPhoneNumber is set.
            this.rawPhoneNumber = phoneNumber.replaceAll("[^0-9]", "");
        }

        public boolean isSkyUser() {
            return skyUser;
        }

        public void setSkyUser(boolean skyUser) {
            this.skyUser = skyUser;
        }

        public GroupMemberStateEnum getStatus() {
            return status;
        }

        public void setStatus(GroupMemberStateEnum status) {
            this.status = status;
        }

        public String getRawPhoneNumber() {
            return rawPhoneNumber;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setPhotoUri (String uri){
            mPhotoThumbnailUri = uri;
        }

        public String getPhotoUri(){
            return mPhotoThumbnailUri;
        }

        public static Data findDataByPhoneNumber(String phoneNumber, List<Data> dataList) {
            Data findData = null;
            if (phoneNumber != null && !phoneNumber.isEmpty() && dataList != null && !dataList.isEmpty()) {
                for (Data data : dataList) {
                    // Matches against the digits-only form, so the caller must pass a stripped
                    // number. The first match is returned, and null is returned when there is no
                    // match or when any input is null or empty.
                    if (phoneNumber.equals(data.rawPhoneNumber)) {
                        findData = data;
                        break;
                    }
                }
            }
            return findData;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof Data)) {
                return false;
            }
            Data other = (Data) o;
            // Only name and stripped number decide equality. id, uid, status and photo are
            // ignored, so two entries whose numbers differ only in formatting are equal.
            return StringUtil.equals(name, other.name) && StringUtil.equals(rawPhoneNumber, other.rawPhoneNumber);
        }

        @Override
        public int hashCode() {
            // Hashes on name when present, otherwise on the stripped number, otherwise on a
            // constant, so unnamed entries with no number that compare equal hash the same.
            if (!StringUtil.isEmpty(name)) {
                return name.hashCode();
            } else if (!StringUtil.isEmpty(rawPhoneNumber)) {
                return rawPhoneNumber.hashCode();
            }
            return 0;
        }

        @Override
        public String toString(){
            return name + "/" + rawPhoneNumber;
        }
    }
    Context mContext;
    LayoutInflater mLayoutInflater;

    /**
     * mTotalList holds every contact. mFilteredList is what the list shows and is what positions
     * index into.
     */
    private List<Data> mTotalList = new ArrayList<Data>();
    private List<Data> mFilteredList = new ArrayList<Data>();

    @Override
    public int getCount() {
        return mFilteredList.size();
    }

    @Override
    public Object getItem(int position) {
        return mFilteredList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Unboxes id, so every shown item needs a non-null id. hasStableIds below relies on that
        // id staying the same for the same contact.
        return getData(position).id;
    }

    @Override
	public boolean hasStableIds(){
        return true;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        InvitePhoneItemView v = null;
        // Reuses a recycled row when one is given, and builds a new item view only when there is
        // none.
        if (view == null) {
            v = InvitePhoneItemView_.build(mContext);
        } else {
            v = (InvitePhoneItemView)view;
        }
        v.setData(getData(position));
        return v;
    }
    public Data getData(int position){
        return (Data)mFilteredList.get(position);
    }

    void setTotalListFG(List<Data> items) {
        // Both lists are copied, so later changes to the caller's list don't affect the adapter,
        // and any active filter is reset to show everything.
        mTotalList = new ArrayList<Data>(items);
        mFilteredList = new ArrayList<Data>(items);
        notifyDataSetChanged();
    }

    void setFilteredListFG(List<Data> items) {
        mFilteredList = new ArrayList<Data>(items);
        notifyDataSetChanged();
    }

    List<Data> getFilteredList() {
        // Returns the live internal list, not a copy.
        return mFilteredList;
    }

    public List<Data> getTotalList() {
        return mTotalList;
    }
}

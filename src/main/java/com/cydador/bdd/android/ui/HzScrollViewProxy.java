/*
 * Holds the list of selected user items and mirrors each change into one HZScrollView, which bind
 * attaches to a RelativeLayout in the activity. Each mutator edits selectedList and then calls
 * refreshList, which passes the same list object to setList; the view copies it for its next diff.
 * Items that are not a SelectUserItem cause a RuntimeException. bind must come first, because
 * refreshList dereferences scrollView.
 */
package com.cydador.bdd.android.ui;

import android.app.Activity;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Proxy class to help show options
 */
public class HzScrollViewProxy {

    private HZScrollView scrollView;

    private List<SelectUserItem> selectedList = new ArrayList<>();

    /**
     * Only the first call builds and attaches the view; later calls are ignored, including the
     * listener they pass.
     */
    public void bind(Activity activity, int id, onItemInvalidateListener listener){
        if (scrollView == null) {
            RelativeLayout option_hz_container = (RelativeLayout) activity.findViewById(id);
            scrollView = HZScrollView_.build(activity);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            option_hz_container.addView(scrollView, layoutParams);
            scrollView.setOnRemoveListner(listener);
        }
    }

    private void refreshList(){
        scrollView.setList(selectedList);
    }


    public void handle(SelectOptionItem item){
        if (!(item instanceof SelectUserItem)){
            throw new RuntimeException("implements HZScrollView, your item should implements SelectUserItem");
        }
        SelectUserItem _item = (SelectUserItem)item;
        // Adds the item when it is selected and removes it when it is deselected, skipping
        // duplicates. The view is refreshed even when nothing changed.
        if (item.isSelected() && !selectedList.contains(_item)) {
            selectedList.add(_item);
        } else if (!item.isSelected() && selectedList.contains(_item)){
            selectedList.remove(_item);
        }
        refreshList();
    }

    public void handle(List<SelectOptionItem> list){
        // The list is cleared before the types are checked, so a wrong-typed item partway through
        // leaves a partly rebuilt list that is not pushed to the view.
        selectedList.clear();
        for (SelectOptionItem _item : list){
            if (!(_item instanceof SelectUserItem)){
                throw new RuntimeException("implements HZScrollView, your item should implements SelectUserItem");
            }
            SelectUserItem item = (SelectUserItem)_item;
            this.selectedList.add(item);
        }
        refreshList();
    }

    public void add(SelectOptionItem item){
        if (!(item instanceof SelectUserItem)){
            throw new RuntimeException("implements HZScrollView, your item should implements SelectUserItem");
        }
        // Unlike handle, add does not check for duplicates, and it marks each item as selected.
        item.setSelected(true);
        this.selectedList.add((SelectUserItem) item);
        refreshList();
    }

    public void add(List<SelectOptionItem> list){
        for (SelectOptionItem _item : list){
            if (!(_item instanceof SelectUserItem)){
                throw new RuntimeException("implements HZScrollView, your item should implements SelectUserItem");
            }
            _item.setSelected(true);
            this.selectedList.add((SelectUserItem)_item);
        }
        refreshList();
    }

    public void update(List<SelectOptionItem> list){
        this.selectedList.clear();
        add(list);
    }

    public void remove(SelectOptionItem item){
        for (int i = 0 ;i < selectedList.size();i++){
            SelectUserItem userItem = selectedList.get(i);
            // Matches by key rather than by equals and removes only the first match; nothing is
            // refreshed if no key matches.
            if (userItem.getKey().equals(item.getKey())){
                selectedList.remove(i);
                refreshList();
                break;
            }
        }
    }

    public void remove(List<SelectOptionItem> list){
        boolean modified = false;
        for (SelectOptionItem _item : list) {
            for (int i = 0 ;i < selectedList.size();i++) {
                SelectUserItem userItem = selectedList.get(i);
                if (userItem.getKey().equals(_item.getKey())){
                    selectedList.remove(i);
                    modified = true;
                    break;
                }
            }
        }
        // Refreshes once after the whole batch, and only if at least one key matched.
        if (modified){
            refreshList();
        }
    }

    public void removeAll() {
        this.selectedList.clear();
        refreshList();
    }

    interface onItemInvalidateListener{
        void onRemove(SelectUserItem item, int position);
    }
}

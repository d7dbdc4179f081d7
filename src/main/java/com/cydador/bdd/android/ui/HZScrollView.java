/*
 * Shows the selected users as a horizontally scrolling row of HZScrollItemView children and keeps
 * that row in step with the lists passed to setList. Each call compares the new list with the copy
 * kept in current. It removes children whose tagged item is gone, appends children for new items
 * and scrolls toward the end. Tapping a child reports its item and its index in current to the
 * listener set by setOnRemoveListner. container and scrollView are bound from the annotated
 * layout, so they are null until the view is inflated.
 */
package com.cydador.bdd.android.ui;

import android.content.Context;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.belvalia.bdd.R;
import com.ralvovo.ama.util.DisplayHelper;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.List;

@EViewGroup(R.layout.hs_scroll_options_view)
public class HZScrollView extends LinearLayout {

    @ViewById(R.id.container)
    LinearLayout container;

    @ViewById(R.id.scroll_view)
    HorizontalScrollView scrollView;

    HzScrollViewProxy.onItemInvalidateListener listener;

    /**
     * Holds a copy of the last list given to setList. It must be a copy because the caller may
     * pass the same list object again after changing it, and diffing a list against itself would
     * find no change.
     */
    public List<SelectUserItem> current = new ArrayList<>();


    public HZScrollView(Context context) {
        super(context);
    }

    public void setOnRemoveListner(HzScrollViewProxy.onItemInvalidateListener listener){
        this.listener = listener;
    }

    /**
     * Turns the new list into view changes compared with the last list: drop all views, or remove
     * views for items that are gone and add views for new items.
     */
    public void setList(List<SelectUserItem> list) {
        Properties properties = diff(this.current, list);
        switch (properties.action){
            // ADD and REMOVE share one path that computes both removals and additions, so a
            // same-size swap, which diff labels REMOVE, still updates. For example, current [A, B]
            // and list [A, C] give gone [B] and added [C].
            case REMOVE:
            case ADD:
                //find out views to remove.
                List<SelectUserItem> gone = new ArrayList<>(this.current);
                gone.removeAll(list);
                List<Integer> removeList = new ArrayList<>();
                // Views are matched to items by their tag, which the add loop below sets to the item
                // itself.
                for(int i=0;i<container.getChildCount();i++) {
                    HZScrollItemView itemView = (HZScrollItemView) container.getChildAt(i);
                    if (gone.contains(itemView.getTag())) {
                        removeList.add(i);
                    }
                }

                // remove from the end so the remaining indices stay valid
                for (int j = removeList.size() - 1; j >= 0; j--) {
                    int i = removeList.get(j);
                    if (container.getChildAt(i)!=null){
                        container.removeViewAt(i);
                    }
                }
                List<SelectUserItem> added = new ArrayList<>(list);
                added.removeAll(this.current);
                for (final SelectUserItem item: added){
                    HZScrollItemView itemView = HZScrollItemView_.build(getContext());
                    itemView.setOnClickListener(clicked);
                    itemView.update(item);
                    itemView.setTag(item);
                    container.addView(itemView);
                    // The scroll is posted so it runs after the new child is laid out; one post is
                    // queued for each added item.
                    container.post(new Runnable() {
                        @Override
                        public void run() {
                            srollToTheEnd();
                        }
                    });
                }
                break;
            case CLEAN_ALL:
                container.removeAllViews();
                break;
        }
        this.current = new ArrayList<>(list);
    }

    View.OnClickListener clicked = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (listener != null){
                SelectUserItem item = (SelectUserItem)v.getTag();
                // indexOf gives -1 if the tapped item is no longer in current.
                listener.onRemove(item, current.indexOf(item));
            }
        }
    };

    enum Action {
        REMOVE, ADD, CLEAN_ALL
    }

    class Properties {
        Action action;
        int validateIndex;
        List<SelectUserItem> validateItem = new ArrayList<>();
    }

    public Properties diff(List<SelectUserItem> original, List<SelectUserItem> changed){
        Properties properties = new Properties();
        if (changed.size() < 1) {
            properties.action = Action.CLEAN_ALL;
            return properties;
        }
        int currentSize = original.size();
        // Equal sizes count as REMOVE; setList reads only the action.
        properties.action = changed.size() > currentSize ? Action.ADD : Action.REMOVE;
        switch (properties.action){
            case REMOVE:
                properties.validateItem = new ArrayList<>(original);
                properties.validateItem.removeAll(changed);
                properties.validateIndex = original.indexOf(properties.validateItem);
                break;
            case ADD:
                properties.validateItem = new ArrayList<>(changed);
                properties.validateItem.removeAll(original);
                properties.validateIndex = changed.indexOf(properties.validateItem);
                break;
        }
        return properties;

    }

    // Scroll to recent added item.
    protected void srollToTheEnd(){
        // Assumes each child is about 60dp wide. With 5 children on a display density of 2 this
        // targets 600 px, and the scroll view clamps any target beyond its content.
        scrollView.smoothScrollTo((int) DisplayHelper.getPxFromDp(getContext(), 60)*container.getChildCount(), scrollView.getScrollY());
    }
}

/*
 * Shows a child page's entities as a vertical list of item views in itemList. Each row is built
 * from the page's layout and set up by CgUtils, and the page's createBb and delete buttons turn
 * adding and deleting on. When the parent page is a Create page, afterViews adds one empty
 * dirty-monitored row unless setNotShowDefaultItem was called before. bindDataToUI rebuilds the
 * rows from a list and stores that list with its field data sources in PageState, and afterViews
 * binds them again from there. collectData reads the rows back into entities, and
 * isGridValueChanged lets the parent page find unsaved edits.
 */
package com.belvalia.codegen.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belvalia.codegen.R;
import com.belvalia.codegen.meta.CgButton;
import com.belvalia.codegen.meta.CgField;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.codegen.utils.CgUtils;
import com.belvalia.codegen.widget.CgFile;
import com.belvalia.codegen.widget.CgGridItemView;
import com.belvalia.codegen.widget.CgGridItemView_;
import com.belvalia.codegen.widget.CgMoneyEdit;
import com.belvalia.codegen.widget.CgWidget;
import com.ralvovo.ama.data.BaseQueryBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Code Generator designed page fragment, for grid/list data
 */
public abstract class CgGridFragment<EBO, RSC, QB extends BaseQueryBean> extends CgBaseFragment<EBO, RSC, QB, CgGridFragment.PageState> {
    /**
     * Holds only CgGridItemView children; collectData and isGridValueChanged cast every child to
     * that type.
     */
    protected LinearLayout itemList;
    protected TextView labelTx;
    protected TextView addButton;

    private CgPage inPage;
    private boolean showDefaultItem = true;
    /**
     * Set from the page's buttons in afterViews; both stay false when no matching button exists.
     */
    private boolean allowAddGridItem;
    private boolean allowDeleteGridItem;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.cg_grid_page, container, false);
    }

    protected void afterViews() {
        for (CgButton button : getCgPage().getButtons()) {
            // createBb turns adding on and takes the button's label, and delete turns per-row
            // deletion on.
            if (button.getFieldCode().equals("createBb")) {
                allowAddGridItem = true;
                addButton.setText(button.getLabelId(getActivity()));
            }
            if (button.getFieldCode().equals("delete")) {
                allowDeleteGridItem = true;
            }
        }
        labelTx.setText(getCgPage().getTitleResource(getActivity()));

        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof CgBaseFragment
                && ((CgBaseFragment)parentFragment).getCgPage().getPageType() == CgPage.Type.Create
                && showDefaultItem) {
            // The blank starting row for new records, cleared and put under dirty monitoring.
            enableNewGridItemDirtyMonitor(addGridItem(null), getCgPage());
        }
        if(!this.allowAddGridItem){
           addButton.setVisibility(View.GONE);
        }

        // Rows are rebuilt from saved state unless a subclass builds its own grid items.
        if (getState().dataList != null && !isCustomGridItem()) {
            bindDataToUI(getState().dataList, getState().fieldDs);
        }
    }
    
    protected void onAddButtonClick() {
        enableNewGridItemDirtyMonitor(addGridItem(null), getCgPage());
    }

    @Override
    protected void setActivityTitle() {

    }

    @Override
    protected PageState<EBO> onCreateNewState() {
        return new PageState<EBO>();
    }

    public void bindDataToUI(List<EBO> dataList, Map<String, List<?>> fieldDs) {
        // A null or empty list leaves the existing rows and the state untouched.
        if (dataList == null || dataList.size() == 0) {
            return;
        }

        // Without a view nothing is bound and the state is not updated.
        if (getView() == null) {
            return;
        }

        removeAllGridItem();
        // Only the first 200 entities get rows; for example, 250 entities produce 200 rows,
        // although the full list is stored in state.
        for (int i = 0; i < dataList.size() && i < 200; i++) {
            EBO ebo = dataList.get(i);
            CgGridItemView gridItem = addGridItem(ebo);
            bindDataToUI(ebo, fieldDs, gridItem);
            // The tag lets collectData write back into this same entity instead of creating a new
            // one.
            gridItem.setTag(R.id.grid_item_ebo, ebo);
        }
        getState().dataList = dataList;
        getState().fieldDs = fieldDs;
    }

    public void removeAllGridItem() {
        itemList.removeAllViews();
    }

    public boolean isEmpty() {
        return itemList == null || itemList.getChildCount()<=0;
    }

    public void hintLabelTx() {
        labelTx.setVisibility(View.GONE);
    }

    public CgGridItemView addGridItem(EBO ebo) {
        int itemResourceId = getCgPage().getLayoutResourceId(getActivity());

        CgGridItemView gridItem = new CgGridItemView_(getActivity(), itemResourceId, getCustomGridItem(ebo));

        // -1 keeps the item's own divider height.
        if (getCustomDividerHeight() != -1) {
            gridItem.setViewDividerHeight(getCustomDividerHeight());
        }

        gridItem.setOnItemDeleteListener(new CgGridItemView.OnItemDeleteClickListener() {

            @Override
            public void onItemDelete() {
                onGridItemDeleted();
            }
        });
        // Widgets are set up before the row is attached to the list.
        CgUtils.initWidget(gridItem, getCgPage(), getChildFragmentManager());
        itemList.addView(gridItem);
        // Rows are built with a delete button, which is hidden unless the page has a delete
        // button.
        if (!allowDeleteGridItem) {
            gridItem.hideDeleteButton();
        }

        // The index is the new row's position; with two rows already present, the added row gets
        // 2.
        onGridItemAdded(gridItem, itemList.getChildCount() - 1);

        return gridItem;
    }

    private boolean enableTouchFeedbackIndicator(CgPage cgPage) {
        CgButton vb = cgPage.getViewButton();
        return vb != null && vb.getNextPageId() != null;
    }

    /**
     * Clears each widget's value before turning dirty monitoring on for it.
     */
    private void enableNewGridItemDirtyMonitor(View bindView, CgPage cgPage) {
        Context c = bindView.getContext();

        for (CgField field : cgPage.getAllField()) {
            final View fieldView = bindView.findViewById(field.getCgViewId(c));

            if (fieldView instanceof CgWidget) {
                CgWidget w = (CgWidget) fieldView;
                w.setValue(null);
                w.enableDirtyMonitoring();
            }
        }
    }

    protected int getCustomDividerHeight() {
        return -1;
    }
    
    protected View getCustomGridItem(EBO ebo) {
        return null;
    }

    protected boolean isCustomGridItem() {
        return false;
    }

    protected void onGridItemAdded(CgGridItemView itemView, int index) {
        logger.debug("new grid item added, index = " + index);
    }

    protected void onGridItemDeleted() {
        logger.debug("grid item deleted");
    }

    public List<EBO> collectData() throws ValidationException {
        boolean hasError = false;
        List<EBO> gridEBOs = new ArrayList<EBO>();
        int count = itemList.getChildCount();
        for (int i = 0; i < count; i++) {
            CgGridItemView view = (CgGridItemView) itemList.getChildAt(i);
            EBO gridEBO = (EBO) view.getTag(R.id.grid_item_ebo);
            // Untagged rows, such as rows the user added, get a fresh entity from
            // createEboInstance.
            if (gridEBO == null) {
                gridEBO = createEboInstance();
            }

            // note: skip collecting grid item data if value has not changed
            if (i > 0 && !checkGridValueChanged(view, getCgPage(), false)) {
                continue;
            }

            try {
                collectDataFromGridItem(gridEBO, view);
            } catch (ValidationException e) {
                // The error is only recorded, so every row is still collected and validated before
                // one exception is thrown.
                hasError = true;
            }
            gridEBOs.add(gridEBO);
        }

        if (hasError) {
            throw new ValidationException();
        }

        return gridEBOs;
    }

    public boolean isGridValueChanged() {
        int count = itemList.getChildCount();
        for (int i = 0; i < count; i++) {
            final CgGridItemView view = (CgGridItemView) itemList.getChildAt(i);
            if (checkGridValueChanged(view, getCgPage(), true)) {
                return true;
            }
        }
        return false;
    }

    /**
     * With compareValue, a row counts when any widget reports a change; without it, a row counts
     * when any widget holds a non-null value.
     */
    private boolean checkGridValueChanged(View itemView, CgPage cgPage, boolean compareValue) {
        Context c = itemView.getContext();
        for (CgField field : cgPage.getAllField()) {
            final View fieldView = itemView.findViewById(field.getCgViewId(c));

            if (fieldView instanceof CgWidget) {
                if (compareValue) {
                    CgWidget w = (CgWidget) fieldView;
                    if (w.isValueChanged()) {
                        return true;
                    }
                    continue;
                }
                CgWidget cgW = (CgWidget) fieldView;
                if (cgW.getValue() != null) {
                    // A money field whose non-null value is unchanged does not make the row count
                    // as filled.
                    if (fieldView instanceof CgMoneyEdit && !cgW.isValueChanged()) {
                        continue;
                    }
                    return true;
                }
            }
        }
        return false;
    }

    protected void collectDataFromGridItem(EBO ebo, View itemView) throws ValidationException {
    	CgUtils.collectDataFromUI(ebo, itemView, getCgPage(), getChildFragmentManager());
    	
    	// handle File ui
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof CgBaseFragment) {
	        CgBaseFragment<?, ?, ?, ?> parentFrag = (CgBaseFragment<?, ?, ?, ?>) parentFragment;
	        // File handling runs only when the parent is a Create or Update page.
	        if (parentFrag.getCgPage().getPageType() == CgPage.Type.Create || parentFrag.getCgPage().getPageType() == CgPage.Type.Update) {
	            for (CgField field : getCgPage().getAllField()) {
	            	// Only File fields the page allows to create or update are handled.
	            	if (!field.allowCreateOrUpdate()) {
	            		continue;
	            	} 
	
	                if (CgField.Type.TYPES_NO_VALUE.contains(field.getFieldType())) {
	                    // skip field types that hold no value
	                    continue;
	                }
	                
	                if (field.getFieldType() == CgField.Type.File) {
                        // The file view is looked up in this row's view.
                        final View fieldView =itemView.findViewById(field.getCgViewId(getActivity()));
                        if (!(fieldView instanceof CgFile)) {
                            continue;
                        }
                        CgFile fileView = (CgFile) fieldView;
	                    if (fileView.isUploadingImg()) {
	                        showFileUploadingErrorMessge();
	                        // An upload in progress stops handling of the remaining file fields
	                        // and fails validation for the row.
	                        throw new ValidationException();
	                    } else {
	                    	fileView.handleResult();
	                    }
	                }
	            }
	        }
        }
    }

    /**
     * Must be called before afterViews to suppress the blank starting row under Create parents.
     */
    public void setNotShowDefaultItem() {
        showDefaultItem = false;
    }

    public void setInPage(CgPage inPage) {
        this.inPage = inPage;
    }

    /**
     * Serializable state holding the bound entity list and its field data sources, for afterViews
     * to rebind.
     */
    static class PageState<E> implements Serializable {
        List<E> dataList;
        Map<String, List<?>> fieldDs;
    }
}

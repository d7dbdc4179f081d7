/*
 * One row of a role's menu list: an optional folder label with its arrow, the menu title and an
 * optional description. update fills the row from a WrapperData and shows the folder pair and the
 * description only when their text is non-empty.
 */
package com.cydador.bdd.android.ui.toolCenter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.ralvovo.ama.util.StringUtil;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.tool_center_role_info_detail_item)
public class BDD765M2ToolInfoRoleDetailItemView extends LinearLayout {
    /**
     * Bound to the view whose id matches the field name in the row layout; update needs these set
     * before it is called.
     */
    @ViewById
    protected TextView folder;
    @ViewById
    protected ImageView folderArrow;
    @ViewById
    protected TextView title;
    @ViewById
    protected TextView description;

    public BDD765M2ToolInfoRoleDetailItemView(Context context) {
        super(context);
    }

    public void update(BDD765M2ToolInfoRoleDetailFragment.WrapperData data) {
        // Folder and arrow, like description, are reset in both branches so a recycled row
        // never keeps content from its previous item.
        if (StringUtil.isNonEmpty(data.getFolder())) {
            folder.setText(data.getFolder());
            folder.setVisibility(View.VISIBLE);
            folderArrow.setVisibility(View.VISIBLE);
        } else {
            folder.setVisibility(View.GONE);
            folderArrow.setVisibility(View.GONE);
        }

        // The title is always set; a null title shows as empty text.
        this.title.setText(data.getTitle());

        if (StringUtil.isNonEmpty(data.getDescription())) {
            description.setText(data.getDescription());
            description.setVisibility(View.VISIBLE);
        } else {
            description.setVisibility(View.GONE);
        }
    }
}

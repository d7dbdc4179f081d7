/*
 * Lays out app icon tiles in a grid, with a fixed number of tiles per table row.
 * internalSetAppCodeList makes one tile per app code and feeds each into addItemToRow. That method
 * attaches a row once it is full and returns a fresh one to keep filling. An "add tool" tile
 * always comes last, and the last partial row is padded with hidden placeholders so every row
 * splits its width the same way. All tiles are inflated from one layout, and their labels drop
 * everything up to the first hyphen.
 */
package com.cydador.acc.android.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.cydador.acc.android.ui.Starter;
import com.cydador.bdd.android.data.DispGroupData;
import com.cydador.bdd.android.data.cache.AppIcon;
import com.cydador.bdd.android.data.cache.CacheRevampUtil;
import com.cydador.bdd.android.imageloader.BDDImageLoader;
import com.cydador.bdd.android.imageloader.source.AppIconSVGSource;
import com.cydador.bdd.android.imageloader.source.SVGRawIdSource;
import com.cydador.bdd.android.imageloader.svg.BddSVGImageView;
import com.cydador.bdd.android.util.AppIconController;
import com.cydador.bdd.android.util.AppServiceUtil;
import com.ralvovo.ama.util.AppDefaultPreference;
import com.ralvovo.ama.util.AppType;
import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.util.ViewHolder;

import org.androidannotations.annotations.EViewGroup;

import java.util.List;

@EViewGroup
public class AppListDomainTableLayout extends TableLayout
{
    CacheRevampUtil cacheRevampUtil = CacheRevampUtil.INSTANCE;
    private Context context;
    private TableLayout.LayoutParams param;
    private TableRow.LayoutParams itemParams;
    /**
     * Despite the name, this is the number of tiles per row; internalSetAppCodeList sets it to 4.
     */
    public int rows;

    public AppListDomainTableLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.context = context;
        param = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.MATCH_PARENT);

        // Width 0 with weight 1 makes the tiles in a row share its width equally.
        itemParams = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT, 1);
    }

    public TableRow createRow()
    {
        TableRow tr = new TableRow(context);
        tr.setGravity(Gravity.CENTER);

        return tr;
    }

    /**
     * Returns the row to continue filling, so callers must reassign it. That is the same row when
     * it is not full, or a new unattached row after a full one has been added to the table.
     */
    public TableRow addItemToRow(TableRow tr, LinearLayout item)
    {
        tr.addView(item, itemParams);

        if (tr.getChildCount() >= rows)
        {
            addView(tr, param);
            tr = createRow();
        }

        return tr;
    }

    /**
     * Placeholders have isNot false, so their icon and label are invisible but still take up
     * space. The row is attached to the table at the end.
     */
    public void appendEmptyItem(TableRow tr)
    {
        while (tr.getChildCount() < rows)
            tr.addView(getCustomImageView("--", null, false, context), itemParams);

        addView(tr, param);
    }

    /**
     * When isNot is false, the icon and label are hidden but keep their space. Tiles get a white
     * background unless the app type is buddy.
     */
    public LinearLayout createCustomImageView(String iconname, AppIconSVGSource appIconSVGSource, boolean isNot)
    {
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.acc_custom752m_domain_applist_item, null);
        BddSVGImageView imageView = ViewHolder.get(linearLayout, R.id.img_icon);
        TextView textView = ViewHolder.get(linearLayout, R.id.tv_subject);

        imageView.setVisibility(isNot ? View.VISIBLE : View.INVISIBLE);
        textView.setVisibility(isNot ? View.VISIBLE : View.INVISIBLE);

        setAppIconPhoto(appIconSVGSource, imageView);
        setIconName(iconname, textView);

        if (!AppType.isBuddyType(context))
        {
            linearLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
        }

        return linearLayout;
    }

    /**
     * Works like the other overload, but the icon comes from a raw SVG resource instead of an app
     * icon source.
     */
    public LinearLayout createCustomImageView(String iconname, SVGRawIdSource svgRawIdSource, boolean isNot)
    {
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.acc_custom752m_domain_applist_item, null);
        BddSVGImageView imageView = ViewHolder.get(linearLayout, R.id.img_icon);
        TextView textView = ViewHolder.get(linearLayout, R.id.tv_subject);

        imageView.setVisibility(isNot ? View.VISIBLE : View.INVISIBLE);
        textView.setVisibility(isNot ? View.VISIBLE : View.INVISIBLE);

        setIconPhoto(svgRawIdSource, imageView);
        setIconName(iconname, textView);

        if (!AppType.isBuddyType(context))
        {
            linearLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
        }

        return linearLayout;
    }

    /**
     * A null source or view leaves the icon unloaded.
     */
    void setAppIconPhoto(AppIconSVGSource appIconSVGSource, BddSVGImageView bddSVGImageView)
    {
        if (appIconSVGSource != null && null != bddSVGImageView)
        {
            BDDImageLoader.loadPhoto(bddSVGImageView, appIconSVGSource);
        }
    }

    void setIconPhoto(SVGRawIdSource svgRawIdSource, BddSVGImageView bddSVGImageView)
    {
        if (svgRawIdSource != null && null != bddSVGImageView)
        {
            BDDImageLoader.loadPhoto(bddSVGImageView, svgRawIdSource);
        }
    }

    void setIconName(String title, TextView textView)
    {
        if (null == title)
        {
            title = "";
        }

        // Keeps the text after the first hyphen: "HR-Leave" becomes "Leave" and "A-B-C" becomes
        // "B-C". A null title shows as empty.
        title = (!StringUtil.isEmpty(title) && title.contains("-")) ? title.substring(title.indexOf("-") + 1, title.length()) : title;

        textView.setText(title);
    }

    /**
     * Builds a placeholder tile: no icon is loaded, no background is set, and the given context is
     * used for inflating.
     */
    public LinearLayout getCustomImageView(String iconname, String iconImage, boolean isNot, Context context)
    {
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.acc_custom752m_domain_applist_item, null);
        BddSVGImageView imageView = ViewHolder.get(linearLayout, R.id.img_icon);
        TextView textView = ViewHolder.get(linearLayout, R.id.tv_subject);

        imageView.setVisibility(isNot ? View.VISIBLE : View.INVISIBLE);
        textView.setVisibility(isNot ? View.VISIBLE : View.INVISIBLE);

        setAppIconPhoto(null, imageView);
        setIconName(iconname, textView);

        return linearLayout;
    }

    public void internalSetAppCodeList(List<String> apps, OnClickListener onClickListener, DispGroupData postData, String domainCode, Button rightButton) {
        int size = apps.size();
        TableRow tr = createRow();
        // This must be set before the first addItemToRow, or rows would be attached after a single
        // tile.
        rows = 4;
        AppIconController appIconController = new AppIconController();
        for (int i = 0; i < size; i++) {
            String appcode;
            LinearLayout item;
            appcode = apps.get(i);
            // When no icon record is found, the raw code serves as both the label and the icon
            // key.
            AppIcon appIcon = appIconController.queryAppIconByAppCode(appcode);

            if (appIcon != null) {
                item = createCustomImageView(
                        appIconController.getName(appIcon),
                        AppIconSVGSource.fromColorRes(context, appIcon.appCode, R.color.colorPrimary),
                        true);
            }   else {
                item = createCustomImageView(
                        appcode,
                        AppIconSVGSource.fromColorRes(context, appcode, R.color.colorPrimary),
                        true);
            }

            // The tag carries the app code so the shared listener can tell which tile was clicked.
            item.setTag(appcode);
            item.setOnClickListener(onClickListener);

            tr = addItemToRow(tr, item);

        }

        tr = addItemToRow(tr, getAddToolsItem(postData, domainCode, rightButton));

        // The value is true when the pending row already holds tiles. For example, 5 apps plus the
        // add tile leave 2 pending tiles, padded with 2 placeholders. With 7 apps plus the add
        // tile, the second row fills, so the pending row is empty and is not attached.
        boolean isEmpty = tr.getChildCount() > 0;
        if (isEmpty)
            appendEmptyItem(tr);

        invalidate();
        requestLayout();
    }

    private LinearLayout getAddToolsItem(DispGroupData postData, String domainCode, Button rightButton) {
        LinearLayout addTool = createCustomImageView(
                context.getString(R.string.bdd_system_common_btn_addtool),
                SVGRawIdSource.fromColorRes(context, R.raw.ic_svc_more, R.color.gray_66),
                true);

        // Records the click in preferences, fires the right button's click, then opens the tool
        // store. The context must be an Activity for the cast.
        addTool.setOnClickListener(view -> {
            AppDefaultPreference.setClickDoPageToolBox();

            rightButton.callOnClick();

            Starter.startBDD765MToolStoreFragment((Activity) context, postData, domainCode);
        });

        return addTool;
    }

    private boolean isShown(AppIcon icon)
    {
        // Returns true only for a non-null icon whose app code is not a core app.
        if (icon == null) return false;
        boolean isNotFoxUse = !AppServiceUtil.isCoreApp(icon.appCode);
        return isNotFoxUse;
    }

}

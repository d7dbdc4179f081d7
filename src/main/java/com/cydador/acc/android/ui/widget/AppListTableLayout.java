/*
 * Lays out app-list items in a table grid. Callers create a row and feed items to addItemToRow,
 * which attaches the row to the table once it holds `rows` children and hands back a fresh row.
 * They then finish with appendEmptyItem, which pads and attaches the last row. Each item is
 * inflated from one shared layout that holds an icon and a name. Icons load asynchronously, and a
 * failed load files an assertion report and starts a background forced app-list retrieval through
 * cacheRevampUtil.
 */
package com.cydador.acc.android.ui.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.data.cache.CacheRevampUtil;
import com.cydador.bdd.android.service.AssertReportService;
import com.cydador.bdd.android.util.BddImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.ralvovo.ama.util.AppType;
import com.ralvovo.ama.util.ViewHolder;
import com.ralvovo.ama.widget.TinyImageViewAware;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.api.BackgroundExecutor;

@EViewGroup
@Deprecated
public class AppListTableLayout extends TableLayout {

    /**
     * Assigned by the generated subclass's init_ and read only inside the icon-failure callback.
     */
    @Bean
    CacheRevampUtil cacheRevampUtil;

    private Context context ;
    private LayoutParams param;
    private TableRow.LayoutParams itemParams;
    /**
     * Number of items per TableRow, not number of rows, so it must be set before items are added.
     * At 0, every addItemToRow call attaches a one-item row and appendEmptyItem pads nothing.
     */
    public int rows;

    public AppListTableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        param = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Width 0 with weight 1 makes every cell take an equal share of the row width. Height is a
        // fixed 76dp, converted to pixels; for example, a display density of 2.0 gives 152 px.
        itemParams = new TableRow.LayoutParams(0, Math.round(getPxFromDp(76)), 1.0f);
    }

    public TableRow createRow() {
        return new TableRow(context);
    }

    /**
     * The caller must carry on with the returned row. A full row is already attached, while a row
     * that never fills stays detached until appendEmptyItem.
     */
    public TableRow addItemToRow(TableRow row, LinearLayout item) {
        TableRow result = row;
        result.addView(item, itemParams);

        if (result.getChildCount() >= rows) {
            addView(result, param);
            result = createRow();
        }

        return result;
    }

    /**
     * Placeholders are "--" cells with a null URL and isShow false, so no image loads and the cell
     * still holds its width. With rows=4 and one item, three placeholders are added. If the last
     * addItemToRow call returned a fresh empty row, this attaches a whole row of placeholders.
     */
    public void appendEmptyItem(TableRow row) {
        while (row.getChildCount() < rows) {
            LinearLayout empty = getCustomImageView("--", null, false, context);
            row.addView(empty, itemParams);
        }
        addView(row, param);
    }

    public LinearLayout createCustomImageView(String name, String url, boolean isShow) {
        LinearLayout ll = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.acc_custom717m1_applist_item, null);
        ImageView iv = ViewHolder.get(ll, R.id.acc_custom717m1_applist_item_iv_groupPhoto);
        TextView tv = ViewHolder.get(ll, R.id.acc_custom717m1_applist_item_tv_groupName);
        // INVISIBLE rather than GONE keeps the hidden icon and name occupying their space, so
        // placeholder cells keep the grid aligned.
        iv.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
        tv.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
        setIconPhoto(url, iv);
        setIconName(name, tv);

        // The white background is applied only when AppType.isBuddyType is false; otherwise the
        // inflated layout's own background stays.
        if (!AppType.isBuddyType(context)) {
            ll.setBackgroundColor(context.getResources().getColor(R.color.white));
        }

        return ll;
    }

    private void setIconPhoto(String url, ImageView iv){
        // With a null URL no load starts and the image view keeps whatever the layout gives it. Of
        // the four callbacks, only onLoadingFailed does any work.
        if (url != null ) {
            BddImageLoader.displayImage(url, new TinyImageViewAware(iv), new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    // Add log for AppIcon fail.
                    Map<String, String> extraInfo = new HashMap<>();
                    // Prefers the cause's text and falls back to the failure type when no cause is
                    // attached.
                    extraInfo.put("failReason", failReason.getCause() != null ? failReason.getCause().toString() : String.valueOf(failReason.getType()));
                    extraInfo.put("imageUri", imageUri);
                    AssertReportService.report(context, new Exception("AppIcon url invalidate"), "517", extraInfo);

                    // Notice Retrieve function for invalid url
                    BackgroundExecutor.execute(() -> cacheRevampUtil.forceRetrieveAppList());
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {
                }
            });
        }
    }

    /**
     * Keeps only the text after the first hyphen, so "abc-def-g" shows as "def-g". The name must
     * not be null, because contains is called on it.
     */
    private void setIconName(String name, TextView tv) {
        if (name.contains("-")) {
            int index = name.indexOf("-") + 1;
            name = name.substring(index, name.length());
        }
        tv.setText(name);
    }

    /**
     * Converts density-independent units to pixels using the current display metrics.
     */
    public float getPxFromDp(int dp) {
        Resources r = context.getResources();
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());
        return px;
    }

    /**
     * Same as createCustomImageView, but inflates with the given context and sets no background color.
     */
    public LinearLayout getCustomImageView(String name, String url, boolean isShow, Context context) {
        LinearLayout ll = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.acc_custom717m1_applist_item, null);
        ImageView iv = ViewHolder.get(ll, R.id.acc_custom717m1_applist_item_iv_groupPhoto);
        TextView tv = ViewHolder.get(ll, R.id.acc_custom717m1_applist_item_tv_groupName);
        iv.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
        tv.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
        setIconPhoto(url, iv);
        setIconName(name, tv);
        return ll;
    }
}

package com.cydador.bdd.android.ui.bdd725.m1;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.cydador.acc.android.data.AppEbo;
import com.cydador.bdd.android.imageloader.BDDImageLoader;
import com.cydador.bdd.android.imageloader.source.AppIconSVGSource;
import com.cydador.bdd.android.imageloader.svg.BddSVGImageView;
import com.ralvovo.ama.util.StringUtil;

/**
 * One row of the manage-apps list: the app's icon, name and description, a checkbox that switches
 * the app on or off, and a divider below. The row is reused by the adapter, so setUpView binds the
 * data first and setUpListener then attaches the listener for the bound position.
 */
public class AppListItem extends LinearLayout {

    /**
     * Reports the row's checkbox changes and row clicks by the position last bound.
     */
    public interface Listener {
        void onAppEnableCheckBoxChanged(int pos, CompoundButton checkBox, boolean val);

        void onAppItemClicked(int pos, View view);
    }

    private final BddSVGImageView icon;
    private final TextView appName;
    private final TextView appDescription;
    private final CheckBox appEnable;
    private final View arrow;
    private final View divider;

    private int position;

    public AppListItem(Context context) {
        super(context);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.bdd_725m1_app_list_item, this, true);
        icon = (BddSVGImageView) findViewById(R.id.icon);
        appName = (TextView) findViewById(R.id.app_name);
        appDescription = (TextView) findViewById(R.id.app_description);
        appEnable = (CheckBox) findViewById(R.id.app_enable);
        arrow = findViewById(R.id.arrow);
        divider = findViewById(R.id.divider);
    }

    /**
     * The old checkbox listener is removed before the state is set, so binding a recycled row does
     * not report a change for the app it showed before.
     */
    public void setUpView(int position, AppEbo app, boolean showDivider) {
        this.position = position;

        appEnable.setOnCheckedChangeListener(null);
        appEnable.setChecked(Boolean.TRUE.equals(app.enable));

        appName.setText(StringUtil.isNonEmpty(app.dispName) ? app.dispName : app.name);
        if (StringUtil.isNonEmpty(app.info)) {
            appDescription.setText(app.info);
            appDescription.setVisibility(View.VISIBLE);
        } else {
            appDescription.setVisibility(View.GONE);
        }
        BDDImageLoader.loadPhoto(icon, AppIconSVGSource.fromColorRes(getContext(), app.appCode, R.color.tool_box_icon_color));

        divider.setVisibility(showDivider ? View.VISIBLE : View.GONE);
    }

    /**
     * The checkbox always reports to the listener. Opening the app's settings from the row is
     * offered only when isAppSettingEnabled is true; otherwise the row is not clickable and shows
     * no arrow.
     */
    public void setUpListener(final Listener listener, boolean isAppSettingEnabled) {
        appEnable.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                listener.onAppEnableCheckBoxChanged(position, buttonView, isChecked);
            }
        });

        if (isAppSettingEnabled) {
            arrow.setVisibility(View.VISIBLE);
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onAppItemClicked(position, v);
                }
            });
        } else {
            arrow.setVisibility(View.GONE);
            setOnClickListener(null);
            setClickable(false);
        }
    }
}

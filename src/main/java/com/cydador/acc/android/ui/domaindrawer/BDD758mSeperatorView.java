/*
 * Shows the heading row between groups in the domain drawer. update hides the label for an empty
 * separator. It replaces an official-domain separator with one of two fixed strings chosen by app
 * type, and otherwise shows the separator text itself.
 */
package com.cydador.acc.android.ui.domaindrawer;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.ralvovo.ama.util.AppType;
import com.ralvovo.ama.util.SkyMobileSetting;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(resName="bdd_758m_domain_seperator_view")
public class BDD758mSeperatorView extends RelativeLayout {
    @Bean
    SkyMobileSetting setting;

    @ViewById(resName="tv_domain_separator")
    TextView separatorName;

	public BDD758mSeperatorView(Context context) {
		super(context);
	}

    public void update(SeparatorItem item) {
        // An empty separator, as made by the no-argument SeparatorItem constructor, hides the
        // label. The other branches set it visible again, so a view hidden earlier shows on a
        // later update.
        if(item.separator.isEmpty()) {
            separatorName.setVisibility(View.GONE);
        }
        else if(setting.isOfficialDomain(item.separator)) {
            if (AppType.isBuddyType(getContext())) {
                separatorName.setText(getContext().getString(R.string.bdd_system_common_separator_domainList8x0));
            } else {
                separatorName.setText(getContext().getString(R.string.bdd_system_common_separator_domainList8x1));
            }
            separatorName.setVisibility(View.VISIBLE);
        }
        else{
            separatorName.setText(item.separator);
            separatorName.setVisibility(View.VISIBLE);
        }
    }
}

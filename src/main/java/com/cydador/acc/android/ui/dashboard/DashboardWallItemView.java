/*
 * Dashboard row for the wall. It shows a fixed title and appends a red-dot image when NoteInfoUtil
 * reports a red-dot state for the current user. The subclass DashboardWallItemView_ assigns title
 * and the three collaborators, so showRedDot and update need that subclass built and inflated
 * first.
 */
package com.cydador.acc.android.ui.dashboard;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.DashboardData;
import com.cydador.acc.android.ui.widget.CenteredImageSpan;
import com.cydador.acc.android.util.NoteInfoUtil;
import com.cydador.bdd.android.app.BuddyAccountManager;
import com.cydador.bdd.android.ui.IRedDotView;
import com.ralvovo.ama.CoreApplication;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.dashboard_wall_item_view)
public class DashboardWallItemView extends RelativeLayout implements DashboardItemView, IRedDotView {

    @ViewById(R.id.title)
    protected TextView title;

    @App
    protected CoreApplication app;

    @Bean
    protected BuddyAccountManager bam;

    @Bean
    protected NoteInfoUtil noteInfoUtil;

    public DashboardWallItemView(Context context) {
        super(context);
    }

    @Override
    public void showRedDot(boolean b) {
        if(b){
            // Two spaces are appended and the image covers only the last one, which leaves one
            // space between the label and the dot.
            String newText = app.getString(R.string.bdd_779m_1_listItem_wall).concat("  ");
            SpannableString sb = new SpannableString(newText);
            sb.setSpan(new CenteredImageSpan(this.getContext(), R.drawable.ic_reddot), newText.length() - 1, newText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            title.setText(sb);
        } else {
            // Setting the plain label replaces the text, which drops any earlier dot span.
            title.setText(app.getString(R.string.bdd_779m_1_listItem_wall));
        }
    }

    @Override
    public void update(DashboardItem item, DashboardData data) {
        // The item and data arguments are ignored. The dot depends only on the wall red-dot flag
        // for the user id that bam returns.
        showRedDot(this.noteInfoUtil.getMyWallRedHot(bam.getUserOid()));
    }
}

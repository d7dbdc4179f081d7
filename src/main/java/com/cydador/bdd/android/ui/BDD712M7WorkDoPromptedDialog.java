/*
 * Dialog that promotes the WorkDo app. It fills the window and puts a blurred snapshot behind its
 * content. It sets a header and description naming WorkDo and adds one button that launches the
 * other app and then dismisses the dialog. BDD712M7WorkDoPromptedDialog_ sets its views and
 * displayUtil and calls afterViews once the views are bound; the close button calls close.
 */
package com.cydador.bdd.android.ui;

import android.app.Dialog;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.provider.DomainDao;
import com.cydador.bdd.android.util.DisplayNameRetriever;
import com.cydador.bdd.android.util.LaunchOtherAppUtil;
import com.ralvovo.ama.ui.AmaDialogFragment;
import com.ralvovo.ama.util.DisplayUtil;

public class BDD712M7WorkDoPromptedDialog extends AmaDialogFragment {

    BDD757MActionEnum actionType;

    String content;

    String name;

    DisplayNameRetriever displayNameRetriever = DisplayNameRetriever.INSTANCE;

    TextView description;
    TextView url;
    LinearLayout functionBlock;
    RelativeLayout headerLayout;
    TextView header;

    void close() {
        dismiss();
    }

    DisplayUtil displayUtil;

    DomainDao domainDao = DomainDao.INSTANCE;

    void afterViews() {
        init();
    }

    private void init() {
        // Removes the title and stretches the dialog to match the parent in both directions,
        // copying the other window attributes unchanged.
        Window window = getDialog().getWindow();
        window.requestFeature(Window.FEATURE_NO_TITLE);
        WindowManager.LayoutParams wlp = new WindowManager.LayoutParams();
        wlp.copyFrom(window.getAttributes());
        wlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wlp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getDialog().show();
        window.setAttributes(wlp);
        // The blurred background is set once the content view has been laid out
        window.findViewById(android.R.id.content).post(new Runnable() {
            @Override
            public void run() {
                // The dialog may already be gone when this posted task runs, so the background is
                // set only if it still exists.
                Dialog dialog = getDialog();
                if (dialog != null) {
                    dialog.getWindow().setBackgroundDrawable(new BlurSnapshotDrawable(getActivity(), 7));
                }
            }
        });
        // The url view is not used by this prompt, so it is hidden.
        url.setVisibility(View.GONE);
        initialDialog();
    }

    private void initialDialog() {
        header.setText(getString(R.string.bdd_712m_6_header_introduceW, "WorkDo"));
        description.setText(getString(R.string.bdd_712m_6_info_introduceW, "WorkDo"));

        // Passes false, so the button gets the plain shape rather than the filled style.
        addCustomButton(getString(R.string.bdd_712m_6_btn_takeMeToW,"WorkDo"), onGoWork, false);
    }

    /**
     * Appends a button to functionBlock that is 40dp high, with a 20dp bottom margin and 15dp side
     * margins, all converted to pixels by displayUtil. setBackground chooses the filled style with
     * a fixed text color; otherwise the plain shape is used.
     */
    private Button addCustomButton(String value, final View.OnClickListener clickListener, boolean setBackground) {
        LinearLayout.LayoutParams btLayout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) displayUtil.getPxFromDp(40));

        Button bt = (Button) LayoutInflater.from(context).inflate(R.layout.acc_custon717m1_funcbtn, null);
        bt.setText(value);
        bt.setOnClickListener(clickListener);
        btLayout.bottomMargin = (int) displayUtil.getPxFromDp(20);
        btLayout.leftMargin = (int)displayUtil.getPxFromDp(15);
        btLayout.rightMargin = (int)displayUtil.getPxFromDp(15);
        if (setBackground) {
            bt.setBackgroundResource(R.drawable.bdd712m7_page_shape);
            bt.setTextColor(Color.parseColor("#0184c5"));
        } else {
            bt.setBackgroundResource(R.drawable.bdd712m7_page_shape_no);
        }

        functionBlock.addView(bt, btLayout);

        return bt;
    }

    View.OnClickListener onGoWork = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Launches the other app first, then dismisses this dialog.
            LaunchOtherAppUtil launchOtherAppUtil = new LaunchOtherAppUtil(getActivity());
            launchOtherAppUtil.goOtherApp();
            getDialog().dismiss();
        }
    };

}

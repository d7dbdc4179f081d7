/*
 * A FrameLayout that inflates its own child layout and switches between a progress indicator, a
 * hint area, a guide area and a shared message TextView. Each show method hides the other states
 * first, with two exceptions: showGuideLayout only adds its own area, and stopProgress only hides
 * the progress view. Listeners set on the view are moved onto the reload button and wrapped so
 * that a click switches to progress before the caller's handler runs.
 */
package com.ralvovo.ama.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;

public class AmaReloadHintView extends FrameLayout {
    private View progress;
    private ViewGroup hintContent;
    private ViewGroup guideContent;
    private View customProgress;
    private View reloadButton;
    private TextView tv_noContent;

    public AmaReloadHintView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    public AmaReloadHintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public AmaReloadHintView(Context context) {
        super(context);
        init(context, null);
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Attaches the inflated children to this view, which must happen before the findViewById
        // lookups below can find them.
        inflater.inflate(R.layout.ama_reload_hint_view,this,true);

        progress = findViewById(R.id.ama_reload_hint_view_progress);
        reloadButton = findViewById(R.id.ama_reload_hint_view_reload_button);
        customProgress = findViewById(R.id.ama_custom_reload_hint_view);
        hintContent = findViewById(R.id.hint_content);
        guideContent = findViewById(R.id.guide_content);
        // The same TextView carries both hint messages and no-content text.
        tv_noContent = findViewById(R.id.calendar_hint_text);
    }

    /**
     * Clears every other state so that only the progress indicator remains visible.
     */
    public void showProgress(){
        hideAll();

        progress.setVisibility(VISIBLE);
    }

    public void showHint(int resId){
        showHint(getContext().getText(resId));
    }

    /**
     * Unlike hideAll, this also hides the reload button; the hint and no-content states share
     * tv_noContent.
     */
    public void showNoContent(String hint){
        progress.setVisibility(GONE);
        reloadButton.setVisibility(GONE);
        hintContent.setVisibility(GONE);
        guideContent.setVisibility(GONE);
        customProgress.setVisibility(GONE);
        tv_noContent.setText(hint);
        tv_noContent.setVisibility(VISIBLE);
    }

    /**
     * The message shows in the hint text view.
     */
    public void showHint(CharSequence msg){
        hideAll();

        hintContent.setVisibility(VISIBLE);
        tv_noContent.setText(msg);
        tv_noContent.setVisibility(VISIBLE);
    }

    public void showGuideLayout(int layoutId){
        // Inflating with a null root means the layout's top-level layout_* attributes are not
        // applied when it is added.
        showGuideLayout(LayoutInflater.from(getContext()).inflate(layoutId,null));
    }

    public void showGuideLayout(View layout){
        // Replaces any earlier guide view, and does not hide whatever else is currently showing.
        guideContent.removeAllViews();
        guideContent.addView(layout);

        guideContent.setVisibility(VISIBLE);
    }

    /**
     * Hides only the progress indicator, leaving any hint or guide state as it is.
     */
    public void stopProgress(){
        if(progress.getVisibility() == VISIBLE){
            progress.setVisibility(GONE);
        }
    }

    /**
     * Leaves the reload button's visibility untouched.
     */
    public void hideAll(){
        progress.setVisibility(GONE);
        hintContent.setVisibility(GONE);
        guideContent.setVisibility(GONE);
        customProgress.setVisibility(GONE);
        tv_noContent.setVisibility(GONE);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        // Clicks on the container itself get no listener; l must be non-null because the wrapper
        // calls it directly.
        reloadButton.setOnClickListener(new OnClickWrapper(l));
    }

    private class OnClickWrapper implements OnClickListener{
        private OnClickListener mListener;
        public OnClickWrapper(OnClickListener listener){
            mListener = listener;
        }

        @Override
        public void onClick(View v) {
            // Switches to progress first so the indicator is already visible while the caller's
            // reload handler runs.
            showProgress();

            mListener.onClick(v);
        }
    }
}

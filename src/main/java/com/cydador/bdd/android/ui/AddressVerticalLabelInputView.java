/*
 * An address input row that extends VerticalLabelInputView with a map layout and a set-location
 * icon. Taps on the icon are forwarded to a listener the caller sets.
 */
package com.cydador.bdd.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.belvalia.bdd.R;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AddressVerticalLabelInputView extends VerticalLabelInputView {

    private static final Logger logger = LoggerFactory.getLogger(AddressVerticalLabelInputView.class);
    private ImageView setLocation;
    /**
     * The listener is read when the icon is tapped, so it can be set or replaced after the view is
     * created.
     */
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    private Listener listener;

    @Override
    protected void onViewCreated(View v) {
        super.onViewCreated(v);
        // The icon must exist in the layout returned by getLayoutResourcesId, because it is looked
        // up in the created view.
        setLocation = (ImageView) v.findViewById(R.id.set_location);
        setLocation.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // A tap with no listener set does nothing.
                if (listener != null) {
                    listener.onSetLocationClick();
                }
            }
        });
    }

    public static interface Listener {
        void onSetLocationClick();
    }

    @Override
    protected int getLayoutResourcesId(Context context) {
        return R.layout.bdd_map_vertical_label_input;
    }

    public AddressVerticalLabelInputView(Context context) {
        super(context);
    }

    public AddressVerticalLabelInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AddressVerticalLabelInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

package com.belvalia.codegen.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belvalia.codegen.R;
import com.cydador.bdd.android.util.DialogHelper;
import com.ralvovo.ama.data.DialogTypeEnum;
import com.ralvovo.ama.util.StringUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The widget which has a label for itself. The label is bound to the 'label' attribute. The layout
 * of the label is based on the labelDisplay attribute.
 * Two layout available
 * <ul>
 * <li>LABEL_DISPLAY_LEFT - Label will be located at the left of the view.</li>
 * <li>LABEL_DISPLAY_TOP - Label will be located at the top of the view.</li>
 * </ul>
 */
abstract public class LabeledWidget extends CgWidget {
    /**
     * Label will not be displayed.
     */
	public static final int LABEL_DISPLAY_NONE = 0;
	/**
	 * Label will be displayed at the left of the view.
	 */
	public static final int LABEL_DISPLAY_LEFT = 1;
	/**
	 * Label will be displayed at the top of the view.
	 */
	public static final int LABEL_DISPLAY_TOP = 2;
	
	protected Logger	logger	= LoggerFactory.getLogger(this.getClass());
	
	/**
	 * Container view to contain all the widget's views.
	 */
	private ViewGroup viewContainer;
	
	private ViewGroup contentParent;
	
	private TextView leftLabel;
	private TextView topLabelView;
	private View leftLabelView;
	private View topRequiredSign;
	private View leftRequiredSign;
	private View frame;
	private View leftInfo;
	private View leftArrow;
	private View topLabelZone;
	private View leftLabelZone;

	protected int styleMode = -1;

	String	info;

	public LabeledWidget(Context context) {
		super(context);
	}

	public LabeledWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public LabeledWidget(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onCreateView(LayoutInflater inflater, FrameLayout parent) {
		// The inflated frame is attached to the parent, so every findViewById below depends on
		// this layout having run first.
		frame = inflater.inflate(R.layout.cg_labeled_widget_frame, parent, true);

        viewContainer = (ViewGroup) frame.findViewById(R.id.container);
		contentParent = (ViewGroup) frame.findViewById(R.id.content);
		
        leftLabel = (TextView) frame.findViewById(R.id.left_label);
        topLabelView = (TextView) frame.findViewById(R.id.top_label);

        leftRequiredSign = frame.findViewById(R.id.left_required_sign);
        topRequiredSign = frame.findViewById(R.id.top_required_sign);

		leftInfo = frame.findViewById(R.id.left_info);

		leftLabelView = frame.findViewById(R.id.left_label_view);
		leftArrow = frame.findViewById(R.id.left_arrow);
		topLabelZone = frame.findViewById(R.id.top_label_zone);
		leftLabelZone = frame.findViewById(R.id.left_label_zone);

		// The content view is created only after all frame views are looked up, so subclasses may
		// already use the label views while building it.
		View content = onCreateContentView(inflater, contentParent);
		contentParent.addView(content);

		// A null view below is allowed and simply skipped, which is what the default
		// onCreateViewBelow returns.
		View viewBelow = onCreateViewBelow(inflater, viewContainer);
		if (viewBelow != null) {
			viewContainer.addView(viewBelow);
		}
	}

	/**
	 * This method will be called to create the content view of this widget.
	 * The content view is the area which user can interact with. 
	 * 
	 * @param inflater inflater
	 * @param parent parent
	 * @return view createdout of the content
	 */
	abstract protected View onCreateContentView(LayoutInflater inflater, ViewGroup parent);

	/**
	 * This method will be called to create the view below the content.
	 * 
	 * @param inflater inflater
	 * @param parent parent
	 * @return view createdout of view below
	 */
	protected View onCreateViewBelow(LayoutInflater inflater, ViewGroup parent) {
		// Returning null means no extra view is added under the content.
		return null;
	}

	@Override
	protected void onStyleView(Context context, AttributeSet attrs) {
		super.onStyleView(context, attrs);

		TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.LabeledWidget);

		// When the attribute is absent the label goes on the left.
		int labelDisplay = array.getInt(R.styleable.LabeledWidget_labelDisplay, LABEL_DISPLAY_LEFT);
		setLabelDisplay(labelDisplay);

		String label = array.getString(R.styleable.LabeledWidget_label);
		setLabel(label);

		// The info is applied after the label display so setInfo can tell which label zone is
		// visible and attach the icon and click listener there.
		String info = array.getString(R.styleable.LabeledWidget_info);
		setInfo(info);

		// With the default of -1 neither style branch in customizeStyle runs, so the layout's own
		// label style is kept.
		int styleMode = array.getInt(R.styleable.LabeledWidget_styleMode, -1);
		customizeStyle(styleMode);

		// The TypedArray must be recycled once all attributes are read; no attribute may be read
		// after this line.
		array.recycle();
	}

	/**
	 * Only modes 0 and 1 change anything; any other value leaves the left label style untouched.
	 */
	public void customizeStyle(int styleMode) {
		// 0 : For List (Editable & Non-Editable)
		// 1 : For Detail Editable
		if(styleMode == 0) {
			setLeftLabelTextStyle(R.style.cg_list_lable);
		} else if(styleMode == 1) {
			setLeftLabelTextStyle(R.style.cg_detail_lable);
		}
	}

	@Override
	public void setReadOnly(boolean readOnly) {
	    super.setReadOnly(readOnly);
	    // A read-only widget hides the popup arrow and an editable one shows it.
	    setDisplayPopupIcon(!readOnly);
	}

	/**
	 * Return the text of the label of this widget.
	 * 
	 * @return Text of the label.
	 */
	public CharSequence getLabel() {
		// The left label is read when visible, otherwise the top label; both hold the same text
		// because setLabel writes to both.
		if (leftLabel.getVisibility() == View.VISIBLE) {
			return leftLabel.getText();
		}
		return topLabelView.getText();
	}

	/**
	 * Set the content of info, and set click listener.
	 * @param info string contain info
	 */
	public void setInfo(final String info) {
		// The info is stored before the views are updated, even when it is empty.
		this.info = info;
		if (StringUtil.isNonEmpty(info)) {
			// Only the visible zone gets the info icon and listener, so calling this before
			// setLabelDisplay has no visible effect.
			if (leftLabelZone.getVisibility() == View.VISIBLE) {
				leftInfo.setVisibility(View.VISIBLE);
				leftLabelZone.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						showInfoDialog(info);
					}
				});
			} else if (topLabelZone.getVisibility() == View.VISIBLE) {
				topLabelView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_bdd743m_info, 0);
				topLabelZone.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						showInfoDialog(info);
					}
				});
			}
		} else {
			leftInfo.setVisibility(View.GONE);
			topLabelView.setCompoundDrawables(null, null, null, null);
		}
	}

	/**
	 * Returns the visible label zone, or null when labels are hidden.
	 */
	public View getLabelInfo() {
		View v = null;

		if (leftLabelZone.getVisibility() == View.VISIBLE) {
			v = leftLabelZone;
		} else if (topLabelZone.getVisibility() == View.VISIBLE) {
			v = topLabelZone;
		}

		return v;
	}

	/**
	 * The info text is parsed as HTML and reduced to plain text for the dialog; the label is the
	 * title.
	 */
	private void showInfoDialog(String info) {
		DialogHelper.getMessageDialog(getContext(), DialogTypeEnum.DialogType.One_Button_4_Message,
				getLabel().toString(), Html.fromHtml(info).toString()).show();
	}

    @Override
    public String getFieldLabel() {
        // Null is mapped to an empty string so callers always get a string.
        return getLabel() == null ? "" : getLabel().toString();
    }

	/**
	 * Set the text of the label of this widget.
	 * 
	 * @param label
	 *            Text of the label.
	 */
	public void setLabel(CharSequence label) {
		// Both labels are kept in sync so switching the display mode later shows the same text.
		leftLabel.setText(label);
		topLabelView.setText(label);
	}

	/**
	 * Set the label display layout.
	 * 
	 * @param labelDisplay one of the LABEL_DISPLAY_... constants.
	 */
	public void setLabelDisplay(int labelDisplay) {
		// Unknown values fall through and leave the current visibility unchanged.
		switch (labelDisplay) {
		case LABEL_DISPLAY_NONE:
			topLabelZone.setVisibility(View.GONE);
			leftLabelZone.setVisibility(View.GONE);
			break;
		case LABEL_DISPLAY_LEFT:
			leftLabelZone.setVisibility(View.VISIBLE);
			// The required sign follows isRequired only when the display is set, so changing
			// required later does not update it here.
			leftRequiredSign.setVisibility(isRequired() ? View.VISIBLE : View.GONE);
			topLabelZone.setVisibility(View.GONE);
			break;
		case LABEL_DISPLAY_TOP:
			topLabelZone.setVisibility(View.VISIBLE);
			topRequiredSign.setVisibility(isRequired() ? View.VISIBLE : View.GONE);
			leftLabelZone.setVisibility(View.GONE);
			break;
		}
	}

	/**
	 * Show or Hide popup window icon on left side
	 */
	public void setDisplayPopupIcon(boolean visible) {
		if (visible) {
			leftArrow.setVisibility(View.VISIBLE);
		} else {
			leftArrow.setVisibility(View.GONE);
		}
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		//重新設置Style
		setTopLabelTextColor(enabled ? R.color.text_color_primary : R.color.text_color_disabled);
		// Enabling always applies the detail style, overriding whatever customizeStyle chose for
		// list mode.
		setLeftLabelTextStyle(enabled ? R.style.cg_detail_lable : R.style.cg_detail_disable);
		setLeftSignVisibility(enabled);
		setTopSignVisibility(enabled);
	}

	protected final void setLeftLabelTextColor(int color) {
		leftLabel.setTextColor(getResources().getColor(color));
	}

	protected final void setTopLabelTextColor(int color) {
		topLabelView.setTextColor(getResources().getColor(color));
	}

	protected final void setLeftLabelTextStyle(int textStyle) {
		leftLabel.setTextAppearance(getContext(), textStyle);
	}

	protected final void setTopLabelTextStyle(int textStyle) {
		topLabelView.setTextAppearance(getContext(), textStyle);
	}

	private void setLeftSignVisibility(boolean visibility) {
		// The sign is changed only when the left label view is visible, so a hidden layout is not
		// shown by toggling enabled.
		if (leftLabelView.getVisibility() == View.VISIBLE) {
			leftRequiredSign.setVisibility(visibility && isRequired() ? View.VISIBLE : View.GONE);
			//隱藏向下箭頭
			if(!visibility) {
				leftArrow.setVisibility(View.GONE);
			}
		}
	}

	private void setTopSignVisibility(boolean visibility) {
		// Only the visible top label gets its sign toggled.
		if (topLabelView.getVisibility() == View.VISIBLE) {
			topRequiredSign.setVisibility(visibility && isRequired() ? View.VISIBLE : View.GONE);
		}
	}

	protected void setContextViewPadding(int left, int top, int right, int bottom) {
		contentParent.setPadding(left, top, right, bottom);
	}

	protected TextView getLeftLabel(){
		return leftLabel;
	}
}

/*
 * LinearLayout popup item with an icon and a label, each having ON and OFF variants set in XML.
 * setupAttributes reads both drawables, both text resource ids and the initial state. init then
 * inflates the item layout and calls refresh, which shows the variant for the current state.
 * setItemOnOff redraws only when the state actually changes, and toggleItemOnOff builds on it.
 */
package com.cydador.acc.android.ui.invitefriend;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;

public class PopupItemView extends LinearLayout {
	
    /**
     * Enum for item on off status
     */
    public enum State {
    	/**
    	 * The numbers match the integer given to the itemOnOff XML attribute.
    	 */
    	ON(0),
    	OFF(1);

    	private final int value;

    	private State(int value) {
    		this.value = value;
    	}

    	public int getValue() {
    		return value;
    	}

    	public static State valueOf(int value) {
    		// Only 0 maps to ON; any other value, for example 2 or -1, maps to OFF.
    		return value == 0 ? ON : OFF;
    	}
    }
	
	private Drawable itemSrcOn;
	private Drawable itemSrcOff;
	private int      itemTextOn;
	private int      itemTextOff;
	/**
	 * OFF applies only when no attributes are given; with attributes but no itemOnOff value, the
	 * default 0 read in setupAttributes makes the item ON.
	 */
	private State   itemOnOff = State.OFF;
	
	/**
	 * setupAttributes must run before init, because refresh reads the fields it fills.
	 */
	public PopupItemView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setupAttributes(attrs);
		init();
	}
	
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public PopupItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		setupAttributes(attrs);
		init();
	}

	public PopupItemView(Context context) {
		// Delegates with null attributes, so the fields keep their defaults.
		this(context, null);
	}

	public PopupItemView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	private void setupAttributes(AttributeSet attrs) {
		if(attrs == null){
			return;
		}
		
		TypedArray ta = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.PopupItemView, 0, 0);
		try {
		    itemSrcOn = ta.getDrawable(R.styleable.PopupItemView_itemSrcOn);
		    itemSrcOff = ta.getDrawable(R.styleable.PopupItemView_itemSrcOff);
		    // A missing text attribute falls back to the platform's unknownName string.
		    itemTextOn = ta.getResourceId(R.styleable.PopupItemView_itemTextOn, android.R.string.unknownName);
		    itemTextOff = ta.getResourceId(R.styleable.PopupItemView_itemTextOff, android.R.string.unknownName);
		    itemOnOff = State.valueOf(ta.getInteger(R.styleable.PopupItemView_itemOnOff, 0));
		} finally {
		    // The TypedArray is recycled in finally, so a failing read still releases it.
		    ta.recycle();
		}
	}

    private void init() {
        inflate(getContext(), R.layout.invite_qr_code_fragment_popup_item, this);
        setClickable(true);
        refresh();
    }
    
    private void refresh(){
        // Depends on the inflated layout putting the ImageView first and the TextView second;
        // reordering them breaks these casts.
        ImageView imageView = (ImageView) getChildAt(0);
        TextView textView = (TextView) getChildAt(1);
        
        if(itemOnOff == State.ON){
        	imageView.setImageDrawable(itemSrcOn);
        	textView.setText(itemTextOn);
        }else{
        	imageView.setImageDrawable(itemSrcOff);
        	textView.setText(itemTextOff);
        }
        
        // Icon and text sizes can differ between states, so the item is both redrawn and
        // re-measured.
        invalidate();
        requestLayout();
    }
    
    /**
     * Set Item ON or OFF status
     * 
     * @param state ON / OFF
     */
    public void setItemOnOff(State state){
    	// Setting the current state again does nothing, which avoids a needless redraw.
    	if(state != this.itemOnOff){
    		this.itemOnOff = state;
    		refresh();
    	}
    }
    
    /**
     * Return ON or OFF status. 
     *
     * @return ON / OFF
     */
    public State getItemOnOff(){
    	return this.itemOnOff;
    }
    
    /**
     * Change ON/OFF state
     * 
     * @return the new state, ON / OFF
     */
    public State toggleItemOnOff(){
		// Flips the state through setItemOnOff and returns the new value.
		if(getItemOnOff() == State.ON){
			setItemOnOff(State.OFF);
		}else{
			setItemOnOff(State.ON);
		}
		
		return getItemOnOff();
	}
	
}

/*
 * Paints a horizontal bar behind an inflated text label. onDraw first fills the whole view with
 * the background color, then draws a rectangle whose width is the measured width times the rate,
 * and then lets the label draw over both. The setRate overloads store the values that drawBar uses
 * to choose the bar's color and style. Neither overload calls invalidate, so a new rate shows only
 * on the next redraw. One Paint is shared between the two drawing steps and keeps its style
 * between draws.
 */
package com.cydador.bdp.android.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;

public class BarTextViewGroup extends RelativeLayout{

	private float mRate;
	private int mBgColor;
	private int mOngingBarColor;
	private int mClosedBarColor;
	private boolean IsPollClosed;
	private boolean IsPollWin;
	private boolean IsAllowShowVote;
	private boolean isTask = false;
	
	private Resources mRes;
	private Paint mPaint;
	TextView text;
	
	public BarTextViewGroup(Context context) {
		super(context);
		
		init(context);
	}
	
	public BarTextViewGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		init(context);
	}
	
	public BarTextViewGroup(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		
		init(context);
	}
	
	
	private void init(Context context) {
		// Layouts skip onDraw by default, and clearing this flag makes onDraw run so the
		// rectangles get painted.
		setWillNotDraw(false);
		
		mRes = getResources();
		mBgColor = mRes.getColor(R.color.bdp_item_background_color);
		mClosedBarColor = mRes.getColor(R.color.light_yellow_one);
		mOngingBarColor = mRes.getColor(R.color.bdp_item_background_color_ongoing);
		mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		mPaint.setStyle(Paint.Style.FILL);
		
		LayoutInflater.from(context).inflate(R.layout.textbar_layout, this);
		text = (TextView)findViewById(R.id.number);
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		// Children are drawn after onDraw, so the number label stays above the background and the
		// bar.
		drawBg(canvas);
		drawBar(canvas);
		super.onDraw(canvas);
	}
	
	/**
	 * The poll flags are left untouched here, and the poll overload never clears isTask. Once
	 * isTask is true, the task color applies in drawBar.
	 */
	public void setRate(float rate, boolean isTask){
		this.isTask = isTask;
		this.mRate = rate;
	}
	
    public void setRate(float rate, boolean _IsPollClosed, boolean _IsPollWin, boolean _IsAllowShowVote){
		mRate = rate;
		IsPollClosed = _IsPollClosed;
		IsPollWin = _IsPollWin;
        IsAllowShowVote = _IsAllowShowVote;
	}
	
	@Override
	public void setBackgroundColor(int color) {
		// The color goes to drawBg rather than to View's own background, and invalidate repaints
		// it.
		mBgColor = color;
		invalidate();
	}
	
	private void drawBar(Canvas canvas) {
		if(isTask)
		{
			mPaint.setColor(mOngingBarColor);
		}
		else{
			if(IsPollClosed)
			{
				if(IsPollWin)
				{
					mPaint.setColor(mClosedBarColor);
				}
				else
				{
					mPaint.setColor(mOngingBarColor);
				}
			} else {
                if (!IsAllowShowVote) {
                    // On an open poll with votes hidden, the bar becomes an 8-pixel outline.
                    // STROKE stays on mPaint until drawBg resets it on the next draw.
                    mPaint.setStyle(Paint.Style.STROKE);
                    mPaint.setStrokeWidth(8);
                }
                mPaint.setColor(mOngingBarColor);
			}
		}
		

		
		// The bar width scales with the rate: a 400-pixel-wide view with a rate of 0.25 gets a bar
		// 100 pixels wide.
		canvas.drawRect(0, 0, 
				getMeasuredWidth() * mRate, 
				getMeasuredHeight(), 
				mPaint);

	}

	
	private void drawBg(Canvas canvas) {
		// The style is reset because drawBar may have left the shared paint in STROKE mode.
		mPaint.setStyle(Paint.Style.FILL);
		mPaint.setColor(mBgColor);
		canvas.drawRect(0, 0, 
				getMeasuredWidth(), 
				getMeasuredHeight(), 
				mPaint);
	}
	
	public void setText(String text)
	{
		this.text.setText(text);
	}
	
}

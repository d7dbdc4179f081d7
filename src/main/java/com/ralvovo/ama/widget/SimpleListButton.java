/*
 * Button-like row that inflates simple_list_button into itself and styles its inner TextView from
 * XML attributes. The btnText attribute sets the label, and shapeColor colours both the 2-pixel
 * background stroke and the text, defaulting to transparent.
 */
package com.ralvovo.ama.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;

public class SimpleListButton extends LinearLayout {
    
    TextView mButton;
    
    public SimpleListButton(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
        LayoutInflater.from(ctx).inflate(R.layout.simple_list_button, this, true);
        mButton = (TextView) findViewById(R.id.simple_list_button);
        onStyleView(ctx, this, attrs);
    }

    protected void onStyleView(Context ctx, View view, AttributeSet attrs){
        TypedArray ta = ctx.obtainStyledAttributes(attrs, R.styleable.SimpleListButton);
        // mutate() gives this view its own copy of the shape, so changing its stroke does not
        // recolour other views sharing the same drawable; the cast requires the layout's
        // background to be a GradientDrawable.
        GradientDrawable backgroundShape = (GradientDrawable) mButton.getBackground().mutate();
        
        mButton.setText(ta.getString(R.styleable.SimpleListButton_btnText));
        
        int shapeColor = ta.getInt(R.styleable.SimpleListButton_shapeColor, Color.TRANSPARENT);
        backgroundShape.setStroke(2, shapeColor);
        mButton.setTextColor(shapeColor);
        
        ta.recycle();
    }

    public void setText(String text) {
        mButton.setText(text);
    }



}

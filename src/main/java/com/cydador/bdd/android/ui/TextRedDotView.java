/*
 * Shows or hides a red-dot marker drawn as one of the text view's compound drawables, on a side
 * picked by the redDotPosition styled attribute. During construction, init snapshots the four
 * relative compound drawables from the layout, reads the side, and hides the dot. After that,
 * showRedDot switches between the full snapshot and the snapshot with that one slot cleared. The
 * snapshot is taken only once, so drawables set later are replaced by the next showRedDot call.
 */
package com.cydador.bdd.android.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.belvalia.bdd.R;

public class TextRedDotView extends AppCompatTextView implements IRedDotView{

    /**
     * Relative-order snapshot (start, top, end, bottom) taken at construction; each Position value
     * is the index of its slot in this array.
     */
    private Drawable[] drawables;
    private Position redDotPosition;

    public TextRedDotView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public TextRedDotView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Runs after the superclass constructor has applied the layout attributes, so the
        // drawables declared in XML are already present to copy.
        drawables = getCompoundDrawablesRelative();
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.TextRedDotView);
        // Read as an int; when the attribute is absent the default 2 maps to
        // RIGHT.
        int position = arr.getInt(R.styleable.TextRedDotView_redDotPosition, 2);
        // For example, an XML value of 3 gives BOTTOM, and an absent or unknown value gives RIGHT.
        redDotPosition = Position.getEnum(position);

        arr.recycle();
        // The view always starts with the dot hidden, whatever the layout declared.
        showRedDot(false);
    }

    @Override
    public void showRedDot(boolean visible) {
        if (!visible) {
            // LEFT and RIGHT clear the start and end slots (indices 0 and 2), because the calls
            // use relative drawables and so follow the layout direction.
            switch (redDotPosition){
                case LEFT:
                    setCompoundDrawablesRelativeWithIntrinsicBounds(null, drawables[1], drawables[2], drawables[3]);
                    break;
                case TOP:
                    setCompoundDrawablesRelativeWithIntrinsicBounds(drawables[0], null, drawables[2], drawables[3]);
                    break;
                case RIGHT:
                    setCompoundDrawablesRelativeWithIntrinsicBounds(drawables[0], drawables[1], null, drawables[3]);
                    break;
                case BOTTOM:
                    setCompoundDrawablesRelativeWithIntrinsicBounds(drawables[0], drawables[1], drawables[2], null);
                    break;
            }

        } else {
            // Showing restores all four saved drawables, including the dot slot cleared earlier.
            setCompoundDrawablesRelativeWithIntrinsicBounds(drawables[0], drawables[1], drawables[2], drawables[3]);
        }
    }

    /**
     * The declaration order matches the indices of getCompoundDrawablesRelative and the int values
     * of the attribute.
     */
    private enum Position {
        LEFT(0),
        TOP(1),
        RIGHT(2),
        BOTTOM(3);

        private int value;

        Position(int value) {
            this.value = value;
        }

        public int value() {
            return value;
        }

        /**
         * Any value other than 0, 1, 2 or 3 yields RIGHT.
         */
        public static Position getEnum(int value){
            switch (value){
                case 0: return LEFT;
                case 1: return TOP;
                case 2: return RIGHT;
                case 3: return BOTTOM;
                default: return RIGHT;
            }
        }
    }
}

package com.cydador.common.android.widget.mention;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ReplacementSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.MultiAutoCompleteTextView;

import com.belvalia.bdd.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * Text field in which mentioned people stand as tokens. Typing "@" and a part of a name offers the
 * people of the adapter; picking one puts a token in place of the typed "@...".
 * <br>Each token is held in the text as "||" followed by one space, and the "||" is drawn as the
 * person's name. MentionUtils turns each "||" back into the server markup of the matching object,
 * so getObjects keeps the order of the tokens in the text.
 */
public class ContactsCompletionView extends MultiAutoCompleteTextView {

    /** The text standing for one token; MentionUtils looks for it. */
    private static final String TOKEN_TEXT = "||";
    /** The colour mentions are shown in, as in MentionUtils' HTML. */
    private static final int TOKEN_COLOR = 0xFF356CB9;

    private boolean allowCollapse = true;
    private boolean collapsed;
    private int expandedMaxLines;
    /** The person picked from the drop-down, kept until replaceText puts the token in. */
    private TagPerson selectedPerson;
    private boolean fixingTokens;

    public ContactsCompletionView(Context context) {
        super(context);
        init();
    }

    public ContactsCompletionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ContactsCompletionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setTokenizer(new MentionTokenizer());
        // "@" alone already lists the people
        setThreshold(1);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                removeBrokenTokens(s);
            }
        });
    }

    /**
     * The people of the tokens, in the order they stand in the text. The list is a copy, so the
     * caller may remove objects while going through it.
     */
    public List<TagPerson> getObjects() {
        Editable text = getText();
        List<TagPerson> objects = new ArrayList<TagPerson>();
        if (text == null) {
            return objects;
        }
        for (TokenSpan span : sortedTokenSpans(text)) {
            objects.add(span.person);
        }
        return objects;
    }

    /**
     * Removes the token of this person together with the space that follows it.
     */
    public void removeObject(TagPerson object) {
        Editable text = getText();
        if (text == null) {
            return;
        }
        for (TokenSpan span : sortedTokenSpans(text)) {
            if (span.person == object) {
                int start = text.getSpanStart(span);
                int end = text.getSpanEnd(span);
                text.removeSpan(span);
                if (end < text.length() && text.charAt(end) == ' ') {
                    end++;
                }
                text.delete(start, end);
                return;
            }
        }
    }

    /**
     * Empties the field; tokens go with the text.
     */
    public void clearText() {
        setText("");
    }

    /**
     * Appends a token for the person at the end of the text, followed by one space. It works on the
     * text at once, so it must be called on the UI thread.
     */
    public void addObjectSingleThread(TagPerson object) {
        getText().append(buildToken(object));
    }

    /**
     * When collapse is allowed, the field shows a single line while it does not have focus.
     */
    public void allowCollapse(boolean allowCollapse) {
        this.allowCollapse = allowCollapse;
        if (!allowCollapse) {
            expand();
        } else if (!hasFocus()) {
            collapse();
        }
    }

    /**
     * Gives the view the bordered background of the file and album forms.
     */
    public void setFmsOrAlbumBackGroud(View view) {
        view.setBackgroundResource(R.drawable.note_border);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (!allowCollapse) {
            return;
        }
        if (focused) {
            expand();
        } else {
            collapse();
        }
    }

    private void collapse() {
        if (!collapsed) {
            // getMaxLines is -1 when the height is limited in pixels instead of lines
            int maxLines = getMaxLines();
            expandedMaxLines = maxLines > 0 ? maxLines : Integer.MAX_VALUE;
            setMaxLines(1);
            collapsed = true;
        }
    }

    private void expand() {
        if (collapsed) {
            setMaxLines(expandedMaxLines);
            collapsed = false;
        }
    }

    @Override
    protected CharSequence convertSelectionToString(Object selectedItem) {
        selectedPerson = selectedItem instanceof TagPerson ? (TagPerson) selectedItem : null;
        return super.convertSelectionToString(selectedItem);
    }

    /**
     * A person picked from the drop-down replaces the typed "@..." with a token; anything else is
     * put in as text.
     */
    @Override
    protected void replaceText(CharSequence text) {
        TagPerson person = selectedPerson;
        selectedPerson = null;
        if (person == null) {
            super.replaceText(text);
            return;
        }
        clearComposingText();
        Editable editable = getText();
        int end = getSelectionEnd();
        int start = new MentionTokenizer().findTokenStart(editable, end);
        editable.replace(start, end, buildToken(person));
    }

    private static CharSequence buildToken(TagPerson person) {
        SpannableStringBuilder token = new SpannableStringBuilder(TOKEN_TEXT);
        token.setSpan(new TokenSpan(person), 0, TOKEN_TEXT.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        token.append(' ');
        return token;
    }

    private static TokenSpan[] sortedTokenSpans(final Spanned text) {
        TokenSpan[] spans = text.getSpans(0, text.length(), TokenSpan.class);
        Arrays.sort(spans, new Comparator<TokenSpan>() {
            @Override
            public int compare(TokenSpan a, TokenSpan b) {
                return text.getSpanStart(a) - text.getSpanStart(b);
            }
        });
        return spans;
    }

    /**
     * A token whose "||" was partly deleted or typed into goes as a whole, so a backspace on a
     * token removes the mention.
     */
    private void removeBrokenTokens(Editable s) {
        if (fixingTokens) {
            return;
        }
        fixingTokens = true;
        try {
            TokenSpan[] spans = sortedTokenSpans(s);
            for (int i = spans.length - 1; i >= 0; i--) {
                int start = s.getSpanStart(spans[i]);
                int end = s.getSpanEnd(spans[i]);
                if (start < 0) {
                    continue;
                }
                if (!TOKEN_TEXT.contentEquals(s.subSequence(start, end).toString())) {
                    s.removeSpan(spans[i]);
                    s.delete(start, end);
                }
            }
        } finally {
            fixingTokens = false;
        }
    }

    /**
     * A mention being typed runs from the "@" before the cursor to the next white space. White
     * space or a token before the "@" is reached means no mention is being typed.
     */
    private static class MentionTokenizer implements Tokenizer {
        @Override
        public int findTokenStart(CharSequence text, int cursor) {
            Spanned spanned = text instanceof Spanned ? (Spanned) text : null;
            int i = cursor;
            while (i > 0) {
                char c = text.charAt(i - 1);
                if (Character.isWhitespace(c)) {
                    break;
                }
                if (spanned != null && spanned.getSpans(i - 1, i, TokenSpan.class).length > 0) {
                    break;
                }
                if (c == '@') {
                    return i - 1;
                }
                i--;
            }
            return cursor;
        }

        @Override
        public int findTokenEnd(CharSequence text, int cursor) {
            int i = cursor;
            while (i < text.length() && !Character.isWhitespace(text.charAt(i))) {
                i++;
            }
            return i;
        }

        @Override
        public CharSequence terminateToken(CharSequence text) {
            return text + " ";
        }
    }

    /**
     * Draws the person's name, in bold and the mention colour, over the token's "||".
     */
    private static class TokenSpan extends ReplacementSpan {
        private final TagPerson person;

        TokenSpan(TagPerson person) {
            this.person = person;
        }

        private String label() {
            String name = person.getName();
            return name == null ? "" : name;
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            boolean bold = paint.isFakeBoldText();
            paint.setFakeBoldText(true);
            int width = Math.round(paint.measureText(label()));
            paint.setFakeBoldText(bold);
            if (fm != null) {
                paint.getFontMetricsInt(fm);
            }
            return width;
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            int color = paint.getColor();
            boolean bold = paint.isFakeBoldText();
            paint.setColor(TOKEN_COLOR);
            paint.setFakeBoldText(true);
            canvas.drawText(label(), x, y, paint);
            paint.setColor(color);
            paint.setFakeBoldText(bold);
        }
    }
}

/*
 * Builds square avatar drawables that show a name's initials in white bold text on a color from
 * the profile_default_colors resource array. getCustomTextDrawable reduces the name to one or two
 * leading characters and scales the font to the square size. It takes the background from the last
 * character of a string, or else from a numeric id. The shorter overloads supply a 60 dp size and
 * no color hints. The context and displayUtil fields must be set before any method runs, which
 * TextDrawableUtil_.init_ does, and the blank drawable is built once and reused.
 */
package com.ralvovo.ama.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import com.amulyakhare.textdrawable.TextDrawable;
import com.ralvovo.ama.R;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

@EBean
public class TextDrawableUtil {

    protected Context context;

    @Bean
    protected DisplayUtil displayUtil;

    private TextDrawable emptyDrawable;

    /**
     * Avatar edge length in dp, and also the base that computeFontSize divides by.
     */
    private int DEFAULT_SIZE = 60;
    private int MAX_TEXT_SIZE = 256;

    public Drawable getCustomTextDrawable(String name, Long colorNumericId,
                                                 String colorSource, int size) {
        // A zero or negative size falls back to 60 dp converted to pixels.
        if (size <= 0) size = (int) displayUtil.getPxFromDp(DEFAULT_SIZE);
        String fullTextName = name;
        String textName = getFirstLetters(fullTextName);
        int fontSize = computeFontSize(textName, size);

        // An empty or null name shows "?", and the builder's toUpperCase turns initials such as
        // "al" into "AL".
        return TextDrawable.builder()
                .beginConfig()
                .textColor(Color.WHITE)
                .useFont(Typeface.DEFAULT)
                .fontSize(fontSize)
                .bold()
                .width(size)
                .height(size)
                .toUpperCase()
                .endConfig()
                .buildRect(StringUtil.isEmpty(fullTextName) ? "?" : textName, getParticularColor(colorSource, colorNumericId));
    }

    public Drawable getCustomTextDrawable(String name, Long colorNumericId, String colorSource) {
        return getCustomTextDrawable(name, colorNumericId, colorSource,
                (int) displayUtil.getPxFromDp(DEFAULT_SIZE));
    }

    public Drawable getCustomTextDrawable(String textName) {
        return getCustomTextDrawable(textName, null, null);
    }

    /**
     * Scales the font to the square: at 120 px, two initials give 120*25/60 = 50 and one gives
     * 120*30/60 = 60, capped at 256.
     */
    private int computeFontSize(String textName, int mySize) {
        int textLength = textName.length();
        if (textLength > 1) {
            mySize = (mySize * 25) / DEFAULT_SIZE;
        } else {
            mySize = (mySize * 30) / DEFAULT_SIZE;
        }
        return Math.min(mySize, MAX_TEXT_SIZE);
    }

    /**
     * Takes the first character of the first and last words after dropping dots and commas, so
     * "Lee, Ann B." becomes "LB".
     */
    private String getFirstLetters(String fullTextName) {
        if (StringUtil.isEmpty(fullTextName)) {
            return "?";
        }
        String textName = "";
        String regex = "[.,]";
        fullTextName = fullTextName.replaceAll(regex, "").trim();  // remove extra spaces
        // Splitting on single spaces can leave empty middle parts, but only the first and last
        // parts are read. A name made only of dots and commas trims to "", which splits into one
        // empty part and so gives "?".
        String[] parts = fullTextName.split(" ");
        if (parts.length == 0) {
            return "?";
        } else if (parts.length == 1) {
            if (parts[0].length() > 0) {
                textName += getFirstCharacter(parts[0]);
            } else {
                textName += "?";
            }

        } else if (parts.length > 1) {
            String lastName = parts[parts.length-1];
            String firstName = parts[0];
            textName += getFirstCharacter(firstName);
            textName += getFirstCharacter(lastName);
        }

        return textName;
    }

    /**
     * Return one font character that takes care of surrogate pairs
     * @param unicode the character we need to get the first character.
     * @return the single unicode character.
     */
    private String getFirstCharacter(String unicode) {
        // A character outside the Basic Multilingual Plane, such as an emoji, takes two chars, so
        // both are kept rather than returning half a pair.
        char [] chars = unicode.toCharArray();
        int len = chars.length;
        String result = "";
        if (len == 0) result = "";
        else if (len == 1) result = String.valueOf(chars[0]);
        else if (Character.isSurrogatePair(chars[0], chars[1]))
            result = unicode.substring(0, 2);
        else result = String.valueOf(chars[0]);

        return result;
    }

    /**
     * Returns the numeric value of the last character: 0-9 for digits, 10-35 for Latin letters,
     * and -1 when it has none. Null comes back only for a null string.
     */
    private Integer getUidLastCharToInt(String uid) {
        Integer parseInt = null;
        if (uid != null) {
            int lastIndex = uid.length() - 1;
            char lastChar = uid.charAt(lastIndex);
            parseInt = Character.getNumericValue(lastChar);
        }
        return parseInt;
    }

    private Integer getParticularColor(String colorSource, Long colorNumericId) {
        int[] colors = context.getResources().getIntArray(R.array.profile_default_colors);
        // A non-empty colorSource takes priority over colorNumericId. With an 8-color palette,
        // "user7" maps to index 7 and "abc" to 12 % 8 = 4.
        if(StringUtil.isNonEmpty(colorSource)) {
            int lastCharToInt = getUidLastCharToInt(colorSource);
            int index = lastCharToInt % colors.length;
            // A last character with no numeric value gives -1, which is clamped to the first
            // color.
            if(index < 0) index = 0;
            return colors[index];
        } else if(colorNumericId != null) {
            int index = (int) (colorNumericId % colors.length);
            return colors[index];
        }

        return colors[0];
    }

    public TextDrawable getEmptyTextDrawable() {
        // Built on the first call and kept in emptyDrawable, so later calls return the same
        // object.
        if (emptyDrawable == null) {
            int[] colors = context.getResources().getIntArray(R.array.profile_default_colors);
            emptyDrawable = TextDrawable.builder()
                    .beginConfig()
                    .textColor(Color.WHITE)
                    .useFont(Typeface.DEFAULT)
                    .fontSize(1)
                    .bold()
                    .width((int) displayUtil.getPxFromDp(DEFAULT_SIZE))
                    .height((int) displayUtil.getPxFromDp(DEFAULT_SIZE))
                    .toUpperCase()
                    .endConfig()
                    .buildRect("", colors[0]);
        }
        return emptyDrawable;
    }
}

package com.ralvovo.ama.util;

import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.widget.TextView;

import com.google.common.base.Joiner;

import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The <code>StringUtil</code> is a String format utility class.
 */
public class StringUtil {
    private static final Logger logger = LoggerFactory.getLogger(StringUtil.class);

    public static final char SPACE = ' ';

    /**
     * Matches a string made only of digits, including the empty string.
     */
    private static final Pattern DIGIT_PATTERN = Pattern.compile("^\\d*$");

	public static String trimStr(String str) {
	    return str == null ? str : str.trim();
	}
	
	public static boolean isEmpty(String str) {
	    // A null, empty or whitespace-only string counts as empty. isNone below only treats null
	    // or zero length as empty.
	    return str == null || str.trim().length() == 0;
	}

	public static boolean isEmpty(Object str) {
	    return str == null || str.toString().trim().length() == 0;
	}

    public static boolean isNonEmpty(String str) {
        return !isEmpty(str);
    }

    public static boolean isNonEmpty(Object str) {
        return !isEmpty(str);
    }

	public static boolean isNone(String str) {
	    return str == null || str.length() == 0;
	}
	
	public static boolean isNone(Object str) {
	    return str == null || str.toString().length() == 0;
	}

	public static boolean isAscii(final String value) {
	    if (value == null) return true;

	    for(int i=0; i<value.length(); i++) {
	        int c = (int)value.charAt(i);
	        if (c > 127) return false;
	    }
	    return true;
	}

	public static boolean canEncode(String strValue, String charSetName) {
	    Charset charSet = Charset.forName(charSetName);
	    CharsetEncoder encoder = charSet.newEncoder();

	    return encoder.canEncode(strValue);
	}

    public static boolean isDigit(final String value) {
        // Null, empty and blank strings count as digits. The pattern also rejects a sign or a
        // decimal point.
        if (isEmpty(value)) return true;
        final Matcher matchNumber = DIGIT_PATTERN.matcher(value);
        return matchNumber.matches();
    }

    /**
     * @param v
     * @return str transfer from Big5 with ISO-8859-1
     */
    public static String string2Big5Ascii(final String v) {
        String rv = v;
        if (rv != null) {
          try {
            // Re-reads the Big5 bytes one byte per char, so for example two Big5 bytes become two
            // chars in the range 0 to 255. big5Ascii2String reverses this.
            rv = new String(rv.getBytes("Big5"), "iso-8859-1");
          } catch (Exception e) {
            // Cannot happen
            logger.error("string2Big5Ascii() failed.", e);
          }
        }
        return rv;
      }

    /**
     * str transfer from ISO-8859-1 with Big5
     */
    public static String big5Ascii2String(final String v) {
        String rv = v;
        if (rv != null) {
          try {
            rv = new String(rv.getBytes("iso-8859-1"), "Big5");
          } catch (Exception e) {
            // Cannot happen
            logger.error("big5Ascii2String() failed.", e);
          }
        }
        return rv;
      }

	public static String upperCaseFirstChar(String name){
		return name.substring(0, 1).toUpperCase() + name.substring(1);
	}

    public static String lowerCaseFirstChar(String name){
        return name.substring(0, 1).toLowerCase() + name.substring(1);
    }

    public static String shrinkString(String string, int maxLength) {
        if (string == null) {
          return null;
        } else {
          if (string.length() > maxLength) {
            return string.substring(0, maxLength);
          } else {
            return string;
          }
        }
    }
	
    public static String shrinkString(String string, String splitChar, int maxLength){
    	if (string == null){
    		return null;
    	}else{
    		// Only the text before the first match of splitChar is kept, and splitChar is a
    		// regular expression.
    		String[] strArray = string.split(splitChar, 2);
    		return shrinkString(strArray[0], maxLength);
    	}
    }
    
    public static String shrinkStringInUTF8(String string, int maxByteLength) {
        byte[] strBytes;
        try {
            if (string == null) {
                return null;
            } else {
                strBytes = string.getBytes("UTF-8");
                if (strBytes.length <= maxByteLength) {
                    return string;
                } else {
                    // A cut through the middle of a multi-byte character decodes to one U+FFFD at
                    // the end, so with a limit of 4 bytes, "ab" followed by a 3-byte character
                    // keeps just "ab".
                    String rv = new String(strBytes, 0, maxByteLength, "UTF-8");

                    /**
                     * This removal is needed. The purposes are
                     *  1. To remove the REPLACEMENT CHARACTER (0xfffd) if one exists, and
                     * only one exists.
                     *  2. No double check; e.g., two 0xfffd.
                     */
                    if (rv.charAt(rv.length() - 1) == utf8DummyChar) {
                        rv = rv.substring(0, rv.length() - 1);
                    }

                    return rv;
                }
            }
        } catch (Exception e) {
            logger.error("shringStringInUTF8() failed.", e);
            // If encoding fails, the string is cut by characters instead of bytes.
            return shrinkString(string, maxByteLength);
        }
    }
    
    public static String shrinkThenAppend(String string, String splitChar, int maxLength, String appendedString){
    	if (string == null) {
    		return null;
		} else {
			String stringAfterShrink = shrinkString(string, splitChar, maxLength);
			// The suffix is added only when something was cut and text remains, so shrinking
			// "hello" to 3 with "..." gives "hel...".
			return stringAfterShrink.length() < string.length() && stringAfterShrink.length() != 0 ? stringAfterShrink + appendedString : stringAfterShrink;
		}
    }

    public static String trimQuote(String contents){
        // Strips one pair of matching outer quotes, either single or double, so "'a'" becomes "a"
        // but "'a\"" is left as it is.
        Pattern pattern = Pattern.compile("(['\"])(.*)\\1");
        Matcher matcher = pattern.matcher(contents);
        if(matcher.matches()){
            return matcher.group(2);
        }

        return contents;
    }

    public static String[] splitByLength(String str, int len){
        if(len<=0){
            throw new RuntimeException("Invalid split size: " + len);
        }
        // The count is rounded up, so "abcde" split by 2 gives "ab", "cd", "e". The last piece
        // comes from the IndexOutOfBoundsException path.
        int size = str.length() / len;
        if(str.length() % len != 0){
            size ++;
        }
        String[] result = new String[size];
        for(int i=0; i<size; i++){
            try{
                result[i] = str.substring(0, len);
                str = str.substring(len);
            }catch(IndexOutOfBoundsException ex){
                result[i] = str;
            }
        }
        return result;
    }

    public static String replaceVars(String input, Map<String, Object> vars) throws Exception {
		return replaceVars(input, vars, false);
	}

    /**
     * Replace variable in string by data in vars map. For example:<br>
     * replaceVar("Here is ${key}", new HashMap[]{"key" = "value"})<br>
     * will convert it as "Here is value"
     * @param input
     * @param vars
     * @param keepMissing if true, variables not found in vars are kept as "${key}"; otherwise "null" is written
     * @return
     */
    @SuppressWarnings("null")
	public static String replaceVars(String input, Map<String, Object> vars, boolean keepMissing) {
        int afterEnd = 0;
        StringBuilder result = new StringBuilder();
        while (true)
        {
        	// Each ${key} is replaced from vars. A "${" with no closing brace makes substring
        	// throw. A missing key writes "null" unless keepMissing is set.
        	int start = input.indexOf("${", afterEnd);
        	if (start < 0) break;
        	result.append(input.substring(afterEnd, start));
        	int end = input.indexOf("}", start + 2);
        	String key = input.substring(start + 2, end);
        	Object valueObj = vars.get(key);
        	
        	// not found
        	if (valueObj == null && keepMissing)
        	{
        		valueObj = "${"+ key + "}";
        	}

        	result.append(valueObj);
        	afterEnd = end + 1;
        }
        
        // append all
        result.append(input.substring(afterEnd));
        
        return result.toString();
	}

    /**
     * Converts String (with ";" delimiter) to List,
     * while use "\\;" in as escape sequence.
     *
     * @param str
     * @return The List instance.
     */
    @Deprecated
    public static List<String> getStringList(String str) {
    	if (str == null) {
    	  return null;
    	}
        // The delimiters are the single characters backslash and ';', not the two-character
        // sequence, so escaping is not kept.
        StringTokenizer tokenizer = new StringTokenizer(str, "\\;");
        List<String> result = new Vector<String>();
        while (tokenizer.hasMoreTokens()) {
          String token = tokenizer.nextToken();
          result.add(token);
        }
        return result;
    }

    /**
     * Converts List to String (with ";" delimiter),
     * while use "\\;" in as escape sequence.
     *
     * @param list
     * @return the joined String
     */
    @Deprecated
    public static String getNotation(List<String> list) {
	    if (list == null) {
	      return null;
	    }
	    boolean first = true;
	    String str = "";
	    for (String s : list) {
	      if (!first) {
	        str += "\\;";	      }
	      str += s;
	      first = false;
	    }
	    return str;
	  }

    public static String fmtStrWithEndSpaces(String str, int len) {
        return fmtStrWithSpaces(str, len, false);
    }

    public static String fmtStrWithSpaces(String str, int len, boolean padLeft) {
        return fillupString(str, len, SPACE, padLeft);
    }

    public static String fillupString(String str, int len, char fillChar, boolean padLeft) {
        if (str == null) {
            str = "";
        }
        int strLen = str.length();
        // Fills only up to len and never truncates, so a string already longer than len comes back
        // unchanged.
        char[] fill = new char[strLen > len ? 0 : len - strLen];
        Arrays.fill(fill, fillChar);
        if (padLeft) {
            return new String(fill) + str;
        }
        return str + new String(fill);
    }

    private static String valueOf(final int value, final int len, final char paddingChar){
        String s = String.valueOf(value);
        if(s.length() >= len){
            return s;
        }else{
            int padCount = len - s.length();
            for(int i=0; i<padCount; i++){
                s = String.valueOf(paddingChar) + s;
            }
            return s;
        }
    }

    public static String format(String str, Object... args) {
        return String.format(Locale.US, str, args);
    }

  public static String formatStackTrace(Throwable err) {
    StackTraceElement[] elements = err.getStackTrace();
    String msg = err.getMessage();
    if (msg == null) {
      msg = err.toString();
    }
    if (msg == null) {
      msg = "";
    }
    StringBuilder sb = new StringBuilder(msg);
    sb.append("\n\t ");
    for (StackTraceElement elem : elements) {
        sb.append(elem.toString()).append("\n");
    }
    return sb.toString();
  }


    /**
     * Get string representation of a (possibly long) collection
     * by limiting the max items in the collection.
     *
     * @param c
     * @param maxCount
     * @return
     */
    public static String toString(Collection<?> c, int maxCount) {
        if (c == null) {
            return null;
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append("[");

            int count;
            Iterator<?> iter = c.iterator();
            // With 5 items and a maxCount of 3 the result is "[a, b, c, ...(2)]".
            for (count=0; iter.hasNext() && count < maxCount; ++count) {
                if (count > 0) {
                    sb.append(", ");
                }
                sb.append(iter.next());
            }
            if (c.size() > maxCount) {
                sb.append(", ...(");
                sb.append(c.size()-maxCount);
                sb.append(")");
            }
            sb.append("]");
            return sb.toString();
        }
    }

    public static boolean equals(CharSequence cs1, CharSequence cs2) {
        if(cs1 == cs2) {
            return true;
        } else if(cs1 != null && cs2 != null) {
            return cs1.equals(cs2);
        } else {
            return false;
        }
    }

    public static boolean isEmailValid(String email) {
        Pattern pattern = Pattern.compile("^[\\w\\.+-]+@([\\w\\-]+\\.)+[A-Z]{2,4}$", Pattern.CASE_INSENSITIVE);
        Matcher m = pattern.matcher(email);
        return m.matches();
    }

    /**
     * @param textViewStr
     * @param clickableArray
     * @return SpannableStringBuilder object(via html)
     */
    public static SpannableStringBuilder getTextViewHTML(String textViewStr, ClickableSpan[] clickableArray) {
        Spanned cs = Html.fromHtml(textViewStr);
        SpannableStringBuilder spanText = new SpannableStringBuilder(cs);
        UnderlineSpan[] underlineSpans = spanText.getSpans(0, cs.length(), UnderlineSpan.class);
        int underlineArrayIndex = 0;
        for(UnderlineSpan span: underlineSpans)
        {
            // Underlined runs are given the clickable spans in order, and any extra runs keep
            // their underline.
            if(underlineArrayIndex < clickableArray.length) {
                makeLinkClickable(spanText, span, clickableArray[underlineArrayIndex]);
                underlineArrayIndex++;
            }
        }
        return spanText;
    }

    /**
     * @param textViewStr
     * @param clickableArray
     */
    public static void setTextViewHTML(TextView tv, String textViewStr, ClickableSpan[] clickableArray) {
        SpannableStringBuilder htmlSpanText = getTextViewHTML(textViewStr,clickableArray);
        tv.setText(htmlSpanText);
        tv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    //Make the specific part in SpannableStringBuilder clickable
    public static void makeLinkClickable(SpannableStringBuilder spanBuilder, final UnderlineSpan span, final ClickableSpan clickableSpan)
    {
        int start = spanBuilder.getSpanStart(span);
        int end = spanBuilder.getSpanEnd(span);
        int flags = spanBuilder.getSpanFlags(span);
        spanBuilder.setSpan(clickableSpan, start, end, flags);
        spanBuilder.removeSpan(span);
    }

    public static boolean isContained(final String Str, String findStr) {
        boolean result = false;
        if(Str == null){
        	return result;
        }
        String tempStr = Str.toLowerCase(Locale.US);
        findStr = findStr.toLowerCase(Locale.US);
        result = tempStr.contains(findStr);
        return result;
    }

    public static boolean isContained(final List<String> Str, final String findStr) {
    	if(Str == null){
        	return false;
        }
        boolean result = false;
        for (String str : Str) {
            if (str.contains(findStr)) {
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * @param originStr
     * @return "b" tag string
     */
    public static String bold(final String originStr) {
        return "<b>" + originStr + "</b>";
    }

    /**
     * Check if value start with any prefix
     *
     * @param value
     * @param prefixes
     * @return true if and only if any "value.startWith(prefixe)" is true
     */
    public static boolean startWithAny(final String value, final String[] prefixes) {
        for (final String prefixe : prefixes) {
            if (value.startsWith(prefixe)) {
                return true;
            }
        }

        return false;
    }

    /**
     * decorateSubTitle
     *
     * @param title
     * @return
     */
    public static String decorateSubTitle(final String title) {
        return "[" + title + "]";
    }

    public static String passwordRemover(String requestContent){
        if(requestContent != null){
            String passwordStartToken = "\"password\":\"";
            String passwordEndToken = "\",";
            String passwordRemoverToken = "(ignore)";
            int passwordStartIndex = requestContent.indexOf(passwordStartToken);
            int passwordEndIndex = requestContent.indexOf(passwordEndToken, passwordStartIndex);
            // Masks the first password value. It needs the token to come after index 0 and a
            // following "\"," pair; 12 is the length of the start token. If the password is the
            // last field, with no trailing comma, it is not masked.
            if((passwordStartIndex > 0) && (passwordEndIndex > passwordStartIndex)){
                //plus the length of passwordStartToken
                requestContent = requestContent.substring(0, passwordStartIndex + 12) + passwordRemoverToken + requestContent.substring(passwordEndIndex);
            }
        }
        return requestContent;
    }

    /**
     * Convert an array of strings to a string,
     * with the separator specified in between each of the strings
     *
     * @param sep
     * @param strings
     * @return
     */
    public static String joinToString(String sep, CharSequence ... strings) {
        return Joiner.on(sep).join(strings);
    }

    /**
     * Convert an list of strings to a string,
     * with the separator specified in between each of the strings
     *
     * @param sep
     * @param strings
     * @return
     */
    public static String joinToString(String sep, List<String> strings) {
        return Joiner.on(sep).join(strings);
    }

    /**
     * Returns true if the character is outside the valid XML character ranges
     * (0x0, 0x9, 0xA, 0xD, 0x20-0xD7FF, 0xE000-0xFFFD, 0x10000-0x10FFFF).
     *
     * @param c character to check
     * @return true if the character is in none of the ranges above.
     */
    public static boolean isEmojiCharacter(char c) {
    	// In these ranges a char can never be 0x10000 or above, so every surrogate half (0xD800 to
    	// 0xDFFF) counts as outside, which is how emoji get detected.
    	return !((c == 0x0)
    			|| (c == 0x9)
    			|| (c == 0xA)
    			|| (c == 0xD)
    			|| ((c >= 0x20) && (c <= 0xD7FF))
    			|| ((c >= 0xE000) && (c <= 0xFFFD))
    			|| ((c >= 0x10000) && (c <= 0x10FFFF)));
    }

    public static final char utf8DummyChar = 0xfffd;

    /**
     * <p>If the supplied {@link String} is {@code null} then an empty
     * {@link String} is returned. If the {@link String} is not
     * {@code null} then it is simply returned.</p>
     *
     * @param str the {@link String} to check.
     * @return an empty {@link String} if {@code null} was passed in or
     * the original {@link String} otherwise.
     */
    public static String nullToEmpty(String str) {
        return str == null ? "" : str;
    }
}

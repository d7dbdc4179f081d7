/*
 * Turns a search result with four kinds of matches (buddies, groups, chat rooms and chat
 * histories) into one flat array plus section headers for a sectioned list. The constructor and
 * reset call merge. merge first runs makeSections to find each non-empty section's start position
 * and the total item count. It then runs mergeResult, which sorts each kind, highlights the
 * keyword in display names and copies the items into the merged array, following the same orders
 * sequence. Sorting and highlighting change the given result's arrays and items in place.
 * createSepTitle also builds the header text the result activity uses.
 */
package com.cydador.bdd.android.ui.chatSearch;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.text.SpannableStringBuilder;

import com.ralvovo.ama.util.AlphabeticalComparator;
import com.cydador.bdd.android.util.ChatSearchService;
import com.cydador.bdd.android.util.UiUtils;
import com.google.common.primitives.Longs;
import com.ralvovo.ama.ui.SimpleSectionedListAdapter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class ChatResultProcessor {
    /**
     * Source-only marker for ints that hold one of the IDX constants below.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface IndexOfResultItemType{}

    private enum SortType {
        NONE, ALPHA, TIMESTAMP
    }

    static final byte IDX_BUDDIES = 0;
    static final byte IDX_GROUP = 1;
    static final byte IDX_CHAT_ROOM = 2;
    static final byte IDX_CHAT_HISTORIES = 3;

    /**
     * Arguments are swapped, so the newest comes first: timestamps 5 and 9 sort as 9, 5.
     */
    private static final Comparator<ChatSearchService.ChatResultItem> TIMESTAMP_COMPARATOR = new Comparator<ChatSearchService.ChatResultItem>() {
        @Override
        public int compare(ChatSearchService.ChatResultItem lhs, ChatSearchService.ChatResultItem rhs) {
            return Longs.compare(rhs.lastTimestamp, lhs.lastTimestamp);
        }
    };
    /**
     * Compares display names as plain strings through AlphabeticalComparator, dropping any
     * highlight spans.
     */
    private static final Comparator<ChatSearchService.ChatResultItem> ALPHA_COMPARATOR = new Comparator<ChatSearchService.ChatResultItem>() {
        @Override
        public int compare(ChatSearchService.ChatResultItem lhs, ChatSearchService.ChatResultItem rhs) {
            return AlphabeticalComparator.getInstance().compare(lhs.displayName.toString(), rhs.displayName.toString());
        }
    };
    private static final int SEP_COLOR = Color.parseColor("#4375fd");

    /**
     * Sorting order of different types of result
     * For adding new type of result, modify this order information
     */
    private @IndexOfResultItemType int[] orders = new int[]{IDX_CHAT_ROOM, IDX_GROUP, IDX_BUDDIES, IDX_CHAT_HISTORIES};
    private Context context;
    private ChatSearchService.ChatResult output;
    /**
     * Keyword that user input
     */
    private String keyword;
    /**
     * String resources of different types of result
     */
    @StringRes private int t1, t2, t3, t4;
    /**
     * Passed to UiUtils.highlight when the keyword is marked in display names.
     */
    @ColorRes private int colorCode;
    /**
     * Merged result
     */
    private ChatSearchService.ChatResultItem[] merged;
    /**
     * Each section's position is the index of its first item in merged.
     */
    private SimpleSectionedListAdapter.Section[] sectionArr;
    /**
     * Matches a run of digits in brackets, such as (12), so the count in a separator title can be
     * found.
     */
    private static final Pattern SEP_PATTERN = Pattern.compile("\\(\\d+\\)");

    /**
     * t1 to t4 are the header strings for buddies, groups, chat rooms and chat histories, as
     * makeSections pairs them.
     */
    ChatResultProcessor(@NonNull Context context, ChatSearchService.ChatResult output, String keyword,
                        @ColorRes int colorCode,
                        @StringRes int t1, @StringRes int t2, @StringRes int t3, @StringRes int t4) {
        this.context = context;
        this.output   = output;
        this.t1 = t1;
        this.t2 = t2;
        this.t3 = t3;
        this.t4 = t4;
        this.keyword = keyword;
        this.colorCode = colorCode;
        // Everything is computed at once, so mergedResult and sections are ready as soon as the
        // object is built.
        merge();
    }

    /**
     * Keeps the header strings and the color and recomputes everything for the new result and
     * keyword.
     */
    public void reset(Context context, ChatSearchService.ChatResult output, String keyword) {
        this.context = context;
        this.output = output;
        this.keyword = keyword;
        merged = null;
        sectionArr = null;
        merge();
    }

    private boolean isNotEmpty(ChatSearchService.ChatResultItem[] array){
        return array != null && array.length > 0;
    }

    private void merge() {
        ArrayList<SimpleSectionedListAdapter.Section> sections = new ArrayList<>(4);
        final int numOfItems = makeSections(sections);
        // When every kind is empty the getters return zero-length arrays, never null.
        if (sections.size() == 0) {
            merged = new ChatSearchService.ChatResultItem[0];
            sectionArr = new SimpleSectionedListAdapter.Section[0];
        } else {
            merged = new ChatSearchService.ChatResultItem[numOfItems];
            sectionArr = sections.toArray(new SimpleSectionedListAdapter.Section[0]);
            // Sections were computed with the same orders, so each kind's copy starts exactly at
            // its section position.
            mergeResult(merged);
        }
    }

    ChatSearchService.ChatResultItem[] mergedResult(){
        return merged;
    }

    SimpleSectionedListAdapter.Section[] sections(){
        return sectionArr;
    }

    private void mergeResult(ChatSearchService.ChatResultItem[] array) {
        int nextDstStartPos = 0;
        // Walks orders like makeSections does, carrying the next free index from one kind to the
        // next.
        for (@IndexOfResultItemType int order : orders) {
            switch (order) {
                case IDX_BUDDIES:
                    nextDstStartPos = mergeResult(array, nextDstStartPos, output.buddies, SortType.ALPHA);
                    break;
                case IDX_GROUP:
                    nextDstStartPos = mergeResult(merged, nextDstStartPos, output.groups, SortType.ALPHA);
                    break;
                case IDX_CHAT_ROOM:
                    nextDstStartPos = mergeResult(merged, nextDstStartPos, output.chatRooms, SortType.TIMESTAMP);
                    break;
                case IDX_CHAT_HISTORIES:
                    // This is the last kind in orders, so its end position is not needed.
                    mergeResult(merged, nextDstStartPos, output.chatHistories, SortType.TIMESTAMP);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Example: 2 chat rooms, 0 groups, 3 buddies and 1 chat history give sections at 0, 2 and 5,
     * and a return value of 6, the size of merged.
     */
    private int makeSections(ArrayList<SimpleSectionedListAdapter.Section> sections) {
        int nextSectionPos = 0;
        for (@IndexOfResultItemType int order : orders) {
            switch (order) {
                case IDX_BUDDIES:
                    nextSectionPos = makeSection(nextSectionPos, sections, output.buddies, t1);
                    break;
                case IDX_GROUP:
                    nextSectionPos = makeSection(nextSectionPos, sections, output.groups, t2);
                    break;
                case IDX_CHAT_ROOM:
                    nextSectionPos = makeSection(nextSectionPos, sections, output.chatRooms, t3);
                    break;
                case IDX_CHAT_HISTORIES:
                    nextSectionPos = makeSection(nextSectionPos, sections, output.chatHistories, t4);
                    break;
                default: break;
            }
        }
        return nextSectionPos;
    }

    /**
     * Null or empty arrays are skipped and the position comes back unchanged; otherwise the
     * returned value is the index after the last copied item.
     */
    private int mergeResult(ChatSearchService.ChatResultItem[] dstArr, int nextDstStartPos, ChatSearchService.ChatResultItem[] array, SortType st) {
        if (isNotEmpty(array)) {
            switch (st) {
                case ALPHA:
                    sortByAlpha(array);
                    break;
                case TIMESTAMP:
                    sortByTimestamp(array);
                    break;
                case NONE:
                    break;
            }
            makeup(array);
            nextDstStartPos = arraycopy(array, dstArr, nextDstStartPos);
        }
        return nextDstStartPos;
    }

    private int makeSection(int sectionsPos, ArrayList<SimpleSectionedListAdapter.Section> sections, ChatSearchService.ChatResultItem[] array, int strRes) {
        if (isNotEmpty(array)) {
            sections.add(new SimpleSectionedListAdapter.Section(sectionsPos,
                    createSepTitle(context, context.getString(strRes), array.length)));
            sectionsPos += array.length;
        }
        return sectionsPos;
    }

    private void sortByAlpha(ChatSearchService.ChatResultItem[] array) {
        Arrays.sort(array, ALPHA_COMPARATOR);
    }

    private void sortByTimestamp(ChatSearchService.ChatResultItem[] array) {
        Arrays.sort(array, TIMESTAMP_COMPARATOR);
    }

    /**
     * Highlight the searching keyword in the display name.
     */
    private void makeup(ChatSearchService.ChatResultItem[] array) {
        final int lengthOfKeyword = keyword.length();
        // An empty keyword leaves the display names untouched.
        if (keyword.length() > 0) {
            for (ChatSearchService.ChatResultItem item : array) {
                CharSequence displayName = item.displayName;
                item.displayName = UiUtils.highlight(displayName, keyword, lengthOfKeyword, colorCode);
            }
        }
    }

    /**
     * Example: the title "Groups" with num 5 becomes "Groups (5)"; the pattern matches "(5)" at 7
     * to 10, so three characters are highlighted in SEP_COLOR.
     */
    public static CharSequence createSepTitle(Context context, String t1, int num) {
        SpannableStringBuilder str = new SpannableStringBuilder(t1);
        str.append(" ");
        String bracketS = String.format("(%s)", num);
        str.append(bracketS);
        final Matcher matcher = SEP_PATTERN.matcher(str);
        // The first bracketed number wins, so a title that already contains one gets that one
        // highlighted; a negative num such as (-1) does not match, and the bare title is returned.
        return matcher.find() ?
                UiUtils.highlight(str, matcher.group(), matcher.end() - matcher.start(), SEP_COLOR) :
                t1;
    }

    /**
     * Returns the next free index: copying 3 items to position 2 returns 5.
     */
    private static<T> int arraycopy(T[] src, T[] to, int dstStartPosition) {
        System.arraycopy(src, 0, to, dstStartPosition, src.length);
        return dstStartPosition + src.length;
    }

}

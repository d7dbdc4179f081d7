/*
 * Converts between the mention markup stored in message text (a backslash, "@", a name, then
 * "$u{", a ten-character word id and "}") and the forms the app edits, shows or sends. For
 * editing, the build methods turn a ContactsCompletionView's text and TagPerson tokens into
 * markup, and parserMentionStringForEditTextView loads markup back into the view as tokens. The
 * display parsers replace each mention with "@" and a display name as plain text, HTML or a bold
 * Spannable, and the Spannable ones highlight mentions of the signed-in account. Each parser scans
 * the text twice: once to count matches, then again to rebuild it. A search adapter and a raw-row
 * mapper supply TagPerson candidates for the completion view.
 */
package com.cydador.common.android.widget.mention;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.app.BuddyAccountManager;
import com.cydador.bdd.android.app.BuddyAccountManager_;
import com.cydador.bdd.android.data.cache.Buddy;
import com.cydador.bdd.android.data.cache.BuddyDao_;
import com.cydador.bdd.android.data.cache.GroupDao_;
import com.cydador.bdd.android.data.cache.Member;
import com.cydador.bdd.android.data.cache.MemberDao_;
import com.cydador.bdd.android.data.cache.UserExtDao_;
import com.cydador.bdd.android.imageloader.BDDImageLoader;
import com.cydador.bdd.android.imageloader.source.UserPhotoSource;
import com.j256.ormlite.dao.RawRowMapper;
import com.ralvovo.ama.data.ImageSizeEnum;
import com.ralvovo.ama.util.SkyMobileSetting_;
import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.widget.RoundedImageView;
import com.ralvovo.ama.widget.adapter.BDDMentionSearchAdapter;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MentionUtils {
    public static final int LIST_ITEM_LIMIT = 100;
    /**
     * Matches the same markup as regularExpression, but captures "@" plus the name as a single
     * group and does not capture the uid.
     */
    public static String escapeRegex = "\\\\(@.*?)\\$u\\{\\w{10}\\}";

    public static String regularExpression = "\\\\@(.*?)\\$u\\{(\\w{10})\\}";
    /**
     * Compiled once and used by parserMentionStringForTextView and getUidList. The other parsers
     * compile regularExpression on every call, so they would see a reassignment of that public
     * field while these two would not.
     */
    public static final Pattern PATTERN = Pattern.compile(regularExpression);
    /**
     * Domain id read again from the current setting on each call of
     * parserMentionStringForEditTextView.
     */
    private static String did = null;

    public static void setMentionPersonToView(Context context, ContactsCompletionView ContactsCompletionView, String receiverId, String uDispName, String uid){
        String mentionString = buildMentionStringForPostToServer(ContactsCompletionView, context);

        // Only non-empty text that does not already end in a space gets one, so a mention added to
        // an empty view starts the string.
        if(mentionString.length()>0 && mentionString.charAt(mentionString.length()-1)!=' '){
            mentionString = mentionString + " ";
        }

        String mentionStringBefore = mentionString;

        String mentionStringAfter = "\\@" + uDispName + "$u{" +uid +"}";

        mentionStringAfter = mentionStringBefore + mentionStringAfter;

        List<TagPerson> mentionStatusObjectList = ContactsCompletionView.getObjects();

        // Every token is removed and the text cleared because the parse below only appends to the
        // view; anything left would appear twice, since mentionString already captured it.
        for (TagPerson mentionPerson : mentionStatusObjectList){
            ContactsCompletionView.removeObject(mentionPerson);
        }
        ContactsCompletionView.clearText();
        parserMentionStringForEditTextView(context, ContactsCompletionView, mentionStringAfter,receiverId);
    }

    /**
     * Appends the message to the view as plain text, with each mention turned into a TagPerson
     * token. The display name comes from the member of currentTid first, then from the buddy in
     * the current domain, then from the name in the markup.
     */
    public static void parserMentionStringForEditTextView(Context context, ContactsCompletionView ContactsCompletionView, String messageContent, String currentTid){
        if(messageContent==null)messageContent="";

        // Buddy lookups in the loop use this domain, while member lookups use currentTid.
        did = SkyMobileSetting_.getInstance_(context).getCurrentDomainIdCheckedS33();

        Pattern pattern = Pattern.compile(regularExpression);
        Matcher matcher = pattern.matcher(messageContent);

        // The first pass only counts matches, so the second loop can tell when it reaches the last
        // one and append the text that follows it.
        int mentionPersonCount = 0;

        while(matcher.find()){
            mentionPersonCount++;
        }
        // A fresh matcher restarts the scan from the beginning for the second pass.
        Matcher matcherCall = pattern.matcher(messageContent);

        int match = 0;
        int end = 0;
        while (matcherCall.find()) {
            // parseUid returns the text between the braces of the last "$u{...}" in the match,
            // which for this pattern equals group 2.
            String uid = parseUid(matcherCall.group(0));
            Buddy buddy = BuddyDao_.getInstance_(context).queryByUid(uid, did);
            String id = currentTid;
            Member member = MemberDao_.getInstance_(context).query(id, uid);
            // The first mention takes all text before it. Each later mention takes only the gap
            // between the previous match's end and this match's start.
            if(match == 0){// first
                if(matcherCall.start()<messageContent.length() && messageContent.charAt(matcherCall.start())==' '){
                    ContactsCompletionView.append(messageContent.substring(0, matcherCall.start()-1));
                }else{
                    ContactsCompletionView.append(messageContent.substring(0, matcherCall.start()));
                }
                if(member !=null && member.displayName!=null){
                    // The token's name carries an "@" prefix and its original content is the full
                    // markup of the match, with the tid stored alongside.
                    TagPerson mentionPerson = new TagPerson("@" +member.displayName, uid, matcherCall.group(0),id);
                    ContactsCompletionView.addObjectSingleThread(mentionPerson);
                }
                else if(buddy!=null&&buddy.displayName!=null){
                    TagPerson mentionPerson = new TagPerson("@" +buddy.displayName, uid, matcherCall.group(0),id);
                    ContactsCompletionView.addObjectSingleThread(mentionPerson);
                }else{
                    TagPerson mentionPerson = new TagPerson("@" +matcherCall.group(1), uid, matcherCall.group(0),id);
                    ContactsCompletionView.addObjectSingleThread(mentionPerson);
                }
            }
            else{// other mention
                // A gap made only of whitespace loses its last character. Otherwise a single space
                // right after the previous mention is dropped. Example: gap " " appends nothing,
                // and gap " and " appends "and ".
                if(messageContent.substring(end, matcherCall.start()).length()>0 && messageContent.substring(end, matcherCall.start()).trim().isEmpty()) {
                    ContactsCompletionView.append(messageContent.substring(end, matcherCall.start()-1));
                } else {
                    if(end<messageContent.length() && messageContent.charAt(end)==' '){
                        ContactsCompletionView.append(messageContent.substring(end+1, matcherCall.start()));
                    }else{
                        ContactsCompletionView.append(messageContent.substring(end, matcherCall.start()));
                    }
                }

                if(member !=null && member.displayName!=null){
                    TagPerson mentionPerson = new TagPerson("@" + member.displayName, uid, matcherCall.group(0), id);
                    ContactsCompletionView.addObjectSingleThread(mentionPerson);
                }
                else if(buddy!=null&&buddy.displayName!=null){
                    TagPerson mentionPerson = new TagPerson("@" +buddy.displayName, uid, matcherCall.group(0),id);
                    ContactsCompletionView.addObjectSingleThread(mentionPerson);
                }
                else{
                    TagPerson mentionPerson = new TagPerson("@" +matcherCall.group(1), uid, matcherCall.group(0),id);
                    ContactsCompletionView.addObjectSingleThread(mentionPerson);
                }
            }
            match++;

            // After the last match the remaining text is appended, minus one space directly after
            // the mention. Example: "\@A$u{abcdefghij} ok" appends "ok" after the token.
            if(match==mentionPersonCount){
                if(matcherCall.end() < messageContent.length() && messageContent.charAt(matcherCall.end())==' '){
                    ContactsCompletionView.append(messageContent.substring(matcherCall.end()+1, messageContent.length()));
                }else{
                    ContactsCompletionView.append(messageContent.substring(matcherCall.end(), messageContent.length()));
                }
            }
            // end marks where the next gap begins.
            end = matcherCall.end();
        }

        // With no matches the loop appended nothing, so the whole text is added here as plain
        // text.
        if(mentionPersonCount == 0){
            ContactsCompletionView.append(messageContent);
        }
    }

    private static String parseUid(String message){
        Pattern pattern = Pattern.compile("\\$u\\{.[^\\}]*\\}");
        Matcher m = pattern.matcher(message);
        String uid = "";

        while (m.find()) {
            uid = m.group(0).toString().substring(m.group(0).toString().indexOf('{') + 1, m.group(0).toString().indexOf('}'));
        }

        return uid;
    }

    public static String buildMentionStringForPostToServer(ContactsCompletionView ContactsCompletionView, Context context){
        String origin = ContactsCompletionView.getText().toString();

        List<TagPerson> mentionStatusObjectList = ContactsCompletionView.getObjects();

        for (int i=0;i<mentionStatusObjectList.size();i++ ) {
            String uDispName = UserExtDao_.getInstance_(context).queryDispName(mentionStatusObjectList.get(i).getUid(), SkyMobileSetting_.getInstance_(context).getCurrentDomainId());
            String uid = mentionStatusObjectList.get(i).getUid();
            // quoteReplacement keeps the backslash and "$" of the markup literal; otherwise
            // replaceFirst would read them as escape and group-reference syntax.
            origin = origin.replaceFirst("\\|\\|", Matcher.quoteReplacement("\\@" + uDispName + "$u{" +uid +"}"));
        }

        return origin;
    }

    /**
     * Same as buildMentionStringForPostToServer, except the placeholder matched is "|| " with its
     * trailing space. That space is consumed with the placeholder, and a "||" not followed by a
     * space stays in the text.
     */
    public static String getMentionStringForNts550m2NoteCreateEdit(ContactsCompletionView ContactsCompletionView, Context context){
        String origin = ContactsCompletionView.getText().toString();

        List<TagPerson> mentionStatusObjectList = ContactsCompletionView.getObjects();

        for (int i=0;i<mentionStatusObjectList.size();i++ ) {
            String uDispName = UserExtDao_.getInstance_(context).queryDispName(mentionStatusObjectList.get(i).getUid(), SkyMobileSetting_.getInstance_(context).getCurrentDomainId());
            String uid = mentionStatusObjectList.get(i).getUid();
            origin = origin.replaceFirst("\\|\\| ", Matcher.quoteReplacement("\\@" + uDispName + "$u{" +uid +"}"));
        }

        return origin;
    }

    /**
     * Returns the text with each mention replaced by "@" and a display name (member of currentTid,
     * then buddy, then the name in the markup), styled bold in the normal text color. A background
     * color is added where the uid equals the signed-in account's uid, ignoring case. Start and
     * end offsets are recorded in output coordinates while the text is built, and the spans are
     * applied afterwards.
     */
    public static Spannable parserMentionStringForTextView(Context context, String messageContent, String currentTid){
        if(messageContent==null)messageContent="";
        Pattern pattern = PATTERN;
        Matcher matcher = pattern.matcher(messageContent);

        ArrayList<Integer> indexArrStart = new ArrayList<Integer>();
        ArrayList<Integer> indexArrEnd = new ArrayList<Integer>();
        ArrayList<String> uidArr = new ArrayList<String>();

        StringBuilder resultBuilder = new StringBuilder();

        int mentionPersonCount = 0;

        while (matcher.find()) {
            mentionPersonCount++;
        }
        // reset rewinds the matcher over the shared PATTERN so the second pass starts from the
        // beginning.
        matcher.reset();

        int match = 0;
        int end = 0;
        while (matcher.find()) {

            String uid = parseUid(matcher.group(0));

            int startIndex = matcher.end();
            int endIndex = matcher.start();
            int length = matcher.group(1).length();
            Member member = MemberDao_.getInstance_(context).query(currentTid, uid);
            Buddy buddy;
            // Buddy names come from the domain of the cached group for currentTid when one exists,
            // otherwise from the current domain.
            if(GroupDao_.getInstance_(context).queryGroup(currentTid)==null) {
                buddy = BuddyDao_.getInstance_(context).queryByUid(uid, SkyMobileSetting_.getInstance_(context).getCurrentDomainIdCheckedS33());
            } else {
                buddy = BuddyDao_.getInstance_(context).queryByUid(uid, GroupDao_.getInstance_(context).queryGroup(currentTid).getDid());
            }

            if(match == 0){
                // For the first match, matcher.start() equals the builder's length at this point,
                // because all preceding text is copied unchanged.
                resultBuilder.append(messageContent.substring(0, matcher.start()));
                indexArrStart.add(matcher.start());
                uidArr.add(uid);

                if(member!=null && member.displayName!=null){
                    resultBuilder.append("@" + member.displayName);
                }
                else if(buddy!=null && buddy.displayName!=null){
                    resultBuilder.append("@" + buddy.displayName);
                }else{
                    resultBuilder.append("@" + matcher.group(1));
                }
                indexArrEnd.add(resultBuilder.length());
            }
            else{
                // Text between mentions is copied as is, with no space trimming as in the
                // edit-view parser.
                resultBuilder.append(messageContent.substring(end, matcher.start()));

                // Offsets for later mentions come from the builder, since earlier replacements may
                // have changed the length relative to the input.
                indexArrStart.add(resultBuilder.length());
                uidArr.add(uid);
                if(member!=null && member.displayName!=null){
                    resultBuilder.append("@" + member.displayName);
                }
                else if(buddy!=null && buddy.displayName!=null){
                    resultBuilder.append("@" + buddy.displayName);
                }else{
                    resultBuilder.append("@" + matcher.group(1));
                }
                indexArrEnd.add(resultBuilder.length());
            }
            match++;

            if(match==mentionPersonCount){
                // The tail after the last mention is copied once, when the count from the first
                // pass shows this is the final match.
                resultBuilder.append(messageContent.substring(matcher.end(), messageContent.length()));
            }

            end = matcher.end();
        }

        SpannableString ss = new SpannableString(resultBuilder);
        for(int i = 0; i < indexArrStart.size();i++) {
            // Each range includes the "@" prefix, so it is at least one character long.
            if(indexArrStart.get(i)<indexArrEnd.get(i)) {
                ss.setSpan(new StyleSpan(Typeface.BOLD), indexArrStart.get(i), indexArrEnd.get(i), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                //Normal text color
                ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.m3_textColor)), indexArrStart.get(i), indexArrEnd.get(i), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                if(uidArr.get(i).equalsIgnoreCase(BuddyAccountManager_.getInstance_(context).getUid())){
                    ss.setSpan(new BackgroundColorSpan(context.getResources().getColor(R.color.mention_text_bg_color)), indexArrStart.get(i), indexArrEnd.get(i), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                }
            }
        }
        // Without mentions, the original text is returned as a new SpannableString with no spans.
        return mentionPersonCount == 0? new SpannableString(messageContent) : ss;
    }

    public static String parserMentionStringForHTTP(Context context, String messageContent, String currentTid) {
        if(messageContent==null)messageContent="";
        Pattern pattern = Pattern.compile(regularExpression);
        Matcher matcher = pattern.matcher(messageContent);

        ArrayList<Integer> indexArrStart = new ArrayList<Integer>();
        ArrayList<Integer> indexArrEnd = new ArrayList<Integer>();

        SpannableStringBuilder resultBuilder = new SpannableStringBuilder();

        int mentionPersonCount = 0;

        while (matcher.find()) {
            mentionPersonCount++;
        }
        // A new matcher restarts the scan for the second pass.
        matcher = pattern.matcher(messageContent);

        int match = 0;
        int end = 0;
        while (matcher.find()) {

            String uid = parseUid(matcher.group(0));

            int startIndex = matcher.end();
            int endIndex = matcher.start();
            int length = matcher.group(1).length();
            Member member = MemberDao_.getInstance_(context).query(currentTid, uid);
            Buddy buddy;
            if(GroupDao_.getInstance_(context).queryGroup(currentTid)==null) {
                buddy = BuddyDao_.getInstance_(context).queryByUid(uid, SkyMobileSetting_.getInstance_(context).getCurrentDomainIdCheckedS33());
            } else {
                buddy = BuddyDao_.getInstance_(context).queryByUid(uid, GroupDao_.getInstance_(context).queryGroup(currentTid).getDid());
            }

            if(match == 0){
                resultBuilder.append(messageContent.substring(0, matcher.start()));
                indexArrStart.add(matcher.start());

                if(member!=null && member.displayName!=null){
                    // htmlEncode makes characters such as "<" and "&" in a display name show
                    // literally in the HTML.
                    resultBuilder.append("<font color=#356cb9> <b>" + "@" + TextUtils.htmlEncode(member.displayName) +"</font> " + "</b>");
                }
                else if(buddy!=null && buddy.displayName!=null){
                    resultBuilder.append("<font color=#356cb9> <b>@" + TextUtils.htmlEncode(buddy.displayName) +"</font> " + "</b>");
                }else{
                    resultBuilder.append("<font color=#356cb9> <b>@" + TextUtils.htmlEncode(matcher.group(1)) +"</font> " + "</b>");
                }
                indexArrEnd.add(resultBuilder.length());
            }
            else{
                resultBuilder.append(messageContent.substring(end, matcher.start()));

                indexArrStart.add(resultBuilder.length());

                if(member!=null && member.displayName!=null){
                    resultBuilder.append("<font color=#356cb9> <b>" + "@" +TextUtils.htmlEncode(member.displayName) + "</font> " + "</b>");
                }
                else if(buddy!=null && buddy.displayName!=null){
                    resultBuilder.append("<font color=#356cb9> <b>@" + TextUtils.htmlEncode(buddy.displayName) +"</font> " + "</b>");
                }else{
                    resultBuilder.append("<font color=#356cb9> <b>@" + TextUtils.htmlEncode(matcher.group(1)) +"</font> " + "</b>");
                }
                indexArrEnd.add(resultBuilder.length());
            }
            match++;

            if(match==mentionPersonCount){
                resultBuilder.append(messageContent.substring(matcher.end(), messageContent.length()));
            }

            end = matcher.end();
        }
        return mentionPersonCount == 0? messageContent : resultBuilder.toString();
    }

    public static String parserMentionStringForNormalText(Context context, String messageContent, String currentTid){
        if(messageContent==null)messageContent="";
        Pattern pattern = Pattern.compile(regularExpression);
        Matcher matcher = pattern.matcher(messageContent);
        ArrayList<Integer> indexArrStart = new ArrayList<Integer>();
        ArrayList<Integer> indexArrEnd = new ArrayList<Integer>();

        SpannableStringBuilder resultBuilder = new SpannableStringBuilder();

        int mentionPersonCount = 0;

        while (matcher.find()) {
            mentionPersonCount++;
        }
        matcher = pattern.matcher(messageContent);

        int match = 0;
        int end = 0;
        while (matcher.find()) {

            String uid = parseUid(matcher.group(0));

            int startIndex = matcher.end();
            int endIndex = matcher.start();
            int length = matcher.group(1).length();
            Member member = MemberDao_.getInstance_(context).query(currentTid, uid);

            Buddy buddy;
            if(GroupDao_.getInstance_(context).queryGroup(currentTid)==null) {
                buddy = BuddyDao_.getInstance_(context).queryByUid(uid, SkyMobileSetting_.getInstance_(context).getCurrentDomainIdCheckedS33());
            } else {
                buddy = BuddyDao_.getInstance_(context).queryByUid(uid, GroupDao_.getInstance_(context).queryGroup(currentTid).getDid());
            }

            if(match == 0){
                resultBuilder.append(messageContent.substring(0, matcher.start()));
                indexArrStart.add(matcher.start());

                if(member!=null && member.displayName!=null){
                    resultBuilder.append("@" +member.displayName );
                }
                else if(buddy!=null && buddy.displayName!=null){
                    resultBuilder.append("@" + buddy.displayName );
                }else{
                    resultBuilder.append("@" + matcher.group(1) );
                }
                indexArrEnd.add(resultBuilder.length());
            }
            else{
                resultBuilder.append(messageContent.substring(end, matcher.start()));

                indexArrStart.add(resultBuilder.length());

                if(member!=null && member.displayName!=null){
                    resultBuilder.append("@" +member.displayName );
                }
                else if(buddy!=null && buddy.displayName!=null){
                    resultBuilder.append("@" + buddy.displayName );
                }else{
                    resultBuilder.append("@" + matcher.group(1) );
                }
                indexArrEnd.add(resultBuilder.length());
            }
            match++;

            if(match==mentionPersonCount){
                resultBuilder.append(messageContent.substring(matcher.end(), messageContent.length()));
            }

            end = matcher.end();
        }
        return mentionPersonCount == 0? messageContent : resultBuilder.toString();
    }

    /**
     * Produces the same styled Spannable as parserMentionStringForTextView, but decides each
     * highlight while scanning, comparing every uid with the account fetched once before the loop.
     * messageContent must be non-null here, since it goes straight to the matcher.
     */
    public static Spannable parserMentionStringForChatListView(Context context, String messageContent, String currentTid) {
        Pattern pattern = Pattern.compile(regularExpression);
        Matcher matcher = pattern.matcher(messageContent);

        ArrayList<Integer> indexArrStart = new ArrayList<Integer>();
        ArrayList<Integer> indexArrEnd = new ArrayList<Integer>();
        ArrayList<Boolean> highLightArray = new ArrayList<Boolean>();
        BuddyAccountManager accountManager = BuddyAccountManager_.getInstance_(context);

        StringBuilder resultBuilder = new StringBuilder();

        int mentionPersonCount = 0;

        while (matcher.find()) {
            mentionPersonCount++;
        }
        matcher = pattern.matcher(messageContent);

        int match = 0;
        int end = 0;
        while (matcher.find()) {

            String uid = parseUid(matcher.group(0));

            int startIndex = matcher.end();
            int endIndex = matcher.start();
            int length = matcher.group(1).length();
            Member member = MemberDao_.getInstance_(context).query(currentTid, uid);
            Buddy buddy;
            if(GroupDao_.getInstance_(context).queryGroup(currentTid)==null) {
                buddy = BuddyDao_.getInstance_(context).queryByUid(uid, SkyMobileSetting_.getInstance_(context).getCurrentDomainIdCheckedS33());
            } else {
                buddy = BuddyDao_.getInstance_(context).queryByUid(uid, GroupDao_.getInstance_(context).queryGroup(currentTid).getDid());
            }

            // One flag is added per match, keeping highLightArray aligned index by index with the
            // two offset lists.
            if(uid.equalsIgnoreCase(accountManager.getUid())){
                highLightArray.add(true);
            }else{
                highLightArray.add(false);
            }
            if(match == 0){
                resultBuilder.append(messageContent.substring(0, matcher.start()));
                indexArrStart.add(matcher.start());

                if(member!=null && member.displayName!=null){
                    resultBuilder.append("@" +member.displayName);
                }
                else if(buddy!=null && buddy.displayName!=null){
                    resultBuilder.append("@" +buddy.displayName);
                }else{
                    resultBuilder.append("@" + matcher.group(1));
                }
                indexArrEnd.add(resultBuilder.length());
            }
            else{
                resultBuilder.append(messageContent.substring(end, matcher.start()));

                indexArrStart.add(resultBuilder.length());

                if(member!=null && member.displayName!=null){
                    resultBuilder.append("@" +member.displayName);
                }
                else if(buddy!=null && buddy.displayName!=null){
                    resultBuilder.append("@" +buddy.displayName);
                }else{
                    resultBuilder.append("@" + matcher.group(1) );
                }
                indexArrEnd.add(resultBuilder.length());
            }
            match++;

            if(match==mentionPersonCount){
                resultBuilder.append(messageContent.substring(matcher.end(), messageContent.length()));
            }

            end = matcher.end();
        }

        SpannableString ss = new SpannableString(resultBuilder);
        for(int i = 0; i < indexArrStart.size();i++) {
            if(indexArrStart.get(i)<indexArrEnd.get(i)) {
                ss.setSpan(new StyleSpan(Typeface.BOLD), indexArrStart.get(i), indexArrEnd.get(i), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                //Normal text color
                ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.m3_textColor)), indexArrStart.get(i), indexArrEnd.get(i), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                if(highLightArray.get(i)){
                    ss.setSpan(new BackgroundColorSpan(context.getResources().getColor(R.color.mention_text_bg_color)), indexArrStart.get(i), indexArrEnd.get(i), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                }
            }
        }
        return mentionPersonCount == 0? new SpannableString(messageContent) : ss;
    }

    /**
     * Creates a search adapter for currentTid whose rows show the candidate's name without its
     * first "@", plus a tiny photo. A null domainId falls back to the current domain.
     */
    public static BDDMentionSearchAdapter getMentionAdapter(final Context context, String currentTid, String domainId){
        if(domainId == null) {
            domainId = SkyMobileSetting_.getInstance_(context).getCurrentDomainIdCheckedS33();
        }

        // The anonymous adapter can capture only effectively final locals, and domainId is
        // reassigned above, hence this copy.
        final String didTemp = domainId;

        return new BDDMentionSearchAdapter(context, currentTid, domainId){
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled row view is reused when the list passes one; the row layout is
                // inflated only otherwise.
                if (convertView == null) {
                    LayoutInflater inflator = (LayoutInflater) context
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    convertView = inflator.inflate(
                            R.layout.mention_listview_item_layout, parent,
                            false);
                }
                TagPerson p = getItem(position);

                TextView name = (TextView) convertView.findViewById(R.id.name);
                // replaceFirst strips just the leading "@" that TagPerson names carry, leaving any
                // later "@" in the name.
                name.setText(p.getName().replaceFirst("@", ""));

                RoundedImageView iconView;
                iconView = (RoundedImageView) convertView.findViewById(R.id.contact_header_view);
                // When the person has no photo URI yet, one is built from uid, domain and tiny
                // size and stored on the TagPerson, so later calls for the same item reuse it.
                if(StringUtil.isEmpty(p.getPhotoTiny())){
                    UserPhotoSource userPhotoSource = new UserPhotoSource(p.getUid(), didTemp, ImageSizeEnum.Tiny);
                    p.setPhotoTiny(userPhotoSource.toUri());
                }
                BDDImageLoader.loadPhoto(iconView, p.getPhotoTiny());
                return convertView;
            }
        };
    }

    /**
     * Disables collapsing on the view and attaches the mention search adapter for currentTid and
     * domainId; no click listener is registered in this method.
     */
    public static void buildMentionEditTextAdapterAndTokenClickListener(final Context context, String currentTid, String domainId, ContactsCompletionView ContactsCompletionView){
        ContactsCompletionView.allowCollapse(false);
        ContactsCompletionView.setAdapter(getMentionAdapter(context, currentTid, domainId));
    }

    /**
     * Removes every token and then clears the text, the same sequence setMentionPersonToView runs
     * before rebuilding.
     */
    public static void clearMessageText(ContactsCompletionView ContactsCompletionView) {
        List<TagPerson> mentionStatusObjectList = ContactsCompletionView.getObjects();

        for (TagPerson mentionPerson : mentionStatusObjectList){
            ContactsCompletionView.removeObject(mentionPerson);
        }
        ContactsCompletionView.clearText();
    }

    public static List<String> getUidList(String mentionContent) {
        if(!mentionContent.contains("\\@")) {
            return null;
        } else {
            List<String> userIdList = new ArrayList<String>();
            Matcher matcher = PATTERN.matcher(mentionContent);
            while ( matcher.find() ) {
                // PATTERN defines two groups, so group 2, the uid, can be read here.
                if(matcher.groupCount()>1) {
                    String uid = matcher.group(2);

                    if( StringUtil.isEmpty(uid) ) continue;

                    userIdList.add( uid );
                }
            }

            return userIdList;
        }
    }

    /**
     * Maps raw rows with "uid" and "display_name" columns to TagPerson entries of the given tid.
     */
    public static class TagPersonRowMapper implements RawRowMapper<TagPerson> {
        /**
         * Every person produced by this mapper gets this tid.
         */
        private final String tid;

        public TagPersonRowMapper(String tid) {
            this.tid = tid;
        }

        /**
         * Columns are read by name, so their order in the query does not matter. Other columns are
         * ignored, and a missing column leaves uid or the name as an empty string.
         */
        @Override
        public TagPerson mapRow(String[] columnNames, String[] resultColumns)
                throws SQLException {

            String uid = "";
            String dispName = "";

            for (int i = 0; i < columnNames.length; i++) {
                String columnName = columnNames[i];
                String  resultColumn = resultColumns[i];

                switch (columnName) {
                    case "uid":
                        uid = resultColumn;
                        break;
                    case "display_name":
                        dispName = resultColumn;
                        break;
                }//end switch
            }//end for

            return buildTagPerson(tid, uid, dispName);
        }//end mapRow()

        public TagPerson buildTagPerson(String tid, String uid, String dispName) {
            // Adds the "@" prefix used for names elsewhere, and sets original content and photo to
            // empty strings.
            return new TagPerson("@" + dispName, uid, "", tid, "");
        }//end buildTagPerson()
    }
}

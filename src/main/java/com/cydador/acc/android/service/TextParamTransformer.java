/*
 * Turns the parameters of a NotifyData notification into display strings, one per parameter and in
 * the same order. Injected extractors supply user names, group names, text codes and app names,
 * and a formatter shapes display names. getParams picks the parameter list, and buildText renders
 * each entry by its type. Group and user entries become joined names, text codes are looked up,
 * dates are formatted, and plain text is optionally HTML-escaped and then mention-parsed. A failed
 * name lookup becomes an empty string rather than an error.
 */
package com.cydador.acc.android.service;

import android.text.Html;

import com.cydador.common.android.widget.mention.MentionUtils;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.CoreApplication_;
import com.ralvovo.ama.data.NotifyData;
import com.ralvovo.ama.data.TextParamData;
import com.ralvovo.ama.exception.RestException;
import com.ralvovo.ama.util.SkyMobileSetting_;
import com.ralvovo.ama.util.StringUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TextParamTransformer {
    /**
     * Separator placed between the names of a parameter that holds several ids.
     */
    private static final String DELIMITER = ", ";
    /**
     * Suffix added when a parameter holds more than three ids. All names are still listed, so ids
     * A, B, C, D give "A, B, C, D...".
     */
    private static final String MORE = "...";
    private final NameExtractor nameExtractor;
    private final GroupExtractor groupExtractor;
    private final DispNameFormatter dispNameFormatter;
    private final AppNameExtractor appNameExtractor;
    private final CoreApplication app;
    private final Config config;
    private NotifyData data;
    private PhotoExtractor photoExtractor;
    private TextCodeExtractor textCodeExtractor;

    public TextParamTransformer(final NotifyData notifiData,
                                final DispNameFormatter nameFormatter,
                                final NameExtractor nameExtractor,
                                final GroupExtractor groupNameExtractor,
                                final PhotoExtractor photoExtractor,
                                final TextCodeExtractor textCodeExtractor,
                                final AppNameExtractor appNameExtractor,
                                final Config config) {
        this.data = notifiData;
        dispNameFormatter = nameFormatter;
        this.nameExtractor = nameExtractor;
        groupExtractor = groupNameExtractor;
        this.photoExtractor = photoExtractor;
        this.textCodeExtractor = textCodeExtractor;
        this.appNameExtractor = appNameExtractor;
        this.config = config;
        app = CoreApplication_.getInstance();
    }

    private List<TextParamData> getAndCheckParams(){

        // The APNS parameter list is used only when the config asks for GCM display and the data
        // flags an APNS text code. Otherwise the regular list is used.
        if(config.isShowOnGcm && data.getApnsTextCode()){
            return data.getApnsParams();
        }
        return data.getParams();
    }

    public ArrayList<String> getParams() {
        ArrayList<String> strList = new ArrayList<String>();

        String tid = data.getTid();

        List<TextParamData> params = getAndCheckParams();

        for (int i = 0; i < params.size(); i++) {
            strList.add(buildText(tid, params, i));
        }
        return strList;
    }

    private String buildText(String tid, List<TextParamData> params, int index) {
        TextParamData param = params.get(index);
        List<String> idList = param.idList;
        String paramText = null;
        // hasMore is computed before the switch, so the suffix can apply to every type that
        // returns through the final line, not only to names.
        boolean hasMore = idList.size() > 3;

        switch (param.type) {
            case Group:
                final StringBuilder sb = new StringBuilder();
                // An empty first group name makes the whole parameter "" with no suffix, but a
                // later empty name is still joined. With ids g1 and g2 where g2 fails, the result
                // is "Name1, ".
                final String grpName = groupNameExtract(idList.get(0), groupExtractor);
                if (StringUtil.isEmpty(grpName))
                    return "";

                sb.append(grpName);

                if (idList.size() > 1) {
                    for (int i = 1; i < idList.size(); i++) {
                        String grpId = idList.get(i);
                        String groupName = groupNameExtract(grpId, groupExtractor);
                        sb.append(DELIMITER).append(groupName);
                    }
                }
                paramText = sb.toString();
                break;
            case User:
                // For these event ids the sender's display name is returned directly, with no id
                // lookup, no formatting and no suffix. It is "" when the sender or its name is
                // null.
                if (data.getEventId() == 11802 || data.getEventId() == 11804 || data.getEventId() == 11805 || data.getEventId() == 11810 ||  data.getEventId() == 11811 || data.getEventId() == 11821 || data.getEventId() == 11822) {
                    return data.getSender() == null || data.getSender().getDispName() == null ? "" : data.getSender().getDispName();

                } else {
                    final StringBuilder sb2 = new StringBuilder();
                    // No ids gives uid 0. An id that is not a number makes Long.valueOf throw
                    // NumberFormatException.
                    Long uid = idList.size() > 0 ? Long.valueOf(idList.get(0)) : 0L;
                    // A tenant sender gets only the first user's raw name, unformatted and without
                    // the suffix.
                    if (data.getSenderType() == NotifyData.SenderTypeEnum.Tenant) {
                        return  userNameExtract(tid, uid, nameExtractor);
                    } else if (data.getSenderUserOid() != null && data.getSenderUserOid() == 0) {
                        return  SkyMobileSetting_.getInstance_(app.getBaseContext()).getBrandName();
                    }
                    // Each name passes through dispNameFormatter, and an empty formatted first
                    // name makes the whole parameter "".
                    String firstName = dispNameFormatter.call(userNameExtract(tid, uid, nameExtractor));


                    if (StringUtil.isEmpty(firstName))
                        return "";

                    sb2.append(firstName);

                    if (idList.size() > 1) {
                        for (int i = 1; i < idList.size(); i++) {
                            Long uidNext = Long.valueOf(idList.get(i));
                            String name = dispNameFormatter.call(userNameExtract(tid, uidNext, nameExtractor));
                            sb2.append(DELIMITER).append(name);
                        }
                    }

                    paramText = sb2.toString();
                }
                break;
            case TextCode:
                paramText = textCodeExtractor.call(data.getAppCode(), param.text);
                break;
            case DateTime:
                Long timestamp = param.timestamp;
                String timeFormat = param.timeFormat;
                // The timestamp is read as epoch milliseconds and formatted with the parameter's
                // own pattern in the device's default locale.
                paramText = new SimpleDateFormat(timeFormat, Locale.getDefault()).format(new Date(timestamp));
                break;
            case Text:
                // For this event id the text parameter is replaced by the app name for the
                // notification's appCode value.
                if (data.getEventId() == 11806) {
                    paramText = appNameExtractor.call(data.getNotifParamValue("appCode"));
                }else {
                    String paramTxt = param.text;
                    if (config.html) {
                        // Escaping runs before mention parsing, so mention markup is not escaped.
                        // Null text becomes "" only when html is on.
                        paramTxt = Html.escapeHtml(paramTxt != null ? paramTxt : "");
                    }

                    // toString keeps only the characters of the parsed result.
                    paramTxt = MentionUtils.parserMentionStringForTextView(app.getBaseContext(), paramTxt, tid).toString();

                    paramText = paramTxt;
                }
                break;
        }

        // A type branch that sets no text leaves null, and the suffix is then skipped.
        return hasMore && paramText != null ? paramText.concat(MORE) : paramText;
    }

    private String groupNameExtract(final String gid, GroupExtractor ex) {
        try {
            // The stack trace is printed and "" is returned, so one failed lookup leaves an empty
            // slot instead of aborting the whole text.
            return ex.call(gid);
        } catch (ExtractException e) {
            e.printStackTrace();
            return "";
        }
    }

    private String userNameExtract(final String tenantId, final Long uid, final NameExtractor ex) {
        try {
            return ex.call(data, tenantId, uid);
        } catch (ExtractException e) {
            e.printStackTrace();
            return "";
        }
    }

    static interface DispNameFormatter {
        String call(String name);
    }

    static interface AppNameExtractor {
        String call(String appCode);
    }

    /**
     * The abstract methods of these extractors are package-private, so only classes in this
     * package can implement them.
     */
    public static abstract class NameExtractor {
        abstract String call(NotifyData data, String tenantId, Long uid) throws ExtractException;
    }
    public static abstract class GroupExtractor {
        abstract String call(String gid) throws ExtractException ;
    }
    public interface PhotoExtractor{
        String call(NotifyData data, String tenantId, Long uid);
    }
    public static abstract class TextCodeExtractor{
        abstract String call(String code, String param);
    }
    
    /**
     * Wraps only RestException, so extractors can report REST failures through the checked call
     * signature.
     */
    static class ExtractException extends Exception {
        public ExtractException(RestException e) {
            super(e);
        }
    }

    /**
     * html is set by neither the constructor nor the builder, so it stays false unless code in
     * this package assigns it. equals compares all three flags.
     */
    public static class Config {
        boolean forceSync;
        boolean isShowOnGcm;
        boolean html;

        public Config(boolean forceSync, boolean isShowOnGcm) {
            this.forceSync = forceSync;
            this.isShowOnGcm = isShowOnGcm;
        }

        @Override
        public boolean equals(Object o) {
            if(o instanceof Config) {
                Config otherConfig = (Config) o;
                return otherConfig.forceSync == forceSync &&
                        otherConfig.isShowOnGcm == isShowOnGcm &&
                        otherConfig.html == html;
            }
            return false;
        }
    }

    /**
     * Builds Config from two flags only, so configs from the builder always have html false.
     */
    public static class ConfigBuilder {
        private boolean forceSync;
        private boolean isShowOnGcm;

        public ConfigBuilder setForceSync(boolean forceSync) {
            this.forceSync = forceSync;
            return this;
        }

        public ConfigBuilder setIsShowOnGcm(boolean isShowOnGcm) {
            this.isShowOnGcm = isShowOnGcm;
            return this;
        }

        public Config createConfig() {
            return new Config(forceSync, isShowOnGcm);
        }
    }
}

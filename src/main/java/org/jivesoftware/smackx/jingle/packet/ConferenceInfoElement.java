/*
 * Reads and writes the conferenceInfo child. The provider walks the element's children, passing
 * each attr child to setAttr by its name attribute and handing the callee list to its own
 * provider. toXML writes each non-null value back as an attr child, followed by the callee list.
 * Both directions use the same name constants, so a value written by toXML is read back into the
 * same field.
 */
package org.jivesoftware.smackx.jingle.packet;

import java.io.IOException;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.packet.NamedElement;
import org.jivesoftware.smack.provider.Provider;
import org.jivesoftware.smack.util.XmlStringBuilder;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 申请信息元素: who opens the conference, its type and the callees. Each value is an attr child,
 * e.g. {@code <conferenceInfo><attr name="uid" value="..."></attr>...<calleeJids>...</calleeJids></conferenceInfo>}.
 */
public class ConferenceInfoElement implements NamedElement {
    public static final String ELEMENT = "conferenceInfo";

    private static final String ATTR_NAME = "name";
    private static final String NAME_UID = "uid";
    private static final String NAME_USER_OID = "userOid";
    private static final String NAME_TYPE = "type";
    private static final String NAME_NAME = "name";

    /**
     * The parser starts on the conferenceInfo start tag at initialDepth. The loop ends on that
     * element's end tag, or at document end, so a truncated stream cannot loop forever.
     */
    public static final Provider<ConferenceInfoElement> PROVIDER = new Provider<ConferenceInfoElement>() {
        @Override
        public ConferenceInfoElement parse(XmlPullParser parser, int initialDepth) throws XmlPullParserException, IOException, SmackException {
            ConferenceInfoElement info = new ConferenceInfoElement();
            outerloop: while (true) {
                int eventType = parser.next();
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        // Attr children may come in any order, and a repeated name overwrites the
                        // earlier value, since setAttr just assigns.
                        if (ConferenceAttrElement.ELEMENT.equals(parser.getName())) {
                            info.setAttr(parser.getAttributeValue(null, ATTR_NAME),
                                    parser.getAttributeValue(null, ConferenceAttrElement.ATTR_VALUE));
                        } else if (ConferenceCalleeJidsElement.ELEMENT.equals(parser.getName())) {
                            // A second callee list, if present, replaces the first.
                            info.calleeJidsElement = ConferenceCalleeJidsElement.PROVIDER.parse(parser);
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        // End tags of nested children, such as attr, are deeper than initialDepth
                        // and only pass on to the next event.
                        if (parser.getDepth() == initialDepth) {
                            break outerloop;
                        }
                        break;
                    case XmlPullParser.END_DOCUMENT:
                        break outerloop;
                    default:
                        break;
                }
            }
            return info;
        }
    };

    //发起人uid
    private String uid;
    //发起人userOid
    private Long userOid;
    //会议类型
    private ConferenceType type;
    //发起人名称
    private String name;
    //参加人名单
    private ConferenceCalleeJidsElement calleeJidsElement;

    /**
     * Used only by PROVIDER, which fills the fields from the parsed children.
     */
    private ConferenceInfoElement() {
    }

    public ConferenceInfoElement(String uid, long userOid, ConferenceType type, String name, String[] calleeJids) {
        // The shorter constructor sets the name and callee list first. The long userOid is boxed,
        // so toXML always writes it for objects built here.
        this(name, calleeJids);
        this.uid = uid;
        this.userOid = userOid;
        this.type = type;
    }

    /**
     * A null array leaves the callee list out, so every receiver may take the call.
     */
    public ConferenceInfoElement(String name, String[] calleeJids) {
        this.name = name;
        if (calleeJids != null) {
            this.calleeJidsElement = new ConferenceCalleeJidsElement(calleeJids);
        }
    }

    /**
     * Unknown names are ignored; a userOid that is not a number is read as missing.
     */
    private void setAttr(String attrName, String value) {
        if (NAME_UID.equals(attrName)) {
            uid = value;
        } else if (NAME_USER_OID.equals(attrName)) {
            try {
                // For example, "42" gives 42L, while "4x2" throws and ends in the catch.
                userOid = value == null ? null : Long.valueOf(value);
            } catch (NumberFormatException e) {
                userOid = null;
            }
        } else if (NAME_TYPE.equals(attrName)) {
            // An unknown code such as "chat" yields null, so toXML then leaves the type out.
            type = ConferenceType.fromCode(value);
        } else if (NAME_NAME.equals(attrName)) {
            name = value;
        }
    }

    public String getUid() {
        return uid;
    }

    public Long getUserOid() {
        return userOid;
    }

    public ConferenceType getType() {
        return type;
    }

    public ConferenceCalleeJidsElement getCalleeJidsElement() {
        return calleeJidsElement;
    }

    public String getElementName() {
        return ELEMENT;
    }

    public CharSequence toXML() {
        XmlStringBuilder buf = new XmlStringBuilder(this);
        // The start tag gets no attributes; every value goes into a child element.
        buf.rightAngleBracket();

        // Values left null are not written.
        if (uid != null) {
            buf.append(new ConferenceAttrElement(NAME_UID, uid).toXML());
        }
        if (userOid != null) {
            buf.append(new ConferenceAttrElement(NAME_USER_OID, String.valueOf(userOid)).toXML());
        }
        if (type != null) {
            // type.toString() gives the wire code, e.g. "video", which ConferenceType.fromCode
            // maps back when parsed.
            buf.append(new ConferenceAttrElement(NAME_TYPE, type.toString()).toXML());
        }
        if (name != null) {
            buf.append(new ConferenceAttrElement(NAME_NAME, name).toXML());
        }
        // optAppend skips the list when the null-array constructor, or a parse without a list,
        // left it null.
        buf.optAppend(calleeJidsElement);
        buf.closeElement(this);
        return buf;
    }
}

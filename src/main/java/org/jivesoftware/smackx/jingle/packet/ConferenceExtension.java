/*
 * Models the conference element in the urn:bdd:conference namespace. It holds an action, a
 * conference id, a result, a value, a status and a sender JID as attributes, plus optional custom
 * and action children. Outgoing code builds it from an action, or from a cid and an action
 * element, and sets the rest through setters; toXML writes each non-null attribute and child.
 * Provider reads the attributes and walks the children until the closing conference tag, handing
 * custom and action to their own providers. result, value and fromJid have no setters, so only
 * Provider fills them.
 */
package org.jivesoftware.smackx.jingle.packet;

import java.io.IOException;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.provider.ExtensionElementProvider;
import org.jivesoftware.smack.util.XmlStringBuilder;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class ConferenceExtension implements ExtensionElement {

    public static final Provider PROVIDER = new Provider();

    public static final String NAMESPACE = "urn:bdd:conference";
    public static final String ELEMENT = "conference";

    // 行为
    private ConferenceAction action;
    // 会议Id
    private String cid;
    //会议结果
    private ConferenceResult result;
    private String value;
    //状态
    private ConferenceStatus status;

    // 申请信息
    private ConferenceCustomElement custom;
    
    //行为元素
    private ConferenceActionElement actionElement;
    
    @Override
	public String getElementName() {
		return ELEMENT;
	}

	@Override
	public String getNamespace() {
		return NAMESPACE;
	}

	private String fromJid;

    /**
     * Leaves every other field null; Provider starts from this constructor and then assigns the
     * parsed attributes.
     */
    public ConferenceExtension(ConferenceAction action) {
        this.action = action;
       
    }
    
    
    /**
     * Sets only cid and the action child; action stays null, so toXML writes no action attribute.
     */
    public ConferenceExtension(String cid,
			ConferenceActionElement actionElement) {
		super();
		this.cid = cid;
		this.actionElement = actionElement;
	}


	public void setCustom(ConferenceCustomElement custom) {
		this.custom = custom;
	}
	
	public void setActionElement(ConferenceActionElement actionElement) {
		this.actionElement = actionElement;
	}
	
	public ConferenceActionElement getActionElement() {
		return actionElement;
	}


	public ConferenceAction getAction() {
        return action;
    }


    public String getCid() {
		return cid;
	}



	public void setCid(String cid) {
		this.cid = cid;
	}



	public ConferenceResult getResult() {
		return result;
	}



	public String getValue() {
		return value;
	}

	
	public ConferenceStatus getStatus() {
		return status;
	}
	
	

	public void setStatus(ConferenceStatus status) {
		this.status = status;
	}


	public String getFromJid() {
		return fromJid;
	}


	public ConferenceCustomElement getCustom() {
        return this.custom;
    }

    /**
     * Every attribute must be written before rightAngleBracket closes the start tag; the children
     * follow in a fixed order, custom before action, and then the closing tag.
     */
    public CharSequence toXML() {
        XmlStringBuilder buf = new XmlStringBuilder(this);

        if (action != null) {
            buf.attribute("action", action.toString());
        }

        if (cid != null) {
            buf.attribute("cid", cid);
        }
        if (result != null) {
            buf.attribute("result", result.toString());
        }
        if (value != null) {
            buf.attribute("value", value);
        }
        if (status != null) {
            buf.attribute("status", status.toString());
        }
        if (fromJid != null) {
            buf.attribute("fromJid", fromJid);
        }
        buf.rightAngleBracket();

        if (custom != null) {
            buf.optAppend(custom);
        }
        if (actionElement != null) {
            buf.optAppend(actionElement);
        }
        buf.closeElement(this);
        return buf;
    }

    public static class Provider extends ExtensionElementProvider<ConferenceExtension> {

		@Override
		public ConferenceExtension parse(XmlPullParser parser, int initialDepth) throws XmlPullParserException, IOException,
				SmackException {
			// ConferenceAction.fromCode returns null for an absent or unknown action code, and
			// getAttributeValue returns null for any missing attribute, so those fields stay null.
			ConferenceAction action = ConferenceAction.fromCode(parser.getAttributeValue(null, "action"));
			ConferenceExtension extension = new ConferenceExtension(action);
			extension.cid = parser.getAttributeValue(null, "cid");
			extension.result = ConferenceResult.fromCode(parser.getAttributeValue(null, "result"));
			extension.value = parser.getAttributeValue(null, "value");
			extension.status = ConferenceStatus.fromCode(parser.getAttributeValue(null, "status"));
			extension.fromJid = parser.getAttributeValue(null, "fromJid");
			// Every child up to the closing conference tag is checked, so both custom and action
			// may be present.
			while (true) {
				int eventType = parser.next();
				if (eventType == XmlPullParser.START_TAG) {
					if ("custom".equals(parser.getName())) {
						extension.setCustom(ConferenceCustomElement.PROVIDER.parse(parser));
					}  else if (ConferenceActionElement.ELEMENT.equals(parser.getName())) {
						extension.setActionElement(ConferenceActionElement.PROVIDER.parse(parser));
					}
				} else if (eventType == XmlPullParser.END_TAG && parser.getDepth() == initialDepth) {
					// Only an end tag at initialDepth, the conference element's own, stops
					// reading; the end tags of children sit one level deeper and are passed over,
					// as are start tags with other names.
					break;
				}
			}

			return extension;
		}
    }
}

package com.ralvovo.ama.data;

import java.io.Serializable;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 
 * This is the common data class for storing the text with parameters
 * 
 * 
 */
public class TextParamData implements Serializable {
  private static final long serialVersionUID = 1L;
  private static final Logger logger = LoggerFactory
          .getLogger(TextParamData.class);
  /**
   * All fields are public and may be null. Which lists matter depends on type.
   */
  public TextParamTypeEnum type = null;
  public String text = null;
  public List<String> idList = null;
  public List<String> jidList = null;
  public List<String> nameList = null;

  /**
   * The copy constructor copies neither timestamp nor timeFormat.
   */
  public Long timestamp;

  public String timeFormat;

  public TextParamData() {
  }

  /**
   * Copies type, text and the id, jid and name lists from the given data.
   * The lists themselves are shared, not copied.
   */
  public TextParamData(TextParamData data) throws Exception {
    type = data.type;
    text = data.text;
    idList = data.idList;
    jidList = data.jidList;
    nameList = data.nameList;
  }

  /**
   * jidList, timestamp and timeFormat are left out of this output. A failure is logged and the
   * partial text is still returned.
   */
  public String dbgstr() {
    StringBuilder buf = new StringBuilder();
    try {
      buf.append(getClass().getName());
      buf.append('@');
      buf.append(Integer.toHexString(System.identityHashCode(this)));
      buf.append("[");
      buf.append("type=");
      buf.append(type);
      buf.append(",");
      buf.append("text=");
      buf.append(text);
      buf.append(",");
      buf.append("idList=");
      buf.append(idList);
      buf.append(",");
      buf.append("nameList=");
      buf.append(nameList);
      buf.append("]");
    } catch (Exception ex) {
      logger.debug("dbgstr failed!", ex);
    }
    return buf.toString();
  }

  @Override
  public String toString() {
    return dbgstr();
  }
}

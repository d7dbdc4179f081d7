package com.belvalia.bdd.api.android.data;

import com.belvalia.bpm.android.data.TodoQueryBean;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ListTodoArgData implements Serializable {
	private static final long serialVersionUID = 1;
	private static final Logger logger = LoggerFactory.getLogger(ListTodoArgData.class);
    public TodoQueryBean queryBean = null;

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(getClass().getName());
            sb.append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
            // A null bean prints as null; if the bean's toString throws, a warning is logged and
            // the unfinished text is returned.
            sb.append("queryBean=").append(queryBean);
            sb.append("]");
        } catch (Exception ex) {
            logger.warn("toString() failed", ex);
        }
        return sb.toString();
    }
}

/*
 * Wraps one taskId string as a value key. Two keys are equal, and hash alike, exactly when both
 * are this same class and their taskId values are equal or both null, so a key can be used in maps
 * and sets.
 */
package com.belvalia.lvs.android.data;

/**
 * Key of a WorkFlow, made of its taskId.
 */
public class WorkFlowPk {
    /**
     * Null until the one-argument constructor sets it. There is no setter, so the value is fixed
     * once the key is built.
     */
    private String taskId = null;

    public WorkFlowPk() {
    }

    public WorkFlowPk(String taskId) {
        this.taskId = taskId;
    }

    public String getTaskId() {
        return taskId;
    }

    /**
     * Compares getClass() rather than using instanceof, so a subclass instance never equals a
     * plain key, even with the same taskId.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        WorkFlowPk other = (WorkFlowPk) obj;
        if (taskId == null) {
            if (other.taskId != null)
                return false;
        } else if (!taskId.equals(other.taskId))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // With a null taskId the result is 31*1+0 = 31. Otherwise it is 31 plus the string's hash,
        // wrapping on int overflow.
        result = prime * result + ((taskId == null) ? 0 : taskId.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(getClass().getSimpleName());
        sb.append('@');
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append("[");
        // Only one field is appended, so the trailing comma is always the last character and
        // always removed, giving for example "WorkFlowPk@<hex>[taskId=<null>]" for an empty key.
        sb.append("taskId=").append(taskId == null ? "<null>" : taskId).append(",");
        // drop the last comma
        if (sb.length() > 0 && sb.lastIndexOf(",") == sb.length() - 1) {
            sb.delete(sb.length() - 1, sb.length());
        }
        sb.append("]");
        return sb.toString();
    }

}

package com.belvalia.bpm.android.data;

/**
 * Single-column key of UserAction; equality and hashing depend only on taskId.
 */
public class UserActionPk {

    private String taskId = null;

    public UserActionPk() {
    }

    public UserActionPk(String taskId) {
        this.taskId = taskId;
    }

    public String getTaskId()
    {
        return taskId;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj) {
            return true;
        }

        if (obj == null) {
            return false;
        }

        if (getClass() != obj.getClass()) {
            return false;
        }

        UserActionPk other = (UserActionPk)obj;

        if (taskId == null) {
            if (other.taskId != null) {
                return false;
            }
        } else if (!taskId.equals(other.taskId)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode()
    {
        final int prime = 31;

        int result = 1;

        result = prime * result + ((taskId == null) ? 0 : taskId.hashCode());

        return result;
    }

    @Override
    public String toString()
    {
        StringBuffer result = new StringBuffer();
        result.append(this.getClass().getSimpleName());
        result.append('@').append(Integer.toHexString(System.identityHashCode(this)));
        result.append("[");
        result.append("taskId=").append((taskId == null) ? "<null>" : taskId).append(",");

        // Drop the trailing separator
        if (result.length() > 0) {
            if (result.lastIndexOf(",") == result.length() - 1) {
                result.delete(result.length() - 1, result.length());
            }
        }

        result.append("]");
        return result.toString();
    }

}

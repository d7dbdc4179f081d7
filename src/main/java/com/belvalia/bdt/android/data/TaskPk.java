/*
 * A value key holding one nullable taskOid; equality, hashing and the printed form all depend on
 * that value alone, so keys with equal taskOid values collide in maps and sets.
 */
package com.belvalia.bdt.android.data;

/**
 * Key of a Task, made of its taskOid.
 */
public class TaskPk {
    private Integer taskOid = null;

    public TaskPk() {
    }

    public TaskPk(Integer taskOid) {
        this.taskOid = taskOid;
    }

    public Integer getTaskOid() {
        return taskOid;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // The exact class is required, so a subclass instance with the same taskOid is still
        // unequal.
        if (getClass() != obj.getClass())
            return false;
        TaskPk other = (TaskPk) obj;
        // The comparison is null-safe: two keys that both lack a taskOid compare equal.
        if (taskOid == null) {
            if (other.taskOid != null)
                return false;
        } else if (!taskOid.equals(other.taskOid))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // For example, taskOid 12 hashes to 31 + 12 = 43, and null hashes to 31.
        result = prime * result + ((taskOid == null) ? 0 : taskOid.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(getClass().getSimpleName());
        sb.append('@');
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append("[");
        sb.append("taskOid=").append(taskOid == null ? "<null>" : taskOid).append(",");
        // drop the last comma
        if (sb.length() > 0 && sb.lastIndexOf(",") == sb.length() - 1) {
            sb.delete(sb.length() - 1, sb.length());
        }
        // Example output: TaskPk@<identity hash in hex>[taskOid=12], or taskOid=<null> when no
        // value is set.
        sb.append("]");
        return sb.toString();
    }

}

/*
 * Reports a task's outcome to a caller: either the finished result or a cancellation notice.
 */
package com.cydador.acc.android.util.async;

public interface OperateCallBack<T> {

    void onTaskPostExecute(T t);

    void onTaskCancelled();
}

/*
 * Callback reporting that a task's completed state was toggled.
 */
package com.cydador.bdt.android.ui;

import android.view.View;

import com.belvalia.bdt.android.data.TaskEbo;

public interface OnTaskItemListener {
	public void onTaskCompletedChanged(TaskEbo task, boolean isCompleted, View finishView);
}

/*
 * Wraps a task detail entity with its task id. The one-argument constructor leaves taskId at 0,
 * the same value as an explicit id of 0.
 */
package app.model;

import com.drabetro.client.data.model.TaskDetailEntity;

public class TaskDetailHolder {

  public int taskId;
  public TaskDetailEntity taskDetail;

  public TaskDetailHolder(int taskId, TaskDetailEntity taskDetail) {
    this.taskId = taskId;
    this.taskDetail = taskDetail;
  }

  public TaskDetailHolder(TaskDetailEntity taskDetail) {
    this.taskDetail = taskDetail;
  }
}

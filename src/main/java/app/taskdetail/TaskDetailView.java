/*
 * Callbacks a task-detail screen implements to show details or an error message, each tagged with
 * its task id.
 */
package app.taskdetail;

import app.base.LoadingView2;

import com.drabetro.client.data.model.TaskDetailEntity;

public interface TaskDetailView extends LoadingView2 {
    /**
     * 显示任务详情
     */
    void showTaskDetail(int taskId, TaskDetailEntity data);
    
    /**
     * 显示任务详情错误
     */
    void showTaskDetailError(int taskId, String message);
}

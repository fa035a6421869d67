/*
 * Callbacks a task-list screen implements to show tasks for a category, or an error for the page
 * that failed.
 */
package app.tasklist;

import app.base.LoadingView2;

import com.drabetro.client.data.model.TaskEntity;

import java.util.List;

public interface TaskListView extends LoadingView2 {
    /**
     * 显示任务列表数据
     */
    void showTasks(List<TaskEntity> tasks, int taskCate);
    
    /**
     * 显示任务列表错误
     */
    void showTasksError(int page, String message);
}

package app.task.select;

import app.base.LoadingView2;

import com.drabetro.client.data.model.TaskEntity;

import java.util.List;

/**
 * View contract through which a presenter delivers one page of TaskEntity items and their total.
 */
public interface TaskSelectView extends LoadingView2 {

    void showTasks(List<TaskEntity> data, int total);
}

/*
 * View contract that receives task and channel pages, each with a total, plus a submit outcome
 * with its message.
 */
package app.blog.task;

import app.base.LoadingView2;

import com.drabetro.client.data.model.ChannelEntity;
import com.drabetro.client.data.model.TaskEntity;

import java.util.List;

public interface TaskListView extends LoadingView2 {

    void showTasks(List<TaskEntity> data, int total);

    void showChannels(List<ChannelEntity> data, int total);

    void showSubmitResult(boolean b, String loading);
}

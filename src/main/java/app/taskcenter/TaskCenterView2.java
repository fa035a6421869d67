/*
 * Callbacks a task-center screen implements to render its task-center data and the result of
 * signing in.
 */
package app.taskcenter;

import app.base.LoadingView2;

import com.drabetro.client.data.model.SignEntity;
import com.drabetro.client.data.model.TaskCenterEntity;

public interface TaskCenterView2 extends LoadingView2 {
    /**
     * 显示任务中心数据
     */
    void showTaskCenter(TaskCenterEntity data);

    /**
     * 显示签到结果
     */
    void showSignResult(SignEntity data);
}

/*
 * Decides whether a task may be picked, and shows a toast with the reason when it may not.
 */
package app.blog.task;

import android.content.Context;
import android.text.TextUtils;

import com.drabetro.client.data.model.TaskEntity;
import com.drabetro.client.utils.CustomToastUtils;
import com.pdmi.studio.newmedia.people.video.R;

public class TaskChecker {

    /**
     * Checks run in order. A task without an activityAlias always passes. Otherwise state 0 or 2
     * is refused, and then publishEnable must equal 1. Example: alias set, state 1 and
     * publishEnable 0 show the topic hint and return false.
     */
    public static boolean isTaskAvailable(Context context, TaskEntity task) {
        String state = String.valueOf(task.state);

        // 活动别名
        if (TextUtils.isEmpty(task.activityAlias)) {
            return true;
        }

        // 专题未开始
        if ("0".equals(state)) {
            CustomToastUtils.show(context, R.string.not_start_activity_hint);
            return false;
        }

        // 专题已结束
        if ("2".equals(state)) {
            CustomToastUtils.show(context, R.string.end_activity_hint);
            return false;
        }

        // 专题中不可选择
        if (task.publishEnable != 1) {
            CustomToastUtils.show(context, R.string.topic_select_hint);
            return false;
        }

        return true;
    }
}

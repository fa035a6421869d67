/*
 * Presenter contract for loading a page of tasks filtered by category and sort order into a
 * TaskListView.
 */
package app.tasklist;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.drabetro.client.base.IBasePresenter;

public interface TaskListPresenter extends IBasePresenter<TaskListView> {
    /**
     * 获取任务列表数据
     */
    void loadTasks(int page, int taskCate, int sort);

    /**
     * On ON_DESTROY, an observing lifecycle owner calls detachView on this presenter.
     */
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void detachView(LifecycleOwner owner);
}

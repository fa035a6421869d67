/*
 * Presenter contract driving a TaskListView. requestTasks asks for one page of tasks by page
 * number, size, keyword and activity id. updateState takes two int ids, publishBlog sends a
 * BlogReleaseEntity, and detachView is bound to ON_DESTROY.
 */
package app.blog.task;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.drabetro.client.base.IBasePresenter;
import com.drabetro.client.data.model.BlogReleaseEntity;

public interface BlogReleasePresenter extends IBasePresenter<TaskListView> {

    void requestTasks(int current, int pageSize, String data, boolean b, String activityId);

    void updateState(int deleteFromDraftBid, int deleteFromDraftDraftId);

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void detachView(LifecycleOwner owner);

    void publishBlog(BlogReleaseEntity blog);
}

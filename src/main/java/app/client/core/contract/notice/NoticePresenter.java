package app.client.core.contract.notice;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.drabetro.client.base.IBasePresenter;

public interface NoticePresenter extends IBasePresenter<NoticeView> {
    /**
     * type selects the notice kind (5 system notices, 4 messages).
     */
    void getNotices(int type, int pageIndex, int pageSize);

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Override
    void detachView(LifecycleOwner owner);
}

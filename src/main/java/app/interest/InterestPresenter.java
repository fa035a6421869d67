/*
 * Presenter contract for an InterestView. It covers loading interests and recommendations,
 * toggling one interest by id and parent position, and saving a chosen subset against the full
 * list. It also commits or skips the selection, and detachView runs on ON_DESTROY.
 */
package app.interest;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.drabetro.client.base.IBasePresenter;
import com.drabetro.client.data.model.InterestEntity;

import java.util.List;

public interface InterestPresenter extends IBasePresenter<InterestView> {

    void saveInterests(List<InterestEntity> allInterests,List<InterestEntity> data);

    void loadInterests();

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void detachView(LifecycleOwner owner);

    void loadRecommend();

    void commitSelection();

    void skipSelection();

    void toggleInterest(int interestId, int parentPosition);
}

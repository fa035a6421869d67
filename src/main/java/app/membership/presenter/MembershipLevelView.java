/*
 * Receives a list of MembershipLevelEntity items, in addition to the LoadingView2 callbacks.
 */
package app.membership.presenter;

import app.base.LoadingView2;

import com.drabetro.client.data.model.MembershipLevelEntity;

import java.util.List;

public interface MembershipLevelView extends LoadingView2 {
    void showMembershipLevels(List<MembershipLevelEntity> entities);
}

/*
 * Receives a loaded GradeDetailEntity, in addition to the LoadingView2 callbacks.
 */
package app.grade.view;

import app.base.LoadingView2;

import com.drabetro.client.data.model.GradeDetailEntity;

public interface GradeDetailView extends LoadingView2 {
    void showGradeDetail(GradeDetailEntity entity);
}

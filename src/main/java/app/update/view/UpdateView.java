/*
 * Receives a loaded UpdateEntity, in addition to the LoadingView2 callbacks.
 */
package app.update.view;

import app.base.LoadingView2;

import com.drabetro.client.data.model.UpdateEntity;

public interface UpdateView extends LoadingView2 {
    void showUpdate(UpdateEntity update);
}

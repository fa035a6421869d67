/*
 * View contract that receives the loaded creative main entity.
 */
package app.ui.creative;

import app.base.LoadingView2;

import com.drabetro.client.data.model.CreativeMainEntity;

public interface CreativeView extends LoadingView2 {
    void showCreative(CreativeMainEntity entity);
}

/*
 * View contract that receives one MessageEntity to display, extending LoadingView2.
 */
package app.message;

import app.base.LoadingView2;

import com.drabetro.client.data.model.MessageEntity;

public interface MessageView extends LoadingView2 {

    void showMessage(MessageEntity messageEntity);
}

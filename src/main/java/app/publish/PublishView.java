/*
 * Callback a publish screen implements to receive whether an upload succeeded.
 */
package app.publish;

import app.base.LoadingView2;

public interface PublishView extends LoadingView2 {
    /**
     * 检查上传结果
     */
    void checkPublishResult(boolean result);
}

/*
 * Callbacks a channel screen implements to show channels for a login id, report a load error with
 * its code, and report a save result.
 */
package app.mine;

import app.base.LoadingView2;

import com.drabetro.client.data.model.ChannelEntity;

import java.util.List;

public interface ChannelView extends LoadingView2 {
    /**
     * 显示频道数据
     */
    void showChannels(String loginId, List<ChannelEntity> channels);
    
    /**
     * 显示频道错误
     */
    void showChannelsError(int code, String message);
    
    /**
     * 显示频道保存结果
     */
    void showChannelSaveResult(int code, String message);
}

package app.mine;

import app.base.LoadingView2;

import com.drabetro.client.data.model.CopyrightManagerEntity;

public interface CopyrightView extends LoadingView2 {
    /**
     * 显示版权数据
     */
    void showCopyright(CopyrightManagerEntity result, String description);
    
    /**
     * 显示错误信息
     */
    void showCopyrightError(int code, String message);
    
    /**
     * 显示版权保存结果
     */
    void showCopyrightSaveResult(int code, String message);
}

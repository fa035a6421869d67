/*
 * Screen callbacks, on top of LoadingView2, that receive the wallet details and the user's balance
 * as a double.
 */
package app.wallet;

import app.base.LoadingView2;

import com.drabetro.client.data.model.WalletEntity;

public interface WalletView extends LoadingView2 {

    /**
     * 获取钱包信息
     */
    void showWalletInfo(WalletEntity wallet);

    /**
     * 显示用户余额接口
     */
    void showBalance(double balance);
}

package com.drabetro.client.ui.copyright;

import app.base.LoadingView2;

import com.drabetro.client.base.IBasePresenter;
import com.drabetro.client.data.model.CopyrightManagerEntity;

/**
 * 版权管理: the works registered for copyright, page by page, and taking one back (retract) or
 * deleting it.
 */
public interface CopyrightManageContract {

    interface ICopyrightManageView extends LoadingView2 {
        /**
         * A failed load gives null.
         */
        void showCopyrights(CopyrightManagerEntity entity);

        /**
         * The outcome of a retract or delete of the row at position, with the server's message.
         */
        void showOperateResult(int position, boolean deleted, boolean success, String message);
    }

    interface ICopyrightManagePresenter extends IBasePresenter<ICopyrightManageView> {
        /**
         * status 0 lists the works of every state.
         */
        void loadCopyrights(int status, int pageIndex, int pageSize);

        void retract(int position, String postId);

        void delete(int position, String postId);
    }
}

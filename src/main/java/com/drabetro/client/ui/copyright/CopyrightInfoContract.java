package com.drabetro.client.ui.copyright;

import app.mine.ChannelView;

import com.drabetro.client.base.IBasePresenter;

/**
 * 完善版权信息: the copyright categories to pick from, and sending the filled-in works.
 */
public interface CopyrightInfoContract {

    interface ICopyrightInfoPresenter extends IBasePresenter<ChannelView> {
        /**
         * Loads the categories of the copyright repository cid; they arrive in showChannels.
         */
        void loadClassifyInfo(String cid);

        /**
         * Posts new works for copyright review. json is {"targets":[{post_id, title, price,
         * category_id, is_sole}]}; the outcome arrives in showChannelSaveResult.
         */
        void deleteInfo(String json);

        /**
         * Resubmits one edited work. json is {post_id, title, category_id, is_sole, media_type,
         * media_uid, price}; the outcome arrives in showChannelSaveResult.
         */
        void submitInfo(String json);
    }
}

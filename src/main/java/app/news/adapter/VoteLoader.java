/*
 * Fetches vote data for news items and hands each result to a listener along with the item's
 * adapter position. loadVotes picks out the vote items, loadVote requests each one by its payload
 * id and stores the parsed VoteEntity on the item, and updateItem pushes a changed item back into
 * the adapter.
 */
package app.news.adapter;

import android.content.Context;

import app.api.captcha.ContentApi;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.data.model.PayLoad;
import com.drabetro.client.data.model.VoteEntity;
import com.drabetro.client.ui.news.NewsMultiAdapter;

import java.util.List;

public class VoteLoader {

    /**
     * Volatile so that double-checked locking in getInstance publishes a fully built object to
     * other threads.
     */
    public static volatile VoteLoader instance;
    public Context context;

    public VoteLoader(Context context) {
        this.context = context;
    }

    /**
     * Only the first call's context is kept; later calls return the same instance and ignore the
     * context they pass.
     */
    public static VoteLoader getInstance(Context context) {
        if (instance == null) {
            synchronized (VoteLoader.class) {
                if (instance == null) {
                    instance = new VoteLoader(context);
                }
            }
        }
        return instance;
    }

    /**
     * Each position is the item's list index offset by positionStart, so with positionStart 10 a
     * vote at index 2 is reported as 12.
     */
    public void loadVotes(List<NewsItemEntity> listObjs, int positionStart, VoteLoadListener loadListener) {
        for (int i = 0; i < listObjs.size(); i++) {
            if ("vote".equals(listObjs.get(i).contentType)) {
                loadVote(listObjs.get(i), positionStart + i, loadListener);
            }
        }
    }

    /**
     * Does nothing without a payload. On a code of 0 it changes the passed entity in place before
     * calling the listener; any other code, a null parse or an exception means the listener is
     * never called.
     */
    public final void loadVote(NewsItemEntity newsItemEntity, int position, VoteLoadListener voteLoadListener) {
        PayLoad payload = newsItemEntity.payload;
        if (payload == null)
            return;
        String voteId = payload.id;
        ContentApi.getInstance(context).
                getVotes(voteId, response -> {
                    try {
                        JSONObject jsonObject = JSON.parseObject(response);
                        if (jsonObject == null)
                            return;
                        if (jsonObject.getIntValue("code") == 0) {
                            newsItemEntity.vote = VoteEntity.createVoteEntityFromJson(jsonObject.getJSONObject("data"));
                            voteLoadListener.onVoteLoaded(position, newsItemEntity);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
    }

    /**
     * Finds the first element that equals the entity and uses its list index directly as the
     * adapter position; if there is no match, nothing changes.
     */
    public void updateItem(NewsMultiAdapter newsAdapter, List<NewsItemEntity> listObjs, NewsItemEntity newsItemEntity) {
        if (listObjs == null || listObjs.size() == 0 || newsItemEntity == null)
            return;
        int position = -1;
        for (int i = 0; i < listObjs.size(); i++) {
            if (newsItemEntity.equals(listObjs.get(i))) {
                position = i;
                break;
            }
        }
        if (position < 0)
            return;
        newsAdapter.setData(position, newsItemEntity);
    }

    /**
     * Called once for each vote that loads with code 0.
     */
    public interface VoteLoadListener {
        void onVoteLoaded(int position, NewsItemEntity entity);
    }
}

package app.client.core.ui.search;

import app.base.LoadingView2;

import com.drabetro.client.data.model.SearchEntity;

import java.util.List;

/**
 * Every search tab. A null list or entity means the request failed.
 */
public interface SearchView extends LoadingView2 {
    void showHotWords(List<String> words);

    void showSearchResult(SearchEntity entity);

    /**
     * action is the follow action that was sent; success tells whether the server accepted it.
     */
    void updateFollowState(int action, boolean success);
}

/*
 * Robolectric tests of voting on the vote cards in the feed: a guest is sent to the login, a
 * signed-in vote updates the counts, a two-sided PK card shows its result, and a PK vote with no
 * participants shows 0. Each test starts from the backend and saved channels from
 * NewsFeedJobTest.startWithMenus and stops that server in tearDown. The vote's details arrive
 * after the feed, so each test waits on the item's vote field before touching the card. firstVote
 * finds the card's item, and row lays the list out again before looking up a holder, so each
 * lookup sees the card as it was last bound.
 */
package com.drabetro.client.ui.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.news.adapter.VoteLoader;
import backend.BackendServer;

import com.alibaba.fastjson.JSON;

import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.data.model.VoteEntity;
import com.drabetro.client.ui.login.PhoneLoginActivity;
import com.drabetro.client.ui.main.MainActivity;
import com.drabetro.client.ui.main.MainFragment;
import com.pdmi.studio.newmedia.people.video.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testing.AppSession;
import testing.AppTestSupport;
import testing.JobSupport;

@RunWith(RobolectricTestRunner.class)
public class VoteJobTest {
    /**
     * Kept so tearDown can stop the server started in setUp.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = NewsFeedJobTest.startWithMenus();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A guest's vote opens the login; signed in, the vote is sent and the counts shown change. */
    @Test
    public void voteInFeedNeedsLoginThenCountsChange() throws Exception {
        MainFragment main = (MainFragment) Robolectric.buildActivity(MainActivity.class).setup().get().currentFragment;
        main.viewPager.setCurrentItem(0);
        NewsFragment news = (NewsFragment) main.newsAdapter.getItem(0);
        AppTestSupport.waitUntil("feed", () -> news.adapter != null && news.adapter.getData().size() > 0);
        NewsItemEntity vote = firstVote(news);
        // The vote field is filled after the feed shows, so the card can only be checked once it
        // is set.
        AppTestSupport.waitUntil("vote loaded", () -> vote.vote != null);
        AppTestSupport.settle();
        int position = news.adapter.getData().indexOf(vote) + news.adapter.getHeaderLayoutCount();
        // View type 5 is the row type for a vote card.
        assertEquals(5, news.adapter.getItemViewType(position));

        // A guest tapping the second option is sent to PhoneLoginActivity rather than voting;
        // nextStarted checks that screen was started.
        options(news, position).getChildAt(1).performClick();
        JobSupport.nextStarted(PhoneLoginActivity.class);

        AppSession.signIn(server, "13800001301");
        AppTestSupport.settle();
        // After signing in, the same tap sends the vote; hadVoted turning true shows the answer
        // has come back.
        options(news, position).getChildAt(1).performClick();
        AppTestSupport.waitUntil("voted", () -> vote.vote.hadVoted);
        AppTestSupport.settle();
        // Expected counts once this vote is counted: 7 participants in all and 2 votes for the
        // second option.
        assertEquals(7, vote.vote.participateCount);
        assertEquals(2, vote.vote.items.get(1).voteCount);
        // Fetched again after the vote, since the card may have been bound anew.
        LinearLayout options = options(news, position);
        // The participant count sits in the card around the options, so it is looked up from their
        // parent.
        assertTrue(((TextView) ((View) options.getParent()).findViewById(R.id.tvParticipateNum)).getText().toString().contains("7"));
        assertEquals(View.VISIBLE, options.getChildAt(1).findViewById(R.id.llVotePercent).getVisibility());

        // a PK vote in the 专题 channel: one of two sides, then the result with its counts
        main.viewPager.setCurrentItem(6);
        NewsFragment special = (NewsFragment) main.newsAdapter.getItem(6);
        // Polls until page 6 has a vote card and its vote details, since both arrive after the
        // page is selected.
        AppTestSupport.waitUntil("PK vote", () -> special.adapter != null && firstVote(special) != null && firstVote(special).vote != null);
        AppTestSupport.settle();
        NewsItemEntity pk = firstVote(special);
        int pkPosition = special.adapter.getData().indexOf(pk) + special.adapter.getHeaderLayoutCount();
        View card = row(special, pkPosition);
        // The PK result stays hidden until a side has been chosen.
        assertEquals(View.GONE, card.findViewById(R.id.llPkResult).getVisibility());
        // tvSectionOne is the first side, so its vote goes to item 0, whose count then reads 3.
        card.findViewById(R.id.tvSectionOne).performClick();
        AppTestSupport.waitUntil("PK voted", () -> pk.vote.hadVoted);
        AppTestSupport.settle();
        assertEquals(3, pk.vote.items.get(0).voteCount);
        // Looked up again, as the card is bound anew once the vote is in.
        card = row(special, pkPosition);
        assertEquals(View.VISIBLE, card.findViewById(R.id.llPkResult).getVisibility());
        assertTrue(((TextView) card.findViewById(R.id.tvPkLeftSum)).getText().toString().contains("3"));
    }

    /** A PK vote nobody has joined yet, loaded into the feed, shows 0 participants. */
    @Test
    public void pkVoteWithoutParticipantsShowsZero() throws Exception {
        MainFragment main = (MainFragment) Robolectric.buildActivity(MainActivity.class).setup().get().currentFragment;
        main.viewPager.setCurrentItem(6);
        NewsFragment special = (NewsFragment) main.newsAdapter.getItem(6);
        AppTestSupport.waitUntil("PK vote", () -> special.adapter != null && firstVote(special) != null && firstVote(special).vote != null);
        AppTestSupport.settle();
        NewsItemEntity pk = firstVote(special);
        // Replaces the vote with one that nobody has joined, and updateItem rebinds the card from
        // it.
        pk.vote = VoteEntity.createVoteEntityFromJson(JSON.parseObject("{\"id\": \"v2\", \"title\": \"早餐选哪样\", \"participate_count\": 0, \"had_voted\": false, "
                + "\"items\": [{\"id\": \"v2a\", \"title\": \"豆浆油条\", \"vote_count\": 0}, {\"id\": \"v2b\", \"title\": \"牛奶面包\", \"vote_count\": 0}]}"));
        VoteLoader.getInstance(special.getActivity()).updateItem(special.adapter, special.adapter.getData(), pk);
        View card = row(special, special.adapter.getData().indexOf(pk) + special.adapter.getHeaderLayoutCount());
        // The expected text is built from the same string resource with 0, so it does not rest on
        // the resource's wording.
        assertEquals(String.format(card.getContext().getString(R.string.vote_participate_num), 0),
                ((TextView) card.findViewById(R.id.tvParticipate)).getText().toString());
    }

    /**
     * Returns null rather than failing, so it can be polled inside waitUntil before the vote card
     * has loaded.
     */
    private static NewsItemEntity firstVote(NewsFragment news) {
        for (NewsItemEntity e : news.adapter.getData()) if ("vote".equals(e.contentType)) return e;
        return null;
    }

    private static LinearLayout options(NewsFragment news, int position) {
        return row(news, position).findViewById(R.id.llVoteItem);
    }

    /**
     * Measures and lays the list out on every call, so the holder found is for the card as
     * currently bound; without a layout, rows further down have no holder.
     */
    private static View row(NewsFragment news, int position) {
        RecyclerView rv = news.binding.recyclerView;
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }
}

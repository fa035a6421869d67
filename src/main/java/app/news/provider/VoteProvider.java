/*
 * Binds a vote card with the vote title, a highlighted participant count and one inflated row per
 * option, each with a progress bar and a count and percentage. Tapping a row looks up the card's
 * adapter position and submits that option, with login required first. On success the server's
 * vote replaces item.vote after mergeVote keeps the old option titles, and the item is set back in
 * the adapter so the card shows results.
 */
package app.news.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.data.model.VoteEntity;
import com.drabetro.client.data.model.VoteItemEntity;
import com.drabetro.client.databinding.VoteItemBinding;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.client.utils.ViewUtils;
import com.pdmi.studio.newmedia.people.video.R;

import java.util.List;

import app.api.captcha.ContentApi;
import app.manager.LoginHelper;

public class VoteProvider extends BaseItemProvider<NewsItemEntity> {
    public VoteProvider() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.news_item_vote;
    }

    @Override
    public int getItemViewType() {
        // Type key the multi-type adapter matches to send vote items here.
        return 5;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, NewsItemEntity item) {
        // Needs both payload, for the title, and vote; otherwise the whole vote layout is hidden.
        if (item.payload != null && item.vote != null) {
            helper.setVisible(R.id.llVoteLayout, true);
            VoteEntity vote = item.vote;
            helper.setText(R.id.tvTitle, item.payload.title);
            TextView tvParticipateNum = helper.getView(R.id.tvParticipateNum);

            int participateCount = vote.participateCount;
            tvParticipateNum.setText(String.format(getContext().getString(R.string.vote_participate_num), participateCount));

            // Highlights the count inside the formatted text by matching its string form.
            ViewUtils.setTitleHighLight(tvParticipateNum, participateCount + "");
            LinearLayout llVoteItem = helper.getView(R.id.llVoteItem);
            List<VoteItemEntity> items = vote.items;
            // Option rows are rebuilt from scratch on every bind, so old rows must be cleared
            // first.
            llVoteItem.removeAllViews();
            // Empty choice when not voted, so no row counts as chosen.
            String voteChoice = vote.hadVoted ? vote.choice : "";
            for (int i = 0; i < items.size(); i++) {
                VoteItemEntity entity = items.get(i);
                VoteItemBinding binding = VoteItemBinding.inflate(LayoutInflater.from(getContext()));
                View viewTemp = binding.getRoot();

                binding.tvTitle.setText(entity.title);
                // Bar max is total participants and progress the option's votes; with 200
                // participants and 50 votes the bar is a quarter full. The percent text uses the
                // server's voteRate, not this ratio.
                binding.progress.setMax(vote.participateCount);
                binding.progress.setProgress(entity.voteCount);
                // After voting, the chosen option gets the selected icon, the selected bar
                // drawable, a theme-coloured percent and primary title text, the others are
                // greyed, and every row shows its percent; before voting the percent rows stay
                // hidden.
                if (vote.hadVoted) {
                    if (entity.id.equals(voteChoice)) {
                        binding.tvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.primaryText));
                        binding.ivVote.setImageResource(R.mipmap.icon_vote_select);
                        binding.progress.setProgressDrawable(getContext().getDrawable(R.drawable.vote_percent));
                        binding.tvPercent.setTextColor(ContextCompat.getColor(getContext(), R.color.themeColor));
                    } else {
                        binding.ivVote.setImageResource(R.mipmap.icon_vote_unselect);
                        binding.progress.setProgressDrawable(getContext().getDrawable(R.drawable.vote_unselect_percent));
                        binding.tvPercent.setTextColor(ContextCompat.getColor(getContext(), R.color.quaternaryText));
                        binding.tvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.quaternaryText));
                    }
                    binding.llVotePercent.setVisibility(View.VISIBLE);
                } else {
                    binding.llVotePercent.setVisibility(View.GONE);
                    binding.tvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.primaryText));
                }
                binding.tvPercent.setText(String.format(getContext().getString(R.string.pk_proportion), entity.voteCount, entity.voteRate + "%"));

                ViewUtils.setBackground(getContext(), binding.llVoteItem, 0, R.color.tertiaryBackground, R.color.tertiaryBackground, 4);

                LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                itemParams.topMargin = getContext().getResources().getDimensionPixelOffset(R.dimen.qb_px_10);

                // Copy of i for the lambda to capture; it is the option index, not an adapter
                // position.
                int jsb1 = i;
                viewTemp.setOnClickListener(v -> onVoteItemClick(item, jsb1, v));
                viewTemp.setLayoutParams(itemParams);
                llVoteItem.addView(viewTemp);
            }
        } else {
            helper.setGone(R.id.llVoteLayout, true);
        }
    }

    /**
     * Adapter position is looked up at tap time rather than at bind time, so it matches the card's
     * current place in the list.
     */
    private void onVoteItemClick(NewsItemEntity item, int position, View view) {
        submitVote(getAdapter().getItemPosition(item), item, position);
    }

    /**
     * Keeps the old option titles on top of the server's result. A null new vote returns the old
     * one; equal option counts copy each old title into the new item at the same index, e.g. 3 and
     * 3 gives the new counts with the old titles; different counts, e.g. 3 and 2, discard the new
     * data and return the old vote unchanged. oldVoteEntity and both item lists must be non-null.
     */
    public final VoteEntity mergeVote(VoteEntity oldVoteEntity, VoteEntity newVoteEntity) {
        if (newVoteEntity == null) return oldVoteEntity;
        List<VoteItemEntity> oldItems = oldVoteEntity.items;
        List<VoteItemEntity> newItems = newVoteEntity.items;
        if (oldItems.size() == newItems.size()) {
            for (int i = 0; i < oldItems.size(); i++) {
                VoteItemEntity tempItem = oldItems.get(i);
                newItems.get(i).title = tempItem.title;
            }
        } else {
            newVoteEntity = oldVoteEntity;
        }

        return newVoteEntity;
    }

    public final void submitVote(int position, NewsItemEntity item, int itemPosition) {
        // Without login it opens the login screen and sends nothing, so the tap must be repeated
        // afterwards.
        if (item.vote == null) return;
        if (!AccountUtils.isLogin(getContext())) {
            LoginHelper.startLogin(getContext());
            return;
        }
        VoteEntity vote = item.vote;
        String voteId = vote.id;
        // itemPosition indexes the option list and must lie within its size.
        String voteItemId = vote.items.get(itemPosition).id;
        ContentApi.getInstance(getContext()).vote(voteId, voteItemId, (String response) -> onVoteResult(item, position, response));
    }

    /**
     * Only code 0 changes anything: the parsed vote is merged with the old one, stored on the
     * item, and the item is set back at the adapter position captured at tap time. Other codes and
     * parse errors leave the card as it was, with no message to the user.
     */
    private void onVoteResult(NewsItemEntity item, int position, String response) {
        try {
            JSONObject jsonObject = JSON.parseObject(response);
            int code = jsonObject.getIntValue("code");
            if (code == 0) {
                JSONObject dataObject = jsonObject.getJSONObject("data");
                VoteEntity voteEntity = VoteEntity.createVoteEntityFromJson(dataObject);
                voteEntity = mergeVote(item.vote, voteEntity);
                item.vote = voteEntity;
                getAdapter().setData(position, item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/*
 * Binds a two-option PK vote item and handles voting on it. Before the user votes, the row shows
 * the two option buttons. Afterwards it shows result bars sized in proportion to the votes, plus
 * the counts. A tap on either option goes through onChildClick to submitVote, which requires login
 * and sends the vote. On a success response it merges the server's vote data into the item and has
 * the adapter rebind that row.
 */
package app.news.provider;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.data.model.VoteEntity;
import com.drabetro.client.data.model.VoteItemEntity;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.client.utils.ViewUtils;
import com.drabetro.common.DeviceUtils;
import com.pdmi.studio.newmedia.people.video.R;

import app.api.captcha.ContentApi;
import app.manager.LoginHelper;

import java.util.List;

public class VotePkProvider extends BaseItemProvider<NewsItemEntity> {
    public VotePkProvider() {
        // Registers both option views so that their taps reach onChildClick.
        addChildClickViewIds(R.id.tvSectionOne, R.id.tvSectionTwo);
    }

    @Override
    public int getItemViewType() {
        return 6;
    }

    @Override
    public int getLayoutId() {
        return R.layout.news_item_pk;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, NewsItemEntity item) {
        LinearLayout llPkView = helper.getView(R.id.llPkView);
        // 显示左右pk的控件
        if (item.vote == null || item.vote.items == null || item.vote.items.size() < 2) {
            // With no vote, no items or fewer than two options, the whole PK block is hidden and
            // nothing else is bound.
            llPkView.setVisibility(View.GONE);
            return;
        }

        VoteEntity vote = item.vote;
        // hadVoted chooses which panel is visible: the option buttons (llPk) or the results
        // (llPkResult).
        if (vote.hadVoted) {
            helper.setGone(R.id.llPk, true);
            helper.setVisible(R.id.llPkResult, true);
        } else {
            helper.setVisible(R.id.llPk, true);
            helper.setGone(R.id.llPkResult, true);
        }
        // Set visible on every valid bind because a recycled holder may have been hidden by the
        // early return above.
        llPkView.setVisibility(View.VISIBLE);

        // 结果颜色和百分比
        View leftProgressView = helper.getView(R.id.progressLeft);
        View llLeftProgressView = helper.getView(R.id.llLeftProgress);
        View rightProgressView = helper.getView(R.id.progressRight);
        View llRightProgressView = helper.getView(R.id.llRightProgress);
        ViewUtils.setBackground(getContext(), llLeftProgressView, 0, R.color.color_215BE5, R.color.color_215BE5, 3);
        ViewUtils.setBackground(getContext(), llRightProgressView, 0, R.color.themeColor, R.color.themeColor, 3);

        LinearLayout.LayoutParams leftLayoutParams = (LinearLayout.LayoutParams) leftProgressView.getLayoutParams();
        LinearLayout.LayoutParams rightLayoutParams = (LinearLayout.LayoutParams) rightProgressView.getLayoutParams();
        VoteItemEntity voteItemEntityLeft = item.vote.items.get(0);
        VoteItemEntity voteItemEntityRight = item.vote.items.get(1);
        // The width available to the bars is the screen width minus the qb_px_16, qb_px_4 and
        // qb_px_54 sizes.
        int baseWidth = DeviceUtils.getScreenWidth(getContext()) - getContext().getResources().getDimensionPixelSize(R.dimen.qb_px_16) - getContext().getResources().getDimensionPixelSize(R.dimen.qb_px_4) - getContext().getResources().getDimensionPixelSize(R.dimen.qb_px_54);
        int divisor = vote.participateCount;
        // Zero participants would divide by zero, so 1 is used instead.
        if (divisor == 0) {
            divisor = 1;
        }
        // Each bar's width is its share of participants. For example, baseWidth 900 with 30 votes
        // out of 100 gives 900 * 30 / 100 = 270. Multiplying before dividing keeps integer
        // precision.
        leftLayoutParams.width = baseWidth * voteItemEntityLeft.voteCount / divisor;
        rightLayoutParams.width = baseWidth * voteItemEntityRight.voteCount / divisor;


        float leftRate = voteItemEntityLeft.voteRate;
        float rightRate = voteItemEntityRight.voteRate;

        String choice = vote.choice;
        if (vote.hadVoted) {
            String leftText;
            String rightText;
            // The side whose id equals choice gets its "support" format and the other side gets
            // the plain proportion format. A choice that does not equal the left id, including
            // null, marks the right side.
            if (voteItemEntityLeft.id.equals(choice)) {
                leftText = getContext().getString(R.string.left_support);
                rightText = getContext().getString(R.string.pk_proportion);
            } else {
                leftText = getContext().getString(R.string.pk_proportion);
                rightText = getContext().getString(R.string.right_support);
            }

            // Each format gets the vote count and the rate followed by "%". A rate of 30.0f
            // becomes "30.0%" because the float is concatenated to the string.
            helper.setText(R.id.tvPkLeftSum, String.format(leftText, voteItemEntityLeft.voteCount, leftRate + "%"));
            helper.setText(R.id.tvPkRightSum, String.format(rightText, voteItemEntityRight.voteCount, rightRate + "%"));
            LinearLayout resultLayout = helper.getView(R.id.llPkResult);
            ViewUtils.setBackground(getContext(), resultLayout, 0, R.color.tertiaryBackground, R.color.tertiaryBackground, 4);

        }

        // 参与人数
        TextView tvParticipate = helper.getView(R.id.tvParticipate);

        int participateCount = vote.participateCount;
        String participateStr = getContext().getString(R.string.vote_participate_num);
        String resultStr = String.format(participateStr, participateCount);
        tvParticipate.setText(resultStr);
        // Highlights the participant count's digits inside the formatted text.
        ViewUtils.setTitleHighLight(tvParticipate, participateCount + "");

        helper.setText(R.id.tvPkOneTitle, voteItemEntityLeft.title);
        helper.setText(R.id.tvPkResultOneTitle, voteItemEntityLeft.title);
        helper.setText(R.id.tvPkTwoTitle, voteItemEntityRight.title);
        helper.setText(R.id.tvPkResultTwoTitle, voteItemEntityRight.title);

        // The heading comes from the payload's title, not from the item's own title.
        helper.setText(R.id.tvTitle, item.payload.title);
    }


    /**
     * Returns newVote with each option's title copied over by index from the current vote. The
     * current vote is kept when newVote is null or the option counts differ. This mutates
     * newVote's items and expects vote.items to be non-null.
     */
    public final VoteEntity mergeVote(VoteEntity vote, VoteEntity newVote) {
        if (newVote == null) {
            return vote;
        }
        List<VoteItemEntity> items = vote.items;
        List<VoteItemEntity> newVoteItems = newVote.items;
        if (items.size() != newVoteItems.size()) {
            return vote;
        }

        for (int i = 0; i < items.size(); i++) {
            VoteItemEntity oldItem = items.get(i);
            VoteItemEntity newItem = newVoteItems.get(i);
            newItem.title = oldItem.title;
        }

        return newVote;
    }


    @Override
    public void onChildClick(@NonNull BaseViewHolder helper, @NonNull View view, NewsItemEntity data, int position) {
        super.onChildClick(helper, view, data, position);
        // The entity is read back from the adapter at the clicked position. The data parameter is
        // not used.
        NewsItemEntity entity = getAdapter().getItem(position);
        switch (view.getId()) {
            case R.id.tvSectionOne:
                // Index 0 is the left option (items.get(0)) and index 1 is the right one.
                submitVote(position, entity, 0);
                break;
            case R.id.tvSectionTwo:
                submitVote(position, entity, 1);
                break;
        }
    }

    public final void submitVote(int position, NewsItemEntity entity, int index) {
        // A user who is not logged in is sent to login, and no vote is sent.
        if (!AccountUtils.isLogin(getContext())) {
            LoginHelper.startLogin(getContext());
            return;
        }

        // The request names the vote by its id and the chosen option by that option's id at the
        // given index.
        String itemId = entity.vote.id;
        String optionId = entity.vote.items.get(index).id;
        ContentApi.getInstance(getContext()).vote(itemId, optionId, (response) -> {
            // Runs with the raw response string. The position captured at click time is the row
            // that gets refreshed.
            updateVoteFromResponse(entity, position, response);
        });
    }

    private void updateVoteFromResponse(NewsItemEntity entity, int position, String response) {
        try {
            JSONObject jsonObject = JSON.parseObject(response);
            // Only code 0 updates the item. Any other code leaves the vote as it was.
            if (jsonObject.getIntValue("code") == 0) {
                JSONObject data = jsonObject.getJSONObject("data");
                VoteEntity newVoteEntity = VoteEntity.createVoteEntityFromJson(data);
                entity.vote = mergeVote(entity.vote, newVoteEntity);

                // Replacing the item at position triggers a rebind through convert. That rebind
                // switches to the result panel if the merged vote reports hadVoted.
                getAdapter().setData(position, entity);
            }

        } catch (Exception e) {
            // Parse or update failures are only printed, and the row keeps its old state.
            e.printStackTrace();
        }
    }
}

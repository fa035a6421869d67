package com.drabetro.client.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import app.dialog.RewardDialog;

import com.bumptech.glide.Glide;
import com.drabetro.client.data.model.Rewards;
import com.drabetro.client.databinding.PrivilegeItemViewBinding;

import java.util.List;

/**
 * The privileges of all levels, four to a row. A privilege of a level above the user's shows the
 * lock; a tap on any privilege shows its description.
 */
public class UserPrivilegeView extends LinearLayout {
    public static final int COLUMNS = 4;

    public UserPrivilegeView(Context context) {
        this(context, null);
    }

    public UserPrivilegeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * userDegree is the user's level. A null list empties the view.
     */
    public void bindData(List<Rewards> rewards, int userDegree) {
        removeAllViews();
        if (rewards == null) {
            return;
        }
        LinearLayout row = null;
        for (int i = 0; i < rewards.size(); i++) {
            if (i % COLUMNS == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            row.addView(createItem(rewards.get(i), userDegree), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        // The last row is filled up with empty cells, so its items keep the width of those above.
        for (int i = rewards.size() % COLUMNS; i != 0 && i < COLUMNS; i++) {
            row.addView(new View(getContext()), new LayoutParams(0, 0, 1));
        }
    }

    public final View createItem(Rewards reward, int userDegree) {
        PrivilegeItemViewBinding item = PrivilegeItemViewBinding.inflate(LayoutInflater.from(getContext()), this, false);
        Glide.with(getContext()).load(reward.pic).into(item.ivPrivilege);
        item.tvPrivilegeName.setText(reward.name);
        item.tvPrivilegeLevel.setText("Lv" + reward.degree);
        item.ivLock.setVisibility(reward.degree > userDegree ? VISIBLE : GONE);
        item.getRoot().setOnClickListener(v -> new RewardDialog(getContext(), reward).show());
        return item.getRoot();
    }
}

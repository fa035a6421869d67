/*
 * Shows notice titles one at a time in a ViewFlipper that slides between them on a timer.
 * Construction loads the marquee in and out animations and sets the flip interval; bindData then
 * replaces all children with one inflated row per notice and starts flipping when there is more
 * than one. Tapping a row's title opens that notice's content link in the link screen, titled with
 * the announcement string.
 */
package com.drabetro.client.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ViewFlipper;

import com.drabetro.client.data.model.DetailParams;
import com.drabetro.client.data.model.NoticeInfoEntity;
import com.drabetro.client.databinding.RollingNewsItemViewBinding;
import com.drabetro.client.utils.ActivityUtils;
import com.pdmi.studio.newmedia.people.video.R;

import java.util.List;

/**
 * 公告滚动控件
 */
public class AutoRollView extends ViewFlipper {
	private Context mContext;
	private OnItemClickListener onItemClickListener;
	private boolean isSetAnimDuration = false;
	/**
	 * Milliseconds each notice stays visible before the flipper moves to the next.
	 */
	private int interval = 4000;
	private int animDuration = 500;

	public AutoRollView(Context context) {
		super(context);
		init(context, null, 0);
	}

	public AutoRollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs, 0);
	}


	/**
	 * Shared by both constructors; it must run before any flipping starts, since it sets the
	 * interval and the animations used for every transition.
	 */
	private void init(Context context, AttributeSet attrs, int defStyle) {
		mContext = context;
		setFlipInterval(interval);
		Animation animIn = AnimationUtils.loadAnimation(mContext, R.anim.anim_marquee_in);
		if (isSetAnimDuration) animIn.setDuration(animDuration);
		setInAnimation(animIn);
		Animation animOut = AnimationUtils.loadAnimation(mContext, R.anim.anim_marquee_out);
		if (isSetAnimDuration) animOut.setDuration(animDuration);
		setOutAnimation(animOut);
	}

	/**
	 * A null or empty list changes nothing: the view keeps its current children and visibility, so
	 * stale notices stay shown.
	 */
	public void bindData(List<NoticeInfoEntity> list) {
		if (list != null && list.size() != 0) {
			setVisibility(VISIBLE);
			// Clears previous rows so that repeated calls do not append duplicates; for example,
			// binding three notices twice still leaves three children.
			removeAllViews();
			final int size = list.size();
			for (int i = 0; i < size; i++) {
				NoticeInfoEntity noticeInfo = list.get(i);
				RollingNewsItemViewBinding binding = RollingNewsItemViewBinding.inflate(LayoutInflater.from(mContext));
				View view = binding.getRoot();
				// The lambda captures this iteration's noticeInfo, so each row opens its own link.
				view.findViewById(R.id.title).setOnClickListener(view1 -> {
					DetailParams dParams = new DetailParams(getContext().getString(R.string.announcement_notice), noticeInfo.contentLink);
					ActivityUtils.openLinkActivity(getContext(), new Intent(), dParams);
				});
				binding.title.setText(noticeInfo.title);
				addView(view);
			}
			if (size != 1) { // 只有一条数据时，不滚动
				startFlipping();
			}
		}
	}

	/**
	 * 点击监听器
	 */
	public interface OnItemClickListener {
		/**
		 * 点击时执行
		 *
		 * @param pos 当前位置
		 */
		void onItemClick(int pos);
	}

	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}

}

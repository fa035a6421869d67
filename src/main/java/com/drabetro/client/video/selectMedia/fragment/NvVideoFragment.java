/*
 * Shows videos in a four-column grid with a switch between single and multi selection. selectMode
 * serves both as the mode flag and as the adapter's selection cap: 1 means single and 12 means
 * multi. The two buttons swap visibility and change the mode on the adapter, and leaving multi
 * mode clears the selection. Multi-mode picks collect in selectedList and are reported to
 * listChangeListener, while single picks reach singleSelectListener after a 100 ms delay.
 */
package com.drabetro.client.video.selectMedia.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drabetro.client.video.base.BaseFragment;
import com.drabetro.client.video.selectMedia.NvMediaInfo;
import com.drabetro.client.video.selectMedia.NvSelectMediaAdapter;
import com.pdmi.studio.newmedia.people.video.R;

import java.util.ArrayList;
import java.util.List;

public class NvVideoFragment extends BaseFragment {

    public Context context;

    public RecyclerView recyclerView;

    public NvSelectMediaAdapter adapter;

    /**
     * The click handlers swap visibility between these two buttons, hiding the one that was
     * pressed and showing the other.
     */
    public Button multiSelectButton;
    public ImageView singleSelectButton;

    /**
     * 选择模式：1、单选，12、多选
     */
    public int selectMode = 1;

    /**
     * Filled only while selectMode is not 1; switching back to single mode clears it.
     */
    public List<NvMediaInfo> selectedList = new ArrayList<>();

    public OnVideoListChangeListener listChangeListener;

    public OnVideoSingleSelectListener singleSelectListener;

    @Override
    public int getLayoutResId() {
        context = getContext();
        return R.layout.nv_fragment_video;
    }

    @Override
    public void initArguments(Bundle bundle) {

    }

    @Override
    public void initViews() {
        recyclerView = (RecyclerView) findView(R.id.recycler_video);
        multiSelectButton = (Button) findView(R.id.btn_multi_video_select);
        singleSelectButton = (ImageView) findView(R.id.btn_single_video_select);

        initAdapter();
    }

    /**
     * Returns 1 for single mode or 12 for multi mode, the only values the click handlers set.
     */
    public int getSelectMode() {
        return selectMode;
    }

    public final void initAdapter() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new NvSelectMediaAdapter(context, recyclerView, false);
        recyclerView.setAdapter(adapter);
        // Uses the current selectMode as the cap, which is 1 unless the multi button has already
        // been pressed.
        adapter.setMaxSelectCount(selectMode);
        adapter.setOnSelectChangeListener(new NvSelectMediaAdapter.OnSelectChangeListener() {
            @Override
            public void onSelectCleared() {
                selectedList.clear();
                // Also clears the adapter's own selection, so the grid and selectedList stay in
                // step.
                adapter.clearSelected();
                if (listChangeListener != null) {
                    listChangeListener.onSelectedListChanged(selectedList);
                }
            }

            // On unselect the item is dropped from selectedList and listeners are told.
            @Override
            public void onItemUnselected(NvMediaInfo data) {
                // remove(Object) matches through NvMediaInfo.equals, whereas the image fragment
                // matches by path; if nothing matches, the listener still fires with the list
                // unchanged.
                selectedList.remove(data);
                if (listChangeListener != null) {
                    listChangeListener.onSelectedListChanged(selectedList);
                }
            }

            @Override
            public void onItemSelected(NvMediaInfo data) {
                if (null == data)
                    return;
                // In single mode the pick is not stored here; the listener still fires, with the
                // list as it stands.
                if(selectMode != 1){
                    selectedList.add(data);
                }
                if (listChangeListener != null) {
                    listChangeListener.onSelectedListChanged(selectedList);
                }
            }
        });

        adapter.setOnSingleSelectListener(new NvSelectMediaAdapter.OnSingleSelectListener() {
            @Override
            public void onSingleSelected(NvMediaInfo data) {
                // new Handler() binds to the calling thread's Looper, so the callback runs later
                // on that same thread; the listener field is read again at that time, not when
                // this check passes.
                if (singleSelectListener != null) {

                    // 延迟100毫秒后再回调选中结果
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            singleSelectListener.onSingleSelected(data);
                        }
                    }, 100);
                }
            }
        });
    }

    @Override
    public void initListeners() {
        multiSelectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                multiSelectButton.setVisibility(View.GONE);
                singleSelectButton.setVisibility(View.VISIBLE);
                if (adapter != null) {
                    // Raises the cap to 12 and updates selectMode to match, then asks the adapter
                    // to refresh for the new mode; the current selection is kept and the listener
                    // is not notified.
                    adapter.setMaxSelectCount(12);
                    selectMode = 12;
                    adapter.refreshSelectMode();
                }
            }
        });
        singleSelectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                singleSelectButton.setVisibility(View.GONE);
                multiSelectButton.setVisibility(View.VISIBLE);
                if (adapter != null) {
                    // Dropping to single mode empties both selectedList and the adapter's
                    // selection, then notifies the listener with the empty list, so no multi-mode
                    // picks survive.
                    adapter.setMaxSelectCount(1);
                    selectMode = 1;
                    selectedList.clear();
                    adapter.clearSelected();
                    adapter.refreshSelectMode();
                    if (listChangeListener != null) {
                        listChangeListener.onSelectedListChanged(selectedList);
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void loadData() {

    }

    public void setListChangeListener(OnVideoListChangeListener listener) {
        this.listChangeListener = listener;
    }

    public void setSingleSelectListener(OnVideoSingleSelectListener l) {
        this.singleSelectListener = l;
    }

    public void refreshList(List<NvMediaInfo> data, boolean clear) {
        if (adapter == null) {
            initAdapter();
        }
        adapter.setMediaData(data, clear);
    }

    public interface OnVideoListChangeListener {
        void onSelectedListChanged(List<NvMediaInfo> data);
    }

    public interface OnVideoSingleSelectListener {
        void onSingleSelected(NvMediaInfo data);
    }
}

/*
 * Shows images in a four-column grid and mirrors the adapter's selection into selectedList.
 * initAdapter builds the NvSelectMediaAdapter, caps selection at maxSelectCount and wires its
 * callbacks. Select, unselect and clear edit selectedList and report it to listChangeListener,
 * while single-select events are forwarded unchanged to singleSelectListener. refreshList hands
 * new media to the adapter, building the adapter first if it does not exist yet.
 */
package com.drabetro.client.video.selectMedia.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drabetro.client.video.base.BaseFragment;
import com.drabetro.client.video.selectMedia.NvMediaInfo;
import com.drabetro.client.video.selectMedia.NvSelectMediaAdapter;
import com.pdmi.studio.newmedia.people.video.R;

import java.util.ArrayList;
import java.util.List;

public class NvImageFragment extends BaseFragment {

    public Context context;

    public RecyclerView recyclerView;

    public NvSelectMediaAdapter adapter;

    /**
     * Copied into the adapter only inside initAdapter, so changing it afterwards has no effect
     * until the adapter is rebuilt.
     */
    public int maxSelectCount = 12;

    /**
     * Kept in the order items were selected; the listener is given this list itself rather than a
     * copy, so it sees later edits.
     */
    public List<NvMediaInfo> selectedList = new ArrayList<>();

    public OnImageListChangeListener listChangeListener;

    public OnImageSingleSelectListener singleSelectListener;

    @Override
    public int getLayoutResId() {
        // Captures the context that initAdapter passes to the layout manager and the adapter.
        context = getContext();
        return R.layout.nv_fragment_image;
    }

    @Override
    public void initArguments(Bundle bundle) {

    }

    @Override
    public void initViews() {
        recyclerView = (RecyclerView) findView(R.id.recycler_image);

        initAdapter();
    }

    /**
     * 初始化adapter
     */
    public final void initAdapter() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new NvSelectMediaAdapter(context, recyclerView, false);
        recyclerView.setAdapter(adapter);
        adapter.setMaxSelectCount(maxSelectCount);
        adapter.setOnSelectChangeListener(new NvSelectMediaAdapter.OnSelectChangeListener() {
            @Override
            public void onSelectCleared() {
                selectedList.clear();
                if (listChangeListener != null) {
                    listChangeListener.onSelectedListChanged(selectedList);
                }
            }

            @Override
            public void onItemUnselected(NvMediaInfo data) {
                if (null == data)
                    return;
                // Matches by path rather than by object and removes only the first match; if
                // nothing matches, the list is unchanged but the listener is still notified.
                for (int i = 0; i < selectedList.size(); i++) {
                    if (selectedList.get(i).getPath().equals(data.getPath())) {
                        selectedList.remove(i);
                        break;
                    }
                }
                if (listChangeListener != null) {
                    listChangeListener.onSelectedListChanged(selectedList);
                }
            }

            @Override
            public void onItemSelected(NvMediaInfo data) {
                if (null == data)
                    return;
                // Appended at the end, so the listener sees items in the order they were picked.
                selectedList.add(data);
                if (listChangeListener != null) {
                    listChangeListener.onSelectedListChanged(selectedList);
                }
            }
        });

        // Single-select events never touch selectedList; they go straight to singleSelectListener
        // when one is set.
        adapter.setOnSingleSelectListener(new NvSelectMediaAdapter.OnSingleSelectListener() {
            @Override
            public void onSingleSelected(NvMediaInfo data) {
                if (singleSelectListener != null) {
                    singleSelectListener.onSingleSelected(data);
                }
            }
        });
    }


    @Override
    public void initListeners() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void loadData() {

    }

    public void setListChangeListener(OnImageListChangeListener listener) {
        this.listChangeListener = listener;
    }

    public void setSingleSelectListener(OnImageSingleSelectListener l) {
        this.singleSelectListener = l;
    }

    public void refreshList(List<NvMediaInfo> data, boolean clear) {
        // Builds the adapter if it does not exist yet, then passes the data and the clear flag on
        // to setMediaData.
        if (adapter == null) {
            initAdapter();
        }
        adapter.setMediaData(data, clear);
    }

    public interface OnImageListChangeListener {
        void onSelectedListChanged(List<NvMediaInfo> data);
    }

    public interface OnImageSingleSelectListener {
        void onSingleSelected(NvMediaInfo data);
    }
}

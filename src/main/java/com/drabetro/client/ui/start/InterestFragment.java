/*
 * Shows the interests passed in the arguments as a three-column grid. Each tap toggles an item and
 * mirrors the change into the activity-scoped StartViewModel.interests list, so any fragment of
 * the same activity can read the full set of choices. loadData relies on the interests list that
 * initData reads from the arguments.
 */
package com.drabetro.client.ui.start;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drabetro.client.base.BaseFragment;
import com.drabetro.client.data.model.InterestEntity;
import com.drabetro.client.data.viewmodel.StartViewModel;
import com.drabetro.client.databinding.FragmentInterestBinding;
import com.pdmi.studio.newmedia.people.video.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 欢迎页 选择兴趣
 */
public class InterestFragment extends BaseFragment<FragmentInterestBinding> {

    public InterestAdapter adapter;

    public List<InterestEntity> interests;
    public StartViewModel viewModel;

    @Override
    public void initView() {

    }


    @Override
    public void initData() {
        Bundle bundle = getArguments();
        if (null != bundle) {
            // Without arguments the list stays null, and that null is what loadData hands to
            // setList.
            interests = (List<InterestEntity>) bundle.getSerializable("interests");
        }
        // Scoped to the activity, not the fragment, so the selections outlive this fragment and
        // are shared with its siblings.
        viewModel = new ViewModelProvider(activity, ViewModelProvider.AndroidViewModelFactory.getInstance(getActivity().getApplication())).get(StartViewModel.class);
    }

    @Override
    public void loadData() {
        binding.recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        adapter = new InterestAdapter(R.layout.interest_item_view);
        binding.recyclerView.setAdapter(adapter);
        adapter.setList(interests);
        adapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            onItemClick(baseQuickAdapter, view, i);
        });
    }

    private void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // The flag is flipped on the shared entity itself, and then only that row is redrawn.
        adapter.getData().get(i).select = !adapter.getData().get(i).select;
        adapter.notifyItemChanged(i);
        InterestEntity entity = adapter.getItem(i);
        syncSelection(entity);
    }

    public final void syncSelection(InterestEntity entity) {
        // Without a ViewModel the toggle still shows in the grid but is not recorded.
        if (viewModel == null) {
            return;
        }

        List<InterestEntity> entityList = viewModel.interests.getValue();
        if (entityList == null) {
            entityList = new ArrayList<>();
        }
        // A select adds the entity and a deselect removes it. Because the grid toggles each item,
        // an item is added again only after it has been removed. The same list instance is changed
        // in place and then posted, and postValue delivers it on the main thread later.
        if (entity.select) {
            entityList.add(entity);
        } else {
            entityList.remove(entity);
        }

        viewModel.interests.postValue(entityList);
    }

}

/*
 * Shows the passed interests as a single-choice vertical list. selectedPosition tracks the chosen
 * row. Each new tap selects that row, clears the previous one, and replaces the contents of the
 * activity-scoped StartViewModel.recommendedInterests with the new entity. initData clears any
 * earlier recommendation before the list is loaded.
 */
package com.drabetro.client.ui.start;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drabetro.client.base.BaseFragment;
import com.drabetro.client.data.model.InterestEntity;
import com.drabetro.client.data.viewmodel.StartViewModel;
import com.drabetro.client.databinding.FragmentIntroducesBinding;
import com.pdmi.studio.newmedia.people.video.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 欢迎页 选择兴趣
 */
public class IntroducesFragment extends BaseFragment<FragmentIntroducesBinding> {

    public IntroducesAdapter adapter;

    public List<InterestEntity> interests;

    /**
     * -1 means no row has been chosen yet.
     */
    public int selectedPosition = -1;
    public StartViewModel viewModel;

    @Override
    public void initView() {

    }


    @Override
    public void initData() {
        Bundle bundle = getArguments();
        if (null != bundle) {
            interests = (List<InterestEntity>) bundle.getSerializable("interests");
        }
        viewModel = new ViewModelProvider(activity, ViewModelProvider.AndroidViewModelFactory.getInstance(getActivity().getApplication())).get(StartViewModel.class);
        // Resets the shared recommendation each time the fragment initialises, so an earlier pick
        // does not carry over.
        viewModel.recommendedInterests.postValue(null);
    }

    @Override
    public void loadData() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new IntroducesAdapter(R.layout.introduces_item_view);
        binding.recyclerView.setAdapter(adapter);
        adapter.setList(interests);
        adapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            onItemClick(baseQuickAdapter, view, i);
        });
    }

    private void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Tapping the row that is already chosen does nothing, so once a row is chosen one row
        // always stays chosen.
        if (selectedPosition == i) {
            return;
        }
        adapter.getData().get(i).select = !adapter.getData().get(i).select;
        adapter.notifyItemChanged(i);
        // Example: with row 2 chosen, a tap on row 5 sets row 5 to selected, flips row 2 back to
        // unselected, and stores 5 as the new position.
        if (selectedPosition >= 0) {
            adapter.getData().get(selectedPosition).select = !adapter.getData().get(selectedPosition).select;
            adapter.notifyItemChanged(selectedPosition);
        }
        InterestEntity entity = adapter.getItem(i);
        updateSelection(entity);
        selectedPosition = i;
    }

    /**
     * Replaces the earlier choice, so the list holds only the current one.
     */
    public final void updateSelection(InterestEntity entity) {
        if (viewModel == null) {
            return;
        }
        // The list held by the LiveData is reused and changed in place before it is posted back.
        List<InterestEntity> entityList = viewModel.recommendedInterests.getValue();
        if (entityList == null) {
            entityList = new ArrayList<>();
        }
        entityList.clear();
        entityList.add(entity);
        viewModel.recommendedInterests.postValue(entityList);
    }

}

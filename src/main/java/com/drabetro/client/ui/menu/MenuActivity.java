package com.drabetro.client.ui.menu;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.api.captcha.ContentApi;
import app.config.AppConfigManager;
import lib.app.core.model.MenuChangeEvent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drabetro.client.base.BaseActivity;
import com.drabetro.client.data.model.MenuEntity;
import com.drabetro.client.databinding.ActivityMenuBinding;
import com.pdmi.studio.newmedia.people.video.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 频道编辑: the home channels in their order, which can be dragged into a new order, and below
 * them the channels that are not on the home page. A tap on a channel shows it on the home page.
 * A new order is saved, sent to the server (ContentApi.sortSections) and handed to the home tab
 * as a MenuChangeEvent when the screen closes.
 */
public class MenuActivity extends BaseActivity<ActivityMenuBinding> {
    public static final int SPAN_COUNT = 4;

    public List<MenuEntity> homeMenus = new ArrayList<>();
    public List<MenuEntity> otherMenus = new ArrayList<>();
    public MenuEntity currentMenu;
    public MenuEntity pickedMenu;
    public boolean orderChanged;
    public MenuAdapter homeAdapter;
    public MenuAdapter otherAdapter;

    /**
     * The saved menus are split as the home tab does: the first one and those not marked
     * notShowHome are home channels.
     */
    @Override
    public void initPresenter() {
        if (getIntent() != null) {
            currentMenu = (MenuEntity) getIntent().getSerializableExtra("MenuEntity");
        }
        List<MenuEntity> menus = AppConfigManager.getInstance().getMenuList(mActivity);
        if (menus == null) {
            return;
        }
        for (int i = 0; i < menus.size(); i++) {
            MenuEntity menu = menus.get(i);
            if (i == 0 || !menu.notShowHome) {
                homeMenus.add(menu);
            } else {
                otherMenus.add(menu);
            }
        }
    }

    @Override
    public void initViews() {
        binding.titleView.setTitle(R.string.menu_title);
        homeAdapter = new MenuAdapter(R.layout.menu_item_view, currentMenu);
        homeAdapter.setList(homeMenus);
        homeAdapter.setOnItemClickListener(this::onMenuClick);
        binding.mainRecyclerView.setLayoutManager(new GridLayoutManager(mActivity, SPAN_COUNT));
        binding.mainRecyclerView.setAdapter(homeAdapter);
        new ItemTouchHelper(new DragCallback()).attachToRecyclerView(binding.mainRecyclerView);

        otherAdapter = new MenuAdapter(R.layout.menu_item_view, currentMenu);
        otherAdapter.setList(otherMenus);
        otherAdapter.setOnItemClickListener(this::onMenuClick);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(mActivity, SPAN_COUNT));
        binding.recyclerView.setAdapter(otherAdapter);
        int otherVisibility = otherMenus.isEmpty() ? View.GONE : View.VISIBLE;
        binding.tvRecommendPage.setVisibility(otherVisibility);
        binding.recyclerView.setVisibility(otherVisibility);
    }

    private void onMenuClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        pickedMenu = (MenuEntity) adapter.getItem(position);
        finish();
    }

    /**
     * A changed order goes out first, so the home tab has rebuilt its pages before it is told which
     * channel to show.
     */
    @Override
    public void finish() {
        if (orderChanged) {
            saveOrder();
        }
        if (pickedMenu != null) {
            EventBus.getDefault().post(pickedMenu);
        }
        super.finish();
    }

    public final void saveOrder() {
        orderChanged = false;
        // The adapter's list is the one the drags reordered.
        homeMenus = homeAdapter.getData();
        List<MenuEntity> all = new ArrayList<>(homeMenus);
        all.addAll(otherMenus);
        AppConfigManager.getInstance().saveMenuList(mActivity, all);
        // The local order holds whatever the server answers.
        ContentApi.getInstance(mActivity).sortSections(homeMenus, result -> {
        });
        MenuChangeEvent event = new MenuChangeEvent();
        event.menus = new ArrayList<>(homeMenus);
        EventBus.getDefault().post(event);
    }

    /**
     * Drags within the home grid; a channel that is not draggable neither moves nor is passed.
     */
    public class DragCallback extends ItemTouchHelper.Callback {

        @Override
        public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            MenuEntity menu = homeAdapter.getItem(viewHolder.getAdapterPosition());
            if (!menu.draggable) {
                return 0;
            }
            int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            return makeMovementFlags(dragFlags, 0);
        }

        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                              @NonNull RecyclerView.ViewHolder target) {
            int from = viewHolder.getAdapterPosition();
            int to = target.getAdapterPosition();
            if (!homeAdapter.getItem(to).draggable) {
                return false;
            }
            homeAdapter.getData().add(to, homeAdapter.getData().remove(from));
            homeAdapter.notifyItemMoved(from, to);
            orderChanged = true;
            return true;
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        }
    }
}

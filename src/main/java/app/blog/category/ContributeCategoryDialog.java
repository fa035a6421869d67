/*
 * Bottom-anchored dialog that lets the user pick one ChannelEntity from a wheel of channel names
 * and reports the chosen index to a WheelView listener. The constructor preselects the channel
 * whose id matches the given category id. onCreate then inflates the layout, and initViews fills
 * the wheel starting at that index. Scrolling the wheel only updates selectedIndex. The listener
 * is called once, on confirm, and both buttons then cancel the dialog.
 */
package app.blog.category;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.CommonDialog;

import com.drabetro.client.data.model.ChannelEntity;
import com.drabetro.client.databinding.ContributeCategoryDialogBinding;
import com.drabetro.client.utils.ViewUtils;
import com.drabetro.client.view.WheelView;
import com.drabetro.common.DeviceUtils;
import com.pdmi.studio.newmedia.people.video.R;

import java.util.ArrayList;
import java.util.List;

public class ContributeCategoryDialog extends CommonDialog {

    public ContributeCategoryDialogBinding binding;
    public Context context2;
    public WheelView.OnItemSelectedListener listener;
    public List<ChannelEntity> channels;

    /**
     * Index into channels of the current choice; it stays 0 when no id matches, so the first
     * channel is the default.
     */
    public int selectedIndex;

    public ContributeCategoryDialog(Context context, List<ChannelEntity> channels, String categoryId, WheelView.OnItemSelectedListener listener) {
        super(context, R.style.CommonDialogStyle);
        this.context2 = context;
        this.listener = listener;
        this.channels = channels;
        selectById(categoryId);
    }

    private void onCategorySelected(int itemIndex, String selectedItem) {
        //切换分类
        selectedIndex = itemIndex;
    }

    private void onCancelClick(View view) {
        //取消
        cancel();
    }

    private void onConfirmClick(View view) {
        //确定
        if (listener != null) {
            // Only the index is passed and the item string is null, so the listener has to map the
            // index back to channels itself.
            listener.onItemSelected(selectedIndex, null);
        }
        cancel();
    }

    /**
     * Returns without touching selectedIndex when channels is null or empty. An empty id selects
     * 0, and an unknown id keeps the previous index. Example: ids [a, b, c] with categoryId "b"
     * give 1.
     */
    public final void selectById(String categoryId) {
        if (channels == null || channels.size() == 0) return;
        if (TextUtils.isEmpty(categoryId)) {
            selectedIndex = 0;
            return;
        }

        for (int i = 0; i < channels.size(); i++) {
            if (categoryId.equals(channels.get(i).id)) {
                selectedIndex = i;
                break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ContributeCategoryDialogBinding.inflate(LayoutInflater.from(context2));
        setContentView(binding.getRoot());
        initViews();
    }

    public final void initViews() {
        binding.tvCancel.setOnClickListener(v -> onCancelClick(v));

        binding.tvSure.setOnClickListener(v -> onConfirmClick(v));

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context2));

        List<String> titleList = new ArrayList<>();
        // Wheel rows are the channel names in list order, so a row index equals the index into
        // channels.
        for (int i = 0; i < channels.size(); i++) {
            titleList.add(channels.get(i).name);
        }

        // Opens the wheel on the index chosen by selectById in the constructor.
        binding.wheelView.setItems(titleList, selectedIndex);

        binding.wheelView.setOnItemSelectedListener((itemIndex, selectedItem) -> onCategorySelected(itemIndex, selectedItem));

        // 设置背景和圆角
        int radius = context2.getResources().getDimensionPixelSize(R.dimen.qb_px_4);
        // 布局背景
        ViewUtils.setBackground(context2, binding.llContributeCategory, 0, R.color.primaryBackground, R.color.primaryBackground, radius, 0);

        // Docks the dialog at the bottom of the screen at full screen width, with the bottom slide
        // animation style.
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.BottomStyle);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = DeviceUtils.getScreenWidth(context2);
        window.setAttributes(lp);
    }
}

package com.drabetro.client.ui.copyright;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import app.config.WebUrls;
import app.blog.category.ContributeCategoryDialog;
import app.mine.ChannelView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drabetro.client.base.BaseMvpActivity;
import com.drabetro.client.data.model.BlogWorksEntity;
import com.drabetro.client.data.model.ChannelEntity;
import com.drabetro.client.data.model.CopyrightInfoEntity;
import com.drabetro.client.data.model.CopyrightInfoListEntity;
import com.drabetro.client.databinding.ActivityCopyrightInfoBinding;
import com.drabetro.client.ui.mine.PrivacyActivity;
import com.drabetro.client.utils.AnimationUtil;
import com.drabetro.client.utils.CustomToastUtils;
import com.drabetro.client.utils.DialogUtils;
import com.drabetro.client.utils.ViewUtils;
import com.drabetro.common.FastJsonTools;
import com.pdmi.studio.newmedia.people.video.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 完善版权信息
 */
public class ImproveCopyrightInfoActivity extends BaseMvpActivity<ActivityCopyrightInfoBinding, CopyrightInfoContract.ICopyrightInfoPresenter> implements ChannelView {

    /**
     * Put into the launched Intent as the "requestCode" extra and read back from the returned
     * data, because one launcher serves both editors and this value is all that routes the result;
     * the two values must differ.
     */
    private final static int NAME_RESULT_CODE = 100;
    private final static int PRICE_RESULT_CODE = 200;

    public CopyrightInfoAdapter adapter;
    public List<BlogWorksEntity> blogWorks;
    /**
     * Index of the row whose category is being chosen; it is set before the category request so
     * that showChannels and applyCategory read and update the same row.
     */
    public int classifyPosition;
    /**
     * Starts false, so submit refuses to proceed until toggleAgreement has been called an odd
     * number of times.
     */
    public boolean agreed;
    public Dialog progressDialog;
    public ActivityResultLauncher<Intent> resultLauncher;

    /**
     * When true, submit sends only the first row through submitEdit instead of serializing the
     * whole list.
     */
    public boolean isEdit;

    @Override
    public void initViews() {
        super.initViews();
        binding.titleView.setTitle(R.string.improve_copyright_information);
        ViewUtils.setBackground(mActivity, binding.tvSubmitReview, 0,
                R.color.themeColor, R.color.themeColor, getResources().getDimensionPixelSize(R.dimen.qb_px_2));
        binding.tvCopyrightAgreement.setOnClickListener(view -> onAgreementClick(view));
        binding.ivReadAgreement.setOnClickListener(view -> onReadAgreementClick(view));
        binding.tvSubmitReview.setOnClickListener(view -> onSubmitClick(view));
        adapter = new CopyrightInfoAdapter(R.layout.copyright_info_item);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(mActivity, R.drawable.divider_item_decoration));
        binding.recyclerView.addItemDecoration(dividerItemDecoration);
        ((SimpleItemAnimator) binding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
        // handlePriceResult updates rows through blogWorks, while the other handlers go through
        // the adapter. The list given here is therefore expected to hold the same entities.
        adapter.setList(blogWorks);
    }

    private void onAgreementClick(View view) {
        openAgreement();
    }

    private void onReadAgreementClick(View view) {
        toggleAgreement();
    }

    private void onSubmitClick(View view) {
        submit();
    }

    @Override
    public void initPresenter() {
        super.initPresenter();
        // Registered during setup because registerForActivityResult must be called before the
        // activity is started.
        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onActivityResult(result));
        progressDialog = DialogUtils.getInstance(mActivity).createProgressDialog(null);
        blogWorks = new ArrayList<>();
        if (getIntent() != null) {
            // Replaces the empty list with the serialized extra; if the extra is absent the field
            // becomes null.
            blogWorks = (List<BlogWorksEntity>) getIntent().getSerializableExtra("blogWorks");
            isEdit = getIntent().getBooleanExtra("isEdit", false);
        }
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public CopyrightInfoContract.ICopyrightInfoPresenter createPresenter() {
        return new CopyrightInfoPresenter(mActivity);
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        handleItemClick(view, position);
    }

    public final void handleItemClick(View view, int position) {
        // The clicked child view's id picks the action, and ids not listed are ignored. For
        // example, tapping ivExclusive on row 2 sets that row's isSole to 1 and refreshes only row
        // 2.
        BlogWorksEntity blogWorksEntity = (BlogWorksEntity) adapter.getItem(position);
        int viewId = view.getId();
        if (viewId == R.id.llName) {
            Intent intent = new Intent(mActivity, CopyrightModifyNameActivity.class);
            intent.putExtra("requestCode", NAME_RESULT_CODE);
            // The position travels to the editor and back, so the result is applied to the same
            // row that was tapped.
            intent.putExtra("position", position);
            intent.putExtra("name", blogWorksEntity.title);
            resultLauncher.launch(intent);
        } else if (viewId == R.id.llFixPrice) {
            Intent intent = new Intent(mActivity, FixPriceActivity.class);
            intent.putExtra("requestCode", PRICE_RESULT_CODE);
            intent.putExtra("position", position);
            intent.putExtra("personalPrice", blogWorksEntity.individualPrice);
            intent.putExtra("enterprisePrice", blogWorksEntity.enterprisePrice);
            resultLauncher.launch(intent);
        } else if (viewId == R.id.ivExclusive) {
            setExclusive(position, 1);
        } else if (viewId == R.id.ivNonExclusive) {
            setExclusive(position, 0);
        } else if (viewId == R.id.llClassify) {
            classifyPosition = position;
            showClassifyDialog();
        }
    }

    public final void showClassifyDialog() {
        progressDialog.show();
        // The dialog stays up until showChannels cancels it. The "0" argument is passed through as
        // is.
        presenter.loadClassifyInfo("0");
    }

    public final void onActivityResult(ActivityResult result) {
        // A cancelled editor, or a result without data, changes nothing. A requestCode other than
        // 100 or 200 is dropped, including the default 0 when the extra is missing.
        if (result.getResultCode() != RESULT_OK) {
            return;
        }
        Intent data = result.getData();
        if (data == null) {
            return;
        }
        int requestCode = data.getIntExtra("requestCode", 0);
        if (requestCode == NAME_RESULT_CODE) {
            handleNameResult(data);
        } else if (requestCode == PRICE_RESULT_CODE) {
            handlePriceResult(data);
        }
    }

    public final void handleNameResult(Intent data) {
        String newName = data.getStringExtra("name");
        // A missing position defaults to 0, so the first row would be the one updated.
        int position = data.getIntExtra("position", 0);
        BlogWorksEntity blogWorksEntity = adapter.getItem(position);
        // An empty name leaves the row unchanged rather than clearing its title.
        if (TextUtils.isEmpty(newName)) {
            return;
        }
        blogWorksEntity.title = newName;
        blogWorks.set(position, blogWorksEntity);
        adapter.notifyItemChanged(position);
    }

    public final void handlePriceResult(Intent data) {
        // Both prices default to 0 when missing and are written even then. A 0 individual price
        // later blocks submit.
        double personalPrice = data.getDoubleExtra("personalPrice", 0);
        double enterprisePrice = data.getDoubleExtra("enterprisePrice", 0);
        int position = data.getIntExtra("position", 0);
        BlogWorksEntity blogWorksEntity = blogWorks.get(position);
        blogWorksEntity.individualPrice = personalPrice;
        blogWorksEntity.enterprisePrice = enterprisePrice;
        adapter.notifyItemChanged(position);
    }

    public final void openAgreement() {
        Intent intent = new Intent(mActivity, PrivacyActivity.class);
        intent.putExtra("linkUrl", WebUrls.getPrivacyUrl(mActivity));
        intent.putExtra("title", getString(R.string.copyright_agreement));
        AnimationUtil.setActivityAnimation(mActivity, intent, AnimationUtil.SLIDE_RIGHT_IN_LEFT_OUT);
    }

    /**
     * 提交审核
     */
    public final void submit() {
        List<BlogWorksEntity> worksEntities = adapter.getData();
        List<CopyrightInfoEntity> list = new ArrayList<>();
        // Rows are checked in order, and the loop stops at the first row that has an empty title,
        // a non-positive individual price or an empty category id, then scrolls to it. All three
        // cases show the same message. For example, with prices 5.0, 0 and 3.0, it stops at index
        // 1 and never checks row 2.
        for (int i = 0; i < worksEntities.size(); i++) {
            BlogWorksEntity worksEntity = worksEntities.get(i);
            String title = worksEntity.title;
            double individualPrice = worksEntity.individualPrice;
            String categoryId = worksEntity.categoryId;
            int isSole = worksEntity.isSole;
            if (TextUtils.isEmpty(title) || individualPrice <= 0 || TextUtils.isEmpty(categoryId)) {
                CustomToastUtils.show(mActivity, getString(R.string.resource_name_cannot_be_empty));
                binding.recyclerView.smoothScrollToPosition(i);
                return;
            }
            // This path sends only postId, title, individual price, category id and exclusivity;
            // enterprisePrice is not included.
            list.add(new CopyrightInfoEntity(worksEntity.postId, title, individualPrice, categoryId, isSole));
        }
        // The agreement is checked after the rows, so row problems are reported first.
        if (!agreed) {
            CustomToastUtils.show(mActivity, R.string.read_and_agree_copyright_agreement);
            return;
        }
        if (isEdit) {
            submitEdit();
            return;
        }
        String param = null;
        // If serialization fails, param stays null, and the empty check below ends submit without
        // showing the dialog.
        try {
            param = FastJsonTools.createJsonString(new CopyrightInfoListEntity(list));
        } catch (Exception e) {

        }
        if (TextUtils.isEmpty(param)) {
            return;
        }
        progressDialog.show();
        presenter.deleteInfo(param);
    }

    public final void submitEdit() {
        List<BlogWorksEntity> worksEntities = adapter.getData();
        // Edit mode sends only the first row. An empty list returns before the dialog is shown.
        if (worksEntities.size() == 0) {
            return;
        }
        progressDialog.show();
        BlogWorksEntity blogWorksEntity = worksEntities.get(0);
        JSONObject jsonObject = new JSONObject();
        try {
            // This key uses id, whereas the list path builds entities from postId.
            jsonObject.put("post_id", blogWorksEntity.id);
            jsonObject.put("title", blogWorksEntity.title);
            // categoryId must be numeric text. Otherwise Integer.valueOf throws, the catch prints
            // the error, the later keys stay unset, and the object is still submitted.
            jsonObject.put("category_id", Integer.valueOf(blogWorksEntity.categoryId));
            jsonObject.put("is_sole", blogWorksEntity.isSole);
            jsonObject.put("media_type", blogWorksEntity.mpMediaType);
            jsonObject.put("media_uid", blogWorksEntity.mpMediaUid);
            jsonObject.put("price", blogWorksEntity.individualPrice);
        } catch (Exception e) {
            e.printStackTrace();
        }
        presenter.submitInfo(jsonObject.toString());
    }

    public final void toggleAgreement() {
        agreed = !agreed;
        // The icon follows the flag so that the checkbox on screen matches what submit checks.
        binding.ivReadAgreement.setImageResource(agreed ? R.mipmap.icon_checked : R.mipmap.icon_unchecked);
    }

    /**
     * isSole is 1 for exclusive and 0 for non-exclusive, as passed in from handleItemClick.
     */
    public final void setExclusive(int position, int isSole) {
        BlogWorksEntity blogWorksEntity = (BlogWorksEntity) adapter.getItem(position);
        blogWorksEntity.isSole = isSole;
        adapter.notifyItemChanged(position);
    }

    @Override
    public void showChannels(String message, List<ChannelEntity> list) {
        // Cancels the dialog shown by showClassifyDialog. A null list is treated as a failed load,
        // and the message is shown instead.
        progressDialog.cancel();
        if (list == null) {
            CustomToastUtils.show(mActivity, message);
            return;
        }
        // The dialog receives the row's current categoryId. The picked index is mapped back to a
        // ChannelEntity from this same list.
        ContributeCategoryDialog dialog = new ContributeCategoryDialog(mActivity, list, ((BlogWorksEntity) adapter.getData().get(classifyPosition)).categoryId, (ids, isSole) -> onChannelPicked(list, ids, isSole));
        dialog.show();
    }

    /**
     * ids is used as an index into list; the dialog's isSole value is ignored here.
     */
    private void onChannelPicked(List list, int ids, String isSole) {
        applyCategory((ChannelEntity) list.get(ids));
    }

    public final void applyCategory(ChannelEntity channelEntity) {
        BlogWorksEntity blogWorksEntity = (BlogWorksEntity) adapter.getItem(classifyPosition);
        // Stores the display name and the id together, so that the row text and the submitted
        // categoryId stay in step.
        blogWorksEntity.categoryInfo = channelEntity.name;
        blogWorksEntity.categoryId = channelEntity.id;
        adapter.notifyItemChanged(classifyPosition);
    }

    @Override
    public void showChannelsError(int errcode, String message) {
        progressDialog.cancel();
        // errcode 0 counts as success: an empty Intent is returned with RESULT_OK and the screen
        // closes. Any other code only shows the message.
        if (errcode == 0) {
            Intent intent = new Intent();
            setResult(RESULT_OK, intent);
            finish();
            return;
        }
        CustomToastUtils.show(mActivity, message);
    }

    @Override
    public void showChannelSaveResult(int errcode, String message) {
        progressDialog.cancel();
        // Works the same way as showChannelsError. On failure the screen stays open with every
        // edit kept, so the user can submit again.
        if (errcode == 0) {
            Intent intent = new Intent();
            setResult(RESULT_OK, intent);
            finish();
            return;
        }
        CustomToastUtils.show(mActivity, message);
    }
}

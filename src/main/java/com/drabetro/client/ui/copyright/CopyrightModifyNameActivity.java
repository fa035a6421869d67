package com.drabetro.client.ui.copyright;

import android.content.Intent;
import android.text.TextUtils;

import com.drabetro.client.base.BaseActivity;
import com.drabetro.client.databinding.ActivityCopyrightModifyNameBinding;
import com.drabetro.client.utils.CustomToastUtils;
import com.pdmi.studio.newmedia.people.video.R;

/**
 * Edits the name of one work of ImproveCopyrightInfoActivity. The extras "requestCode" and
 * "position" go back with the new "name", so the caller knows which row it belongs to.
 */
public class CopyrightModifyNameActivity extends BaseActivity<ActivityCopyrightModifyNameBinding> {

    public int requestCode;
    public int position;
    public String name;

    @Override
    public void initPresenter() {
        if (getIntent() != null) {
            requestCode = getIntent().getIntExtra("requestCode", 0);
            position = getIntent().getIntExtra("position", 0);
            name = getIntent().getStringExtra("name");
        }
    }

    @Override
    public void initViews() {
        binding.etNameInput.setText(name);
        if (name != null) {
            binding.etNameInput.setSelection(name.length());
        }
        binding.tvSave.setOnClickListener(v -> save());
    }

    /**
     * An empty name is refused with a toast; surrounding spaces are dropped.
     */
    public final void save() {
        String newName = binding.etNameInput.getText().toString().trim();
        if (TextUtils.isEmpty(newName)) {
            CustomToastUtils.show(mActivity, getString(R.string.resource_name_cannot_be_empty));
            return;
        }
        Intent data = new Intent();
        data.putExtra("requestCode", requestCode);
        data.putExtra("position", position);
        data.putExtra("name", newName);
        setResult(RESULT_OK, data);
        finish();
    }
}

package com.drabetro.client.ui.copyright;

import android.content.Intent;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;

import com.drabetro.client.base.BaseActivity;
import com.drabetro.client.databinding.ActivityFixPriceBinding;

import java.util.Locale;

/**
 * Fixes the personal licence price of one work of ImproveCopyrightInfoActivity; the enterprise
 * price is shown as it came. Save is enabled once the price is a number above 0. "requestCode",
 * "position" and both prices go back to the caller.
 */
public class FixPriceActivity extends BaseActivity<ActivityFixPriceBinding> {

    public int requestCode;
    public int position;
    public double personalPrice;
    public double enterprisePrice;

    @Override
    public void initPresenter() {
        if (getIntent() != null) {
            requestCode = getIntent().getIntExtra("requestCode", 0);
            position = getIntent().getIntExtra("position", 0);
            personalPrice = getIntent().getDoubleExtra("personalPrice", 0);
            enterprisePrice = getIntent().getDoubleExtra("enterprisePrice", 0);
        }
    }

    @Override
    public void initViews() {
        binding.tvPersonalPrice.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        if (personalPrice > 0) {
            binding.tvPersonalPrice.setText(String.format(Locale.CHINA, "%.2f", personalPrice));
        }
        if (enterprisePrice > 0) {
            binding.tvEnterprisePrice.setText(String.format(Locale.CHINA, "%.2f", enterprisePrice));
        }
        binding.tvPersonalPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                binding.tvSave.setEnabled(parsePrice() > 0);
            }
        });
        binding.tvSave.setEnabled(parsePrice() > 0);
        binding.tvSave.setOnClickListener(v -> save());
    }

    /**
     * The typed price, or 0 when it is empty or not a number.
     */
    public final double parsePrice() {
        try {
            return Double.parseDouble(binding.tvPersonalPrice.getText().toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public final void save() {
        double price = parsePrice();
        if (price <= 0) {
            return;
        }
        Intent data = new Intent();
        data.putExtra("requestCode", requestCode);
        data.putExtra("position", position);
        data.putExtra("personalPrice", price);
        data.putExtra("enterprisePrice", enterprisePrice);
        setResult(RESULT_OK, data);
        finish();
    }
}

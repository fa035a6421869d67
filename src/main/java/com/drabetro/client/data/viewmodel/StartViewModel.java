/*
 * Exposes the full and the recommended interest lists as LiveData, which holds no value until
 * something is posted or set.
 */
package com.drabetro.client.data.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.drabetro.client.data.model.InterestEntity;

import java.util.List;

public class StartViewModel extends ViewModel {
    public MutableLiveData<List<InterestEntity>> interests = new MutableLiveData<>();
    public MutableLiveData<List<InterestEntity>> recommendedInterests = new MutableLiveData<>();

}

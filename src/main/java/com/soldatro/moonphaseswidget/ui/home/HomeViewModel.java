/*
 * Holds the Home screen's text. It carries no value, so the date text that HomeFragment writes
 * into text_home stays.
 */
package com.soldatro.moonphaseswidget.ui.home;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class HomeViewModel extends ViewModel {

    private final MutableLiveData<String> mText = new MutableLiveData<>();

    public LiveData<String> getText() {
        return mText;
    }
}

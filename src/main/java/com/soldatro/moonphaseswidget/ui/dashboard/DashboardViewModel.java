/*
 * Holds the dashboard's growing phase list in LiveData that survives view recreation;
 * DashboardFragment appends batches to it and observes the result.
 */
package com.soldatro.moonphaseswidget.ui.dashboard;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.soldatro.moonphaseswidget.PhaseItem;

import java.util.ArrayList;
import java.util.List;

public class DashboardViewModel extends ViewModel {

    private MutableLiveData<List<PhaseItem>> phaseList;

    public DashboardViewModel() {
        phaseList = new MutableLiveData<>();
        phaseList.setValue(new ArrayList<>());
    }

    public LiveData<List<PhaseItem>> getPhaseList() {
        return phaseList;
    }

    /**
     * Appends to the same list instance and sets it again so observers fire. The constructor's
     * empty list keeps getValue non-null here. Must run on the main thread, as setValue requires.
     */
    public void addPhaseItems(List<PhaseItem> moreItems) {
        List<PhaseItem> currentList = phaseList.getValue();
        currentList.addAll(moreItems);
        phaseList.setValue(currentList);
    }
}

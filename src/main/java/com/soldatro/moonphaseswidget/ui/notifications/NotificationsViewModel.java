/*
 * The Settings tab's view model; the tab keeps no state of its own.
 */
package com.soldatro.moonphaseswidget.ui.notifications;

import androidx.lifecycle.ViewModel;

public class NotificationsViewModel extends ViewModel {
}

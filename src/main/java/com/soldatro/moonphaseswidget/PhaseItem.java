/*
 * Holder for one phase row: display name, preformatted date-time text and icon resource id, all
 * set once in the constructor.
 */
package com.soldatro.moonphaseswidget;

public class PhaseItem {

    private static AppSettingsRuntime appSettingsRuntime;
    private String name;
    private String dateTime;
    private int iconResId;

    /**
     * The values are stored as given, without checking.
     */
    public PhaseItem(String name, String dateTime, int iconResId) {
        this.name = name;
        this.dateTime = dateTime;
        this.iconResId = iconResId;
    }

    public String getName() {
        return name;
    }

    public String getDateTime() {
        return dateTime;
    }

    public int getIconResId() {
        return iconResId;
    }


}

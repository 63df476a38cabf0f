/*
 * Checks a first start with empty settings: MainActivity shows a bottom bar of three items that
 * opens on Home, and a location dialog that offers the two hemispheres.
 */
package com.soldatro.moonphaseswidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.Menu;
import android.widget.ListView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() throws ReflectiveOperationException {
        // The settings singleton is cleared so that a location kept by an earlier test cannot stop
        // the dialog from showing.
        FreshStart.reset();
    }

    @Test
    public void firstStartShowsBottomBarAndLocationDialog() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Runs the work queued on the main looper, so anything the start posts has run before the
        // checks.
        ShadowLooper.idleMainLooper();

        Menu menu = ((BottomNavigationView) activity.findViewById(R.id.nav_view)).getMenu();
        assertEquals(3, menu.size());
        assertEquals("Home", menu.getItem(0).getTitle().toString());
        assertEquals("Phases", menu.getItem(1).getTitle().toString());
        assertEquals("Settings", menu.getItem(2).getTitle().toString());
        assertEquals(R.id.navigation_home, menu.getItem(0).getItemId());

        // The latest dialog is the location one, because a fresh start has no stored location.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ListView options = dialog.findViewById(R.id.options_list);
        assertEquals(2, options.getAdapter().getCount());
        assertEquals("Northern Hemisphere", options.getAdapter().getItem(0));
        assertEquals("Southern Hemisphere", options.getAdapter().getItem(1));
    }
}

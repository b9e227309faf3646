/*
 * Starts MainActivity under Robolectric and checks its setup. The toolbar acts as the action bar
 * and carries the options menu, the title is hidden and the screen is kept on. The main container
 * holds PrincipalFragment_new, and the tab strip shows six catalogue tabs in order.
 */
package com.example.mpemaps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.WindowManager;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.example.mpemaps.w_new.PrincipalFragment_new;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsToolbarAndTheSixCatalogueTabs() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        Toolbar toolbar = activity.findViewById(R.id.toolBar);
        // The options menu goes into the Toolbar only when it is the support action bar.
        assertNotNull(toolbar.getMenu().findItem(R.id.menu_share));
        // DISPLAY_SHOW_TITLE is a single bit of the display options, and it must be clear.
        assertFalse((activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_SHOW_TITLE) != 0);
        // FLAG_KEEP_SCREEN_ON must be set among the window's flags.
        assertNotEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.cc_activity_main) instanceof PrincipalFragment_new);

        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        // All comes first, then one tab per category, the same page order CatalogueTest relies on.
        String[] names = {"All", "Shaders", "16x16", "32x32", "64x64", "128x128"};
        assertEquals(names.length, tabs.getTabCount());
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], tabs.getTabAt(i).getText().toString());
        }
    }
}

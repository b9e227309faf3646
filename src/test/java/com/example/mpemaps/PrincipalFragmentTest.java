/*
 * Attaches PrincipalFragment to a bare FragmentActivity and checks that it asks for an options
 * menu and creates its view.
 */
package com.example.mpemaps;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrincipalFragmentTest {

    @Test
    public void attachesWithItsMenuAndLayout() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PrincipalFragment fragment = new PrincipalFragment();
        // commitNow runs the transaction at once, so the view exists before the assertions.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        assertTrue(fragment.hasOptionsMenu());
        assertNotNull(fragment.getView());
    }
}

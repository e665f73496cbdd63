/*
 * Robolectric tests of TutorialActivity's pager and its demo controls. showPage moves
 * tutorialpanel to a page, then checks the "n / 5" indicator. It also checks that both demo
 * instruments, the mute button, the volume pager's first child and the first options item, titled
 * Universal, are active or enabled together only on the third page (index 2). The test also covers
 * the hidden demo box, the visible logo, muting, and the settings button starting
 * SettingsActivity.
 */
package com.dratatia.remotecontrol.activity;

import android.support.v4.view.ViewPager;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dratatia.vanillaremote.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TutorialActivityTest {

    /**
     * JUnit builds a new test instance per method, so each test gets a freshly created and resumed
     * activity.
     */
    private final TutorialActivity activity = Robolectric.buildActivity(TutorialActivity.class).setup().get();

    private void showPage(int page, String indicator, boolean active) {
        ((ViewPager) activity.findViewById(R.id.tutorialpanel)).setCurrentItem(page);
        assertEquals(indicator, ((TextView) activity.findViewById(R.id.indicator)).getText().toString());
        assertEquals(active, activity.deviceState.getLeftInstrument().isActive());
        assertEquals(active, activity.deviceState.getRightInstrument().isActive());
        assertEquals(active, activity.findViewById(R.id.mutebutton).isEnabled());
        assertEquals(active, ((ViewPager) activity.findViewById(R.id.volumelayout)).getChildAt(0).isEnabled());
        // A new menu is built for each page, so the item reflects that page's state rather than an
        // earlier menu's.
        RoboMenu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu((android.view.Menu) menu);
        MenuItem item = menu.getItem(0);
        assertEquals("Universal", item.getTitle().toString());
        assertEquals(active, item.isEnabled());
    }

    @Test
    public void thirdPageActivatesTheDemoInstruments() {
        assertEquals(View.GONE, activity.findViewById(R.id.demobox).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bottombar_logo_image).getVisibility());
        showPage(0, "1 / 5", false);
        showPage(1, "2 / 5", false);
        showPage(2, "3 / 5", true);
        Button mute = (Button) activity.findViewById(R.id.mutebutton);
        // Only the right instrument is checked as muted, and the button label must switch to
        // "Unmute".
        mute.performClick();
        assertTrue(activity.deviceState.getRightInstrument().isMuted());
        assertEquals("Unmute", mute.getText().toString());
        // Going back to page 2 must deactivate the instruments and disable the controls again.
        showPage(1, "2 / 5", false);
    }

    @Test
    public void settingsButtonOpensSettings() {
        activity.findViewById(R.id.settings_button).performClick();
        assertEquals(SettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}

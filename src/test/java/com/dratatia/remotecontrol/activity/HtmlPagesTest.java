/*
 * Checks the two HTML screens. Each one is started and its title compared, and the markup it last
 * loaded into the WebView is read back through Robolectric's shadow. The base must be the asset
 * folder, so that relative resources resolve from the app's assets.
 */
package com.dratatia.remotecontrol.activity;

import android.app.Activity;
import android.webkit.WebView;

import com.dratatia.vanillaremote.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HtmlPagesTest {

    /**
     * Shared by both tests. It fails unless the title matches and the page was loaded with the
     * asset folder as base, then returns the loaded HTML.
     */
    private static String page(Class<? extends Activity> type, String title) {
        Activity activity = Robolectric.buildActivity(type).setup().get();
        assertEquals(title, activity.getTitle().toString());
        WebView view = (WebView) activity.findViewById(R.id.html_display_text);
        assertEquals("file:///android_asset/", shadowOf(view).getLastLoadDataWithBaseURL().baseUrl);
        return shadowOf(view).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void aboutPageShowsVersionLinkAndLegalBlocks() {
        String html = page(AboutActivity.class, "About");
        assertTrue(html.contains("Vanilla Remote 1.0"));
        assertTrue(html.contains("href=\"http://localhost/\"/>Visit our website</a>"));
        assertTrue(html.contains("CVR no. 00000000"));
        assertTrue(html.contains("US contact") && html.contains("Canadian contact"));
        // The image path is relative and resolves only because of the asset base checked in page.
        assertTrue(html.contains("<img src=\"ce-logo.png\""));
        assertFalse(html.contains("[--"));
    }

    @Test
    public void pairingGuideShowsItsText() {
        assertTrue(page(PairingGuideActivity.class, "Pairing guide").contains("<li>Turn the streamer on.</li>"));
    }
}

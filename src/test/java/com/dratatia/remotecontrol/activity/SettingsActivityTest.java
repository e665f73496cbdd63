/*
 * Robolectric tests that drive SettingsActivity through its preference list and dialogs, and
 * BtbManager through device events. The shared btb field holds the application's current device;
 * tests give it programs with connect or changePrograms and send it events with send. start, click
 * and press run the activity, click a preference by its list position, and press a button on the
 * latest alert dialog, idling the main looper so posted work runs before the asserts. titles joins
 * a category's child titles with commas, so one string compares a whole category.
 */
package com.dratatia.remotecontrol.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.EditTextPreference;
import android.preference.Preference;
import android.preference.PreferenceGroup;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.ListAdapter;

import com.dratatia.btb.BtbUtils;
import com.dratatia.btb.device.BtbDevice;
import com.dratatia.btb.device.ProgramInfo;
import com.dratatia.remotecontrol.GNApplicationContext;
import com.dratatia.remotecontrol.common.BtbManager;
import com.dratatia.remotecontrol.common.SettingsListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    /**
     * Keys of the two preference categories whose children the tests compare; the activity's
     * preference XML must use the same keys.
     */
    static final String STANDARD = "standard_programs_header_key";
    static final String STREAMING = "streamer_programs_header_key";
    /**
     * Taken when the test instance is built, before any demo-mode switch, so later tests can check
     * that liveDevice() is again this same device.
     */
    private final BtbDevice btb = liveDevice();

    /**
     * The cast requires the Robolectric application to be a GNApplicationContext.
     */
    static BtbDevice liveDevice() {
        return ((GNApplicationContext) RuntimeEnvironment.getApplication()).getBtbSource().getCurrentDevice();
    }

    /**
     * Runs the tasks posted to the main looper, such as broadcast delivery and dialog clicks;
     * without it, asserts would see the state from before the event.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * An empty category gives "", and only later items get a leading comma, so Universal then
     * Restaurant gives "Universal,Restaurant". A key that is missing or is not a group throws.
     */
    static String titles(SettingsActivity activity, String categoryKey) {
        PreferenceGroup category = (PreferenceGroup) activity.findPreference(categoryKey);
        String titles = "";
        for (int i = 0; i < category.getPreferenceCount(); i++) {
            titles += (i == 0 ? "" : ",") + category.getPreference(i).getTitle();
        }
        return titles;
    }

    /**
     * Idles first so the list adapter holds the current preference tree. Items are matched by
     * identity; a preference that is not in the list is silently not clicked.
     */
    static void click(SettingsActivity activity, String key) {
        idle();
        Preference preference = activity.findPreference(key);
        ListAdapter adapter = activity.getListView().getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i) == preference) {
                shadowOf(activity.getListView()).performItemClick(i);
            }
        }
        idle();
    }

    /**
     * Acts on the most recently shown dialog, so it must follow the click that opened that dialog.
     */
    static void press(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        idle();
    }

    /**
     * setup() takes the activity through create, start and resume, so it is resumed and listening
     * for events.
     */
    static SettingsActivity start() {
        return Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    /**
     * null means no nickname is stored for program 1 under its BtbUtils key.
     */
    private String nickname() {
        return PreferenceManager.getDefaultSharedPreferences(btb.getContext()).getString(BtbUtils.getProgramKey(btb, 1), null);
    }

    /**
     * One program: id 1, original name Universal, editable, not streaming.
     */
    private void connect() {
        btb.connect(Arrays.asList(new ProgramInfo(1, "Universal", true, false)));
    }

    @Test
    public void listsEditableProgramsByCategoryElsePlaceholders() {
        SettingsActivity activity = start();
        // With no connection, each category holds a single "Not connected" placeholder.
        assertEquals("Not connected", titles(activity, STANDARD));
        assertEquals("Not connected", titles(activity, STREAMING));
        connect();
        // Called directly, because connect sends no event that would rebuild the list.
        activity.onListRefresh();
        // Only non-streaming programs exist, so the streaming category shows its own placeholder.
        assertEquals("No streaming programs", titles(activity, STREAMING));
        // Outdoor is not editable and must not be listed; TV is editable and streaming, so it goes
        // under STREAMING.
        btb.connect(Arrays.asList(new ProgramInfo(1, "Universal", true, false), new ProgramInfo(2, "Outdoor", false, false),
                new ProgramInfo(3, "TV", true, true)));
        activity.onListRefresh();
        assertEquals("Universal", titles(activity, STANDARD));
        assertEquals("TV", titles(activity, STREAMING));
        // A listed program's summary gives its original name.
        assertEquals("Original name: TV", ((PreferenceGroup) activity.findPreference(STREAMING)).getPreference(0).getSummary());
    }

    @Test
    public void renamesProgramThroughItsDialog() {
        connect();
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        SettingsActivity activity = controller.get();
        // Opens the rename dialog; the EditText only commits when the positive button is pressed.
        click(activity, BtbUtils.getProgramKey(btb, 1));
        ((EditTextPreference) activity.findPreference(BtbUtils.getProgramKey(btb, 1))).getEditText().setText("Home");
        press(DialogInterface.BUTTON_POSITIVE);
        // The new name must reach the title, the stored preference and the device's program-name
        // map.
        assertEquals("Home", titles(activity, STANDARD));
        assertEquals("Home", nickname());
        assertEquals("Home", btb.getProgramNames().get(1));
        controller.pause().stop().destroy();
        // A fresh activity after destroy still shows Home, so the name comes from stored
        // preferences, not from the old activity's state.
        assertEquals("Home", titles(start(), STANDARD));
    }

    @Test
    public void nameRulesAndEmptyNameRefused() {
        connect();
        SettingsActivity activity = start();
        String key = BtbUtils.getProgramKey(btb, 1);
        EditText editText = ((EditTextPreference) activity.findPreference(key)).getEditText();
        // The expected text shows that the field's input rules drop the leading spaces, and the
        // accented letter with all that follows it.
        editText.setText("  Kitchen\u00e9 table 2");
        assertEquals("Kitchen", editText.getText().toString());
        editText.setText("Car");
        // A space at the start is refused, so the text stays "Car". Index 2 then falls between 'a'
        // and 'r', giving "Ca r". Had the first space been kept, the result would be " C ar".
        editText.getText().insert(0, " ");
        editText.getText().insert(2, " ");
        assertEquals("Ca r", editText.getText().toString());

        click(activity, key);
        // An empty name on the positive button keeps the original title and stores nothing.
        editText.setText("");
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Universal", titles(activity, STANDARD));
        assertEquals(null, nickname());
    }

    @Test
    public void demoModeSwitchesTheListedDevice() {
        SettingsActivity activity = start();
        // Switching on demo mode lists the demo device's programs; switching it off returns to the
        // live device, which is not connected.
        click(activity, "demomode");
        assertEquals("Universal,Restaurant", titles(activity, STANDARD));
        assertEquals("TV", titles(activity, STREAMING));
        click(activity, "demomode");
        assertEquals("Not connected", titles(activity, STANDARD));
    }

    @Test
    public void clearSettingsAsksThenResetsNames() {
        connect();
        // commit() writes synchronously, so the nickname is stored before the activity reads it.
        PreferenceManager.getDefaultSharedPreferences(btb.getContext()).edit().putString(BtbUtils.getProgramKey(btb, 1), "Home").commit();
        SettingsActivity activity = start();
        click(activity, "clear settings");
        // The negative button must leave the nickname in place.
        press(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("Home", titles(activity, STANDARD));
        click(activity, "clear settings");
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(null, nickname());
        assertEquals("Universal", titles(activity, STANDARD));
    }

    @Test
    public void infoEntriesStartTheirPages() {
        SettingsActivity activity = start();
        String[] keys = {"about", "pairing_guide", "tutorial"};
        Class<?>[] pages = {AboutActivity.class, PairingGuideActivity.class, TutorialActivity.class};
        for (int i = 0; i < keys.length; i++) {
            click(activity, keys[i]);
            // getNextStartedActivity consumes the intent, so each pass sees only the page its own
            // click started.
            assertEquals(pages[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /**
     * Broadcasts the event from the device, then idles so the activity's receiver handles it
     * before the asserts.
     */
    private void send(String event) {
        btb.sendEvent(event);
        idle();
    }

    @Test
    public void settingsScreenFollowsEventsWhileResumed() {
        connect();
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        SettingsActivity activity = controller.get();
        // changePrograms alone does not change what the screen shows; the update_start event must
        // make it read the programs again.
        btb.changePrograms(Arrays.asList(new ProgramInfo(2, "Music", true, false)));
        send("update_start");
        assertEquals("Music", titles(activity, STANDARD));

        // The nickname is stored behind the activity's back; programs_changed_sync must show it
        // and also copy it into the device's name map.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString(BtbUtils.getProgramKey(btb, 2), "Party").commit();
        send("programs_changed_sync");
        assertEquals("Party", titles(activity, STANDARD));
        assertEquals("Party", btb.getProgramNames().get(2));

        CheckBoxPreference demoMode = (CheckBoxPreference) activity.findPreference("demomode");
        // Checked directly, with no click. demo_mode_off must uncheck it and leave the live device
        // current.
        demoMode.setChecked(true);
        send("demo_mode_off");
        assertFalse(demoMode.isChecked());
        assertEquals(btb, liveDevice());

        // Once paused, events are ignored: update_start does not read the new program list, so
        // program 2 stays first.
        controller.pause();
        btb.changePrograms(Arrays.asList(new ProgramInfo(3, "TV", true, false)));
        send("update_start");
        assertEquals(2, btb.getPrograms().get(0).getId());
    }

    @Test
    public void eachEventCallsItsCallback() {
        final List<String> calls = new ArrayList<String>();
        // The proxy records the name of every SettingsListener method called. Returning null suits
        // only methods without primitive results.
        SettingsListener listener = (SettingsListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {SettingsListener.class}, (proxy, method, args) -> {
                    calls.add(method.getName());
                    return null;
                });
        // A plain Activity hosts the manager, so only BtbManager's dispatch is tested, with no
        // SettingsActivity involved.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BtbManager manager = new BtbManager((GNApplicationContext) activity.getApplication(), activity, listener);
        manager.resume();
        // Alternating tokens: an event, then the callback it must cause. "-" marks no callback, as
        // for link.
        String[] events = ("list_refresh onListRefresh update_start onUpdateStart pairing_start onPairingStart "
                + "programs_changed_pair onProgramsChangedAndPair programs_changed_retry onProgramsChangedAndRetry "
                + "programs_changed_sync onProgramsChangedAndSync programs_updated onProgramsUpdated "
                + "programs_reset onProgramsReset demo_mode_off onDemoModeOff link -").split(" ");
        for (int i = 0; i < events.length; i += 2) {
            calls.clear();
            send(events[i]);
            // Calls are joined with commas, so an event that fires two callbacks, or none, fails
            // with the event name as its message.
            assertEquals(events[i], events[i + 1], calls.isEmpty() ? "-" : String.join(",", calls));
        }
        calls.clear();
        // No idle follows these calls, so their callbacks must run during the calls themselves, in
        // this order.
        manager.startUpdate();
        manager.startPairing();
        manager.resetPrograms();
        assertEquals(Arrays.asList("onProgramsUpdated", "onListRefresh", "onProgramsReset"), calls);
    }
}

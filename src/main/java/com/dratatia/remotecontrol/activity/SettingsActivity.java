/*
 * Preference screen that offers each editable program of the current device for renaming, split
 * into standard and streaming categories. It also holds demo mode, about, pairing guide, tutorial
 * and clear-settings entries. A BtbManager built with this activity in onCreate is driven by the
 * lifecycle callbacks. The SettingsListener callbacks it serves mostly rebuild the program list
 * through refreshPrograms. The static helpers let listener objects reach the manager, and
 * setRefreshEnabled(false) turns refreshPrograms into a no-op until it is enabled again.
 */
package com.dratatia.remotecontrol.activity;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceCategory;
import android.text.InputFilter;

import com.dratatia.btb.BtbUtils;
import com.dratatia.btb.device.BtbDevice;
import com.dratatia.btb.device.ProgramInfo;
import com.dratatia.remotecontrol.BtbSource;
import com.dratatia.remotecontrol.GNApplicationContext;
import com.dratatia.remotecontrol.common.BtbManager;
import com.dratatia.remotecontrol.common.GNEditTextPreference;
import com.dratatia.remotecontrol.common.GNPreference;
import com.dratatia.remotecontrol.common.SettingsListener;
import com.dratatia.remotecontrol.common.ThemeHelper;
import com.dratatia.remotecontrol.util.SettingsHelper;
import com.dratatia.remotecontrol.util.TagUtils;
import com.dratatia.vanillaremote.R;

public class SettingsActivity extends GNPreferenceActivity implements SettingsListener {

    private static String logTag = TagUtils.forClass(SettingsActivity.class);
    
    /**
     * Assigned in onCreate from the application context, so it is null before onCreate runs.
     */
    private BtbSource btbSource = null;

    SettingsHelper settingsHelper = null;
    AlertDialog clearDialog;
    BtbManager btbManager;
    
    /**
     * Starts true, so the first onResume fills the lists.
     */
    private boolean refreshEnabled = true;

    /**
     * Not persistent and disabled: the entry stores no value and cannot be tapped; it only shows a
     * title and summary.
     */
    private void addPlaceholderPreference(PreferenceCategory category, int nameResource, int descriptionResource) {
        GNPreference placeHolderPref = new GNPreference(this);
        placeHolderPref.setPersistent(false);
        placeHolderPref.setEnabled(false);
        placeHolderPref.setTitle(nameResource);
        placeHolderPref.setSummary(descriptionResource);
        category.addPreference(placeHolderPref);
    }

    static void stopDemoMode(SettingsActivity activity) {
        activity.btbManager.stopDemoMode();
    }

    /**
     * After the reset, the indeterminate progress indicator in the action bar is hidden.
     */
    static void resetPrograms(SettingsActivity activity) {
        activity.btbManager.resetPrograms();
        activity.getActionBarSherlock().setProgressBarIndeterminateVisibility(false);
    }

    /*
     * Fills the two categories with one entry per editable program. A category
     * without programs gets a disabled placeholder entry instead.
     */
    final void refreshPrograms() {
        // While disabled, the categories keep whatever entries they already have.
        if (!refreshEnabled) {
            return;
        }
        boolean foundProgram = false;
        boolean foundStreamer = false;

        // Both keys must exist in R.xml.preferences; findPreference returns null otherwise and the
        // removeAll calls below would fail.
        PreferenceCategory standardCategory = (PreferenceCategory) getPreferenceScreen().findPreference("standard_programs_header_key");
        PreferenceCategory streamingCategory = (PreferenceCategory) getPreferenceScreen().findPreference("streamer_programs_header_key");

        // Both categories are emptied first, so repeated refreshes never duplicate entries.
        standardCategory.removeAll();
        streamingCategory.removeAll();

        BtbDevice btb = btbSource.getCurrentDevice();

        // With no current device, both categories stay empty and no placeholders are added.
        if (btb != null) {
            // A disconnected device skips the loop; both flags stay false, so each category gets
            // the not-connected placeholder.
            if (btb.isConnected()) {
                for (ProgramInfo pi : btb.getPrograms()) {
                    if (pi.isEditable()) {

                        String key = BtbUtils.getProgramKey(btb,pi.getId());
                        String nickname = pi.getName(btb);
                        String programName = pi.getOriginalName(btb);

                        GNEditTextPreference programEditText = new GNEditTextPreference(this);

                        // The filters run in array order. LengthFilter(10) caps the name at 10
                        // characters, then the two program filters restrict the content further.
                        InputFilter lengthFilter = new InputFilter.LengthFilter(10);
                        InputFilter nameFilter = new ProgramNameFilter();
                        InputFilter charFilter = new ProgramCharFilter();

                        InputFilter[] filters = new InputFilter[] {lengthFilter, nameFilter, charFilter};
                        programEditText.getEditText().setFilters(filters);
                        programEditText.setTitle(nickname);
                        programEditText.setDialogTitle(R.string.edit_program);
                        programEditText.setNegativeButtonText(R.string.cancel);
                        programEditText.setPositiveButtonText(R.string.ok);
                        programEditText.setDialogMessage(getResources().getString(R.string.original_names_label) + " " + programName);
                        // The key comes from BtbUtils.getProgramKey for this device and program
                        // id, which ties the edited name to that program.
                        programEditText.setKey(key);

                        programEditText.setSummary(getResources().getString(R.string.original_names_label) + " " + programName);
                        // A new change listener is attached to each entry and holds this activity.
                        programEditText.setOnPreferenceChangeListener(new ProgramNameChangeListener(this));

                        // Each editable program lands in exactly one category, decided by
                        // isStreaming.
                        if (!pi.isStreaming()) {
                            foundProgram = true;
                            standardCategory.addPreference(programEditText);
                        } else {
                            streamingCategory.addPreference(programEditText);
                            foundStreamer = true;
                        }
                    }
                }
            }

            // Example with a connected device: 3 standard and 0 streaming programs gives no
            // standard placeholder and a no-streaming placeholder. Only streaming programs gives
            // the not-connected placeholder in the standard category and none in the streaming
            // one.
            if (!foundProgram) {
                addPlaceholderPreference(standardCategory, R.string.not_connected_to_hi_title, R.string.not_connected_to_hi_preference_summary);
            }
            if (!foundStreamer) {
            	if (foundProgram)
            		addPlaceholderPreference(streamingCategory, R.string.no_streaming_programs_title, R.string.no_streaming_programs_summary);
            	else
            		addPlaceholderPreference(streamingCategory, R.string.not_connected_to_hi_title, R.string.not_connected_to_hi_preference_summary);
            }
        }
        // Forces the list to redraw with the rebuilt categories.
        getListView().invalidate();
    }

    public final void setRefreshEnabled(boolean isEnabled) {
        refreshEnabled = isEnabled;
    }

    @Override
    public final void onDemoModeOff() {
        // The checkbox is unchecked first so the UI matches before demo mode is stopped and the
        // list is rebuilt.
        final CheckBoxPreference demomodePreference = (CheckBoxPreference) getPreferenceScreen().findPreference("demomode");
        demomodePreference.setChecked(false);
        btbManager.stopDemoMode();
        refreshPrograms();
    }

    @Override
    public final void onListRefresh() {
        refreshPrograms();
    }

    @Override
    public final void onUpdateStart() {
        btbManager.startUpdate();
    }

    @Override
    public final void onPairingStart() {
        btbManager.startPairing();
    }

    @Override
    public final void onProgramsChangedAndPair() {
        // All three programs-changed callbacks do the same: rebuild the list, then tell the
        // manager the programs changed.
        refreshPrograms();
        btbManager.notifyProgramsChanged();
    }

    @Override
    public final void onProgramsChangedAndRetry() {
        refreshPrograms();
        btbManager.notifyProgramsChanged();
    }

    @Override
    public final void onProgramsUpdated() {
        refreshPrograms();
    }
    
    @Override
    protected boolean isValidFragment(String fragmentName) {
        return false;
    }

    @Override
    public final void onProgramsReset() {
        refreshPrograms();
    }

    @Override
    public final void onProgramsChangedAndSync() {
        refreshPrograms();
        btbManager.notifyProgramsChanged();
    }

    @Override
    public final void onSettingsCleared() {
        // Stored settings are cleared first, then the manager resets the programs.
        BtbUtils.clearAllSettings(this);
        btbManager.resetPrograms();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.preference);
        ThemeHelper.applyTheme(this);
        getListView().setCacheColorHint(Color.TRANSPARENT);

        // Created before the preferences are loaded, so the listeners attached below can use the
        // manager through the static helpers.
        btbManager = new BtbManager((GNApplicationContext) getApplicationContext(), this, this);
        settingsHelper = new SettingsHelper(this, this);

        btbSource = ((GNApplicationContext) getApplicationContext()).getBtbSource();
        
        addPreferencesFromResource(R.xml.preferences);
        // These keys must match R.xml.preferences; a missing key makes findPreference return null.
        getPreferenceScreen().findPreference("demomode").setOnPreferenceChangeListener(new DemoModeChangeListener(this));
        getPreferenceScreen().findPreference("about").setOnPreferenceClickListener(new AboutClickListener(this));
        getPreferenceScreen().findPreference("pairing_guide").setOnPreferenceClickListener(new PairingGuideClickListener(this));
        getPreferenceScreen().findPreference("tutorial").setOnPreferenceClickListener(new TutorialClickListener(this));


        // The confirmation dialog is built once and shown later. OK runs
        // ClearSettingsConfirmListener, and Cancel has a null listener, so it only dismisses.
        clearDialog = new AlertDialog.Builder(this).setTitle(R.string.clear_settings_confirm_title).setMessage(
                R.string.clear_settings_confirm_message).setIcon(android.R.drawable.ic_dialog_alert).setPositiveButton(
                        R.string.ok, new ClearSettingsConfirmListener(this)).setNegativeButton(R.string.cancel, null).create();

        // This key contains a space and must match the preferences XML exactly.
        GNPreference clearSettings = (GNPreference)getPreferenceScreen().findPreference("clear settings");
        clearSettings.setOnPreferenceClickListener(new ClearSettingsClickListener(this));

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The manager is destroyed after the platform's onDestroy.
        btbManager.destroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The manager pauses after the activity has paused.
        btbManager.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        btbManager.resume();
        // The manager resumes before the list is rebuilt, so returning to the screen shows the
        // current device's programs.
        refreshPrograms();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The manager stops after the platform's onStop.
        btbManager.stop();
    }

    
}

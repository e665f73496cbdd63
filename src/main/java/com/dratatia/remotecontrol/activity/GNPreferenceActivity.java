/*
 * PreferenceActivity base that routes menus, content views, key events, titles and lifecycle
 * callbacks through an ActionBarSherlock delegate, so preference screens get a Sherlock action
 * bar. getActionBarSherlock creates the delegate lazily on first use and returns the same instance
 * afterwards. Each override forwards to the matching dispatch method, and where the delegate
 * reports that it handled an event, the platform behaviour is skipped. The Sherlock panel
 * callbacks accept only the options panel and consume no menu item selections.
 */
package com.dratatia.remotecontrol.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.actionbarsherlock.ActionBarSherlock;
import com.actionbarsherlock.ActionBarSherlock.OnActionModeFinishedListener;
import com.actionbarsherlock.ActionBarSherlock.OnActionModeStartedListener;
import com.actionbarsherlock.ActionBarSherlock.OnCreatePanelMenuListener;
import com.actionbarsherlock.ActionBarSherlock.OnMenuItemSelectedListener;
import com.actionbarsherlock.ActionBarSherlock.OnPreparePanelListener;
import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.ActionMode;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

public abstract class GNPreferenceActivity extends PreferenceActivity implements OnActionModeFinishedListener,
        OnActionModeStartedListener, OnCreatePanelMenuListener, OnMenuItemSelectedListener, OnPreparePanelListener {

    /**
     * Null until the first call to getActionBarSherlock. Every member reads it through that
     * method, so no caller sees it uninitialised.
     */
    private ActionBarSherlock actionBarSherlock;

    protected final ActionBarSherlock getActionBarSherlock() {
        if (actionBarSherlock == null) {
            // FLAG_DELEGATE fits this class: it forwards every relevant activity callback to the
            // wrapper explicitly, as the overrides below do.
            actionBarSherlock = ActionBarSherlock.wrap(this, ActionBarSherlock.FLAG_DELEGATE);
        }
        return actionBarSherlock;
    }

    @Override
    public void addContentView(View view, ViewGroup.LayoutParams params) {
        // Content views go to the delegate instead of super, so the delegate owns the content
        // layout around its action bar.
        getActionBarSherlock().addContentView(view, params);
    }

    public final ActionBar getSherlockActionBar() {
        return getActionBarSherlock().getActionBar();
    }

    @Override
    public void closeOptionsMenu() {
        // The platform menu is closed only when the delegate reports that it did not handle the
        // request.
        if (!getActionBarSherlock().dispatchCloseOptionsMenu()) {
            super.closeOptionsMenu();
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The delegate gets the first chance at each key event; a consumed event never reaches the
        // platform.
        if (getActionBarSherlock().dispatchKeyEvent(event)) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public View findViewById(int id) {
        // Forces the delegate's action bar to be set up before any view lookup, so lookups made
        // early still run against the delegate's layout.
        getActionBarSherlock().ensureActionBar();
        return super.findViewById(id);
    }

    @Override
    public void invalidateOptionsMenu() {
        // There is no super call, so the delegate's invalidation fully replaces the platform's.
        getActionBarSherlock().dispatchInvalidateOptionsMenu();
    }

    @Override
    public void onActionModeFinished(ActionMode mode) {
        // do nothing
    }

    @Override
    public void onActionModeStarted(ActionMode mode) {
        // do nothing
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The platform applies the configuration first, then the delegate updates its own views.
        super.onConfigurationChanged(newConfig);
        getActionBarSherlock().dispatchConfigurationChanged(newConfig);
    }

    @Override
    public final boolean onCreateOptionsMenu(android.view.Menu menu) {
        // Final, so subclasses cannot bypass the delegate; the delegate builds the menu and calls
        // back into onCreatePanelMenu.
        return getActionBarSherlock().dispatchCreateOptionsMenu(menu);
    }

    @Override
    public boolean onCreatePanelMenu(int featureId, Menu menu) {
        // Example: FEATURE_OPTIONS_PANEL returns true and the menu is shown; any other feature id
        // returns false and that panel is not created.
        if (featureId == Window.FEATURE_OPTIONS_PANEL) {
            return true;
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        // The delegate is torn down before the platform destroys the activity.
        getActionBarSherlock().dispatchDestroy();
        super.onDestroy();
    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        // Returning false reports every selection as unhandled here.
        return false;
    }

    @Override
    public final boolean onMenuOpened(int featureId, android.view.Menu menu) {
        if (getActionBarSherlock().dispatchMenuOpened(featureId, menu)) {
            return true;
        }
        return super.onMenuOpened(featureId, menu);
    }

    @Override
    public final boolean onOptionsItemSelected(android.view.MenuItem item) {
        return getActionBarSherlock().dispatchOptionsItemSelected(item);
    }

    @Override
    public void onPanelClosed(int featureId, android.view.Menu menu) {
        // The delegate is informed before the platform closes the panel.
        getActionBarSherlock().dispatchPanelClosed(featureId, menu);
        super.onPanelClosed(featureId, menu);
    }

    @Override
    protected void onPause() {
        // The delegate pauses before the platform does.
        getActionBarSherlock().dispatchPause();
        super.onPause();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        // The delegate finishes its setup before the platform's post-create runs.
        getActionBarSherlock().dispatchPostCreate(savedInstanceState);
        super.onPostCreate(savedInstanceState);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // The delegate resumes only after the platform has finished resuming.
        getActionBarSherlock().dispatchPostResume();
    }

    @Override
    public final boolean onPrepareOptionsMenu(android.view.Menu menu) {
        // Final, like onCreateOptionsMenu, so menu preparation always goes through the delegate,
        // which calls back into onPreparePanel.
        return getActionBarSherlock().dispatchPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onPreparePanel(int featureId, View view, Menu menu) {
        if (featureId == Window.FEATURE_OPTIONS_PANEL) {
            return true;
        }
        return false;
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The platform restores state first; the delegate then reads its own part from the same
        // bundle.
        getActionBarSherlock().dispatchRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The delegate writes its state into the bundle after the platform has written the
        // activity's state.
        getActionBarSherlock().dispatchSaveInstanceState(outState);
    }

    @Override
    protected void onStop() {
        // The delegate stops before the platform does.
        getActionBarSherlock().dispatchStop();
        super.onStop();
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        // The delegate updates its action bar title before the platform title change.
        getActionBarSherlock().dispatchTitleChanged(title, color);
        super.onTitleChanged(title, color);
    }

    @Override
    public void openOptionsMenu() {
        if (!getActionBarSherlock().dispatchOpenOptionsMenu()) {
            super.openOptionsMenu();
        }
    }

    @Override
    public void setContentView(int layoutResId) {
        // All three setContentView variants skip super so the delegate inflates and places the
        // content.
        getActionBarSherlock().setContentView(layoutResId);
    }

    @Override
    public void setContentView(View view) {
        getActionBarSherlock().setContentView(view);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        getActionBarSherlock().setContentView(view, params);
    }

    @Override
    protected boolean isValidFragment(String fragmentName) {
        // Returns false for every name, so this activity rejects any fragment name it is asked to
        // show.
        return false;
    }
}

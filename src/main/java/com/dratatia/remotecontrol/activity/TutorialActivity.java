/*
 * Tutorial screen that drives the remote-control widgets from a DeviceState loaded in onCreate,
 * next to a paged tutorial panel. The widgets are the volume pager, mute button, settings button
 * and options menu. onTutorialPageChanged activates or deactivates both instruments of that state
 * depending on the page. It then pushes the state into the mute button, volume adapter and menu
 * controller. onResume repeats that push and resets the volume pager to item 1 each time the
 * screen returns.
 */
package com.dratatia.remotecontrol.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.dratatia.btb.device.BtbDevice;
import com.dratatia.btb.device.DeviceState;
import com.dratatia.remotecontrol.menu.MenuController;
import com.dratatia.remotecontrol.menu.StepListener;
import com.dratatia.remotecontrol.util.Retailer;
import com.dratatia.remotecontrol.util.RetailerResolver;
import com.dratatia.remotecontrol.util.TagUtils;
import com.dratatia.remotecontrol.view.Alignment;
import com.dratatia.remotecontrol.view.RCMuteButton;
import com.dratatia.remotecontrol.view.SettingsButton;
import com.dratatia.remotecontrol.view.VolumePagerAdapter;
import com.dratatia.vanillaremote.R;

public class TutorialActivity extends SherlockActivity implements StepListener {

	private static String logTag = TagUtils.forClass(TutorialActivity.class);

	
	private ViewPager volumePager;
	private RCMuteButton muteButton;

	/**
	 * Package-private, like deviceState, so the static onTutorialPageChanged and the listeners can
	 * reach them.
	 */
	MenuController menuController;
	private VolumePagerAdapter volumeAdapter;
	DeviceState deviceState;

	TutorialAdapter tutorialAdapter;
	private ViewPager tutorialPager;
	private ImageView pageIndicator;
	TextView indicatorText;

	@Override
  	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    
	    setContentView(R.layout.tutorial);
	    
	    // When the resolved retailer equals the one constant checked here, the bottom-bar logo is
	    // hidden. INVISIBLE keeps its space in the layout.
	    if (Retailer.COSTCO.equals(RetailerResolver.resolve(this))) {
	    	ImageView iv = (ImageView) findViewById(R.id.bottombar_logo_image);
	    	iv.setVisibility(View.INVISIBLE);
	    }

	    deviceState = DeviceState.load(this);
	    // The menu controller is built on the loaded state; page changes later hand it the updated
	    // state.
	    menuController = MenuController.create(this, this, deviceState);

	    volumePager = (ViewPager) findViewById(R.id.volumelayout);
	    // Keeps up to three pages on each side of the current one alive.
	    volumePager.setOffscreenPageLimit(3);
	    volumePager.setCurrentItem(1);

	    muteButton = (RCMuteButton) this.findViewById(R.id.mutebutton);
	    // The mute button is bound to the state before the volume adapter exists; updateMuteButton
	    // rebinds both later.
	    muteButton.setBtb(deviceState, Alignment.CENTER);
	    
	    volumeAdapter = new VolumePagerAdapter(this, volumePager);
	    volumePager.setAdapter(volumeAdapter);	    

	    pageIndicator = (ImageView)findViewById(R.id.pageindicator);
	    pageIndicator.setImageLevel(0);

	    tutorialPager = (ViewPager)findViewById(R.id.tutorialpanel);

	    tutorialAdapter = new TutorialAdapter(tutorialPager, this);
	    tutorialPager.setAdapter(tutorialAdapter);
	    indicatorText = (TextView) findViewById(R.id.indicator);
	    // The indicator starts at page 1 of the adapter's count, for example "1 / 5" for five
	    // pages.
	    indicatorText.setText("1 / " + tutorialAdapter.getCount());
	    
	    tutorialPager.setOnPageChangeListener(new TutorialPageListener(this));
	    

	}

	// From the third tutorial page on, both instruments of the demo state are activated.
	static void onTutorialPageChanged(TutorialActivity activity, int position) {
		// Positions are zero-based. Position 2 or more activates both instruments; positions 0 and
		// 1 deactivate them.
		if (position >= 2) {
			DeviceState state = activity.deviceState;
			state.getLeftInstrument().activate();
			state.getRightInstrument().activate();
		} else {
			DeviceState state = activity.deviceState;
			state.getLeftInstrument().deactivate();
			state.getRightInstrument().deactivate();
		}
		// The state is pushed to the widgets after every page change, whichever branch ran.
		activity.updateMuteButton(activity.deviceState);
		activity.menuController.setDeviceState(activity.deviceState);
	}

	@Override
	public final void onStepChanged() {
	}

	/**
	 * Takes a BtbDevice, so the DeviceState passed in serves as the device for the volume pages
	 * and the mute button.
	 */
	final void updateMuteButton(BtbDevice btb) {
		volumeAdapter.setDevice(btb);
		muteButton.setBtb(btb, Alignment.CENTER);
		// Made visible on every update, whatever its previous visibility.
		muteButton.setVisibility(View.VISIBLE);		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
	    // The options menu content comes entirely from the menu controller.
	    return menuController.createMenu(menu);
	}


	@Override
	public void onDestroy() {
	    super.onDestroy();
	}

	@Override
	protected void onPause() {
	    super.onPause();
	}

	@Override
	protected void onResume() {
	    super.onResume();
	    SettingsButton settingsButton = (SettingsButton)findViewById(R.id.settings_button);
	    
	    TextView demoBox = (TextView)findViewById(R.id.demobox);
	    // The null check allows a layout without a demobox view.
	    if (demoBox != null) {
	    	demoBox.setVisibility(View.GONE);
	    }
	    // The settings button, mute button and menu are refreshed from the same state each time
	    // the screen resumes.
	    settingsButton.setupDrawable(deviceState);
	    updateMuteButton(deviceState);
	    menuController.setDeviceState(deviceState);
	    // The volume pager returns to item 1 on every resume, whichever page was showing before.
	    volumePager.setCurrentItem(1);
	}

	
}

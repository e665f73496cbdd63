/*
 * Builds one text page per entry of the tutorial_pages resource array, so the page count follows
 * the array's length.
 */
package com.dratatia.remotecontrol.activity;

import android.support.v4.view.ViewPager;

import com.dratatia.remotecontrol.view.TextPagerAdapter;
import com.dratatia.vanillaremote.R;

/**
 * The tutorial pages, one text of R.array.tutorial_pages each.
 */
class TutorialAdapter extends TextPagerAdapter {

    TutorialAdapter(ViewPager pager, TutorialActivity activity) {
        super(activity, activity.getResources().getTextArray(R.array.tutorial_pages));
    }
}

/*
 * Runs on every page switch of the tutorial pager and passes the new position on to the activity.
 */
package com.dratatia.remotecontrol.activity;

import android.support.v4.view.ViewPager;

/**
 * Keeps the "n / count" indicator and the demo state in step with the tutorial page.
 */
class TutorialPageListener extends ViewPager.SimpleOnPageChangeListener {

    private final TutorialActivity activity;

    TutorialPageListener(TutorialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // Position counts from zero, so the first of five pages reads "1 / 5".
        activity.indicatorText.setText((position + 1) + " / " + activity.tutorialAdapter.getCount());
        TutorialActivity.onTutorialPageChanged(activity, position);
    }
}

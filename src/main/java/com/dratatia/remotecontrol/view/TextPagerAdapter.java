/*
 * Creates all its TextViews up front, one per text, and reuses them. instantiateItem adds the
 * stored view to the pager and returns it as its own key, destroyItem removes it, and
 * isViewFromObject compares by identity.
 */
package com.dratatia.remotecontrol.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Pages that each show one text.
 */
public class TextPagerAdapter extends PagerAdapter {

    /**
     * Protected so subclasses can change pages by position.
     */
    protected final TextView[] pages;

    public TextPagerAdapter(Context context, CharSequence... texts) {
        pages = new TextView[texts.length];
        for (int i = 0; i < pages.length; i++) {
            pages[i] = new TextView(context);
            pages[i].setText(texts[i]);
        }
    }

    @Override
    public final int getCount() {
        return pages.length;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        container.addView(pages[position]);
        return pages[position];
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}

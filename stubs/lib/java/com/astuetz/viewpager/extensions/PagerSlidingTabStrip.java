/*
 * Stand-in for com.astuetz.viewpager.extensions.PagerSlidingTabStrip, the old package name the app
 * imports, which no registry serves: it is the served com.astuetz.PagerSlidingTabStrip
 * (pagerslidingtabstrip 1.0.1) under that name, so setViewPager, setTextColor and the layout
 * constructors are the served class's own.
 */
package com.astuetz.viewpager.extensions;

import android.content.Context;
import android.util.AttributeSet;

public class PagerSlidingTabStrip extends com.astuetz.PagerSlidingTabStrip {

    public PagerSlidingTabStrip(Context context) {
        super(context);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}

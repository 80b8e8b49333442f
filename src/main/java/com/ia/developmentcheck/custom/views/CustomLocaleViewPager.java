/*
 * ViewPager that, from either constructor, sets its layout direction from the saved language:
 * right-to-left for "Arabic" in any letter case, left-to-right otherwise.
 */
package com.ia.developmentcheck.custom.views;

import android.content.Context;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import com.ia.developmentcheck.utils.Preferences;

public class CustomLocaleViewPager extends ViewPager {




    public CustomLocaleViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CustomLocaleViewPager(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context){
        // setLayoutDirection exists only from API 17, so older versions keep the default
        // direction.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if(new Preferences(context).getLanguage().equalsIgnoreCase("Arabic")) {
                this.setLayoutDirection(LAYOUT_DIRECTION_RTL);
            }else{
                this.setLayoutDirection(LAYOUT_DIRECTION_LTR);
            }
        }
    }

}

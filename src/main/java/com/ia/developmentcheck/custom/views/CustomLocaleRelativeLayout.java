/*
 * RelativeLayout that, whichever constructor builds it, takes its layout direction from the saved
 * language: right-to-left when it equals "Arabic" in any letter case, left-to-right for any other
 * value.
 */
package com.ia.developmentcheck.custom.views;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.ia.developmentcheck.utils.Preferences;

public class CustomLocaleRelativeLayout extends RelativeLayout {


    public CustomLocaleRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public CustomLocaleRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CustomLocaleRelativeLayout(Context context) {
        super(context);
        init(context);
    }


    private void init(Context context){
        // setLayoutDirection exists only from API 17, so on older versions the view keeps its
        // default direction.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if(new Preferences(context).getLanguage().equalsIgnoreCase("Arabic")) {
                this.setLayoutDirection(LAYOUT_DIRECTION_RTL);
            }else{
                this.setLayoutDirection(LAYOUT_DIRECTION_LTR);
            }
        }
    }

}

/*
 * TextView that, whichever constructor builds it, sets its text direction from the saved language:
 * right-to-left when it equals "Arabic" in any letter case, left-to-right for any other value.
 */
package com.ia.developmentcheck.custom.views;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.TextView;

import com.ia.developmentcheck.utils.Preferences;

public class CustomLocaleTextView extends TextView {


    public CustomLocaleTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public CustomLocaleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CustomLocaleTextView(Context context) {
        super(context);
        init(context);
    }


    private void init(Context context){
        // setTextDirection exists only from API 17, so on older versions the text keeps its
        // default direction.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if(new Preferences(context).getLanguage().equalsIgnoreCase("Arabic")) {
                this.setTextDirection(TEXT_DIRECTION_RTL);
            }else{
                this.setTextDirection(TEXT_DIRECTION_LTR);
            }
        }
    }

}

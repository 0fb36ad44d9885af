/*
 * Stand-in for the StartApp ad SDK, which can't be had here: no ad server is reachable, so
 * its ad views are plain placeholder boxes with the word "Ad".
 */
package com.startapp.android.publish.ads.banner;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/** A banner placeholder: a grey box 50 dp high with the word "Ad". */
public class Banner extends TextView {
    public Banner(Context context) {
        this(context, 50);
    }

    Banner(Context context, int heightDp) {
        super(context);
        setText("Ad");
        setGravity(Gravity.CENTER);
        setTextColor(Color.BLACK);
        setBackgroundColor(Color.LTGRAY);
        setMinimumWidth((int) (300 * getResources().getDisplayMetrics().density));
        setMinHeight((int) (heightDp * getResources().getDisplayMetrics().density));
    }
}

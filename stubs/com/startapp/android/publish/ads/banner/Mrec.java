/*
 * Stand-in for the StartApp ad SDK, which can't be had here: no ad server is reachable, so
 * its ad views are plain placeholder boxes with the word "Ad".
 */
package com.startapp.android.publish.ads.banner;

import android.content.Context;

/** A medium-rectangle placeholder: a grey box 250 dp high with the word "Ad". */
public class Mrec extends Banner {
    public Mrec(Context context) {
        super(context, 250);
    }
}

// Stand-in for the ad service's banner view (com.google.android.gms:play-services-ads), which no
// registry here serves. It is a plain, empty view: it loads and shows no ads.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    /**
     * The adSize and adUnitId layout attributes are ignored here; the library's AdView reads them
     * from XML.
     */
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

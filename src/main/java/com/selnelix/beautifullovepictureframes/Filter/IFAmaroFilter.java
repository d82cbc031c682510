package com.selnelix.beautifullovepictureframes.Filter;

import android.content.Context;

/** Brighter and softer, lit at the centre. */
public class IFAmaroFilter extends IFBaseFilter {
    public IFAmaroFilter(Context context) {
        // A 0.5 grey becomes 0.545. Corners keep 0.6 of their brightness, as 1 - 0.8 * 0.5.
        super("c = contrast(c * 1.1, 0.9) * vignette(0.8);");
    }
}

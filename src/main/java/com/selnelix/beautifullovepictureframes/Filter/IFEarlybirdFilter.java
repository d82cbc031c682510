/*
 * Blends half sepia in, maps 0..1 to 0.05..0.95, then vignette(1.2) leaves corners at 0.4.
 */
package com.selnelix.beautifullovepictureframes.Filter;

import android.content.Context;

/** Half sepia, faded, darker corners. */
public class IFEarlybirdFilter extends IFBaseFilter {
    public IFEarlybirdFilter(Context context) {
        super("c = (mix(c, sepia(c), 0.5) * 0.9 + 0.05) * vignette(1.2);");
    }
}

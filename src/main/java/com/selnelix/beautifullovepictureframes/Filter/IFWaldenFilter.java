/*
 * Saturation 0.8, blue gain 0.85, and a 0.1 lift on red and green only.
 */
package com.selnelix.beautifullovepictureframes.Filter;

import android.content.Context;

/** Washed out, a yellow cast. */
public class IFWaldenFilter extends IFBaseFilter {
    public IFWaldenFilter(Context context) {
        super("c = saturation(c, 0.8) * vec3(1.05, 1.05, 0.85) + vec3(0.1, 0.1, 0.0);");
    }
}

/*
 * Saturation and contrast 0.8, a warm lift, then vignette(0.8), which leaves the corners at 0.6.
 */
package com.selnelix.beautifullovepictureframes.Filter;

import android.content.Context;

/** Faded and soft, darker corners. */
public class IFSierraFilter extends IFBaseFilter {
    public IFSierraFilter(Context context) {
        super("c = (contrast(saturation(c, 0.8), 0.8) + vec3(0.08, 0.06, 0.04)) * vignette(0.8);");
    }
}

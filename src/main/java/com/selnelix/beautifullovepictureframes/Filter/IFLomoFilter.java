/*
 * Saturation 1.5 and contrast 1.4; vignette(2.0) reaches zero at corners, where dot(d, d) is 0.5.
 */
package com.selnelix.beautifullovepictureframes.Filter;

import android.content.Context;

/** Saturated and contrasty, dark corners. */
public class IFLomoFilter extends IFBaseFilter {
    public IFLomoFilter(Context context) {
        super("c = contrast(saturation(c, 1.5), 1.4) * vignette(2.0);");
    }
}

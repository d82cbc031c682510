/*
 * Saturation and contrast both 1.3, blue scaled to 0.9, and vignette(1.0) halves the corner
 * brightness.
 */
package com.selnelix.beautifullovepictureframes.Filter;

import android.content.Context;

/** Rich, warm and contrasty, darker corners. */
public class IFHefeFilter extends IFBaseFilter {
    public IFHefeFilter(Context context) {
        super("c = contrast(saturation(c, 1.3), 1.3) * vec3(1.05, 1.0, 0.9) * vignette(1.0);");
    }
}

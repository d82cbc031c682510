/*
 * Contrast 1.2, red gain 1.2 and blue 0.7, then small lifts on red and green.
 */
package com.selnelix.beautifullovepictureframes.Filter;

import android.content.Context;

/** A strong orange cast. */
public class IFLordKelvinFilter extends IFBaseFilter {
    public IFLordKelvinFilter(Context context) {
        super("c = contrast(c, 1.2) * vec3(1.2, 1.0, 0.7) + vec3(0.05, 0.02, 0.0);");
    }
}

/*
 * Supplies one shader line: saturation 1.2, contrast 0.85, per-channel gains, then a pink-leaning
 * offset.
 */
package com.selnelix.beautifullovepictureframes.Filter;

import android.content.Context;

/** Faded, with a pink cast. */
public class IF1977Filter extends IFBaseFilter {
    public IF1977Filter(Context context) {
        super("c = contrast(saturation(c, 1.2), 0.85) * vec3(1.1, 0.95, 1.0) + vec3(0.08, 0.02, 0.06);");
    }
}

/*
 * Slightly muted and flattened, warmed, lifted by 0.05, with vignette(0.5) keeping corners at
 * 0.75.
 */
package com.selnelix.beautifullovepictureframes.Filter;

import android.content.Context;

/** A soft warm glow. */
public class IFRiseFilter extends IFBaseFilter {
    public IFRiseFilter(Context context) {
        super("c = (contrast(saturation(c, 0.9), 0.9) * vec3(1.1, 1.05, 0.95) + 0.05) * vignette(0.5);");
    }
}

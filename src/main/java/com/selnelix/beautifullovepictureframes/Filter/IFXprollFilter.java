package com.selnelix.beautifullovepictureframes.Filter;

import android.content.Context;

/** Cross-processed: strong contrast and colour, dark corners. */
public class IFXprollFilter extends IFBaseFilter {
    public IFXprollFilter(Context context) {
        // Contrast 1.5 sends a 0.3 grey to 0.2. Corners scale by 0.4.
        super("c = contrast(saturation(c, 1.3), 1.5) * vec3(1.05, 1.05, 0.9) * vignette(1.2);");
    }
}

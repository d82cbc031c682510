package com.selnelix.beautifullovepictureframes.Filter;

import android.content.Context;

/** Hot orange at the centre, dark corners. */
public class IFToasterFilter extends IFBaseFilter {
    public IFToasterFilter(Context context) {
        // The negative blue offset clamps dark blues to 0. Corners keep 0.3.
        super("c = (contrast(c, 1.2) * vec3(1.15, 1.0, 0.85) + vec3(0.1, 0.0, -0.05)) * vignette(1.4);");
    }
}

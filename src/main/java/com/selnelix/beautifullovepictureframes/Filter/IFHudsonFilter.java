package com.selnelix.beautifullovepictureframes.Filter;

import android.content.Context;

/** Cool and bright, a blue cast. */
public class IFHudsonFilter extends IFBaseFilter {
    public IFHudsonFilter(Context context) {
        // Black ends near 0: contrast takes it to -0.05, and + 0.05 undoes that.
        super("c = contrast(c, 1.1) * vec3(0.95, 1.0, 1.15) + 0.05;");
    }
}

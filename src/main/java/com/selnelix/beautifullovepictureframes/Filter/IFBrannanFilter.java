package com.selnelix.beautifullovepictureframes.Filter;

import android.content.Context;

/** Hard contrast, muted colours, a yellow cast. */
public class IFBrannanFilter extends IFBaseFilter {
    public IFBrannanFilter(Context context) {
        // A 0.6 grey becomes 0.64 by contrast, and blue then drops to 0.54.
        super("c = contrast(saturation(c, 0.7), 1.4) * vec3(1.05, 1.0, 0.85);");
    }
}

package com.selnelix.beautifullovepictureframes.Filter;

import android.content.Context;

/** Dark and muted, purple-brown, dark corners. */
public class IFSutroFilter extends IFBaseFilter {
    public IFSutroFilter(Context context) {
        // There is no contrast step. Corners drop to 0.2 with vignette(1.6).
        super("c = saturation(c, 0.6) * vec3(0.95, 0.85, 0.95) * vignette(1.6);");
    }
}

/*
 * Mixes 30 percent sepia in, then scales by 1.05 and lifts by 0.03, without vignette.
 */
package com.selnelix.beautifullovepictureframes.Filter;

import android.content.Context;

/** Faded, a light sepia warmth. */
public class IFValenciaFilter extends IFBaseFilter {
    public IFValenciaFilter(Context context) {
        super("c = mix(c, sepia(c), 0.3) * 1.05 + 0.03;");
    }
}

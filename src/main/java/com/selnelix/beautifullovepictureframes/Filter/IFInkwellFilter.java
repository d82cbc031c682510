/*
 * Saturation 0 puts the weighted luma in every channel; contrast 1.2 then spreads it.
 */
package com.selnelix.beautifullovepictureframes.Filter;

import android.content.Context;

/** Black and white. */
public class IFInkwellFilter extends IFBaseFilter {
    public IFInkwellFilter(Context context) {
        super("c = contrast(saturation(c, 0.0), 1.2);");
    }
}

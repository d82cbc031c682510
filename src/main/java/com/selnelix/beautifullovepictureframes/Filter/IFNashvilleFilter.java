/*
 * Contrast 0.8 pulls values toward 0.5; channel gains and a 0.1, 0.05, 0.1 offset follow.
 */
package com.selnelix.beautifullovepictureframes.Filter;

import android.content.Context;

/** Low contrast, a peach cast. */
public class IFNashvilleFilter extends IFBaseFilter {
    public IFNashvilleFilter(Context context) {
        super("c = contrast(c, 0.8) * vec3(1.05, 0.95, 0.9) + vec3(0.1, 0.05, 0.1);");
    }
}

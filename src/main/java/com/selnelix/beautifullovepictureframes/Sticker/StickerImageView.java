/*
 * Wraps an ImageView passed to StickerView.addContent, so it sits beneath the delete control;
 * setImageResource only forwards the drawable to it.
 */
package com.selnelix.beautifullovepictureframes.Sticker;

import android.content.Context;
import android.widget.ImageView;

/**
 * A sticker that shows a drawable.
 */
public class StickerImageView extends StickerView {
    private final ImageView image;

    public StickerImageView(Context context, StickerClickListner listener) {
        super(context, listener);
        image = new ImageView(context);
        addContent(image);
    }

    public void setImageResource(int resId) {
        image.setImageResource(resId);
    }
}

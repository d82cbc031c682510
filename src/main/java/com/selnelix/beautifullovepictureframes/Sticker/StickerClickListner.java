package com.selnelix.beautifullovepictureframes.Sticker;

import android.view.View;

/**
 * Told when a sticker or text on the picture is touched, with that view and its id.
 */
public interface StickerClickListner {
    /**
     * Called on the first touch of each gesture, before any move.
     */
    void onStickerClick(View view, int id);
}

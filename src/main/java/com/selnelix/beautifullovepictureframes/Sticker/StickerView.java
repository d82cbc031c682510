/*
 * Frames a content view with padding, a border drawable and a top-right delete icon; subclasses
 * supply the content through addContent. Touches drive it: a down reports to the listener, moves
 * drag the view by the raw-screen delta, and every event records its raw position for the next.
 * setControlItemsHidden switches border and icon together, and a new sticker starts with both
 * hidden.
 */
package com.selnelix.beautifullovepictureframes.Sticker;

import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.selnelix.beautifullovepictureframes.R;

/**
 * A sticker on the picture: its content inside a border, with a control that removes it. A finger
 * moves it, and a touch tells the listener, which then shows this sticker's border and controls.
 */
public abstract class StickerView extends FrameLayout {
    private final StickerClickListner listener;
    private final ImageView delete;
    private float lastX, lastY;

    public StickerView(Context context, StickerClickListner listener) {
        super(context);
        this.listener = listener;
        setPadding(24, 24, 24, 24);
        delete = new ImageView(context);
        delete.setImageResource(android.R.drawable.ic_delete);
        delete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                ((ViewGroup) getParent()).removeView(StickerView.this);
            }
        });
        addView(delete, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
        setControlItemsHidden(true);
    }

    /**
     * Puts the sticker's image or text under its controls.
     */
    protected void addContent(View content) {
        // Index 0 puts the content first in drawing order, so the delete icon added earlier draws
        // on top of it.
        addView(content, 0, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setControlItemsHidden(boolean hidden) {
        setBackgroundResource(hidden ? 0 : R.drawable.sticker_border);
        delete.setVisibility(hidden ? INVISIBLE : VISIBLE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                listener.onStickerClick(this, getId());
                break;
            case MotionEvent.ACTION_MOVE:
                // Raw coordinates are used because the view itself moves under the finger; a drag
                // from raw x 100 to 130 shifts x by 30.
                setX(getX() + event.getRawX() - lastX);
                setY(getY() + event.getRawY() - lastY);
                break;
            case MotionEvent.ACTION_UP:
                performClick();
                break;
        }
        lastX = event.getRawX();
        lastY = event.getRawY();
        // Returning true keeps the later moves and the up coming to this view.
        return true;
    }
}

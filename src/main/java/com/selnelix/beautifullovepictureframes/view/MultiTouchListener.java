package com.selnelix.beautifullovepictureframes.view;

import android.view.MotionEvent;
import android.view.View;

/**
 * Set on the photo: one finger moves it, two fingers zoom and turn it from where they first
 * touched.
 */
public class MultiTouchListener implements View.OnTouchListener {
    /**
     * NaN means no drag is in progress, so the first move after a lift only records the position.
     */
    private float lastX = Float.NaN, lastY;
    private float startSpan, startAngle, startScale, startRotation;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
                // The start values are taken when the second finger lands. Later moves scale and
                // turn relative to them, so repeated moves do not compound.
                startSpan = span(view, event);
                startAngle = angle(view, event);
                startScale = view.getScaleX();
                startRotation = view.getRotation();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The finger left behind starts a new drag on its next move.
                lastX = Float.NaN;
                // Returns before the position is stored below, so lastX stays NaN.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() > 1) {
                    // Example: fingers 100 apart at the start and 200 now, from scale 1, give
                    // scale 2.
                    float scale = startScale * span(view, event) / startSpan;
                    view.setScaleX(scale);
                    view.setScaleY(scale);
                    view.setRotation(startRotation + angle(view, event) - startAngle);
                    return true;
                }
                if (!Float.isNaN(lastX)) {
                    view.setTranslationX(view.getTranslationX() + event.getRawX() - lastX);
                    view.setTranslationY(view.getTranslationY() + event.getRawY() - lastY);
                }
                break;
        }
        lastX = event.getRawX();
        lastY = event.getRawY();
        return true;
    }

    /**
     * The event holds the fingers in the view's own turned and zoomed coordinates; its scale and
     * rotation bring their distance and angle back to the screen's.
     */
    private static float span(View view, MotionEvent event) {
        return view.getScaleX() * (float) Math.hypot(event.getX(1) - event.getX(0), event.getY(1) - event.getY(0));
    }

    private static float angle(View view, MotionEvent event) {
        return view.getRotation() + (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
    }
}

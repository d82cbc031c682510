package com.selnelix.beautifullovepictureframes.view;

/**
 * One frame of the Frame strip: the thumbnail that the strip shows and the frame that a tap puts
 * over the photo.
 */
public class FrameModel {
    private int thumbId;
    /**
     * frmId is the drawable laid over the photo. thumbId only appears in the strip.
     */
    private int frmId;

    public FrameModel(int thumbId, int frmId) {
        this.thumbId = thumbId;
        this.frmId = frmId;
    }

    public int getThumbId() {
        return thumbId;
    }

    public int getFrmId() {
        return frmId;
    }
}

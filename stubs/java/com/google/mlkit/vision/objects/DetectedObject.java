// Stand-in for ML Kit's detected object: its bounding box in the image.
package com.google.mlkit.vision.objects;

import android.graphics.Rect;

public class DetectedObject {
    private final Rect boundingBox;

    public DetectedObject(Rect boundingBox) {
        this.boundingBox = boundingBox;
    }

    public Rect getBoundingBox() {
        return boundingBox;
    }
}

// Stand-in for ML Kit's object detection entry point.
package com.google.mlkit.vision.objects;

import com.google.mlkit.vision.objects.defaults.ObjectDetectorOptions;

public class ObjectDetection {
    public static ObjectDetector getClient(ObjectDetectorOptions options) {
        return new ObjectDetector(options.multipleObjects);
    }
}

// Stand-in for ML Kit's object detector options: single or multiple objects (the mode makes no difference here).
package com.google.mlkit.vision.objects.defaults;

public class ObjectDetectorOptions {
    public static final int SINGLE_IMAGE_MODE = 2;

    public final boolean multipleObjects;

    private ObjectDetectorOptions(boolean multipleObjects) {
        this.multipleObjects = multipleObjects;
    }

    public static class Builder {
        private boolean multipleObjects;

        public Builder setDetectorMode(int mode) {
            return this;
        }

        public Builder enableMultipleObjects() {
            multipleObjects = true;
            return this;
        }

        public ObjectDetectorOptions build() {
            return new ObjectDetectorOptions(multipleObjects);
        }
    }
}

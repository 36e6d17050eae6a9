// Stand-in for ML Kit's object detector: separates the objects from the background colour found along the image's edges and returns the boxes of the connected regions.
package com.google.mlkit.vision.objects;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ObjectDetector implements Closeable {
    private static final int GRID = 400;
    private static final int MIN_CONTRAST = 40;

    private final boolean multipleObjects;

    ObjectDetector(boolean multipleObjects) {
        this.multipleObjects = multipleObjects;
    }

    /** Holds nothing native here, so there is nothing to release. */
    @Override
    public void close() {
    }

    public Task<List<DetectedObject>> process(InputImage image) {
        try {
            return Tasks.forResult(detect(image.getBitmapInternal()));
        } catch (RuntimeException e) {
            return Tasks.forException(e);
        }
    }

    private List<DetectedObject> detect(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Works on every step-th pixel, at most GRID on the long side.
        int step = Math.max(1, (Math.max(width, height) + GRID - 1) / GRID);
        int w = (width + step - 1) / step;
        int h = (height + step - 1) / step;
        int[] pixels = new int[w * h];
        int[] row = new int[width];
        for (int y = 0; y < h; y++) {
            bitmap.getPixels(row, 0, width, 0, y * step, width, 1);
            for (int x = 0; x < w; x++) {
                pixels[y * w + x] = row[x * step];
            }
        }
        int background = edgeMedian(pixels, w, h);
        int[] contrast = new int[pixels.length];
        int[] histogram = new int[256];
        for (int i = 0; i < pixels.length; i++) {
            contrast[i] = distance(pixels[i], background);
            histogram[contrast[i]]++;
        }
        int threshold = Math.max(MIN_CONTRAST, otsu(histogram, pixels.length));
        // Regions of 8-connected foreground pixels; specks under 1/2000 of the image are noise.
        int minArea = Math.max(4, pixels.length / 2000);
        boolean[] seen = new boolean[pixels.length];
        int[] stack = new int[pixels.length];
        List<DetectedObject> objects = new ArrayList<>();
        int largestArea = 0;
        for (int start = 0; start < pixels.length; start++) {
            if (seen[start] || contrast[start] <= threshold) {
                continue;
            }
            int left = w, top = h, right = -1, bottom = -1, area = 0, size = 0;
            stack[size++] = start;
            seen[start] = true;
            while (size > 0) {
                int p = stack[--size];
                int px = p % w, py = p / w;
                area++;
                left = Math.min(left, px);
                right = Math.max(right, px);
                top = Math.min(top, py);
                bottom = Math.max(bottom, py);
                for (int ny = Math.max(0, py - 1); ny <= Math.min(h - 1, py + 1); ny++) {
                    for (int nx = Math.max(0, px - 1); nx <= Math.min(w - 1, px + 1); nx++) {
                        int n = ny * w + nx;
                        if (!seen[n] && contrast[n] > threshold) {
                            seen[n] = true;
                            stack[size++] = n;
                        }
                    }
                }
            }
            if (area < minArea) {
                continue;
            }
            DetectedObject object = new DetectedObject(new Rect(left * step, top * step,
                    Math.min(width, (right + 1) * step), Math.min(height, (bottom + 1) * step)));
            if (multipleObjects) {
                objects.add(object);
            } else if (area > largestArea) {
                largestArea = area;
                objects.clear();
                objects.add(object);
            }
        }
        return objects;
    }

    /** The background colour: the per-channel median of the pixels along the four edges. */
    private static int edgeMedian(int[] pixels, int w, int h) {
        List<Integer> edge = new ArrayList<>();
        for (int i = 0; i < pixels.length; i++) {
            int x = i % w, y = i / w;
            if (x == 0 || y == 0 || x == w - 1 || y == h - 1) {
                edge.add(pixels[i]);
            }
        }
        int color = 0xFF000000;
        for (int shift = 0; shift <= 16; shift += 8) {
            int[] channel = new int[edge.size()];
            for (int i = 0; i < channel.length; i++) {
                channel[i] = (edge.get(i) >> shift) & 0xFF;
            }
            Arrays.sort(channel);
            color |= channel[channel.length / 2] << shift;
        }
        return color;
    }

    /** The largest difference in any colour channel, 0 to 255. */
    private static int distance(int a, int b) {
        int d = 0;
        for (int shift = 0; shift <= 16; shift += 8) {
            d = Math.max(d, Math.abs(((a >> shift) & 0xFF) - ((b >> shift) & 0xFF)));
        }
        return d;
    }

    /** Otsu's threshold: the split of the histogram with the largest between-class variance. */
    private static int otsu(int[] histogram, int total) {
        double sum = 0;
        for (int i = 0; i < 256; i++) {
            sum += i * (double) histogram[i];
        }
        double sumBelow = 0, best = -1;
        int below = 0, threshold = 0;
        for (int t = 0; t < 256; t++) {
            below += histogram[t];
            if (below == 0) {
                continue;
            }
            int above = total - below;
            if (above == 0) {
                break;
            }
            sumBelow += t * (double) histogram[t];
            double meanBelow = sumBelow / below;
            double meanAbove = (sum - sumBelow) / above;
            double variance = (double) below * above * (meanBelow - meanAbove) * (meanBelow - meanAbove);
            if (variance > best) {
                best = variance;
                threshold = t;
            }
        }
        return threshold;
    }
}

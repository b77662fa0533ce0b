/*
 * Stand-in for android-gif-drawable's native decoder under Robolectric (not the library's code).
 * libpl_droidsonroids_gif.so exists only for Android, so on the JVM GifInfoHandle's natives do nothing.
 * This shadow decodes the GIF file itself with javax.imageio: the frames, their delays and the loop
 * count, so that a GifDrawable (and a GifImageView) shows the GIF's frames, reports its duration and
 * loop count, starts, stops, and calls its AnimationListeners when a loop ends, as on a device.
 * Named in src/test/resources/robolectric.properties (needs instrumentedPackages=pl.droidsonroids.gif).
 */
package com.melvino.bamb.shadows;

import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.w3c.dom.Node;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.stream.ImageInputStream;

@Implements(className = "pl.droidsonroids.gif.GifInfoHandle", isInAndroidSdk = false)
public class ShadowGifInfoHandle {
    @RealObject
    private Object realHandle;

    private final List<int[]> frames = new ArrayList<>();
    private final List<Integer> delays = new ArrayList<>();
    private int width;
    private int height;
    private int loopCount;
    private int sourceLength;
    private float speed = 1f;
    private int frameIndex = -1;
    private int currentLoop;
    private boolean completed;
    private boolean recycled;

    @Implementation
    protected void __constructor__(AssetFileDescriptor afd) throws IOException {
        try (InputStream in = afd.createInputStream()) {
            decode(readAll(in, afd.getLength()));
        }
    }

    @Implementation
    protected void __constructor__(byte[] bytes) throws IOException {
        decode(bytes);
    }

    @Implementation
    protected void __constructor__(String path) throws IOException {
        try (InputStream in = new FileInputStream(path)) {
            decode(readAll(in, -1));
        }
    }

    @Implementation
    protected void __constructor__(InputStream in) throws IOException {
        decode(readAll(in, -1));
    }

    private static byte[] readAll(InputStream in, long length) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        long left = length < 0 ? Long.MAX_VALUE : length;
        int n;
        while (left > 0 && (n = in.read(buf, 0, (int) Math.min(buf.length, left))) > 0) {
            out.write(buf, 0, n);
            left -= n;
        }
        return out.toByteArray();
    }

    private void decode(byte[] bytes) throws IOException {
        sourceLength = bytes.length;
        Iterator<ImageReader> readers = ImageIO.getImageReadersByFormatName("gif");
        ImageReader reader = readers.next();
        try (ImageInputStream stream = ImageIO.createImageInputStream(new ByteArrayInputStream(bytes))) {
            reader.setInput(stream, false);
            int count = reader.getNumImages(true);
            if (count < 1) {
                throw new IOException("no GIF frame");
            }
            Node screen = child(reader.getStreamMetadata().getAsTree("javax_imageio_gif_stream_1.0"), "LogicalScreenDescriptor");
            width = screen == null ? reader.getWidth(0) : intAttr(screen, "logicalScreenWidth");
            height = screen == null ? reader.getHeight(0) : intAttr(screen, "logicalScreenHeight");
            loopCount = 1;
            BufferedImage canvas = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
            Graphics2D g = canvas.createGraphics();
            for (int i = 0; i < count; i++) {
                IIOMetadata meta = reader.getImageMetadata(i);
                Node tree = meta.getAsTree("javax_imageio_gif_image_1.0");
                Node descriptor = child(tree, "ImageDescriptor");
                Node control = child(tree, "GraphicControlExtension");
                Node apps = child(tree, "ApplicationExtensions");
                if (apps != null) {
                    for (Node app = apps.getFirstChild(); app != null; app = app.getNextSibling()) {
                        Object data = ((javax.imageio.metadata.IIOMetadataNode) app).getUserObject();
                        if ("NETSCAPE".equals(attr(app, "applicationID")) && data instanceof byte[] && ((byte[]) data).length >= 3) {
                            byte[] d = (byte[]) data;
                            loopCount = (d[1] & 0xff) | ((d[2] & 0xff) << 8);
                        }
                    }
                }
                BufferedImage frame = reader.read(i);
                // Each frame is drawn over the frames before it, and its GIF disposal method is
                // never applied. The library's decoder clears to background or restores the
                // previous pixels when a frame asks for that.
                g.drawImage(frame, descriptor == null ? 0 : intAttr(descriptor, "imageLeftPosition"),
                        descriptor == null ? 0 : intAttr(descriptor, "imageTopPosition"), null);
                int[] argb = new int[width * height];
                canvas.getRGB(0, 0, width, height, argb, 0, width);
                frames.add(argb);
                int delay = control == null ? 0 : intAttr(control, "delayTime") * 10;
                delays.add(delay <= 0 ? 100 : delay);
            }
            g.dispose();
        } finally {
            reader.dispose();
        }
        ReflectionHelpers.setField(realHandle, "gifInfoPtr", 1L);
    }

    private static Node child(Node parent, String name) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (name.equals(n.getNodeName())) {
                return n;
            }
        }
        return null;
    }

    private static String attr(Node node, String name) {
        Node a = node.getAttributes().getNamedItem(name);
        return a == null ? null : a.getNodeValue();
    }

    private static int intAttr(Node node, String name) {
        String v = attr(node, name);
        return v == null ? 0 : Integer.parseInt(v);
    }

    private void draw(Bitmap bitmap, int index) {
        if (bitmap != null && bitmap.getWidth() == width && bitmap.getHeight() == height) {
            bitmap.setPixels(frames.get(index), 0, width, 0, 0, width, height);
        }
    }

    private long delay(int index) {
        return (long) (delays.get(index) / speed);
    }

    /** Draws the next frame; returns the time until the one after it, or -1 once the loops are done. */
    @Implementation
    protected synchronized long renderFrame(Bitmap bitmap) {
        if (completed || recycled) {
            return -1;
        }
        frameIndex = (frameIndex + 1) % frames.size();
        draw(bitmap, frameIndex);
        if (frameIndex == frames.size() - 1) {
            currentLoop++;
            completed = loopCount != 0 && currentLoop >= loopCount;
        }
        return delay(frameIndex);
    }

    @Implementation
    protected synchronized boolean reset() {
        frameIndex = -1;
        currentLoop = 0;
        completed = false;
        return true;
    }

    @Implementation
    protected synchronized void recycle() {
        recycled = true;
    }

    @Implementation
    protected synchronized boolean isRecycled() {
        return recycled;
    }

    /**
     * This always returns -1, and saveRemainder keeps nothing. So a stopped animation does not
     * resume with what was left of the current frame's delay, as it does with the library.
     */
    @Implementation
    protected synchronized long restoreRemainder() {
        return -1;
    }

    @Implementation
    protected synchronized void saveRemainder() {
    }

    @Implementation
    protected void setSpeedFactor(float factor) {
        speed = factor;
    }

    @Implementation
    protected synchronized int getLoopCount() {
        return loopCount;
    }

    @Implementation
    protected void setLoopCount(int count) {
        loopCount = count;
    }

    @Implementation
    protected synchronized int getDuration() {
        int sum = 0;
        for (int d : delays) {
            sum += d;
        }
        return sum;
    }

    @Implementation
    protected synchronized int getCurrentPosition() {
        int sum = 0;
        for (int i = 0; i < frameIndex; i++) {
            sum += delays.get(i);
        }
        return sum;
    }

    @Implementation
    protected synchronized int getCurrentFrameIndex() {
        return frameIndex;
    }

    @Implementation
    protected synchronized int getCurrentLoop() {
        return currentLoop;
    }

    @Implementation
    protected synchronized boolean isAnimationCompleted() {
        return completed;
    }

    @Implementation
    protected synchronized void seekToTime(int position, Bitmap bitmap) {
        int index = 0;
        for (int t = delays.get(0); index < frames.size() - 1 && t <= position; t += delays.get(index)) {
            index++;
        }
        seekToFrame(index, bitmap);
    }

    @Implementation
    protected synchronized void seekToFrame(int index, Bitmap bitmap) {
        frameIndex = Math.min(index, frames.size() - 1);
        draw(bitmap, frameIndex);
    }

    @Implementation
    protected synchronized int getFrameDuration(int index) {
        return delays.get(index);
    }

    @Implementation
    protected synchronized int getNumberOfFrames() {
        return frames.size();
    }

    @Implementation
    protected synchronized int getWidth() {
        return width;
    }

    @Implementation
    protected synchronized int getHeight() {
        return height;
    }

    /**
     * Always false, even for a GIF with no transparent pixels, which the library reports as
     * opaque.
     */
    @Implementation
    protected synchronized boolean isOpaque() {
        return false;
    }

    @Implementation
    protected synchronized long getSourceLength() {
        return sourceLength;
    }

    @Implementation
    protected synchronized long getAllocationByteCount() {
        return (long) width * height * 4;
    }

    /**
     * Always 0, whereas the library counts the native memory its decoder keeps for metadata.
     */
    @Implementation
    protected synchronized long getMetadataByteCount() {
        return 0;
    }

    @Implementation
    protected synchronized int getNativeErrorCode() {
        return 0;
    }

    /**
     * Always null, even when the GIF holds a comment extension, which the library returns as text.
     */
    @Implementation
    protected synchronized String getComment() {
        return null;
    }
}

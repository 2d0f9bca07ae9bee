/*
 * Stand-in for GifView (com.ant.liao), which no registry serves: an ImageView that decodes a GIF
 * (its own small decoder: colour tables, transparency, frame delays, LZW, interlace, disposal) and
 * shows the frames one after another as bitmaps. Only the members that the project calls, under
 * the names it calls them: g is the image type, e the draw listener, c() plays the animation and
 * e() starts it again from the first frame.
 */
package com.ant.liao;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class GifView extends ImageView {

    private final List<Bitmap> frames = new ArrayList<Bitmap>();
    private final List<Integer> delays = new ArrayList<Integer>();
    private int index;
    private boolean animating;
    private boolean showCover;
    private e drawListener;

    private final Runnable nextFrame = new Runnable() {
        @Override
        public void run() {
            showFrame();
            if (animating && frames.size() > 1) {
                postDelayed(this, delays.get(index));
                index = (index + 1) % frames.size();
            }
        }
    };

    public GifView(Context context) {
        super(context);
    }

    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** COVER shows the first frame as soon as the image is set. */
    public void setGifImageType(g type) {
        showCover = type == g.COVER;
    }

    public void setDrawListener(e listener) {
        drawListener = listener;
    }

    /** Plays the animation. */
    public void c() {
        animating = true;
        restart();
    }

    /** Starts again from the first frame. */
    public void e() {
        index = 0;
    }

    public void setGifImage(byte[] data) {
        frames.clear();
        delays.clear();
        index = 0;
        decode(data);
        if (showCover && !frames.isEmpty()) {
            showFrame();
        }
        restart();
    }

    private void restart() {
        removeCallbacks(nextFrame);
        if (animating && !frames.isEmpty()) {
            post(nextFrame);
        }
    }

    private void showFrame() {
        setImageBitmap(frames.get(index));
        if (drawListener != null) {
            drawListener.a();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restart();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(nextFrame);
        super.onDetachedFromWindow();
    }

    // ---- GIF decoding ----

    private byte[] in;
    private int pos;

    private int read() {
        return pos < in.length ? in[pos++] & 0xff : -1;
    }

    private int readShort() {
        return read() | read() << 8;
    }

    private int[] readColors(int count) {
        int[] colors = new int[count];
        for (int i = 0; i < count; i++) {
            colors[i] = 0xff000000 | read() << 16 | read() << 8 | read();
        }
        return colors;
    }

    /** Reads data sub-blocks up to the block terminator. */
    private byte[] readBlocks() {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        int size;
        while ((size = read()) > 0) {
            out.write(in, pos, Math.min(size, in.length - pos));
            pos += size;
        }
        return out.toByteArray();
    }

    private void decode(byte[] data) {
        in = data;
        pos = 6;
        int width = readShort(), height = readShort(), packed = read();
        pos += 2;
        int[] globalColors = (packed & 0x80) != 0 ? readColors(2 << (packed & 7)) : null;
        int[] canvas = new int[width * height];
        int delay = 100, transparent = -1, disposal = 0;
        for (int b = read(); b != -1 && b != 0x3b; b = read()) {
            if (b == 0x21) {
                int label = read();
                byte[] block = readBlocks();
                if (label == 0xf9 && block.length >= 4) {
                    disposal = (block[0] >> 2) & 7;
                    delay = Math.max(((block[1] & 0xff) | (block[2] & 0xff) << 8) * 10, 20);
                    transparent = (block[0] & 1) != 0 ? block[3] & 0xff : -1;
                }
            } else if (b == 0x2c) {
                int fx = readShort(), fy = readShort(), fw = readShort(), fh = readShort(), fp = read();
                int[] colors = (fp & 0x80) != 0 ? readColors(2 << (fp & 7)) : globalColors;
                int minCodeSize = read();
                byte[] pixels = lzw(readBlocks(), minCodeSize, fw * fh);
                int[] saved = disposal == 3 ? canvas.clone() : null;
                for (int row = 0; row < fh; row++) {
                    int y = fy + ((fp & 0x40) != 0 ? interlacedRow(row, fh) : row);
                    for (int x = 0; x < fw && y < height && fx + x < width; x++) {
                        int c = pixels[row * fw + x] & 0xff;
                        if (c != transparent && colors != null && c < colors.length) {
                            canvas[y * width + fx + x] = colors[c];
                        }
                    }
                }
                frames.add(Bitmap.createBitmap(canvas, width, height, Bitmap.Config.ARGB_8888));
                delays.add(delay);
                if (disposal == 2) {
                    for (int y = fy; y < Math.min(fy + fh, height); y++) {
                        for (int x = fx; x < Math.min(fx + fw, width); x++) {
                            canvas[y * width + x] = 0;
                        }
                    }
                } else if (saved != null) {
                    canvas = saved;
                }
                delay = 100;
                transparent = -1;
                disposal = 0;
            } else {
                break;
            }
        }
        in = null;
    }

    /** Row in the image of the n-th stored row of an interlaced image (passes of 8, 8, 4, 2). */
    private static int interlacedRow(int n, int height) {
        int[] starts = {0, 4, 2, 1}, steps = {8, 8, 4, 2};
        for (int pass = 0; pass < 4; pass++) {
            int rows = (height - starts[pass] + steps[pass] - 1) / steps[pass];
            if (n < rows) {
                return starts[pass] + n * steps[pass];
            }
            n -= rows;
        }
        return 0;
    }

    private static byte[] lzw(byte[] data, int minCodeSize, int count) {
        byte[] pixels = new byte[count];
        int[] prefix = new int[4096];
        byte[] suffix = new byte[4096];
        byte[] stack = new byte[4097];
        int clear = 1 << minCodeSize, codeSize = minCodeSize + 1, next = clear + 2;
        for (int i = 0; i < clear; i++) {
            suffix[i] = (byte) i;
        }
        int old = -1, first = 0, n = 0, bits = 0, bitCount = 0, p = 0;
        while (n < count) {
            while (bitCount < codeSize && p < data.length) {
                bits |= (data[p++] & 0xff) << bitCount;
                bitCount += 8;
            }
            if (bitCount < codeSize) {
                break;
            }
            int code = bits & ((1 << codeSize) - 1);
            bits >>>= codeSize;
            bitCount -= codeSize;
            if (code == clear) {
                codeSize = minCodeSize + 1;
                next = clear + 2;
                old = -1;
                continue;
            }
            if (code == clear + 1) {
                break;
            }
            if (old == -1) {
                pixels[n++] = suffix[code];
                old = first = code;
                continue;
            }
            int current = code, top = 0;
            if (code >= next) {
                stack[top++] = (byte) first;
                code = old;
            }
            while (code >= clear) {
                stack[top++] = suffix[code];
                code = prefix[code];
            }
            first = suffix[code] & 0xff;
            stack[top++] = (byte) first;
            if (next < 4096) {
                prefix[next] = old;
                suffix[next] = (byte) first;
                next++;
                if (next == 1 << codeSize && codeSize < 12) {
                    codeSize++;
                }
            }
            old = current;
            while (top > 0 && n < count) {
                pixels[n++] = stack[--top];
            }
        }
        return pixels;
    }
}

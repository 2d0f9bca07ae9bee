/*
 * Stand-in for GifView (com.ant.liao), which no registry serves: an ImageView that decodes a GIF
 * with android.graphics.Movie and shows its frames one after another as bitmaps. Only the members
 * that the project calls, under the names it calls them: g is the image type, e the draw listener,
 * c() plays the animation and e() starts it again from the first frame.
 */
package com.ant.liao;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Movie;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifView extends ImageView {

    private static final int FRAME_MILLIS = 100;

    private Movie movie;
    private Bitmap frame;
    private int time;
    private boolean animating;
    private boolean showCover;
    private e drawListener;

    private final Runnable nextFrame = new Runnable() {
        @Override
        public void run() {
            showFrame();
            if (animating && movie.duration() > 0) {
                time = (time + FRAME_MILLIS) % movie.duration();
                postDelayed(this, FRAME_MILLIS);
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
        time = 0;
    }

    public void setGifImage(byte[] data) {
        movie = Movie.decodeByteArray(data, 0, data.length);
        time = 0;
        if (movie == null) {
            return;
        }
        frame = Bitmap.createBitmap(Math.max(movie.width(), 1), Math.max(movie.height(), 1), Bitmap.Config.ARGB_8888);
        if (showCover) {
            showFrame();
        }
        restart();
    }

    private void restart() {
        removeCallbacks(nextFrame);
        if (animating && movie != null) {
            post(nextFrame);
        }
    }

    private void showFrame() {
        movie.setTime(time);
        frame.eraseColor(Color.TRANSPARENT);
        movie.draw(new Canvas(frame), 0, 0);
        setImageBitmap(frame);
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
}

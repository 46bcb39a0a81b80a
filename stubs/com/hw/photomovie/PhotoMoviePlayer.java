// Stand-in for the PhotoMovie library (not served): PhotoMoviePlayer. prepare() decodes the photos, start() shows
// them one after another on the renderer's view (looping) and plays the music if one is set.
package com.hw.photomovie;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.hw.photomovie.model.PhotoData;
import com.hw.photomovie.render.GLTextureMovieRender;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class PhotoMoviePlayer {
    private static final long PHOTO_DURATION_MS = 2000;

    public interface OnPreparedListener {
        void onPreparing(PhotoMoviePlayer moviePlayer, float progress);

        void onPrepared(PhotoMoviePlayer moviePlayer, int prepared, int total);

        void onError(PhotoMoviePlayer moviePlayer);
    }

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Bitmap> frames = new ArrayList<>();
    private final Runnable advance = this::advance;
    private GLTextureMovieRender renderer;
    private PhotoMovie photoMovie;
    private OnPreparedListener onPreparedListener;
    private MediaPlayer music;
    private boolean loop;
    private int current;

    public PhotoMoviePlayer(Context context) {
        this.context = context;
    }

    public void setMovieRenderer(GLTextureMovieRender renderer) {
        this.renderer = renderer;
    }

    public void setDataSource(PhotoMovie photoMovie) {
        this.photoMovie = photoMovie;
        renderer.setPhotoMovie(photoMovie);
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public void setMusic(Context context, Uri uri) {
        releaseMusic();
        try {
            music = MediaPlayer.create(context, uri);
            music.setLooping(loop);
        } catch (RuntimeException e) {
            music = null;
        }
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        this.onPreparedListener = listener;
    }

    public void prepare() {
        frames.clear();
        current = 0;
        List<PhotoData> photos = photoMovie.getPhotoSource().getSourceData();
        try {
            for (PhotoData photo : photos) {
                try (InputStream in = context.getContentResolver().openInputStream(Uri.parse(photo.getUri()))) {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize = 4;
                    frames.add(BitmapFactory.decodeStream(in, null, options));
                }
                onPreparedListener.onPreparing(this, frames.size() / (float) photos.size());
            }
        } catch (Exception e) {
            onPreparedListener.onError(this);
            return;
        }
        onPreparedListener.onPrepared(this, frames.size(), photos.size());
    }

    public void start() {
        handler.removeCallbacks(advance);
        if (frames.isEmpty()) {
            return;
        }
        renderer.drawFrame(frames.get(current));
        // Each photo stays up for PHOTO_DURATION_MS and the next one then replaces it outright,
        // whereas PhotoMovie itself animates the movie type's transition and applies the filter in
        // OpenGL.
        handler.postDelayed(advance, PHOTO_DURATION_MS);
        if (music != null) {
            music.start();
        }
    }

    private void advance() {
        if (current + 1 < frames.size() || loop) {
            current = (current + 1) % frames.size();
            start();
        }
    }

    public void pause() {
        handler.removeCallbacks(advance);
        if (music != null && music.isPlaying()) {
            music.pause();
        }
    }

    public void stop() {
        pause();
        current = 0;
    }

    public void destroy() {
        stop();
        releaseMusic();
    }

    private void releaseMusic() {
        if (music != null) {
            music.release();
            music = null;
        }
    }
}

package com.study.adulttest.view.CustomMedia;

import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.Surface;

import cn.jzvd.JZMediaInterface;
import cn.jzvd.Jzvd;

/**
 * The player engine behind Jzvd, on the framework's MediaPlayer. The player is driven from a
 * thread of its own and reports its events to the Jzvd on the main thread.
 */
public class JZMediaExo extends JZMediaInterface implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnSeekCompleteListener, MediaPlayer.OnErrorListener,
        MediaPlayer.OnInfoListener, MediaPlayer.OnVideoSizeChangedListener {

    public MediaPlayer mediaPlayer;

    public JZMediaExo(Jzvd jzvd) {
        super(jzvd);
    }

    @Override
    public void prepare() {
        mMediaHandlerThread = new HandlerThread("JZVD");
        mMediaHandlerThread.start();
        mMediaHandler = new Handler(mMediaHandlerThread.getLooper());
        handler = new Handler(Looper.getMainLooper());
        // Made on the calling (main) thread, so the player reports its events there; the calls
        // that may block run on the media thread.
        final MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        player.setLooping(jzvd.jzDataSource.looping);
        player.setOnPreparedListener(this);
        player.setOnCompletionListener(this);
        player.setOnBufferingUpdateListener(this);
        player.setScreenOnWhilePlaying(true);
        player.setOnSeekCompleteListener(this);
        player.setOnErrorListener(this);
        player.setOnInfoListener(this);
        player.setOnVideoSizeChangedListener(this);
        mMediaHandler.post(() -> {
            try {
                String url = jzvd.jzDataSource.getCurrentUrl().toString();
                player.setDataSource(jzvd.getContext(), Uri.parse(url), jzvd.jzDataSource.headerMap);
                player.prepareAsync();
                player.setSurface(new Surface(SAVED_SURFACE));
            } catch (Exception e) {
                e.printStackTrace();
                // Shown as a playback error, the same way the player reports one.
                handler.post(() -> jzvd.onError(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0));
            }
        });
    }

    // Each call below holds on to the player it was made for, and the media thread runs them in
    // order, so none can reach a player released after it was posted.

    @Override
    public void start() {
        final MediaPlayer player = mediaPlayer;
        mMediaHandler.post(() -> player.start());
    }

    @Override
    public void pause() {
        final MediaPlayer player = mediaPlayer;
        mMediaHandler.post(() -> player.pause());
    }

    @Override
    public boolean isPlaying() {
        return mediaPlayer.isPlaying();
    }

    @Override
    public void seekTo(long time) {
        final MediaPlayer player = mediaPlayer;
        mMediaHandler.post(() -> player.seekTo((int) time));
    }

    /**
     * The player is released and its thread ended on that thread, after the work already posted
     * there. The saved surface is dropped, so the next prepare waits for a new one.
     */
    @Override
    public void release() {
        if (mMediaHandler != null && mMediaHandlerThread != null && mediaPlayer != null) {
            final HandlerThread thread = mMediaHandlerThread;
            final MediaPlayer player = mediaPlayer;
            SAVED_SURFACE = null;
            mMediaHandler.post(() -> {
                player.setSurface(null);
                player.release();
                thread.quit();
            });
            mediaPlayer = null;
        }
    }

    @Override
    public long getCurrentPosition() {
        if (mediaPlayer != null) {
            return mediaPlayer.getCurrentPosition();
        }
        return 0;
    }

    @Override
    public long getDuration() {
        if (mediaPlayer != null) {
            return mediaPlayer.getDuration();
        }
        return 0;
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        if (mediaPlayer == null) {
            return;
        }
        final MediaPlayer player = mediaPlayer;
        mMediaHandler.post(() -> player.setVolume(leftVolume, rightVolume));
    }

    @Override
    public void setSpeed(float speed) {
        mediaPlayer.setPlaybackParams(mediaPlayer.getPlaybackParams().setSpeed(speed));
    }

    @Override
    public void setSurface(Surface surface) {
        mediaPlayer.setSurface(surface);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        jzvd.onPrepared();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        jzvd.onAutoCompletion();
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        jzvd.setBufferProgress(percent);
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        jzvd.onSeekComplete();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        jzvd.onError(what, extra);
        return true;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        jzvd.onInfo(what, extra);
        return false;
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        jzvd.onVideoSizeChanged(width, height);
    }

    /**
     * The first surface is kept for the whole playback; a texture view made later (e.g. on going
     * full screen) is given that same surface instead of preparing again.
     */
    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        if (SAVED_SURFACE == null) {
            SAVED_SURFACE = surface;
            prepare();
        } else {
            jzvd.textureView.setSurfaceTexture(SAVED_SURFACE);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}

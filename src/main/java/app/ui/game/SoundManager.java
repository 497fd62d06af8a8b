/*
 * Builds a SoundPool for game audio with at most five streams and loads three raw sound resources
 * at priority 1. It also starts a HandlerThread whose Handler runs work off the main thread.
 * Loading is asynchronous: the ids come back at once, and SoundLoadListener sets the loaded flag,
 * guarded by lock, when a load finishes.
 */
package app.ui.game;

import text.Codec;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.Handler;
import android.os.HandlerThread;

public final class SoundManager {
    public final int endSoundId;
    public final Object lock = new Object();
    public final int moveSoundId;
    public boolean loaded;
    public SoundPool soundPool;
    public final int tapSoundId;
    public final HandlerThread soundThread;
    public final Handler soundHandler;
    public boolean active;

    public SoundManager(Context context) {
        AudioAttributes attributes = new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).setUsage(AudioAttributes.USAGE_GAME).build();
        this.soundPool = new SoundPool.Builder().setMaxStreams(5).setAudioAttributes(attributes).build();
        // The listener is attached before any load starts, so no completion report is missed.
        this.soundPool.setOnLoadCompleteListener(new SoundLoadListener(this));
        this.soundThread = new HandlerThread(Codec.decode(new byte[]{}));
        this.soundThread.start();
        // The Handler is bound to the new thread's looper, so posted work runs on that thread
        // rather than the caller's.
        this.soundHandler = new Handler(this.soundThread.getLooper());
        this.tapSoundId = this.soundPool.load(context, 2131755023, 1);
        this.moveSoundId = this.soundPool.load(context, 2131755024, 1);
        this.endSoundId = this.soundPool.load(context, 2131755025, 1);
    }
}

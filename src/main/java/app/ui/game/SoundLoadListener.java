/*
 * Sets its SoundManager's loaded flag, under the manager's lock, whenever the pool reports a
 * finished load. The sample id and the status are not checked.
 */
package app.ui.game;

import android.media.SoundPool;

public final class SoundLoadListener implements SoundPool.OnLoadCompleteListener {
    public final SoundManager owner;

    public SoundLoadListener(SoundManager owner) {
        this.owner = owner;
    }

    @Override
    public final void onLoadComplete(SoundPool pool, int sampleId, int status) {
        SoundManager owner = this.owner;
        synchronized (owner.lock) {
            owner.loaded = true;
        }
    }
}

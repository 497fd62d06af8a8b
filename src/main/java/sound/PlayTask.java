package sound;

import app.ui.game.SoundManager;

/** Plays one sound on the sound thread: 1 a move, 2 a capture, 4 a new board; nothing when sound is off or not loaded. */
public final class PlayTask implements Runnable {
    public final SoundManager player;
    public final int sound;
    public final int kind;

    public PlayTask(SoundManager player, int sound, int kind) {
        this.player = player;
        this.sound = sound;
        this.kind = kind;
    }

    @Override
    public void run() {
        SoundManager player = this.player;
        synchronized (player.lock) {
            if (!player.loaded || !player.active || player.soundPool == null) {
                return;
            }
            int id;
            switch (sound) {
                case 1:
                    id = player.moveSoundId;
                    break;
                case 2:
                    id = player.tapSoundId;
                    break;
                case 4:
                    id = player.endSoundId;
                    break;
                default:
                    return;
            }
            player.soundPool.play(id, 1f, 1f, 1, 0, 1f);
        }
    }
}

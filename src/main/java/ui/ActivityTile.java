/*
 * A GameEventListener that passes both MainActivity arguments unchanged to its superclass.
 */
package ui;

import com.brarelin.dame.MainActivity;

import app.ui.game.GameEventListener;

public final class ActivityTile extends GameEventListener {

    public ActivityTile(MainActivity activity, MainActivity host) {
        super(activity, host);
    }
}

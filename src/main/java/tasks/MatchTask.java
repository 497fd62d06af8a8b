package tasks;

import app.state.MatchStatus;

import app.ads.ActivityTaskRunnable;
import app.dispatch.TaggedDispatcher;

import com.brarelin.dame.MainActivity;

import config.FeatureSettings;

import crashlytics.bridge.BridgeHandler;

import messaging.Channel;

import setup.BoardSetup;

import shared.Handle;


/**
 * Starts the online game once a room exists at path: opens the room's control channel (draw and
 * resign, read by BridgeHandler) and move channel (TaggedDispatcher kind 10), closes the waiting
 * dialog and starts screen 39. side tells the two ends apart: it picks this device's number and
 * the side that starts.
 */
public final class MatchTask implements Runnable {
    public final MainActivity activity;
    public final String path;
    public final boolean side;

    public MatchTask(MainActivity activity, String path, boolean side) {
        this.activity = activity;
        this.path = path;
        this.side = side;
    }

    @Override
    public void run() {
        MainActivity activity = this.activity;
        activity.matchPath = path;
        MatchStatus tracker = activity.statusTracker;
        tracker.dialogState = 2;
        tracker.localSide = side ? 2 : 1;
        tracker.startingSide = tracker.localSide;
        tracker.channel = new Channel(new BridgeHandler(tracker, 0), path + "/k10");
        activity.roomListener = new Handle(new TaggedDispatcher(activity, 10), path + "/k11");
        new ActivityTaskRunnable(activity, 4).run();
        activity.populateScreenButtons(39);
        activity.boardSetup = new BoardSetup(activity.settings.build());
        activity.boardStyle = new FeatureSettings(activity.settings);
        activity.startGame(39, 39);
    }
}

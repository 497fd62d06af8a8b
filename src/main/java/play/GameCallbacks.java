package play;

import java.util.ArrayList;
import java.util.List;

import app.items.Record;
import options.Option;
import screens.SettingsPanel;

/** What a panel or list reports back to its host. */
public interface GameCallbacks {

    void onCodeEntered(String text);

    void onButton(int button);

    void onGameLoaded(ArrayList moves);

    void onChoiceRequested(SettingsPanel menu, int index, Option option);

    void onMessage(String message);

    void onOptionChanged(Option option, List options);

    void onGameRestored(Record saved);
}

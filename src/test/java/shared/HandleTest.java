package shared;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.List;
import org.junit.Test;

/** Issue 4: the localizer (Handle kind 23) looks a phrase of the base list up in the chosen language's lines. */
public class HandleTest {

    private static final List<String> BASE = Arrays.asList("New game", "Undo", "Settings");

    @Test
    public void phraseOfBaseListGivesLineOfLanguageElseItself() {
        Handle german = new Handle(23, Arrays.asList("Neues Spiel", "Zurück"), BASE);
        assertEquals("Zurück", german.translate("Undo"));
        assertEquals("Neues Spiel", german.translate("New game"));
        // Not in the base list, or past the end of the language file: the phrase itself.
        assertEquals("Resign", german.translate("Resign"));
        assertEquals("Settings", german.translate("Settings"));
        // The built-in language has no file.
        assertEquals("Undo", new Handle(23, null, BASE).translate("Undo"));
    }
}

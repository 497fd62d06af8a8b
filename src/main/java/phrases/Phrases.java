package phrases;

import contracts.Localizer;

// Hidden phrases, by id. Their text is hidden, so each reads as "".
// Also the localizer until a language file loads: phrases stay as they are.
public final class Phrases implements Localizer {

    public Phrases(int id) {
    }

    @Override
    public String toString() {
        return "";
    }

    @Override
    public String translate(String text) {
        return text;
    }
}

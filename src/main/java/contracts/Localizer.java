package contracts;

// Turns a phrase of the base language into the selected language's phrase.
public interface Localizer {
    String translate(String text);
}

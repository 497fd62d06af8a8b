// Stands for androidx.core ContextCompat (obfuscated name).
package B;

public class h extends androidx.core.content.ContextCompat {}

// Stands for firebase-encoders' numbered enum constant: written as its number.
package numbering;

public abstract class NumberedConstant {
    public int number;
}

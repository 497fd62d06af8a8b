// Stands for an AdMob SDK result type (obfuscated); used as a type only.
package U1;

public class v_2 {
}

// Stands for a transport-runtime type (obfuscated); used as a type only.
package j4;

public class b_2 {
}

// Stands for a datastore/transport type (obfuscated); used as a type only.
package X;

public class h {
}

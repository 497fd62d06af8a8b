package edgetoedge;

/** Stand-in for EdgeToEdge's API 26 implementation (internal to androidx.activity). */
public class EdgeToEdgeApi26 extends EdgeToEdgeImpl {
}

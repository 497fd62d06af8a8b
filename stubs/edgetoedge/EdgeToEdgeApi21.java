package edgetoedge;

/** Stand-in for EdgeToEdge's API 21 implementation (internal to androidx.activity). */
public class EdgeToEdgeApi21 extends EdgeToEdgeImpl {
}

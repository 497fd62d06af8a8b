package edgetoedge;

/** Stand-in for EdgeToEdge's API 29 implementation (internal to androidx.activity). */
public class EdgeToEdgeApi29 extends EdgeToEdgeApi28 {
}

package edgetoedge;

/** Stand-in for EdgeToEdge's API 30 implementation (internal to androidx.activity). */
public class EdgeToEdgeApi30 extends EdgeToEdgeApi28 {
}

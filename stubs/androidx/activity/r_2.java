package androidx.activity;

import h5.b_2;

/** Stand-in for one API level's EdgeToEdge implementation (internal to androidx.activity). */
public class r_2 extends b_2 {
}

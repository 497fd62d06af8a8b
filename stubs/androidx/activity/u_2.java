package androidx.activity;

import h5.b_2;

/** Stand-in for one API level's EdgeToEdge implementation (internal to androidx.activity). */
public class u_2 extends t_2 {
}

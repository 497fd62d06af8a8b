// Stands for Firebase Realtime Database's Repo (obfuscated): its logger and connection.
package Q3;

import O3.q_2;

import logging.LogWrapper;

public class k_2 {
    public LogWrapper i = new LogWrapper();
    public q_2 c;
}

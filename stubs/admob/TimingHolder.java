// Stands for an AdMob SDK holder of the timing reporter; ads record nothing here.
package admob;

public class TimingHolder {
    public Reporter reporter = new Reporter();

    public static class Reporter {
        public void recordSuccess(int result, long elapsed) {
        }

        public void recordFailure(int result, long elapsed, String error) {
        }
    }
}

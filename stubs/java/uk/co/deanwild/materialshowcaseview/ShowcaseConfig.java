// Replacement for the onboarding tour library, which no registry here serves (see README).
package uk.co.deanwild.materialshowcaseview;

public class ShowcaseConfig {
    /** Milliseconds to wait before each item of a sequence is shown. */
    private long delay;

    public long getDelay() {
        return delay;
    }

    public void setDelay(long delay) {
        this.delay = delay;
    }
}

// Stand-in for the UROI ad-statistics SDK's reporter (ByteDance), which no registry serves; the SDK reports to it
// only where that SDK started, which it never does here.
package unnamed;

public class UroiReporter {

    public static void report(UroiAdLog log) {
    }
}

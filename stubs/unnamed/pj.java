/*
 * Stand-in for Google Mobile Ads, which this build names by short names in package unnamed and
 * which can't be had here: there is no ad server, so every load fails with "no fill" through its
 * listener, posted to the main looper after the call returns.
 */
package unnamed;

/** An ad request; new pj.a().a() builds one. */
public final class pj {
    public static final class a {
        public pj a() {
            return new pj();
        }
    }
}

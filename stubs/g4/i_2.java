// Stand-in for Google Play Billing's pending-purchases setting, under the minified name the code uses
// (g4.i_2; field b = pending purchases enabled).
package g4;

public class i_2 {
    public boolean b;
}

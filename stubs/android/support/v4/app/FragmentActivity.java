// Stand-in for the support-library class of the same name (not served here), which SmartRefreshLayout 2.1.0's
// ClassicsHeader (io.github.scwang90, built against the support library and never jetified) checks its context
// against: it is the AndroidX class.
package android.support.v4.app;

public class FragmentActivity extends androidx.fragment.app.FragmentActivity {
}

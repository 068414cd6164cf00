/*
 * The support-library classes that arouter-api 1.5.2 (built against android.support) calls,
 * handed on to their AndroidX replacements.
 */
package android.support.v4.app;

public class Fragment extends androidx.fragment.app.Fragment {
}

// Stand-in for Firebase's LazySet: providers queued until the set is first read, then actualSet.
package components;

import java.util.HashSet;
import java.util.Set;

public class LazySet {
    public Set<Object> actualSet;
    public final Set<Object> providers = new HashSet<>();
}

// Stand-in for Firebase's OptionalProvider: the delegate (EMPTY_PROVIDER until set once) and the handler told
// when it is set.
package components;

import inject.Provider;

public class OptionalProvider {
    public static final Provider EMPTY_PROVIDER = () -> null;

    public Provider delegate = EMPTY_PROVIDER;
    public Handler handler = provider -> { };

    public interface Handler {
        void handle(Provider provider);
    }
}

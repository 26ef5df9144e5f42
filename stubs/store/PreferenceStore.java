// Stand-in for Coil's ImageSource.Metadata (the code calls it store.PreferenceStore): a value that travels with
// an image source.
package store;

public abstract class PreferenceStore {
}

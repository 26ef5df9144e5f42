// Stand-in for a source type that only selects one of VolumeObserver's constructors.
package audio;

public class VolumeSource {
}

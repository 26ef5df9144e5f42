// Stand-in for the LifecycleEventObserver a DisposableEffect adds (it holds the state it updates).
package observers

class StateObserver(@JvmField val state: snapshot.MutableValue?)

// Stand-in for the vector-mutation callback EventManager kind 5 is given; it is read back as a
// callback.Action, so it is one.
package state

interface MutationCallback : callback.Action

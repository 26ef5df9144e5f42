/*
 * Supplies a local's state by keeping one MutableValue in the composer's slot table for each
 * position, creating it with the given policy only on first use and setting it to the latest key
 * on every call.
 */
package app.support

import lambdas.DefaultFactory
import markers.Markers
import state.MutableValue

class PolicyStateProvider(@JvmField val policy: StatePolicy, defaultFactory: DefaultFactory) :
        LocalProvider(defaultFactory) {
            override fun createState(key: Any?, composer: Composer): ValueHolder {
                val composerImpl = composer as ComposerImpl

                composerImpl.startGroup(-84026900)
                val active = GroupKeys.INVOCATION
                composerImpl.startGroup(-492369756)
                var slot = composerImpl.nextSlot()
                val empty = Markers.EMPTY
                // A new value is built and stored through updateValue only when the slot is
                // Markers.EMPTY, so later calls reuse the stored object.
                if(slot === empty) {
                    slot = com.facebook.appevents.l_2.D(key, policy)
                    composerImpl.updateValue(slot)
                }
                composerImpl.endGroup(false)
                val state = (slot as MutableValue)
                val statePolicy = state as PolicyValue
                // The key is written even to a reused value, so the holder always returns the
                // latest key.
                statePolicy.setValue(key)
                composerImpl.endGroup(false)
                return state
            }
        }

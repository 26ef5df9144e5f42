// The minified name the code uses for Lifecycle.Event.
package androidx.lifecycle

typealias m_2 = Lifecycle.Event

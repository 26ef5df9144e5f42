// Stand-in for a minified library state holder that InviteSearchRepository keeps in a static field; no member is used.
package h4

class StateHolder

// Stand-ins for two minified library contracts that InviteSearchRepository implements (a request whose block
// is run, and its handler); only the members it overrides or reads.
package f1

interface ActionHandler {
    fun resolve(request: ActionRequest): Any?
}

class ActionRequest(val block: () -> Any?)

// Stand-in for the Facebook deferred app-link completion handler type, as DispatchRunnable kind 7 names it.
package links

interface AppLinkHandler

// Stand-in for the element type of the toolbar's menu-provider list, as DelegateHolder iterates it.
package app.viewcompat

open class BaseFragment

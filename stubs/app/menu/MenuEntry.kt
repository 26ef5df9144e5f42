// Stand-in for AppCompat's MenuItemImpl as the hover callback passes it.
package app.menu

interface MenuEntry

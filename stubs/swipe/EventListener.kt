// Stand-in for BRV's swipe callback type (DefaultItemTouchCallback), only cast to by TaskRunnable.
package swipe

interface EventListener

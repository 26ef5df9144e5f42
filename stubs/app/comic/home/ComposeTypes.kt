// Stand-ins for two Compose values the b0 lambdas take under names in app.comic.home: x_2 = a theme value
// handed to the content provider, v_2 = the argument of the no-op callbacks b0.j_2 / b0.l_2.
package app.comic.home

class x_2

class v_2

// Stand-ins for Firebase's executor qualifier annotations (Lightweight, Blocking, UiThread, Background).
package e9

annotation class a_2

annotation class b_2

annotation class c_2

annotation class d_2

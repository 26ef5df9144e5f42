// Stand-in for DataStore's preferencesDataStore delegate as its file lambda reads it: a = the name.
package c3

class a_2(@JvmField val a: String)

// Stand-in for kotlin.text.MatchResult under its minified name (qi.e_2 in the shrunk app).
package qi

typealias e_2 = kotlin.text.MatchResult

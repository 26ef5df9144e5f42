// Stand-in for a minified Compose default value made by v.u_2().
package v

class u_2

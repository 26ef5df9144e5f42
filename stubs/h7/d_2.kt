// Stand-in for a minified Firebase marker interface TabTitleStrategy implements.
package h7

interface d_2

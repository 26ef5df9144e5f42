// Stand-in for HeyTap's IOpenID service interface.
package openid

interface OpenIdService

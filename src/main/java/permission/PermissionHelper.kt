package permission

/**
 * The main screen's runtime-permission helper. The main screen keeps a slot for one but asks for no
 * permission, so it has nothing to do yet.
 */
class PermissionHelper

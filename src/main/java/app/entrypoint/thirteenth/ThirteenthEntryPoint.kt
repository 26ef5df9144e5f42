package app.entrypoint.thirteenth

/**
 * One of the injector interfaces ActivityComponentImpl implements. Nothing is injected into the
 * screens, so it declares no members.
 */
interface ThirteenthEntryPoint

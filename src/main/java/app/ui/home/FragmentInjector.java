package app.ui.home;

/**
 * What WaitFreeFragment's Hilt component is checked against on attach; nothing is injected, so it
 * declares no members.
 */
public interface FragmentInjector {
}

package app.collect;

/**
 * What CollectFragment's Hilt component is checked against on attach; nothing is injected, so it
 * declares no members.
 */
public interface FragmentInjector {
}

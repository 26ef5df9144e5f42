package app.ranking.view;

/**
 * What RankingFragment's Hilt component is checked against on attach; nothing is injected, so it
 * declares no members.
 */
public interface RankingFragmentInjector {
}

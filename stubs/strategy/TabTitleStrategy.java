// Stand-in for the static the TorleLia start-up calls as strategy.TabTitleStrategy.select(mode) (the distinct-id
// strategy choice; not the app's startup.init.TabTitleStrategy).
package strategy;

public final class TabTitleStrategy {
    private TabTitleStrategy() {}

    public static int selected = -1;

    public static void select(int mode) {
        selected = mode;
    }
}

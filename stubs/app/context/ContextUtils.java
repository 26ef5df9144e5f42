// Stand-in for the class the code calls app.context.ContextUtils in two roles: emoji2's
// MetadataRepoLoaderCallback (the parameter of the loader's c(): onLoaded(repo), onFailed(error)) and
// AppLog's default page filter holder (static defaultFilter, which tracks every page).
package app.context;

import app.filter.PageFilter;

public abstract class ContextUtils {
    public static PageFilter defaultFilter = page -> true;

    public abstract void onLoaded(Object metadataRepo);

    public abstract void onFailed(Throwable error);
}

package text;

/** Joins a base URL (ending in "/") and a path in the builder given. */
public final class UrlBuilder {
  private UrlBuilder() {}

  public static String join(StringBuilder builder, String base, String path) {
    // No separator is added, and text already in builder leads the result.
    return builder.append(base).append(path).toString();
  }
}

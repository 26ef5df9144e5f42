package storage;

import android.content.Context;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The SDK's cache file in the app's external files folder (the internal one when there is no
 * external storage): JSON that outlives the preferences, such as the first activation time.
 */
public final class StorageFactory {
  private final File file;

  private StorageFactory(File file) {
    this.file = file;
  }

  public static StorageFactory create(Context context) {
    // This is null when external storage is not available, and the internal files folder is used
    // then.
    File dir = context.getExternalFilesDir(null);
    return new StorageFactory(new File(dir != null ? dir : context.getFilesDir(), "torlelia_cache.json"));
  }

  /** The cached text, or "" when there is none. */
  public String read() {
    try {
      // A missing or unreadable file reads as "", the same as an empty one.
      return file.exists() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : "";
    } catch (IOException e) {
      return "";
    }
  }

  public void write(String text) {
    try {
      // Replaces the whole file each time.
      Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    } catch (IOException ignored) {
      // the cache is a copy; the preferences keep the value
    }
  }
}

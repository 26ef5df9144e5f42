package model;

/** The automatic events that can carry preset properties. */
public enum PresetEvent {
  AppInstall,
  AppStart,
  AppEnd
}

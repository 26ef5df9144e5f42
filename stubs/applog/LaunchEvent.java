// Stand-in for ByteDance AppLog's LaunchEvent (not had here): an event type the event store tells apart.
package applog;

public class LaunchEvent extends BaseEvent {}

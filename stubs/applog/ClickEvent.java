// Stand-in for ByteDance AppLog's ClickEvent (not had here): an event type the event store tells apart.
package applog;

public class ClickEvent extends BaseEvent {}

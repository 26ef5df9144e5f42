// Stand-in for ByteDance AppLog's InternalEvent (not had here): an event type the event store tells apart.
package applog;

public class InternalEvent extends BaseEvent {}

package event.track;

import tracker.BaseTrackEvent;

/**
 * The kinds of tracked event, each with the builder (event factory) that turns a TrackEvent of
 * that kind into its payload. EventPropertyBuilder.addCustomProperties picks the preset properties
 * by ordinal: 1 start, 2 quit (end), 3 install, so these three keep those places.
 */
public enum EventType implements EventFactory {
  /**
   * Order matters: addCustomProperties reads ordinals 1 start, 2 quit and 3 install, so add new
   * kinds after these, never before.
   */
  TRACK_EVENT_TYPE_CUSTOM_EVENT(CustomEvent::new),
  TRACK_EVENT_TYPE_APPLICATION_START(AppStartEvent::new),
  TRACK_EVENT_TYPE_APPLICATION_QUIT(AppEndEvent::new),
  TRACK_EVENT_TYPE_APPLICATION_INSTALL(AppInstallEvent::new),
  TRACK_EVENT_TYPE_APPLICATION_PURCHASE(AppPurchaseEvent::new),
  TRACK_EVENT_TYPE_APPLICATION_IMPRESSION(AppImpressionEvent::new),
  TRACK_EVENT_TYPE_APPLICATION_ATTR(AppAttrEvent::new),
  TRACK_EVENT_TYPE_APPLICATION_CLICK(AppClickEvent::new),
  TRACK_EVENT_TYPE_APPLICATION_LOGIN(AppLoginEvent::new),
  TRACK_EVENT_TYPE_APPLICATION_ORDER(AppOrderEvent::new),
  TRACK_EVENT_TYPE_APPLICATION_REGISTER(AppRegisterEvent::new),
  TRACK_EVENT_TYPE_APPLICATION_VIEW_SCREEN(AppViewScreenEvent::new),
  TRACK_EVENT_TYPE_APPLICATION_ELEMENT_CLICK(ApplicationClickEvent::new),
  TRACK_EVENT_TYPE_ABTEST_SHUNT(AbtestShuntEvent::new),
  TRACK_EVENT_TYPE_USER_SET(UserSetEvent::new),
  TRACK_EVENT_TYPE_TIMER_EVENT(TimerEvent::new),
  TRACK_EVENT_TYPE_SDK_RECORD(SdkRecordEvent::new),
  TRACK_EVENT_TYPE_DELETE(DeleteEvent::new);

  private final EventFactory builder;

  EventType(EventFactory builder) {
    this.builder = builder;
  }

  @Override
  public BaseTrackEvent create() {
    return builder.create();
  }
}

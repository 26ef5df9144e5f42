package event.track;

import tracker.BaseTrackEvent;

/**
 * 抽象事件工厂
 *
 */
public interface EventFactory {
  // 创建事件
  BaseTrackEvent create();
}

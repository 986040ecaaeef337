/*
 * Singly linked chain of config providers joined by next: the first append sets head, and each
 * later one walks to the provider whose next is null and attaches there.
 */
package config.loader;

import provider.ConfigProvider;

public final class RequestQueue {

  public ConfigProvider head = null;

  public final void append(ConfigProvider configProvider) {
    ConfigProvider head = this.head;
    if (head != null) {
      ConfigProvider self = null;
      for (self = head; self != null; self = self.next) {
        if (self.next == null) {
          break;
        }
      }
      if (self != null) {
        self.next = configProvider;
        return;
      }
      return;
    }
    this.head = configProvider;
  }
}

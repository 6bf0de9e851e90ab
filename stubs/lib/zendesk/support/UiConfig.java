/*
 * Stand-in for Zendesk Support's UiConfig (zendesk.support, not served by any registry): the
 * settings that one stand-in screen hands to the next. Help desk and ticket services aren't rebuilt.
 */
package zendesk.support;

import java.io.Serializable;

public interface UiConfig extends Serializable {
}

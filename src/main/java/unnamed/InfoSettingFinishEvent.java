package unnamed;

/**
 * Posted on the event bus when the drink counter's setup wizard has saved the user's basic info.
 */
public class InfoSettingFinishEvent {
}

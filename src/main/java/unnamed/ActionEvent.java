package unnamed;

import com.xm.ark.base.common.BaseEvent;

/** An action the SDK posts on the event bus for the app. */
public class ActionEvent extends BaseEvent<ActionEventData> {

    /**
     * what is the event code, such as 1 for a click and 2 for a show.
     */
    public ActionEvent(int what, ActionEventData data) {
        super(what, data);
    }
}

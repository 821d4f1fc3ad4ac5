package unnamed;

/** What an action event carries: its kind and type. */
public class ActionEventData {

    /**
     * The ad network's source type for show and click events; type holds the ad id.
     */
    private final String eventType;
    private final String type;

    public ActionEventData(String eventType, String type) {
        this.eventType = eventType;
        this.type = type;
    }

    public String getEventType() {
        return eventType;
    }

    public String getType() {
        return type;
    }
}

package unnamed;

/**
 * Handler of analytics events that AnalyticsConfig carries.
 */
public interface EventHandler {
}

package com.noah.keeplivedemo;

/**
 * Stand-in for the keep-alive library's notification settings, which no registry serves: AnalyticsConfig
 * only carries a field of this type.
 */
public class NotificationConfig {
}

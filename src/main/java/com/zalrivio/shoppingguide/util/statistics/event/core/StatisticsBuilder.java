/*
 * Holds the parts of one statistics event as plain settable fields with no checks, so any of them
 * may still be null when read. The class does nothing with the fields itself.
 */
package com.zalrivio.shoppingguide.util.statistics.event.core;

import java.util.Properties;

/**
 * The parts of one statistics event, gathered before StatisticsUtils records it.
 */
public class StatisticsBuilder {
    private String     eventType;
    private String     eventName;
    private String     pagePath;
    private String     contentType;
    /**
     * The extra key-value pairs of the event; the setter keeps the reference it is given rather
     * than a copy.
     */
    private Properties properties;

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public String getPagePath() {
        return pagePath;
    }

    public void setPagePath(String pagePath) {
        this.pagePath = pagePath;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public Properties getProperties() {
        return properties;
    }

    public void setProperties(Properties properties) {
        this.properties = properties;
    }
}

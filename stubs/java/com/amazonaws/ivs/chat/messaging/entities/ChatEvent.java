// Stand-in for the Amazon IVS chat SDK's ChatEvent (the SDK is not served / not usable here),
// written for this project: an event name with its string attributes.
package com.amazonaws.ivs.chat.messaging.entities;

import java.util.Date;
import java.util.Map;

public class ChatEvent {
    private final String id;
    private final String eventName;
    private final Map<String, String> attributes;
    private final Date sendTime;
    private final String requestId;

    public ChatEvent(String id, String eventName, Map<String, String> attributes, Date sendTime, String requestId) {
        this.id = id;
        this.eventName = eventName;
        this.attributes = attributes;
        this.sendTime = sendTime;
        this.requestId = requestId;
    }

    public String getId() {
        return id;
    }

    public String getEventName() {
        return eventName;
    }

    public Map<String, String> getAttributes() {
        return attributes;
    }

    public Date getSendTime() {
        return sendTime;
    }

    public String getRequestId() {
        return requestId;
    }
}

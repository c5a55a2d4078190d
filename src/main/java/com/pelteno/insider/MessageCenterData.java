package com.pelteno.insider;

import org.json.JSONArray;

/** Receives the message-centre messages of a getMessageCenterData request, on the main thread (empty when none came). */
public interface MessageCenterData {
    void loadMessageCenterData(JSONArray messages);
}

package com.pelteno.insider;

import java.util.LinkedHashMap;
import java.util.Map;

/** The identifiers a user logs in with, under the keys the server knows: em, pn, uuid and c_<name> for custom ones. */
public class InsiderIdentifiers {
    private final Map<String, Object> identifiers = new LinkedHashMap<>();

    public InsiderIdentifiers addEmail(String email) {
        identifiers.put("em", email);
        return this;
    }

    public InsiderIdentifiers addPhoneNumber(String phoneNumber) {
        identifiers.put("pn", phoneNumber);
        return this;
    }

    public InsiderIdentifiers addUserID(String userId) {
        identifiers.put("uuid", userId);
        return this;
    }

    public InsiderIdentifiers addCustomIdentifier(String key, String value) {
        identifiers.put("c_" + key, value);
        return this;
    }

    Map<String, Object> getIdentifiers() {
        return identifiers;
    }
}

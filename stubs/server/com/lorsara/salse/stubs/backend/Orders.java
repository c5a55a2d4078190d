/* Part of the backend stand-in: the order endpoints (orders, delivery, cancel, return, refund, proof, repair, reviews) and the return reasons and banks they use. */
package com.lorsara.salse.stubs.backend;

import com.google.gson.JsonObject;

import static com.lorsara.salse.stubs.backend.BackendStandIn.SUCCESS;
import static com.lorsara.salse.stubs.backend.BackendStandIn.envelope;

final class Orders {
    private final BackendStandIn b;

    Orders(BackendStandIn b) {
        this.b = b;
        b.serve("EC_ReturnReason", this::returnReasons);
        b.serve("EC_BankInfo", this::banks);
    }

    // ---- reasons and banks ----

    /** The return reasons, each with its details (the app keeps them a day). */
    private JsonObject returnReasons(BackendStandIn.Request r) {
        JsonObject o = envelope(SUCCESS, "");
        o.addProperty("Version", b.seed.get("returnReasonsVersion").getAsString());
        o.add("ReturnReason", b.seed.get("returnReasons"));
        return o;
    }

    /** The banks, each with its branches, for a refund by transfer. */
    private JsonObject banks(BackendStandIn.Request r) {
        JsonObject o = envelope(SUCCESS, "");
        o.addProperty("Version", b.seed.get("banksVersion").getAsString());
        o.add("Bank", b.seed.get("banks"));
        return o;
    }
}

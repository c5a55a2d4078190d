/* Part of the backend stand-in: the member endpoints (login, new-device check, member query, member centre). */
package com.lorsara.salse.stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import static com.lorsara.salse.stubs.backend.BackendStandIn.INVALID_USER;
import static com.lorsara.salse.stubs.backend.BackendStandIn.SUCCESS;
import static com.lorsara.salse.stubs.backend.BackendStandIn.envelope;

final class Members {
    /** A code sent by SMS is good for five minutes, as the app's countdown says. */
    private static final long CODE_LIFETIME_MS = 5 * 60 * 1000;
    /** Member keys the backend keeps to itself: MemberQuery and MemberLogin leave them out of "Member". */
    private static final String[] PRIVATE_KEYS = {"Token", "RefreshToken", "PendingToken", "Password", "Devices", "ChangePassword"};

    private final BackendStandIn b;
    private final Random random = new Random();
    /** The latest code sent to each phone number, and when it was sent. */
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, Long> codeSent = new HashMap<>();
    private int sessions;

    Members(BackendStandIn b) {
        this.b = b;
        b.serve("MemberLogin", this::login);
        b.serve("MemberSendAuth", this::sendAuth);
        b.serve("MemberOTPSentAuth", this::otpAuth);
        b.serve("MemberQuery", this::query);
        b.serve("EC_Marquee", this::marquee);
        b.serve("MemberCenterInfo", this::centreInfo);
        b.serve("MemberCenterFunction", this::centreFunctions);
    }

    // ---- login ----

    /**
     * LoginId and Password against the members. The app acts only on an answer with Member and Token, so a refusal
     * carries them empty. A device the member hasn't used gets HasDeviceId "N", a code by SMS, and a token that works
     * once the code is confirmed; a member flagged to change the password gets 424 with a working session.
     */
    private JsonObject login(BackendStandIn.Request r) {
        JsonObject member = byLoginId(r.field("LoginId"));
        if (member == null || !member.get("Password").getAsString().equals(r.field("Password")))
            return loginAnswer(envelope("13", "Wrong account or password."), new JsonObject(), "", "", "Y");
        boolean changePassword = "Y".equals(string(member, "ChangePassword"));
        boolean knownDevice = changePassword || member.getAsJsonArray("Devices").contains(new JsonPrimitive(r.deviceId()));
        String token = "token-" + no(member) + "-" + (++sessions);
        String refreshToken = "refresh-" + no(member) + "-" + sessions;
        member.addProperty("RefreshToken", refreshToken);
        if (knownDevice) {
            member.addProperty("Token", token);
        } else {
            member.addProperty("PendingToken", token);
            sendCode(member.get("Mobile").getAsString());
        }
        JsonObject ro = changePassword ? envelope("424", "Please change your password.") : envelope(SUCCESS, "");
        // A Desc on success is shown before the app goes on; a plain login has none.
        if (!changePassword) ro.getAsJsonObject("RO").remove("Desc");
        return loginAnswer(ro, profile(member), token, refreshToken, knownDevice ? "Y" : "N");
    }

    private static JsonObject loginAnswer(JsonObject o, JsonObject member, String token, String refreshToken, String hasDeviceId) {
        o.add("Member", member);
        o.addProperty("HasDeviceId", hasDeviceId);
        o.addProperty("Token", token);
        o.addProperty("RefreshToken", refreshToken);
        o.addProperty("MemberToken", token);
        return o;
    }

    /** Sends a new code to LoginId: for a new-device login (ActionType "2") to a member's phone, else to a phone not yet registered. */
    private JsonObject sendAuth(BackendStandIn.Request r) {
        String phone = r.field("LoginId");
        boolean login = "2".equals(r.field("ActionType"));
        if (phone == null || !phone.matches("09[0-9]{8}")) return envelope("13", "Please enter a valid mobile number.");
        if (login && byLoginId(phone) == null) return envelope("404", "No member has this mobile number.");
        if (!login && byLoginId(phone) != null) return envelope("13", "This mobile number is already registered.");
        sendCode(phone);
        return envelope(SUCCESS, "A verification code was sent to " + phone + ".");
    }

    /** Confirms the code sent for a new-device login: the device becomes known and the login's token works. */
    private JsonObject otpAuth(BackendStandIn.Request r) {
        JsonObject member = byLoginId(r.field("LoginId"));
        if (member == null || !no(member).equals(r.profileValue("memberNo")) || !member.has("PendingToken"))
            return envelope("13", "Please log in again.");
        if (!codeMatches(r.field("LoginId"), r.field("Auth"))) return envelope("13", "Wrong or expired verification code.");
        member.getAsJsonArray("Devices").add(r.deviceId());
        member.add("Token", member.remove("PendingToken"));
        return envelope(SUCCESS, "");
    }

    private void sendCode(String phone) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(phone, code);
        codeSent.put(phone, System.currentTimeMillis());
        b.outbox.add(phone + ": Your verification code is " + code);
    }

    boolean codeMatches(String phone, String code) {
        return code != null && code.equals(codes.get(phone))
                && System.currentTimeMillis() - codeSent.get(phone) < CODE_LIFETIME_MS;
    }

    // ---- the member's data ----

    /** The member the token names; an unknown or replaced token is refused with INVALID_USER. */
    private JsonObject query(BackendStandIn.Request r) {
        JsonObject member = r.member();
        if (member == null) return envelope(INVALID_USER, "Please log in again.");
        JsonObject o = envelope(SUCCESS, "");
        o.add("Member", profile(member));
        return o;
    }

    private JsonObject marquee(BackendStandIn.Request r) {
        JsonArray lines = new JsonArray();
        for (JsonElement m : b.seed.getAsJsonObject("memberCentre").getAsJsonArray("marquee"))
            if (m.getAsJsonObject().get("position").getAsString().equals(r.field("position"))) lines.add(m);
        JsonObject o = envelope(SUCCESS, "");
        o.add("Data", lines);
        return o;
    }

    /** The member centre's header: points, coupons, name, and the partner company of an employee. */
    private JsonObject centreInfo(BackendStandIn.Request r) {
        JsonObject member = r.member();
        if (member == null) return envelope(INVALID_USER, "Please log in again.");
        String partner = string(member, "PartnerUniform");
        JsonObject o = envelope(SUCCESS, "");
        o.addProperty("MemberPoint", member.get("Point").getAsInt());
        o.addProperty("MemberCoupon", count("coupons", no(member)));
        o.addProperty("MemberName", string(member, "Name"));
        o.addProperty("PartnerName", partner.isEmpty() ? "" : partnerName(partner));
        o.addProperty("PartnerUniform", partner);
        o.addProperty("DisplayMemberCard", "Y");
        JsonObject cht = new JsonObject();
        cht.addProperty("ChtIdentity", string(member, "ChtIdentity"));
        o.add("Cht", cht);
        return o;
    }

    private JsonObject centreFunctions(BackendStandIn.Request r) {
        if (r.member() == null) return envelope(INVALID_USER, "Please log in again.");
        JsonObject o = envelope(SUCCESS, "");
        o.add("FunctionsList", b.seed.getAsJsonObject("memberCentre").get("functions"));
        return o;
    }

    // ---- helpers ----

    JsonObject byLoginId(String loginId) {
        for (JsonElement m : b.seed.getAsJsonArray("members"))
            if (m.getAsJsonObject().get("Mobile").getAsString().equals(loginId)) return m.getAsJsonObject();
        return null;
    }

    /** How many entries of the state's list [key] (another area's, absent until it is served) belong to the member. */
    int count(String key, String memberNo) {
        int n = 0;
        if (b.seed.has(key))
            for (JsonElement e : b.seed.getAsJsonArray(key))
                if (memberNo.equals(string(e.getAsJsonObject(), "memberNo"))) n++;
        return n;
    }

    String partnerName(String uniform) {
        for (JsonElement p : b.seed.getAsJsonArray("partners"))
            if (p.getAsJsonObject().get("Uniform").getAsString().equals(uniform)) return p.getAsJsonObject().get("Name").getAsString();
        return null;
    }

    static JsonObject profile(JsonObject member) {
        JsonObject profile = member.deepCopy();
        for (String key : PRIVATE_KEYS) profile.remove(key);
        return profile;
    }

    static String no(JsonObject member) {
        return member.get("MemberNo").getAsString();
    }

    static String string(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }
}
